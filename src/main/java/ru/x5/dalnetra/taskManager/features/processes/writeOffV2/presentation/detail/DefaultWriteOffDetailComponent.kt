/*
 * Runs the detail screen of one write-off document: it loads the document and its positions by id
 * and shows them sorted. It handles selecting, deleting, renaming, sorting and releasing, and it
 * turns hardware barcode scans into navigation to a position screen. Each lifecycle start calls
 * loadWriteOffDocumentAndPositions, which first puts placeholder data into state with isLoading
 * set, then fetches the document and positions and keeps the domain result in the private document
 * field that later handlers read. The sort and rename bottom sheets live in one child slot; each
 * result first dismisses the slot and is then fed back through handleIntent. Scans reach
 * handleNewBarcode through a flow that is collected again on each start, and scannedBarcode,
 * scanBarcodeJob and hasDocumentDeletionFailed carry state between calls.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__accept
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__alcohol_or_marked_error
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__are_you_sure
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__cancel
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__close
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__delete
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_delete_title
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_release_description
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_release_title
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__error
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__if_leave_empty_document_it_will_be_deleted
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__processing_this_type_product_not_added_Aura
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__product_not_found_gk
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__product_temporarily_unavailable
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__try_again
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__unknown_error
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.Locale
import kotlin.comparisons.nullsLast
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.errorHandler.toErrorData
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.DeleteWriteOffDocumentPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.DeleteWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductMarkingInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.ReleaseWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.UpdateWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.WriteOffDetailComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.WriteOffDetailComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.analytics.WriteOffDocumentAnalytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.mapper.toProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.mapper.toUiTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiPositionsListSorting
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiWriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.name.DefaultDocumentNameComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.sort.DefaultSortPositionsComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.getStringBlocking
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper.toUiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason

/**
 * documentId is passed to every use case and route that needs the document. When typeCode is null,
 * the loaded positions decide writeOffType. onRoute goes to the base component, which the route
 * calls here use.
 */
class DefaultWriteOffDetailComponent(
    componentContext: ComponentContext,
    private val documentId: Long,
    private val typeCode: String?,
    onRoute: (WriteOffDetailComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect, WriteOffDetailComponent.Route>(
    componentContext = componentContext,
    initialState = WriteOffDetailComponent.State(),
    onRoute = onRoute,
), WriteOffDetailComponent {

    /**
     * One SlotNavigation backs both bottom sheets, so at most one sheet is shown; activating a
     * config replaces whatever sheet is open.
     */
    private val bottomSheetNavigation = SlotNavigation<Config>()
    /**
     * The key is the interface's simple name and the serializer saves the active Config, so an
     * open sheet can be restored. With handleBackButton set, back closes the sheet before it
     * reaches the screen.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, WriteOffDetailComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        key = WriteOffDetailComponent::class.simpleName.toString(),
        serializer = Config.serializer(),
        handleBackButton = true
    ) { bottomSheetConfig, componentContext ->
        bottomSheetChild(bottomSheetConfig, componentContext)
    }


    /**
     * The reader gets its own child context under KEY_SCAN_HARDWARE; its outcomingEvents are
     * collected in observeDocumentState.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

    /**
     * Maps each saved Config to its child component; the when covers both Config subtypes, so
     * adding one forces a new branch here.
     */
    private fun bottomSheetChild(
        bottomSheetConfig: Config,
        componentContext: ComponentContext
    ): WriteOffDetailComponent.Child =
        when (bottomSheetConfig) {
            is Config.Sort -> {
                // The sheet starts from state.value.sort as read when the child is created, not
                // from the sort stored in Config.Sort.
                WriteOffDetailComponent.Child.SortChild(
                    DefaultSortPositionsComponent(
                        componentContext = componentContext,
                        config = state.value.sort,
                        onDismiss = { bottomSheetNavigation.dismiss() },
                        onAcceptSort = { sortResult ->
                            bottomSheetNavigation.apply {
                                // A transformer that returns null clears the slot; onComplete runs
                                // after that change, so the chosen sort is handled with the sheet
                                // already gone.
                                navigate(
                                    transformer = {
                                        null
                                    },
                                    onComplete = { _, _ -> handleSortResult(sortResult) }
                                )
                            }
                        }
                    ),
                )
            }

            is Config.Rename -> {
                // The rename sheet starts from the name stored in Config.Rename, so a restored
                // sheet keeps the name it was opened with.
                WriteOffDetailComponent.Child.NameChild(
                    DefaultDocumentNameComponent(
                        componentContext = componentContext,
                        config = bottomSheetConfig.name,
                        onDismiss = {
                            bottomSheetNavigation.dismiss()
                        },
                        onSave = { documentName ->
                            bottomSheetNavigation.apply {
                                // As with sorting, the slot is cleared first and the new name is
                                // handled in onComplete.
                                navigate(
                                    transformer = {
                                        null
                                    },
                                    onComplete = { _, _ -> handleDocumentNameResult(documentName) }
                                )
                            }
                        }
                    )
                )
            }
        }

    /**
     * Domain copy of the document. It starts as a default WriteOffDocument and is replaced only by
     * a successful load, and its positions are overwritten on every successful positions load.
     * Back handling, position clicks and renaming read it rather than the UI state.
     */
    private var document = WriteOffDocument()
    /**
     * Set at most once, after the first successful positions load, and only when no typeCode was
     * passed in.
     */
    private var writeOffType: WriteOffType? = null

    private val getDocumentUseCase: GetWriteOffDocumentUseCase by inject()
    private val getPositionsUseCase: GetWriteOffDocumentPositionsUseCase by inject()
    private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase by inject()
    private val updateWriteOffDocumentUseCase: UpdateWriteOffUseCase by inject()
    /**
     * Resolved from the component's scope, unlike the other dependencies, which come from the
     * global inject.
     */
    private val analytics: WriteOffDocumentAnalytics by scope.inject()
    private val deleteDocumentUseCase: DeleteWriteOffDocumentUseCase by inject()
    private val releaseDocumentUseCase: ReleaseWriteOffDocumentUseCase by inject()
    private val deletePositionsUseCase: DeleteWriteOffDocumentPositionsUseCase by inject()
    private val getProductMarkingInfoUseCase: GetProductMarkingInfoUseCase by inject()
    private val userInfoFlowStorage: UserInfoFlowStorage by inject()
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()


    /**
     * Barcode whose search is running. Repeats of it are ignored until resetAndHideLoading clears
     * it.
     */
    private var scannedBarcode: UiBarcode? = null

    /**
     * Set when a delete request fails. Nothing in this class sets it back, so from then on a back
     * click leaves even an empty document without offering deletion.
     */
    private var hasDocumentDeletionFailed = false

    /**
     * Tagged with the class name; only the scan event trace uses it, and the error logs go through
     * Logger directly.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Analytics hooks are attached before any start callback, so the events wrap the first load.
     */
    init {
        setupLifecycleAnalyticEvents(analytics)
        // isOneTime runs onInit on the first start only; repeatOnLifecycle inside it restarts the
        // collection on later starts, so registering it again would collect twice.
        lifecycle.doOnStart(isOneTime = true) { onInit() }
        // Runs on every start, so coming back from the position or scanner screens reloads the
        // document and its positions.
        lifecycle.doOnStart { onStart() }
    }

    private fun onInit() {
        launch {
            repeatOnLifecycle {
                observeDocumentState()
            }
        }
    }

    private fun onStart() {
        // false fetches both the document and the positions; only a sort change skips the
        // document.
        loadWriteOffDocumentAndPositions(false)
    }

    /**
     * The running product search for the latest scan; a different barcode cancels it before
     * starting its own.
     */
    private var scanBarcodeJob: Job? = null

    /**
     * Scan events of the hardware reader reach the barcode handling while the screen is started.
     */
    private suspend fun observeDocumentState() {
        scanHardwareComponent.outcomingEvents.collect { outcomingEvent ->
            handleScanHardwareComponentOutcomingEvent(outcomingEvent)
        }
    }

    /**
     * The chosen sort arrives after the sheet has been dismissed, as the screen's own intent.
     */
    private fun handleSortResult(sort: UiPositionsListSorting) {
        handleIntent(WriteOffDetailComponent.Intent.SortChanged(sort))
    }

    /**
     * The entered name arrives after the sheet has been dismissed, as the screen's own intent.
     */
    private fun handleDocumentNameResult(name: String) {
        handleIntent(WriteOffDetailComponent.Intent.NameChanged(name))
    }

    /**
     * Shows placeholders, then fetches the document unless skipLoadDocument is set, then always
     * fetches the positions, and finally swaps out any placeholder that no load replaced. A
     * failure in the document step does not stop the positions step. skipLoadDocument keeps the
     * current UI document, so the header does not flicker during a re-sort.
     */
    private fun loadWriteOffDocumentAndPositions(skipLoadDocument: Boolean = false) {
        launch {
            // The placeholders carry negative ids (document -1, positions 0, -1 and -2), which the
            // last updateState uses to tell them apart from loaded data.
            updateState { prevState ->
                with(prevState) {
                    copy(
                        document = if (skipLoadDocument) document else getWriteOffDocumentForLoading(),
                        positions = getWriteOffPositionsForLoading(),
                        isLoading = true,
                    )
                }
            }

            if (!skipLoadDocument) {
                runCatching {
                    getDocumentUseCase(documentId)
                }.onSuccess { domainDocument ->
                    if (domainDocument != null) {
                        document = domainDocument
                        updateState {
                            it.copy(
                                document = domainDocument.toUiWriteOffDocument(),
                            )
                        }
                    }
                }
                    .onFailure {
                        Logger.e(it) { "" }
                        // ensureActive throws only if this coroutine was cancelled, so a real
                        // cancellation stops the load. A CancellationException raised inside the
                        // use case while the coroutine is active is handled like any other error.
                        if (it is CancellationException) {
                            coroutineContext.ensureActive()
                        }
                        handleTaskManagerError(throwable = it, taskManagerErrorHandler = taskManagerErrorHandler)
                    }
            }

            runCatching {
                getPositionsUseCase(documentId)
            }.onSuccess { positions ->
                document = document.copy(positions = positions)
                updateState {
                    // sort reads state.value.sort, so the list follows whatever sort is stored at
                    // the moment the positions arrive.
                    it.copy(positions = sort(positions).map { position -> position.toUiTypedPosition() }.toMutableStateList())
                }
                // Example: positions [manual, AlcoholSetPosition] give ALCO_WITH_SCAN; no alcohol
                // positions, or null positions, give USUAL.
                if (typeCode == null && writeOffType == null) {
                    val isAlcoWithScanWriteOff = document.positions?.any {
                        it is WriteOffDocumentTypedPosition.AlcoholPosition || it is WriteOffDocumentTypedPosition.AlcoholSetPosition
                    } ?: false
                    writeOffType = if (isAlcoWithScanWriteOff) WriteOffType.ALCO_WITH_SCAN else WriteOffType.USUAL
                }
                // With no user info the network is an empty string, which matches no branch in
                // checkForAlcoholOrMarked, so no dialog is shown.
                val commercialNetwork = userInfoFlowStorage.getOrNull()?.commercialNetwork.orEmpty().uppercase(Locale.ROOT)
                // Runs after every successful positions load, including a reload caused by a sort
                // change.
                checkForAlcoholOrMarked(commercialNetwork = commercialNetwork, positions = positions)
            }.onFailure {
                Logger.e(it) { "" }
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
                handleTaskManagerError(throwable = it, taskManagerErrorHandler = taskManagerErrorHandler)
            }

            // Replace loading placeholders that were not filled with real data
            updateState { prevState ->
                prevState.copy(
                    document = prevState.document.takeIf { it.id >= 0L } ?: UiWriteOffDocument(
                        id = -1L,
                    ),
                    positions = prevState.positions.takeIf { positions -> positions.none { (it.positionId ?: -1L) < 0L } } ?: mutableStateListOf(),
                    isLoading = false,
                )
            }
        }
    }

    /**
     * For "TS5", a position with ADD_ALCOHOL_STAMP among its alcohol actions shows the dialog. For
     * "TSX" and "TSHD", that or ADD_CIS among the marking actions shows it. Any other network
     * never shows it.
     */
    private fun checkForAlcoholOrMarked(commercialNetwork: String, positions: List<WriteOffDocumentTypedPosition>) {
        val containsAlcohol = positions.any { it.positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP) }
        // The dialog rules depend on the commercial network of the user
        when (commercialNetwork) {
            "TS5" -> {
                if (containsAlcohol) {
                    showAlcoholOrMarkedDialog()
                    return
                }
            }
            "TSX", "TSHD" -> {
                val containsMarked = positions.any {
                    it.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.ADD_CIS)
                }
                if (containsAlcohol || containsMarked) {
                    showAlcoholOrMarkedDialog()
                    return
                }
            }
        }
    }

    /**
     * Both the close button and dismissing the dialog hide it and route Back, so the screen cannot
     * stay open once the check has failed.
     */
    private fun showAlcoholOrMarkedDialog() {
        launch {
            val title = getString(Res.string.features_write_off_v2__alcohol_or_marked_error)
            val cancel = getString(Res.string.features_write_off_v2__close)

            showDialog(
                DialogConfig.Error(
                    title = title,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = cancel,
                            onClick = {
                                hideDialog()
                                route(WriteOffDetailComponent.Route.Back)
                            },
                        )
                    ),
                    onDismissRequest = {
                        hideDialog()
                        route(WriteOffDetailComponent.Route.Back)
                    },
                )
            )
        }
    }

    /**
     * Single entry point for intents; the sheet callbacks also come through here, through
     * handleSortResult and handleDocumentNameResult.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.PositionClick -> handlePositionClick(intent.positionId)
            is Intent.TogglePosition -> handlePositionToggle(intent.positionId)
            Intent.EditNameClick -> handleEditName()
            is Intent.NameChanged -> handleNameChange(intent.newName)
            Intent.BackClick -> handleBackClick()
            Intent.SortClick -> handleSortClick()
            is Intent.SortChanged -> handleSortChange(intent.sort)
            Intent.Scanner -> handleScanner()
            Intent.ResetSelectedPositions -> handleSelectionReset()
            Intent.DeleteSelectedPositions -> handleDeletePositions()
            Intent.Release -> handleRelease()
            Intent.DeleteClick -> handleDelete()
        }
    }

    /**
     * Reads the sort from state at call time. nullsLast only moves null list elements to the end,
     * while a null key itself sorts before non-null keys in the ascending orders (compareValues)
     * and after them in the descending ones. sortedWith is stable, so equal keys keep the incoming
     * order.
     */
    private fun sort(positions: List<WriteOffDocumentTypedPosition>): List<WriteOffDocumentTypedPosition> {
        return when (state.value.sort) {
            UiPositionsListSorting.CREATION_DATE_ASC -> positions.sortedWith(nullsLast(compareBy<WriteOffDocumentTypedPosition> { it.creationDateTime }))
            UiPositionsListSorting.CREATION_DATE_DESC -> positions.sortedWith(nullsLast(compareByDescending<WriteOffDocumentTypedPosition> { it.creationDateTime }))
            UiPositionsListSorting.SUM_ASC -> positions.sortedWith(nullsLast(compareBy<WriteOffDocumentTypedPosition> { it.totalSum }))
            UiPositionsListSorting.SUM_DESC -> positions.sortedWith(nullsLast(compareByDescending<WriteOffDocumentTypedPosition> { it.totalSum }))
            UiPositionsListSorting.COUNT_ASC -> positions.sortedWith(nullsLast(compareBy<WriteOffDocumentTypedPosition> { it.countedQuantity }))
            UiPositionsListSorting.COUNT_DESC -> positions.sortedWith(nullsLast(compareByDescending<WriteOffDocumentTypedPosition> { it.countedQuantity }))
            UiPositionsListSorting.NAME_ASC -> positions.sortedWith(nullsLast(compareBy<WriteOffDocumentTypedPosition> { it.product.name }))
            UiPositionsListSorting.NAME_DESC -> positions.sortedWith(nullsLast(compareByDescending<WriteOffDocumentTypedPosition> { it.product.name }))
        }
    }

    /**
     * Deletion is offered only when positions were loaded and are empty; null positions (not
     * loaded yet) go straight back. Cancel keeps the screen, accept starts the delete and hides
     * the dialog, and dismissing the dialog routes Back without deleting.
     */
    private fun handleBackClick() {
        // предлагаем удалить документ если он был создан но пользователь так не указал данные
        if (document.positions?.isEmpty() == true && !hasDocumentDeletionFailed) {
            // This handler is not suspending, so the strings are read with getStringBlocking.
            val confirmTitle = getStringBlocking(Res.string.features_write_off_v2__are_you_sure)
            val confirmDescription =
                getStringBlocking(Res.string.features_write_off_v2__if_leave_empty_document_it_will_be_deleted)

            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = confirmTitle,
                    description = confirmDescription,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getStringBlocking(Res.string.features_write_off_v2__cancel),
                            onClick = { hideDialog() },
                            false,
                        ),
                        DialogConfig.Button(
                            text = getStringBlocking(Res.string.features_write_off_v2__accept),
                            onClick = {
                                deleteDocument()
                                hideDialog()
                            },
                        )
                    ),
                    onDismissRequest = {
                        route(WriteOffDetailComponent.Route.Back)
                    },
                )
            )

        } else {
            route(WriteOffDetailComponent.Route.Back)
        }
    }

    /**
     * After the rename succeeds, both the document and the positions are reloaded so the header
     * shows the stored name. The Result is then given to handleTaskManagerError.
     */
    private fun handleNameChange(name: String) {
        launch {
            // ошибки логируются, отмена корутины пробрасывается дальше
            val result = try {
                Result.success(
                    updateWriteOffDocumentUseCase.invoke(
                        documentId, name
                    )
                )
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }
            result.onSuccess {
                loadWriteOffDocumentAndPositions()
            }
            result.handleTaskManagerError(
                component = this@DefaultWriteOffDetailComponent,
                taskManagerErrorHandler = taskManagerErrorHandler,
            )
        }
    }

    // сортировка
    private fun handleSortChange(sort: UiPositionsListSorting) {
        // The sort is stored before the reload because sort() takes it from state.
        updateStateBy {
            it.copy(
                sort = sort,
            )
        }
        // true keeps the shown document and refetches only the positions, which then come back in
        // the new order.
        loadWriteOffDocumentAndPositions(true)
    }

    private fun handleEditName() {
        // The sheet opens with the current domain name, or an empty string when the document has
        // none.
        bottomSheetNavigation.activate(
            Config.Rename(document.name.orEmpty())
        )
    }

    private fun handleSortClick() {
        analytics.positionSortClicked()
        // The config carries the current sort so that a restored sheet reopens on it.
        bottomSheetNavigation.activate(Config.Sort(state.value.sort))
    }

    private fun handleScanner() {
        route(WriteOffDetailComponent.Route.Scanner(documentId))
    }

    /**
     * The route and the analytics event happen only on success, and the use case's return value
     * becomes the message of BackReleaseSuccess. The Result goes to handleTaskManagerError in both
     * cases.
     */
    private fun releaseDocument() {
        launch {
            val result = try {
                Result.success(releaseDocumentUseCase.invoke(documentId))
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrow only if the coroutine itself was cancelled
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked just above.
                val message = result.getOrThrow()
                analytics.releaseDocumentClicked()
                route(WriteOffDetailComponent.Route.BackReleaseSuccess(message))
            }
            result.handleTaskManagerError(this@DefaultWriteOffDetailComponent, taskManagerErrorHandler)
        }
    }

    /**
     * Nothing is released until the user confirms. The confirm button hides the dialog before
     * starting releaseDocument.
     */
    private fun handleRelease() {
        launch {
            // Runs in a coroutine because the string lookups suspend.
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getString(Res.string.features_write_off_v2__document_release_title),
                    description = getString(Res.string.features_write_off_v2__document_release_description),
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__cancel),
                            onClick = { hideDialog() },
                            isPrimary = false
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__release),
                            onClick = { hideDialog();releaseDocument() }
                        )
                    )
                )
            )
        }
    }

    /**
     * Same confirmation as for release, but the confirm button starts deleteDocument; no dismiss
     * handler is given.
     */
    private fun handleDelete() {
        launch {
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getString(Res.string.features_write_off_v2__document_delete_title),
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__cancel),
                            onClick = { hideDialog() },
                            isPrimary = false
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__delete),
                            onClick = { hideDialog(); deleteDocument() }
                        )
                    )
                )
            )
        }
    }

    private fun handleDeletePositions() {
        launch {
            // selections holds (positionId, selected) pairs; only the ones marked true are sent.
            // Example: [(5, true), (7, false), (9, true)] sends [5, 9].
            val positionIds = state.value.selections.filter { it.second }.map { it.first }

            // Failures are logged; a cancelled job rethrows instead of being reported.
            val result = try {
                deletePositionsUseCase.invoke(documentId, positionIds)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }

            result
                .onSuccess {
                    analytics.deletePositionClicked()
                    // clear() empties the same snapshot list in place before the reload, so no
                    // stale ids stay selected.
                    updateStateBy {
                        it.copy(
                            selections = it.selections.apply { clear() },
                        )
                    }
                    // Reloads with the document too, so document data that depends on the
                    // positions is refreshed.
                    loadWriteOffDocumentAndPositions()
                }.handleTaskManagerError(this@DefaultWriteOffDetailComponent, taskManagerErrorHandler)
        }
    }

    /**
     * On success the screen leaves with BackDeleteSuccess. On failure an indefinite error snackbar
     * offers a retry, which calls this method again and hides the snackbar.
     */
    private fun deleteDocument() {
        launch {
            // Failures are logged; a cancelled job rethrows instead of being reported.
            val result = try {
                deleteDocumentUseCase.invoke(documentId)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }

            result
                .onSuccess {
                    analytics.deleteDocumentClicked()
                    route(WriteOffDetailComponent.Route.BackDeleteSuccess)
                }.onFailure {

                    // The flag is set before the error is resolved, so a back click made while
                    // the snackbar is still showing no longer offers the deletion.
                    hasDocumentDeletionFailed = true
                    // The failure is turned into an exception, resolved by the task manager
                    // handler and mapped to error data; only its description is shown.
                    val error = it.asException().let { exception ->
                        taskManagerErrorHandler.resolve(exception)
                    }

                    val errorData = error.toErrorData()

                    showSnackbar(
                        snackbarProperties = SnackbarProperties(
                            type = SnackbarProperties.Type.ERROR,
                            description = errorData.description,
                            buttons = listOf(
                                SnackbarProperties.Button(
                                    text = getStringBlocking(Res.string.features_write_off_v2__try_again),
                                    onClick = {
                                        deleteDocument()
                                        hideSnackbar()
                                    },
                                )
                            ),
                        ),
                        snackbarDuration = SnackbarDuration.Indefinite,
                    )
                }
        }
    }

    /**
     * Flips the flag of a known id or adds the id as selected. Example: (5, true) becomes (5,
     * false), and toggling 9 with no entry appends (9, true). The list is changed in place inside
     * copy.
     */
    private fun handlePositionToggle(positionId: Long) {
        updateState { prevState ->
            prevState.copy(
                selections = prevState.selections.apply {
                    val oldElement = firstOrNull { it.first == positionId }
                    if (oldElement != null) {
                        val index = indexOf(oldElement)
                        set(index, oldElement.copy(second = !oldElement.second))
                    } else {
                        add(Pair(positionId, true))
                    }
                },
            )
        }
    }

    /**
     * Looks the id up in the domain copy, not in the UI list. An id that only a placeholder has,
     * or any id not loaded, gets an unknown-error dialog instead of navigation.
     */
    private fun handlePositionClick(positionId: Long) {
        launch {
            val selectedPosition = document.positions?.firstOrNull { it.positionId == positionId }
            if (selectedPosition != null) {
                analytics.clickOpenPosition()
                route(Route.Position(documentId, selectedPosition.toProduct()))
            } else {
                showDialog(
                    DialogConfig.Error(
                        title = getString(Res.string.features_write_off_v2__error),
                        description = getString(Res.string.features_write_off_v2__unknown_error),
                        onDismissRequest = ::hideDialog,
                    )
                )
            }
        }
    }

    /**
     * Keeps every entry but sets all flags to false, in a new list. Example: [(5, true), (7,
     * false)] becomes [(5, false), (7, false)].
     */
    private fun handleSelectionReset() {
        updateState {
            it.copy(selections = it.selections.map { position -> position.copy(second = false) }
                .toMutableStateList())
        }
    }

    /**
     * Each event gets its own coroutine, so handling one event never holds up the collector.
     */
    private fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent
    ) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // Barcodes from the hardware reader are never manually entered.
                    handleNewBarcode(
                        barcode = UiBarcode(
                            value = outcomingEvent.barcode.value,
                            format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                            isManuallyEntered = false
                        )
                    )
                }
                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Reader errors go through the base errorHandler; the dialog only hides itself
                    // and leaves the screen as it is.
                    errorHandler(outcomingEvent.exception).showErrorDialog {
                        hideDialog()
                    }
                }
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    /**
     * Barcodes are compared with ==, so a repeat is skipped only while the earlier one is still in
     * scannedBarcode.
     */
    private fun handleNewBarcode(barcode: UiBarcode) {
        // The same barcode is already being handled.
        if (scannedBarcode == barcode) return

        // A new barcode cancels the earlier search and hides any open dialog, for example a
        // not-found message, so only the latest scan leads anywhere.
        scanBarcodeJob?.cancel()
        hideDialog()
        scannedBarcode = barcode
        scanBarcodeJob = launch {
            updateState { it.copy(isLoading = true) }
            val result = try {
                // The scanned value is sent as the plu of the search.
                Result.success(searchItemsWriteOffUseCase.invoke(plu = barcode.value))
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // A cancelled coroutine stops here instead of reporting the error.
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            // Both outcomes clear scannedBarcode and loading first, so the same barcode can be
            // scanned again once a result is in.
            result.onFailure { throwable ->
                resetAndHideLoading()
                this@DefaultWriteOffDetailComponent.handleTaskManagerError(
                    throwable,
                    taskManagerErrorHandler
                )
            }.onSuccess { products ->
                resetAndHideLoading()
                if (products.isEmpty()) {
                    showProductNotFoundDialog()
                } else {
                    // When several products match, only the first one is checked and opened.
                    checkAndNavigate(products.first())
                }
            }
        }
    }

    /**
     * Also used as the dismiss and close handler of the product dialogs, so closing them makes the
     * last barcode scannable again.
     */
    private fun resetAndHideLoading() {
        scannedBarcode = null
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Opens the position screen only for a product that passes the write-off check; otherwise the
     * unavailable dialog is shown.
     */
    private suspend fun checkAndNavigate(product: WriteOffProduct) {
        if (isProductAvailableForWriteOff(product)) {
            analytics.scanOpenPosition()
            route(Route.Position(documentId = documentId, product = product))
        } else {
            showProductUnavailableDialog()
        }
    }

    /**
     * Проверка доступности товара для списания.
     * - TS5: товар недоступен, если в affordances есть одно из: alcohol-box, alcohol-alcohol-stamp
     * - Другие сети: товар доступен, только если в affordances нет этих значений и markingCategory == NOT_MARKED
     *
     * Возвращает true, если товар доступен для списания
     */
    private suspend fun isProductAvailableForWriteOff(product: WriteOffProduct): Boolean {
        // Examples: "TS5" with affordances ["alcohol-box"] is unavailable. "TSX" with no
        // affordances and category "NOT_MARKED" is available. A null marking info is available
        // under "TS5" but unavailable elsewhere, because isNotMarked is then false. Missing user
        // info gives "" and so the rules for other networks.
        val userInfo = userInfoFlowStorage.getOrNull()
        val commercialNetwork = userInfo?.commercialNetwork?.uppercase() ?: ""
        val isTS5 = commercialNetwork == "TS5"

        // Marking info is fetched for each product that reaches this check.
        val markingInfo = getProductMarkingInfoUseCase(product.plu)
        val affordances = markingInfo?.affordances ?: emptyList()

        // Проверяем наличие проблемных affordances
        val hasProblematicAffordance = affordances.any { affordance ->
            affordance == ALCOHOL_BOX_AFFORDANCE || affordance == ALCOHOL_STAMP_AFFORDANCE
        }

        // Проверяем markingCategory
        val isNotMarked = markingInfo?.markingCategory == "NOT_MARKED"

        // Логика определения недоступности
        val isUnavailable = if (isTS5) {
            // Для TS5: недоступен только если есть проблемный affordance
            hasProblematicAffordance
        } else {
            // Для других сетей: недоступен, если есть проблемный affordance ИЛИ markingCategory != NOT_MARKED
            hasProblematicAffordance || !isNotMarked
        }

        // Returned inverted, so true means the product may be written off.
        return !isUnavailable
    }

    /**
     * Shown when the search returns no products; closing or dismissing it runs
     * resetAndHideLoading.
     */
    private suspend fun showProductNotFoundDialog() {
        val config = DialogConfig.Error(
            title = getString(Res.string.features_write_off_v2__product_not_found_gk),
            onDismissRequest = ::resetAndHideLoading,
            buttons = listOf(createCloseButton())
        )
        showDialog(config)
    }

    /**
     * Shown when a product was found but failed isProductAvailableForWriteOff.
     */
    private suspend fun showProductUnavailableDialog() {
        val config = DialogConfig.Error(
            title = getString(Res.string.features_write_off_v2__product_temporarily_unavailable),
            description = getString(Res.string.features_write_off_v2__processing_this_type_product_not_added_Aura),
            onDismissRequest = ::resetAndHideLoading,
            buttons = listOf(createCloseButton())
        )
        showDialog(config)
    }

    /**
     * Shared by both product dialogs; the button resets the barcode and the loading state.
     */
    private suspend fun createCloseButton(): DialogConfig.Button {
        return DialogConfig.Button(
            text = getString(Res.string.features_write_off_v2__close),
            onClick = ::resetAndHideLoading,
        )
    }

    /**
     * Fixed sample content shown only while loading; its id of -1 is what lets the final load step
     * replace it.
     */
    private fun getWriteOffDocumentForLoading() = UiWriteOffDocument(
        number = "B2062100015232",
        name = "Списание 31.05.26 14:23",
        reason = UiWriteOffReason(
            code = "961",
            name = "Потери в следствии порчи товара",
        ),
        positionsCount = 1,
        id = -1,
    )

    /**
     * Three sample rows whose ids come from -index: 0, -1 and -2. The negative ones make the final
     * check drop the whole list if no positions load.
     */
    private fun getWriteOffPositionsForLoading(): SnapshotStateList<UiWriteOffDocumentTypedPosition> =
        List(3) { index ->
            UiWriteOffDocumentTypedPosition.UiManualCountPosition(
                positionId = -index.toLong(),
                product = UiWriteOffDocumentTypedPosition.UiProduct(
                    plu = "120",
                    name = "Бананы",
                    unit = ProductUnit.ST,
                    stock = 25F,
                ),
            )
        }.toMutableStateList<UiWriteOffDocumentTypedPosition>()

    /**
     * Exceptions that the base component passes here are shown as an error dialog that only hides
     * itself.
     */
    override fun onException(exception: Exception) {
        launch {
            val data = errorHandler(exception)
            data.showErrorDialog { hideDialog() }
        }
    }

    /**
     * Serializable so that the slot can save and restore which sheet is open and with what data;
     * private because only this component builds these configs.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data class Rename(val name: String) : Config

        @Serializable
        data class Sort(val sort: UiPositionsListSorting) : Config
    }
}


/**
 * Affordance values that mark a scanned product as unavailable for write-off in every network.
 */
private const val ALCOHOL_BOX_AFFORDANCE = "alcohol-box"

private const val ALCOHOL_STAMP_AFFORDANCE = "alcohol-alcohol-stamp"

/**
 * Key of the scan reader's child context; it must differ from the keys of the other children of
 * this component.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"

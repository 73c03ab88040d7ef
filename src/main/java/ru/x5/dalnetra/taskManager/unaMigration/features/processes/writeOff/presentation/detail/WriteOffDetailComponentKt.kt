/*
 * Drives the write-off document screen: handleIntent turns each user intent into a load, a dialog,
 * a sheet, a route or a callback to the list. Loaded data lives in two private fields,
 * currentDocument and originalDocument, and every render rebuilds the Success state from
 * currentDocument and the chosen sorting through showPositions. Camera results arrive as
 * ScannerResult intents and hardware scanner events through
 * handleScanHardwareComponentOutcomingEvent; both feed handleNewBarcode, which searches the
 * product and opens its position screen. Remote calls run in launched coroutines wrapped by
 * runCatchingCancellable, and their failures go to an error dialog, a marked part of the screen,
 * or the log.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__do_you_want_release_this_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__release
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__are_you_sure_want_to_delete_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__delete
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__are_you_sure_want_to_delete_write_off_document_position
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__position_removed
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__are_you_sure
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__if_leave_empty_document_it_will_be_deleted
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__confirm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__product_not_found_gk
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scan_product_datamatrix
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_without_dm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__pay_attention
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__plu_in_LI
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import androidx.compose.runtime.toMutableStateList
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.Photos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingStack
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.permission.WriteOffPermissions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffDefectsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.ReleaseWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.UpdateWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics.WriteOffDetailComponentAnalytics
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiDocumentPositionsSorting
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDetailData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.mapper.UiWriteOffDocumentTypedPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.WriteOffDocumentDetailScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.mapper.UiWriteOffDocumentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.nameEdit.DefaultNameEditComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.nameEdit.NameEditComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.positionSortSelector.DefaultPositionSortSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.positionSortSelector.PositionSortSelectorComponent

/**
 * Keys of this component's children; Decompose requires them to be distinct among the children of
 * one context.
 */
private const val BOTTOM_SHEET_NAME_EDIT_CHILD_SLOT = "BottomSheetNameEditSlot"

private const val BOTTOM_SHEET_SORT_CHILD_SLOT = "BottomSheetPositionSortSlot"

private const val KEY_SCAN_HARDWARE = "scanHardware"

/**
 * The write-off document's screen: its card and positions (sorted as chosen), the rename and sort
 * sheets, the positions' deletion, the document's release or deletion, and the scan of a product
 * (camera or hardware scanner) that opens its position.
 */
@Deprecated("")
class DefaultWriteOffDetailComponent(
    componentContext: ComponentContext,
    private val documentId: Long,
    private val typeCode: String?,
    onNavigateTo: (WriteOffDetailComponent.Route) -> Unit,
    private val onWriteOffDocumentDetail: (Long, WriteOffDocumentDetailScreenResult.Action) -> Unit,
) : DefaultBaseScreenComponent<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect, WriteOffDetailComponent.Route>(
    componentContext = componentContext,
    initialState = WriteOffDetailComponent.State(),
    onRoute = onNavigateTo,
), WriteOffDetailComponent {

    /**
     * The first ten dependencies are resolved lazily from the component's scope, and the last two
     * lazily with the plain inject.
     */
    private val getWriteOffDocumentUseCase: GetWriteOffDocumentUseCase by scope.inject()
    private val getWriteOffPositionsUseCase: GetWriteOffPositionsUseCase by scope.inject()
    private val getWriteOffDefectsUseCase: GetWriteOffDefectsUseCase by scope.inject()
    private val updateWriteOffUseCase: UpdateWriteOffUseCase by scope.inject()
    private val deleteWriteOffDocumentUseCase: DeleteWriteOffDocumentUseCase by scope.inject()
    private val releaseWriteOffDocumentUseCase: ReleaseWriteOffDocumentUseCase by scope.inject()
    private val deleteWriteOffDocumentPositionUseCase: DeleteWriteOffDocumentPositionUseCase by scope.inject()
    private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase by scope.inject()
    private val loadProductPhotoUseCase: LoadProductPhotoUseCase by scope.inject()
    private val analytics: WriteOffDetailComponentAnalytics by scope.inject()
    private val userInfoStorage: UserInfoStorage by inject()
    private val writeOffPermissions: WriteOffPermissions by inject()

    /**
     * The configuration type is Any and the slot below has no serializer, so an open sheet is not
     * saved and restored with the component's state.
     */
    private val nameEditNavigation = SlotNavigation<Any>()
    /**
     * The factory reads the document's name when the sheet is created, so the sheet starts with
     * the name at that moment, or an empty one if no document is loaded.
     */
    override val bottomSheetNameEditSlot: Value<ChildSlot<*, NameEditComponent>> = childSlot(
        source = nameEditNavigation,
        serializer = null,
        key = BOTTOM_SHEET_NAME_EDIT_CHILD_SLOT,
        handleBackButton = true,
    ) { _, context ->
        DefaultNameEditComponent(
            componentContext = context,
            initState = NameEditComponent.State(currentDocument?.name.orEmpty()),
            onNameEnter = { name -> nameEditNavigation.navigate(NameEditSlotDismissLambda, NameEditedIntentSender(this, name)) },
            onDismiss = { nameEditNavigation.navigate(NameEditSlotDismissLambda, NameEditActivateNoOpAction()) },
        )
    }

    private val sortNavigation = SlotNavigation<Any>()
    /**
     * The sheet starts with the sorting in state when it is created, not with later changes.
     */
    override val bottomSheetSortSlot: Value<ChildSlot<*, PositionSortSelectorComponent>> = childSlot(
        source = sortNavigation,
        serializer = null,
        key = BOTTOM_SHEET_SORT_CHILD_SLOT,
        handleBackButton = true,
    ) { _, context ->
        DefaultPositionSortSelectorComponent(
            componentContext = context,
            initState = PositionSortSelectorComponent.State(state.value.sorting),
            onSortChoice = { sorting -> sortNavigation.navigate(SortSlotDismissLambda, SortingSelectedIntentSender(this, sorting)) },
            onDismiss = { sortNavigation.navigate(SortSlotDismissLambda, ActivateNoOpAction()) },
        )
    }

    /**
     * Its events are collected in init while the lifecycle allows it.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

    /**
     * Null when no typeCode was given; it is then derived from the positions on their first
     * successful load.
     */
    private var writeOffType: WriteOffType? = typeCode?.let { WriteOffType.of(it) }

    /** The document as first loaded: the back click compares the current one with it. */
    private var originalDocument: WriteOffDocument? = null
    /**
     * The latest loaded document with its positions in load order; lookups by position id, the
     * back click and every render read it.
     */
    private var currentDocument: WriteOffDocument? = null
    /**
     * Looked up once from the document's reason code; it stays null, and is retried on the next
     * load, while there is no reason code or the lookup fails. An empty defect list sets it to an
     * empty string, which stops the retries.
     */
    private var defaultDefectName: String? = null
    /**
     * The barcode whose product search is running; the same barcode, compared with ==, is dropped
     * until that search ends.
     */
    private var scannedBarcode: UiBarcode? = null

    init {
        setupLifecycleAnalyticEvents(analytics)
        // The hardware scanner is listened to while the screen is started.
        launch {
            // repeatOnLifecycle cancels the collection when the lifecycle falls below its active
            // state and restarts it when the lifecycle returns.
            repeatOnLifecycle {
                collectOutcomingEvents()
            }
        }
        registerBackHandler(onBack = BackClickHandler(this))
        lifecycle.subscribe(DoOnStartCallback(isOneTime = true, lifecycle = lifecycle, component = this))
    }

    /**
     * On the first load the state is not yet Success, so the screen shows Loading until the data
     * arrives.
     */
    internal fun onStart() {
        loadWriteOffDocument()
    }

    override fun handleIntent(intent: WriteOffDetailComponent.Intent) {
        when (intent) {
            WriteOffDetailComponent.Intent.BackClick -> handleBackClick()
            WriteOffDetailComponent.Intent.Ready -> onWriteOffDocumentDetail(documentId, WriteOffDocumentDetailScreenResult.Action.CHANGED)
            // Release and the document's deletion go through confirm, so they run only from the
            // dialog's confirming button.
            WriteOffDetailComponent.Intent.Release -> confirm(Res.string.features_write_off__do_you_want_release_this_document, Res.string.features_write_off__release, ::releaseDocument)
            WriteOffDetailComponent.Intent.DeleteDocumentClick -> confirm(Res.string.features_write_off__are_you_sure_want_to_delete_document, Res.string.features_write_off__delete, ::deleteDocument)
            WriteOffDetailComponent.Intent.ScanClick -> route(WriteOffDetailComponent.Route.Scanner(writeOffType ?: WriteOffType.USUAL))
            // Both sheets are opened with Unit as their configuration.
            WriteOffDetailComponent.Intent.SortingClick -> sortNavigation.navigate(ActivateConfigurationFunction(Unit), ActivateNoOpAction())
            WriteOffDetailComponent.Intent.NameEditClick -> nameEditNavigation.navigate(NameEditActivateConfigurationFunction(Unit), NameEditActivateNoOpAction())
            WriteOffDetailComponent.Intent.DocumentLoadRetry -> loadWriteOffDocument()
            WriteOffDetailComponent.Intent.PositionsLoadRetry -> loadWriteOffDocument(skipLoadDocument = true)
            WriteOffDetailComponent.Intent.Highlighted -> updateSuccess { it.copy(highlightPositionId = null) }
            is WriteOffDetailComponent.Intent.PositionClick -> currentDocument?.positions
                ?.firstOrNull { it.positionId == intent.positionId }
                ?.let { route(WriteOffDetailComponent.Route.OpenPosition(screenData(position = it))) }
            is WriteOffDetailComponent.Intent.PositionDeleteClick -> confirm(
                Res.string.features_write_off__are_you_sure_want_to_delete_write_off_document_position,
                Res.string.features_write_off__delete,
            ) { deletePosition(intent.positionId) }
            is WriteOffDetailComponent.Intent.PositionPhotoClick -> openPhotos(intent.positionId)
            is WriteOffDetailComponent.Intent.SortingSelected -> {
                // The sorting is stored before rendering because showPositions reads it from
                // state; the other order would draw the list with the old sorting.
                updateState { it.copy(sorting = intent.sorting) }
                showPositions()
            }
            is WriteOffDetailComponent.Intent.NameEdited -> rename(intent.name)
            is WriteOffDetailComponent.Intent.DocumentPositionResult -> {
                // Reloads both the document and the positions, and highlights the position the
                // child screen returned, if any.
                loadWriteOffDocument(highlightPositionId = intent.result.highlightPositionId)
                if (intent.result.positionHasBeenRemoved) showMessage(Res.string.features_write_off__position_removed)
            }
            is WriteOffDetailComponent.Intent.ScannerResult -> intent.uiBarcode?.let(::handleNewBarcode)
            is WriteOffDetailComponent.Intent.CardRevealed -> updateSuccess { success ->
                success.positions?.forEach { it.revealed = intent.revealed && it.positionId == intent.positionId }
                // Every position's revealed flag is mutated in place, so a new list instance is
                // put into the copied Success rather than the same list.
                success.copy(positions = success.positions?.toMutableStateList())
            }
        }
    }

    /**
     * Leaving an empty document deletes it (once confirmed); a changed one hands CHANGED to the
     * list, an unchanged one just goes back.
     */
    internal fun handleBackClick() {
        when {
            // Positions that are not loaded yet are null, not empty, so this branch is skipped and
            // the documents are compared instead.
            currentDocument?.positions?.isEmpty() == true -> launch {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_write_off__are_you_sure),
                        description = getString(Res.string.features_write_off__if_leave_empty_document_it_will_be_deleted),
                        onDismissRequest = ::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(getString(Res.string.features_write_off__confirm), HideDialogAfterAction(::deleteDocument, this@DefaultWriteOffDetailComponent)),
                            BaseScreenComponent.DialogConfig.Button(getString(Res.string.features_write_off__cancel), ::hideDialog, isPrimary = false),
                        ),
                    )
                )
            }
            // Whole documents are compared, so any rename or change of positions after the first
            // load counts; for example, after a rename this hands CHANGED instead of routing Back.
            originalDocument != currentDocument -> onWriteOffDocumentDetail(documentId, WriteOffDocumentDetailScreenResult.Action.CHANGED)
            else -> route(WriteOffDetailComponent.Route.Back)
        }
    }

    private fun loadWriteOffDocument(skipLoadDocument: Boolean = false, highlightPositionId: Long? = null) {
        launch {
            // A Loading state is set only before the first Success, so a reload keeps the shown
            // card and list on screen instead of a spinner.
            if (state.value.document !is WriteOffDetailData.Success) {
                updateState { it.copy(document = WriteOffDetailData.Loading) }
            }
            loadDocumentAndPositions(skipLoadDocument = skipLoadDocument, highlightPositionId = highlightPositionId)
        }
    }

    /**
     * The document (unless only the positions are reloaded), then its positions; each failure marks
     * its own part of the screen. The document may be released only by the directors' group.
     */
    internal suspend fun getDocumentAndPositions(skipLoadDocument: Boolean, highlightPositionId: Long?) {
        if (!skipLoadDocument) {
            // On failure the method returns before the positions are requested, so a failed
            // document load also leaves the positions unloaded.
            val document = runCatchingCancellable { getWriteOffDocumentUseCase.invoke(documentId) }.getOrElse {
                logger.e(it) { "couldn't load the write-off document" }
                // While the screen is still Loading, this turns it into a default Success that
                // carries only the error flag.
                updateSuccess { success -> success.copy(loadingDocumentError = true) }
                return
            }
            // A missing user or role counts as not a director.
            val isDirector = userInfoStorage.get()?.role?.isDirectorsGroup() == true
            // The positions already held are carried over so that reloading the document alone
            // keeps them; for example, canBeReleased true from the server and a non-director user
            // give false.
            val loaded = document.copy(
                canBeReleased = document.canBeReleased && isDirector,
                positions = currentDocument?.positions,
            )
            // Only the first successful load becomes the original; later loads leave it as it is.
            if (originalDocument == null) originalDocument = loaded
            currentDocument = loaded
        }
        // On failure the document already held is still shown, with the positions part marked as
        // failed.
        val positions = runCatchingCancellable { getWriteOffPositionsUseCase(documentId) }.getOrElse {
            logger.e(it) { "couldn't load the write-off positions" }
            showPositions(loadingPositionsError = true)
            return
        }
        // With no document loaded, currentDocument stays null and the loaded positions are not
        // stored.
        currentDocument = currentDocument?.copy(positions = positions)
        // The original gets the positions of the first successful load only, which the back click
        // compares against.
        if (originalDocument?.positions == null) originalDocument = originalDocument?.copy(positions = positions)
        // For example, positions holding one AlcoholSetPosition give ALCO_WITH_SCAN, while an
        // empty list gives USUAL; the type is not derived again once set.
        if (writeOffType == null) {
            val isAlcoWithScan = positions.any {
                it is WriteOffDocumentTypedPosition.AlcoholPosition || it is WriteOffDocumentTypedPosition.AlcoholSetPosition
            }
            writeOffType = if (isAlcoWithScan) WriteOffType.ALCO_WITH_SCAN else WriteOffType.USUAL
        }
        // Rendered before the defect lookup, so the screen does not wait for it.
        showPositions(highlightPositionId = highlightPositionId)
        // A failed lookup is dropped without a message.
        if (defaultDefectName == null) {
            currentDocument?.reason?.code?.let { code ->
                runCatchingCancellable { getWriteOffDefectsUseCase.invoke(code) }.onSuccess { defaultDefectName = it.firstOrNull().orEmpty() }
            }
        }
    }

    /**
     * Rebuilds the whole Success each time, so a flag or highlight not passed in is reset: each
     * call without highlightPositionId clears the highlight, and loadingDocumentError is true
     * exactly while no document is held.
     */
    private fun showPositions(loadingPositionsError: Boolean = false, highlightPositionId: Long? = null) {
        val document = currentDocument
        val sorting = state.value.sorting
        // A sorted copy is shown; currentDocument keeps the positions in load order.
        val positions = document?.positions?.sortedWith(comparator(sorting))
            ?.map { UiWriteOffDocumentTypedPositionMapper(it) }
            ?.toMutableStateList()
        updateState {
            it.copy(
                document = WriteOffDetailData.Success(
                    document = document?.let(UiWriteOffDocumentMapper::invoke),
                    loadingDocumentError = document == null,
                    positions = positions,
                    loadingPositionsError = loadingPositionsError,
                    sorting = sorting,
                    highlightPositionId = highlightPositionId,
                    isVisibleTotalSum = writeOffPermissions.isWriteOffTypesDisabled(),
                )
            )
        }
    }

    /**
     * The when is exhaustive over the sorting types, so a new type needs its own branch here.
     */
    private fun comparator(sorting: UiDocumentPositionsSorting): Comparator<WriteOffDocumentTypedPosition> =
        when (sorting.type) {
            UiDocumentPositionsSorting.Type.ADDITION -> if (sorting.isDescending) SortByPositionIdDescending() else SortByPositionId()
            UiDocumentPositionsSorting.Type.WRITE_OFF_QUANTITY -> if (sorting.isDescending) SortByCountedQuantityDescending() else SortByCountedQuantity()
            UiDocumentPositionsSorting.Type.NAME -> if (sorting.isDescending) SortByProductNameDescending() else SortByProductName()
            UiDocumentPositionsSorting.Type.PLU -> if (sorting.isDescending) SortByProductPluDescending() else SortByProductPlu()
        }

    /**
     * Applies block to the loaded Success; while the state is Loading it applies block to a
     * default Success instead, and any other document state is left unchanged.
     */
    private fun updateSuccess(block: (WriteOffDetailData.Success) -> WriteOffDetailData.Success) {
        updateState { state ->
            (state.document as? WriteOffDetailData.Success)?.let { state.copy(document = block(it)) }
                ?: state.copy(document = if (state.document is WriteOffDetailData.Loading) block(WriteOffDetailData.Success()) else state.document)
        }
    }

    private fun rename(name: String) {
        launch {
            runCatchingCancellable { updateWriteOffUseCase(documentId, name) }
                .onSuccess { document ->
                    currentDocument = currentDocument?.copy(name = document.name ?: name) ?: document
                    // Re-renders so the card shows the new name; this also clears any highlight.
                    showPositions()
                }
                .onFailure(::showError)
        }
    }

    private fun deletePosition(positionId: Long) {
        launch {
            // The position id is narrowed with toInt, which keeps only its low 32 bits.
            runCatchingCancellable { deleteWriteOffDocumentPositionUseCase(documentId, listOf(positionId.toInt())) }
                .onSuccess {
                    showMessage(Res.string.features_write_off__position_removed)
                    // Reloads the document and its positions so the list matches the server after
                    // the deletion.
                    loadWriteOffDocument()
                }
                .onFailure(::showError)
        }
    }

    /**
     * On success it only hands DELETED to the caller; the screen does not route Back itself.
     */
    private fun deleteDocument() {
        launch {
            runCatchingCancellable { deleteWriteOffDocumentUseCase.invoke(documentId) }
                .onSuccess { onWriteOffDocumentDetail(documentId, WriteOffDocumentDetailScreenResult.Action.DELETED) }
                .onFailure(::showError)
        }
    }

    private fun releaseDocument() {
        // Reported before the request, so the event is counted even when the release fails.
        analytics.onReleaseClicked()
        launch {
            runCatchingCancellable { releaseWriteOffDocumentUseCase.invoke(documentId) }
                .onSuccess { onWriteOffDocumentDetail(documentId, WriteOffDocumentDetailScreenResult.Action.RELEASED) }
                .onFailure(::showError)
        }
    }

    private fun openPhotos(positionId: Long) {
        // An id without a matching position, or no loaded document, opens nothing.
        val product = currentDocument?.positions?.firstOrNull { it.positionId == positionId }?.product ?: return
        launch {
            // Photos already on the product are used; otherwise they are loaded, and a failed load
            // gives no photos.
            val photos = product.photos ?: runCatchingCancellable { loadProductPhotoUseCase(product.plu) }.getOrNull()
            // The full-size URL is preferred over the thumbnail, so the gallery gets at most one
            // URL.
            val urls = listOfNotNull(photos?.fullSize ?: photos?.thumbnail)
            // With no URL, nothing opens and no message is shown.
            if (urls.isNotEmpty()) route(WriteOffDetailComponent.Route.Gallery(urls, 0))
        }
    }

    /**
     * Hardware barcodes are turned into UiBarcode and go down the same path as camera results; the
     * reader start and stop events are ignored.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        when (outcomingEvent) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> handleNewBarcode(
                UiBarcode(value = outcomingEvent.barcode.value, format = outcomingEvent.barcode.format.mapUiBarcodeFormat())
            )
            is ScanHardwareComponentEvents.OutcomingEvent.Error -> launch { errorHandler.invoke(outcomingEvent.exception).showErrorDialog() }
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
        }
    }

    /**
     * The scanned product is searched in GK for this document: an unknown product or one GK refuses
     * shows why; an externally marked product scanned without its DataMatrix asks for it (or is added
     * without); a product in local stocktaking is warned of; then its position (existing or new) opens.
     */
    private fun handleNewBarcode(barcode: UiBarcode) {
        // Both the success and the failure paths below clear the field, so the same barcode can be
        // scanned again once its search ends.
        if (scannedBarcode == barcode) return
        scannedBarcode = barcode
        launch {
            val products = runCatchingCancellable { searchItemsWriteOffUseCase(documentId, barcode.value) }
                .getOrElse {
                    scannedBarcode = null
                    showError(it)
                    return@launch
                }
            scannedBarcode = null
            // Only the first product found is used.
            val product = products.firstOrNull()
            when {
                product == null -> showErrorDialog(null, getString(Res.string.features_write_off__product_not_found_gk))
                product.writeOffNotAllowedMessage != null -> showErrorDialog(null, product.writeOffNotAllowedMessage)
                // For example, a MARKING_EXTERNAL product scanned from an EAN asks for a
                // DataMatrix, while the same product scanned from a DATA_MATRIX code proceeds.
                product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL &&
                    barcode.format != UiBarcodeFormat.DATA_MATRIX -> showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_write_off__scan_product_datamatrix),
                        onDismissRequest = ::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_write_off__add_without_dm),
                                HideDialogAfterAction({ openScannedPosition(product, barcode, addWithoutCis = true) }, this@DefaultWriteOffDetailComponent),
                            ),
                            BaseScreenComponent.DialogConfig.Button(getString(Res.string.features_write_off__cancel), ::hideDialog, isPrimary = false),
                        ),
                    )
                )
                else -> openScannedPosition(product, barcode, addWithoutCis = false)
            }
        }
    }

    private fun openScannedPosition(product: WriteOffProduct, barcode: UiBarcode, addWithoutCis: Boolean) {
        launch {
            // An existing position is matched by the product's PLU; without one, a new position is
            // opened from the product.
            val position = currentDocument?.positions?.firstOrNull { it.product.plu == product.plu }
            val data = if (position != null) {
                screenData(position = position, product = product, barcode = barcode, addWithoutCis = addWithoutCis)
            } else {
                // A failed photo load leaves the new position without photos instead of stopping.
                val photos = product.photo ?: runCatchingCancellable { loadProductPhotoUseCase(product.plu) }.getOrNull()
                screenData(product = product, photos = photos, barcode = barcode, addWithoutCis = addWithoutCis)
            }
            // The route is held in a lambda so it can run either at once or from the dialog's
            // button.
            val open = { route(WriteOffDetailComponent.Route.OpenPosition(data)) }
            // A product in local stocktaking opens only after the user taps OK; dismissing the
            // dialog opens nothing.
            if (product.isInLocalInventory) {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_write_off__pay_attention),
                        description = getString(Res.string.features_write_off__plu_in_LI),
                        onDismissRequest = ::hideDialog,
                        buttons = listOf(BaseScreenComponent.DialogConfig.Button(getString(Res.string.features_write_off__ok), HideDialogAfterAction(open, this@DefaultWriteOffDetailComponent))),
                    )
                )
            } else {
                open()
            }
        }
    }

    /** The position screen's data: of the document's position, or of the scanned product when it is new. */
    private fun screenData(
        position: WriteOffDocumentTypedPosition? = null,
        product: WriteOffProduct? = null,
        photos: Photos? = null,
        barcode: UiBarcode? = null,
        addWithoutCis: Boolean = false,
    ): WriteOffDocumentPositionScreenData {
        // Only DATA_MATRIX and PDF417 values are passed on as a scanned code; for example, an
        // EAN-13 scan gives null here.
        val scanned = barcode?.takeIf { it.format == UiBarcodeFormat.DATA_MATRIX || it.format == UiBarcodeFormat.PDF417 }?.value
        // Position data falls back to piece units, a zero quantity and the reason's default
        // defect; netWeight comes only from a scanned product, so it is null when a position is
        // opened by a tap.
        return if (position != null) {
            WriteOffDocumentPositionScreenData(
                documentId = documentId,
                documentReasonCode = currentDocument?.reason?.code,
                positionId = position.positionId,
                positionType = position.positionType.name,
                plu = position.product.plu.orEmpty(),
                name = position.product.name.orEmpty(),
                photos = position.product.photos,
                categoryUi4Code = position.product.categoryUi4Code,
                categoryUi4Name = position.product.categoryUi4Name,
                unit = position.product.unit ?: ProductUnit.ST,
                stock = position.product.stock,
                countedQuantity = position.countedQuantity ?: 0f,
                productShelfLife = position.productShelfLife.orEmpty(),
                defectName = position.defectName ?: defaultDefectName,
                defaultDefectName = defaultDefectName,
                netWeight = product?.netWeight,
                sizeOfAlcoholSet = (position as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.sizeOfAlcoholSet,
                shelfLife = (position as? WriteOffDocumentTypedPosition.ExternalMarkingPosition)?.shelfLife,
                scannedCisOrAlcoholStamp = scanned,
                barcodes = (position as? WriteOffDocumentTypedPosition.ExternalMarkingPosition)?.barcodes,
                positionActions = position.positionActions.map { it.name },
                markingActions = position.positionMarkingActions.map { it.name },
                alcoholActions = position.positionAlcoholActions.map { it.name },
                addWithoutCis = addWithoutCis,
                isInLocalInventory = position.isInLocalInventory,
                stacks = position.stacks?.map { it.toScreenStack() },
            )
        } else {
            // The new-position branch needs the product and throws IllegalArgumentException
            // without it.
            requireNotNull(product)
            WriteOffDocumentPositionScreenData(
                documentId = documentId,
                documentReasonCode = currentDocument?.reason?.code,
                positionId = null,
                positionType = product.positionType.name,
                plu = product.plu,
                name = product.name,
                photos = photos,
                categoryUi4Code = product.categoryUi4Code,
                categoryUi4Name = product.categoryUi4Name,
                unit = product.unit,
                stock = product.stock,
                countedQuantity = product.quantity ?: 0f,
                productShelfLife = product.shelfLife?.toString().orEmpty(),
                defectName = defaultDefectName,
                defaultDefectName = defaultDefectName,
                netWeight = product.netWeight,
                sizeOfAlcoholSet = product.sizeOfAlcoholSet,
                shelfLife = product.shelfLife,
                scannedCisOrAlcoholStamp = scanned,
                barcodes = product.barcodes.takeIf { product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL },
                positionActions = product.positionActions.map { it.name },
                markingActions = product.markingActions.map { it.name },
                alcoholActions = product.alcoholActions.map { it.name },
                addWithoutCis = addWithoutCis,
                isInLocalInventory = product.isInLocalInventory,
                stacks = product.stacks?.map { it.toScreenStack() },
            )
        }
    }

    /**
     * Copies a marking stack field by field into the form the position screen takes.
     */
    private fun WriteOffDocumentPositionMarkingStack.toScreenStack() = WriteOffDocumentPositionScreenData.Stack(
        productionDate = productionDate,
        expirationDate = expirationDate,
        addedWithDM = addedWithDM,
        countedQuantity = countedQuantity,
    )

    /**
     * The dialog is built in a coroutine because getString suspends; the confirming button runs
     * onConfirm through HideDialogAfterAction, while cancelling or dismissing only hides the
     * dialog.
     */
    private fun confirm(description: StringResource, action: StringResource, onConfirm: () -> Unit) {
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_write_off__are_you_sure),
                    description = getString(description),
                    onDismissRequest = ::hideDialog,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(getString(action), HideDialogAfterAction(onConfirm, this@DefaultWriteOffDetailComponent)),
                        BaseScreenComponent.DialogConfig.Button(getString(Res.string.features_write_off__cancel), ::hideDialog, isPrimary = false),
                    ),
                )
            )
        }
    }

    /**
     * A dialog without buttons that is hidden on dismiss.
     */
    private fun showErrorDialog(title: String?, description: String?) {
        showDialog(BaseScreenComponent.DialogConfig.Error(title = title, description = description, onDismissRequest = ::hideDialog))
    }

    /**
     * Shown as a success snackbar.
     */
    private fun showMessage(message: StringResource) {
        launch { showSnackbar(SnackbarProperties(type = SnackbarProperties.Type.SUCCESS, description = getString(message))) }
    }

    /**
     * Throwables that are not Exceptions are wrapped, because the error handler takes an
     * Exception.
     */
    private fun showError(throwable: Throwable) {
        launch { errorHandler.invoke(throwable.asException()).showErrorDialog() }
    }

    private fun Throwable.asException(): Exception = this as? Exception ?: Exception(this)

    /**
     * Exceptions reported through the base component take the same error dialog path as the
     * failures above.
     */
    override fun onException(exception: Exception) {
        launch { errorHandler.invoke(exception).showErrorDialog() }
    }

    /**
     * Tagged with the runtime class's simple name, or an empty tag when it has none.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())
}

/** A failure of [block] as a result; a cancelled coroutine stays cancelled. */
private suspend fun <T> runCatchingCancellable(block: suspend () -> T): Result<T> = try {
    Result.success(block())
} catch (throwable: Throwable) {
    // ensureActive rethrows only when this coroutine is itself cancelled; a CancellationException
    // raised while the coroutine is still active becomes an ordinary failure.
    if (throwable is CancellationException) currentCoroutineContext().ensureActive()
    Result.failure(throwable)
}

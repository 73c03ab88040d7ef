/*
 * Drives the screen where a user enters a quantity of one product to write off, either into an
 * existing write-off document or into a new one created on the spot. On start it shows the
 * product. It loads the document and its positions when a document id is known, and it loads the
 * reasons allowed for the product's category and unit. Changing the reason searches again for a
 * matching document. The loaders and the save path therefore share mutable state: documentId,
 * position and product. Saving passes a confirmation step for large quantities, then updates the
 * existing position, creates a position, or creates a document and then its position, and routes
 * with success. A bottom-sheet slot hosts the reason picker and the movement history.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__accept
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__cancel
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__error
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__position_high_release_message
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__position_high_release_title
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__unknown_error
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__write_off
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.getString
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.resolver.WriteOffReasonCodeResolver
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.AddWithoutCisToWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.CreateWriteOffDocumentPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.CreateWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FindWriteOffDocumentForUpdateUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductIngredientInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffReasonsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.UpdateWriteOffPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper.toUiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper.toUiWriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.analytics.WriteOffPositionAnalytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.mapper.toUiProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason.DefaultPositionReasonComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason.PositionReasonComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.mapper.toProduct
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.BottomSheetMovementListComponent
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.DefaultBottomSheetMovementListComponent

/** Компонент экрана позиции списания (добавление/редактирование количества товара). */
class DefaultWriteOffPositionComponent(
    componentContext: ComponentContext,
    initialDocumentId: Long?,
    private val initialProduct: WriteOffProduct,
    private val fromDocument: Boolean,
    onRoute: (WriteOffPositionComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<
    WriteOffPositionComponent.Intent,
    WriteOffPositionComponent.State,
    WriteOffPositionComponent.Effect,
    WriteOffPositionComponent.Route,
    >(
    componentContext = componentContext,
    initialState = WriteOffPositionComponent.State(),
    onRoute = onRoute,
), WriteOffPositionComponent {

    /**
     * Navigation source for the single bottom-sheet slot; activating a config replaces whatever
     * sheet is currently shown.
     */
    private val bottomSheetNavigation = SlotNavigation<Config>()

    /**
     * Builds the child for the active sheet config; Config is serializable so the slot can be
     * restored, and handleBackButton lets system back close the sheet. On accept, the picker
     * dismisses first and applies the chosen reasons in the dismiss completion callback, so
     * handleNewReason runs only after the sheet has closed.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, WriteOffPositionComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = Config.serializer(),
        handleBackButton = true,
        key = PositionReasonComponent::class.simpleName.toString(),
    ) { config, context ->
        when (config) {
            is Config.PositionReason -> WriteOffPositionComponent.Child.PositionReasonChild(
                component = DefaultPositionReasonComponent(
                    componentContext = context,
                    selectedReasons = config.selectedReasons.toSet(),
                    reasons = config.reasons,
                    isMultiSelect = config.isMultiSelect,
                    onDismiss = { bottomSheetNavigation.dismiss() },
                    onAccept = { reasons ->
                        bottomSheetNavigation.dismiss { handleNewReason(reasons) }
                    },
                ),
            )

            is Config.Movements -> WriteOffPositionComponent.Child.MovementsChild(
                component = DefaultBottomSheetMovementListComponent(
                    componentContext = context,
                    plu = config.plu,
                    onRoute = {
                        when (it) {
                            // Both the back route and the dismissed callback of the movement list
                            // simply close the sheet.
                            BottomSheetMovementListComponent.Route.Back -> bottomSheetNavigation.dismiss()
                        }
                    },
                    onDismissed = {
                        bottomSheetNavigation.dismiss()
                    },
                ),
            )
        }
    }

    /**
     * Dependencies are resolved lazily through Koin on first access; analytics (below) comes from
     * the component's own scope rather than the global container.
     */
    private val getDocumentUseCase: GetWriteOffDocumentUseCase by inject()
    private val getPositionsUseCase: GetWriteOffDocumentPositionsUseCase by inject()
    private val getReasonsUseCase: GetWriteOffReasonsUseCase by inject()
    private val addToDocumentWithoutCisUseCase: AddWithoutCisToWriteOffDocumentUseCase by inject()
    private val findDocumentUseCase: FindWriteOffDocumentForUpdateUseCase by inject()
    private val createDocumentUseCase: CreateWriteOffUseCase by inject()
    private val createDocumentPositionsUseCase: CreateWriteOffDocumentPositionsUseCase by inject()
    private val getProductIngredientInfoUseCase: GetProductIngredientInfoUseCase by inject()
    private val updateWriteOffPositionUseCase: UpdateWriteOffPositionUseCase by inject()
    private val analytics: WriteOffPositionAnalytics by scope.inject()
    private val userInfoFlowStorage: UserInfoFlowStorage by inject()
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()

    /**
     * Reasons allowed for this product, filled only by loadReasons. When the screen opens with a
     * document id and fromDocument is true, loadReasons is not called, so this stays empty and the
     * reason picker opens with no options.
     */
    private var reasons: List<WriteOffReason> = emptyList()

    /**
     * Target document for saving: starts from the caller's id, is set by loadDocument and is
     * cleared when no matching document is found. While it is null, saving creates a new document
     * first.
     */
    private var documentId: Long? = initialDocumentId
    /**
     * Product shown and saved; replaced by data from the matching document position, keeping
     * netWeight from initialProduct.
     */
    private var product: WriteOffProduct = initialProduct
    /**
     * Last value entered by the user; null until an UpdateQuantity intent arrives, and Add or
     * Replace then only show an error dialog.
     */
    private var quantity: Float? = null
    /**
     * Position for this product's plu in the current document. When it is non-null, saving updates
     * that position instead of creating one, and Replace becomes available.
     */
    private var position: WriteOffDocumentTypedPosition? = null

    /**
     * doOnStart(true) is a one-time callback, so onStart runs on the first start only and not each
     * time the lifecycle restarts.
     */
    init {
        setupLifecycleAnalyticEvents(events = analytics)
        lifecycle.doOnStart(true) {
            onStart()
        }
    }

    /**
     * Example: id 10 with fromDocument true loads only the document; id 10 with fromDocument false
     * loads the document and the reasons in parallel coroutines; a null id loads only the reasons.
     */
    private fun onStart() {
        updateState { it.copy(product = product.toUiProduct()) }

        documentId?.let {
            loadDocument(it)
            if (!fromDocument) loadReasons()
        } ?: loadReasons()
    }

    /**
     * Routes each UI intent to its handler; ReasonChanged and the picker's accept callback share
     * handleNewReason.
     */
    override fun handleIntent(intent: WriteOffPositionComponent.Intent) {
        when (intent) {
            WriteOffPositionComponent.Intent.BackClick -> route(WriteOffPositionComponent.Route.Back)
            WriteOffPositionComponent.Intent.Replace -> handleReplace()
            WriteOffPositionComponent.Intent.Add -> handleAdd()
            is WriteOffPositionComponent.Intent.UpdateQuantity -> handleNewQuantity(intent.quantity)
            is WriteOffPositionComponent.Intent.ReasonChanged -> handleNewReason(intent.selectedReasons)
            WriteOffPositionComponent.Intent.OpenReasons -> handleOpenReasons()
            WriteOffPositionComponent.Intent.OpenMovements -> {
                analytics.openHistoryClicked()
                handleMovements()
            }
        }
    }

    /**
     * Looks up a document for the current reason code, the usual document type and the first four
     * characters of categoryUi4Code, for example "12345678" gives "1234". A found id goes to
     * loadDocument, which keeps the loading flag until it ends. Otherwise documentId and position
     * are cleared so that the next save creates a new document. Failures turn loading off and go
     * to the task-manager error handler.
     */
    private fun findDocumentForWriteOff() {
        launch {
            updateStateBy { it.copy(isLoading = true) }
            runCatchingLogged {
                findDocumentUseCase.invoke(
                    reasonCode = state.value.reason?.code.orEmpty(),
                    type = WriteOffDocumentType(WriteOffType.USUAL, null),
                    categoryUi2Code = product.categoryUi4Code.take(4),
                )
            }.onSuccess { document ->
                if (document?.id != null) {
                    loadDocument(document.id!!)
                } else {
                    // The fields are reset together with the state update, so the cleared document
                    // and the disabled Replace appear at once.
                    updateState { prevState ->
                        documentId = null
                        position = null
                        prevState.copy(isLoading = false, document = null, canBeReplaced = false, fromDocument = false)
                    }
                }
            }.onFailure {
                updateStateBy { it.copy(isLoading = false) }
                handleTaskManagerError(it, taskManagerErrorHandler)
            }
        }
    }

    /**
     * Runs two requests one after the other in one coroutine: first the document header (reason
     * and document view), then its positions. A failure of the first is reported but does not stop
     * the second. The documentId field is set before any request, so later saves target this
     * document even if loading fails, and isLoading is cleared at the end in every case.
     */
    private fun loadDocument(documentId: Long) {
        launch {
            this@DefaultWriteOffPositionComponent.documentId = documentId
            updateState { it.copy(isLoading = true) }
            runCatchingLogged {
                getDocumentUseCase.invoke(documentId)
            }.onSuccess { document ->
                updateState { prevState ->
                    prevState.copy(
                        reason = document?.reason?.toUiWriteOffReason(),
                        document = document?.toUiWriteOffDocument(),
                        fromDocument = fromDocument,
                    )
                }
            }.handleTaskManagerError(this@DefaultWriteOffPositionComponent, taskManagerErrorHandler)
            runCatchingLogged {
                getPositionsUseCase.invoke(documentId)
            }.onSuccess { positions ->
                val position = positions.firstOrNull { it.product.plu == product.plu }
                this@DefaultWriteOffPositionComponent.position = position
                if (position != null) {
                    product = position.toProduct().copy(netWeight = initialProduct.netWeight)
                    updateState { it.copy(product = product.toUiProduct()) }
                }
                updateStateBy { it.copy(canBeReplaced = position != null) }
            }.handleTaskManagerError(this@DefaultWriteOffPositionComponent, taskManagerErrorHandler)
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * Fetches all reasons, then resolves the default code from the user's commercial network, the
     * category and the unit, and keeps only the codes available for that category and unit.
     * Example: loaded [X, A, B], available {A, B}: reasons becomes [A, B]; a default of B selects
     * B, and a default of X, now filtered out, falls back to A. With no allowed reason the state
     * reason becomes null.
     */
    private fun loadReasons() {
        launch {
            runCatchingLogged {
                getReasonsUseCase.invoke()
            }.onSuccess { loadedReasons ->
                val userInfo = userInfoFlowStorage.getOrNull()
                // Missing user info is not an error here; the resolver then receives an empty
                // network string.
                val commercialNetwork = userInfo?.commercialNetwork.orEmpty()

                val defaultCode = WriteOffReasonCodeResolver.invoke(
                    commercialNetwork = commercialNetwork,
                    merchandiseGroupId = product.categoryUi4Code,
                    unit = product.unit,
                )
                val availableCodes = WriteOffReasonCodeResolver.availableReasonCodes(
                    merchandiseGroupId = product.categoryUi4Code,
                    unit = product.unit,
                )
                reasons = loadedReasons.filter { reason -> reason.code in availableCodes }

                val defaultReason = reasons.firstOrNull { it.code == defaultCode }
                    ?: reasons.firstOrNull()
                updateState { prevState -> prevState.copy(reason = defaultReason?.toUiWriteOffReason()) }
            }.handleTaskManagerError(this@DefaultWriteOffPositionComponent, taskManagerErrorHandler)
        }
    }

    private fun handleAdd() {
        analytics.addPositionClicked()
        // The elvis return leaves handleAdd with only an error dialog when no quantity was
        // entered; a zero quantity is not stopped here.
        changeQuantity(quantity = quantity ?: return showUniversalErrorDialog(), add = true)
    }

    private fun handleReplace() {
        analytics.replacePositionClicked()
        // Same flow as handleAdd, but the entered value replaces the position's quantity instead
        // of being added to it.
        changeQuantity(quantity = quantity ?: return showUniversalErrorDialog(), add = false)
    }

    /**
     * Runs in a coroutine because checkBigCount suspends to build its dialog. The save body runs
     * at once for quantities up to 300, or after the user confirms. With a document id it goes to
     * changeCountForDocument; without one it creates the document first.
     */
    private fun changeQuantity(quantity: Float, add: Boolean) {
        launch {
            checkBigCount(quantity) {
                updateState { it.copy(isLoading = true) }
                documentId?.let { changeCountForDocument(it, quantity, add) } ?: createDocument(quantity)
            }
        }
    }

    /**
     * With a known position the quantity is updated in place. Example: countedQuantity 5 and input
     * 2 gives 7 for Add and 2 for Replace. The position id falls back to product.positionId, then
     * to 0. The defect name falls back to the position's, then the product's, then a fixed default
     * text. Without a position a new one is created.
     */
    private fun changeCountForDocument(documentId: Long, quantity: Float, add: Boolean) {
        launch {
            if (position != null) {
                changeQuantityForDocument(
                    documentId = documentId,
                    positionId = position?.positionId ?: product.positionId ?: 0,
                    quantity = if (add) {
                        (position?.countedQuantity ?: product.quantity ?: 0F) + quantity
                    } else {
                        quantity
                    },
                    defect = position?.defectName ?: product.defectName ?: "Потери по истеч. срока годности",
                )
            } else {
                createPositionForDocument(documentId, quantity)
            }
        }
    }

    /**
     * Names the document with the localized write-off title plus the current local time in
     * dd_MM_yy_hh_mm format. The reason comes from state, or falls back to code "963" with an
     * empty name. The new id is passed straight to createPositionForDocument and is not stored in
     * documentId. A missing id shows the error dialog, and any failure turns loading off.
     */
    private fun createDocument(quantity: Float) {
        launch {
            runCatchingLogged {
                createDocumentUseCase.invoke(
                    WriteOffDocument(
                        name = "${getString(Res.string.features_write_off_v2__write_off)} ${
                            LocalDateTime.now().format(LocalDateTimeFormat.dd_MM_yy_hh_mm)
                        }",
                        reason = state.value.reason?.let {
                            WriteOffReason(
                                code = it.code,
                                name = it.name,
                            )
                        } ?: WriteOffReason(
                            code = "963",
                            name = "",
                        ),
                    ),
                )
            }.onSuccess {
                if (it.id != null) {
                    createPositionForDocument(documentId = it.id!!, quantity = quantity)
                } else {
                    showUniversalErrorDialog()
                    updateState { prevState -> prevState.copy(isLoading = false) }
                }
            }.onFailure {
                updateState { prevState -> prevState.copy(isLoading = false) }
            }.handleTaskManagerError(this@DefaultWriteOffPositionComponent, taskManagerErrorHandler)
        }
    }

    /**
     * Creates the position with the entered quantity and no cis or shelf life. On success it
     * routes with the document id only when the screen was opened from a document, and with null
     * otherwise. Loading is cleared only on failure.
     */
    private fun createPositionForDocument(documentId: Long, quantity: Float) {
        launch {
            runCatchingLogged {
                createDocumentPositionsUseCase.invoke(
                    documentId = documentId,
                    plu = product.plu,
                    defect = product.defectName ?: "Потери по истеч. срока годности",
                    cis = null,
                    currentQuantity = quantity,
                    shelfLife = null,
                )
            }.onSuccess {
                route(WriteOffPositionComponent.Route.ChangeQuantitySuccess(documentId.takeIf { fromDocument }))
            }.onFailure {
                handleTaskManagerError(it, taskManagerErrorHandler)
                updateState { prevState -> prevState.copy(isLoading = false) }
            }
        }
    }

    private fun addQuantityForDocument(documentId: Long, quantity: Float) {
        launch {
            runCatchingLogged {
                addToDocumentWithoutCisUseCase.invoke(
                    documentId = documentId,
                    countedQuantity = quantity,
                    article = product.plu,
                    expirationDate = product.stacks?.firstOrNull()?.expirationDate,
                    productionDate = product.stacks?.firstOrNull()?.productionDate,
                    defect = product.defectName.orEmpty(),
                )
            }.onSuccess {
                route(WriteOffPositionComponent.Route.ChangeQuantitySuccess(documentId))
            }.onFailure {
                handleTaskManagerError(it, taskManagerErrorHandler)
                updateState { prevState -> prevState.copy(isLoading = false) }
            }
        }
    }

    /**
     * Sends the already computed total or replacement quantity. On success it routes, using the
     * same id rule as position creation. Loading is cleared after either outcome.
     */
    private fun changeQuantityForDocument(documentId: Long, positionId: Long, quantity: Float, defect: String) {
        launch {
            runCatchingLogged {
                updateWriteOffPositionUseCase.invoke(
                    documentId = documentId,
                    positionId = positionId,
                    defect = defect,
                    cis = null,
                    currentQuantity = quantity,
                    shelfLife = null,
                )
            }.onSuccess {
                route(WriteOffPositionComponent.Route.ChangeQuantitySuccess(documentId.takeIf { fromDocument }))
            }.handleTaskManagerError(this@DefaultWriteOffPositionComponent, taskManagerErrorHandler)
            updateState { prevState -> prevState.copy(isLoading = false) }
        }
    }

    /**
     * Quantities strictly above 300 need confirmation. The dialog shows the amount formatted as a
     * count for ST units and as a weight for other units, followed by the unit label. Example: 300
     * saves at once, while 300.5 asks first. Cancel only hides the dialog and saves nothing.
     * Accept hides the dialog and starts onAccept in a new coroutine, because the button callback
     * cannot suspend.
     */
    private suspend fun checkBigCount(quantity: Float, onAccept: suspend () -> Unit) {
        if (quantity > 300) {
            showDialog(
                BaseScreenComponent.DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getString(Res.string.features_write_off_v2__position_high_release_title),
                    description = getString(
                        Res.string.features_write_off_v2__position_high_release_message,
                        (if (product.unit == ProductUnit.ST) {
                            quantityFormatter().format(quantity)
                        } else {
                            weightFormatter().format(quantity)
                        }) + " " + product.unit.getString(),
                    ),
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__cancel),
                            onClick = ::hideDialog,
                            isPrimary = false,
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__accept),
                            onClick = {
                                hideDialog()
                                launch {
                                    onAccept.invoke()
                                }
                            },
                        ),
                    ),
                ),
            )
        } else {
            onAccept()
        }
    }

    /**
     * Preselects the loaded reasons whose code equals the current reason's code. If the current
     * reason is not among them, for example because it came from the document, nothing is
     * preselected. The picker opens in single-select mode by default.
     */
    private fun handleOpenReasons() {
        val selectedReasons = state.value.reason?.let { reason ->
            reasons.filter { it.code == reason.code }
        }.orEmpty()
        bottomSheetNavigation.activate(Config.PositionReason(selectedReasons = selectedReasons, reasons = reasons))
    }

    private fun handleMovements() {
        bottomSheetNavigation.activate(Config.Movements(product.plu))
    }

    /**
     * Only the first reason of the set is kept, and an empty set clears the reason. The document
     * search then runs again, which can switch documentId to another document or clear it.
     */
    private fun handleNewReason(selectedReasons: Set<WriteOffReason>) {
        analytics.reasonChanged()
        updateState { prevState ->
            prevState.copy(
                reason = selectedReasons.firstOrNull()?.toUiWriteOffReason(),
            )
        }
        findDocumentForWriteOff()
    }

    /**
     * The raw value, including 0, is stored for saving, while hasInput is false for both null and
     * 0.
     */
    private fun handleNewQuantity(quantity: Float?) {
        this.quantity = quantity
        updateState { prevState ->
            prevState.copy(hasInput = quantity != null && quantity != 0F)
        }
    }

    /**
     * Launched because the localized strings are read through suspending getString.
     */
    private fun showUniversalErrorDialog() {
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_write_off_v2__error),
                    description = getString(Res.string.features_write_off_v2__unknown_error),
                    onDismissRequest = ::hideDialog,
                ),
            )
        }
    }

    /**
     * Shows a general error dialog built by the base errorHandler for the exception; dismissing it
     * only hides the dialog.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorDialog {
                hideDialog()
            }
        }
    }

    /**
     * Sheet configurations for the slot. They are serializable so the slot can be restored.
     * isMultiSelect defaults to false, and handleOpenReasons does not set it.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data class PositionReason(
            val selectedReasons: List<WriteOffReason>,
            val reasons: List<WriteOffReason>,
            val isMultiSelect: Boolean = false,
        ) : Config

        @Serializable
        data class Movements(val plu: String) : Config
    }
}

/** Runs [block] and wraps its outcome in [Result]; failures are logged, and a cancelled coroutine stops here. */
private suspend inline fun <T> runCatchingLogged(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (throwable: Throwable) {
        // Every failure is logged with an empty message, cancellations included.
        Logger.e("", throwable)
        // If the surrounding coroutine was cancelled, ensureActive throws and cancellation
        // propagates. A CancellationException thrown while the coroutine is still active becomes
        // an ordinary failure Result.
        if (throwable is CancellationException) currentCoroutineContext().ensureActive()
        Result.failure(throwable)
    }

private const val BIG_COUNT = 300
/**
 * Default defect text; it is the same text as the fallback literals in changeCountForDocument and
 * createPositionForDocument.
 */
const val DEFAULT_DEFECT_NAME = "Потери по истеч. срока годности"

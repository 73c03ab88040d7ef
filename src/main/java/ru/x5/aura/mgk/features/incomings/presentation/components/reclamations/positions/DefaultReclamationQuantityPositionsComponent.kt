/*
 * Drives the screen that lists the positions on one pallet of a reclamation. It loads, sorts,
 * selects and deletes positions, and turns scanned or searched barcodes into opening, creating or
 * stamping a position. Intents from the view pass through handleIntent, which launches the suspend
 * handlers; these read the shared State, call the injected use cases and write the list, loading
 * and selection flags back with updateState. One bottom-sheet slot holds at most one child at a
 * time (sort, tobacco stamp deletion, excise alcohol stamp, quantity input or marked-position
 * scan). Scanner barcodes go to whichever of those children is open, and fall back to the list
 * lookup when none is. Child sheets answer through route callbacks that dismiss the slot and
 * usually post GetPositions so the list reloads; handler failures are logged and passed to
 * onException, while cancellation of the running coroutine is rethrown through ensureActive.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationQuantityPositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationTobaccoStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.CheckReclamationDataMatrixUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteAllReclamationTobaccoStampsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationPositionsWithoutDiscrepancyUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.SearchReclamationGoodsItemUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQuantityPositionsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import com.arkivanov.decompose.router.slot.dismiss
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.ReclamationMarkedPositionScanBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.BottomSheet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.AddExciseAlcoholStampComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp.DeleteTobaccoStampComponent
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.PositionCheckable
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_position_confirmation
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_positions
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import brilerel.features.incomings.presentation.generated.resources.txt_delete
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_all_stamps_confirm
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_remove_without_discrepancy_confirm_text
import kotlinx.coroutines.currentCoroutineContext
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_all_stamps_were_deleted
import com.arkivanov.decompose.router.slot.activate
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.goods.domain.model.exception.GoodsNotFound
import brilerel.features.incomings.presentation.generated.resources.reclamation_show_incoming_confirmation_dialog
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.aura.mgk.common.domain.barcode.TypedBarcode
import ru.x5.aura.mgk.common.domain.exception.UnknownBarcodeType
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_incorrect_item_barcode_type
import ru.x5.aura.mgk.common.domain.barcode.isSearchableTypeForReclamationQuantity
import ru.x5.aura.mgk.common.domain.barcode.isDataMatrix
import ru.x5.aura.mgk.common.domain.barcode.isEan
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import brilerel.features.incomings.presentation.generated.resources.reclamation_datamatrix_check_warning_text
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation.ReclamationCheckDataMatrixException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation.ReclamationCheckEanException
import brilerel.features.incomings.presentation.generated.resources.no_affordances_for_edit
import kotlinx.coroutines.Dispatchers
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationQuantityPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.DefaultReclamationQuantityPositionCountBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.ReclamationQuantityPositionCountBottomSheetComponent
import com.arkivanov.decompose.ExperimentalDecomposeApi
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.DefaultIncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.IncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.DefaultReclamationMarkedPositionScanBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.SortType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.DefaultAddExciseAlcoholStampComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp.DefaultDeleteTobaccoStampComponent
import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.sortedWith

/**
 * The initial State holds only the reclamation and pallet; the position list is filled by the
 * first GetPositions reload when the component starts. A non-empty initMessage is shown once when
 * the component is created.
 */
class DefaultReclamationQuantityPositionsComponent(
    componentContext: ComponentContext,
    reclamation: Reclamation,
    pallet: ReclamationPallet,
    initMessage: String? = null,
    onRoute: (Route) -> Unit
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(
        reclamation = reclamation,
        pallet = pallet
    ),
    onRoute = onRoute
), ReclamationQuantityPositionsComponent {
    
    companion object {

        /**
         * Keys of the child slot and the scanner child context; they must stay unique within this
         * component and unchanged between recreations so saved child state is matched back to its
         * child.
         */
        private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlot"
        private const val KEY_SCAN_HARDWARE = "scanHardware"

        private const val TAG = "DefaultReclamationPositionsComponent"

        /**
         * Returns a new sorted list and leaves the receiver as it is. Each branch builds a key
         * comparator for one field and wraps it in OrderComparator together with the requested
         * orderType.
         */
        private fun List<ReclamationQuantityPositionsComponent.PositionCheckable>.sortBy(
            sortType: ReclamationQuantityPositionsComponent.SortType,
            orderType: OrderType,
        ): List<ReclamationQuantityPositionsComponent.PositionCheckable> {
            return when (sortType) {
                ReclamationQuantityPositionsComponent.SortType.BY_ARTICLE -> {
                    // Articles are compared in the requested direction
                    sortedWith(
                        OrderComparator(
                            if (orderType == OrderType.ASC) {
                                compareBy<ReclamationQuantityPositionsComponent.PositionCheckable> { it.position.article }
                            } else {
                                compareByDescending<ReclamationQuantityPositionsComponent.PositionCheckable> { it.position.article }
                            },
                            orderType,
                        )
                    )
                }

                ReclamationQuantityPositionsComponent.SortType.BY_DATE -> {
                    // Dates are compared in the opposite direction
                    sortedWith(
                        OrderComparator(
                            if (orderType.opposite == OrderType.ASC) {
                                compareBy<ReclamationQuantityPositionsComponent.PositionCheckable> { it.position.positionInfoChangeDateTime }
                            } else {
                                compareByDescending<ReclamationQuantityPositionsComponent.PositionCheckable> { it.position.positionInfoChangeDateTime }
                            },
                            orderType,
                        )
                    )
                }
            }
        }
    }

    /**
     * Each use case is resolved from the component scope through a property delegate when it is
     * first used.
     */
    private val getReclamationPalletPositionsUseCase: GetReclamationPalletPositionsUseCase by scope.inject()

    private val deleteReclamationPositionsUseCase: DeleteReclamationPositionsUseCase by scope.inject()

    private val deleteReclamationPositionsWithoutDiscrepancyUseCase: DeleteReclamationPositionsWithoutDiscrepancyUseCase by scope.inject()

    private val addReclamationQuantityPositionUseCase: AddReclamationQuantityPositionUseCase by scope.inject()

    private val deleteAllReclamationTobaccoStampsUseCase: DeleteAllReclamationTobaccoStampsUseCase by scope.inject()

    private val searchReclamationGoodsItemUseCase: SearchReclamationGoodsItemUseCase by scope.inject()

    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()

    private val checkReclamationDataMatrixUseCase: CheckReclamationDataMatrixUseCase by scope.inject()

    private val addReclamationTobaccoStampUseCase: AddReclamationTobaccoStampUseCase by scope.inject()

    private val getReclamationPalletPositionUseCase: GetReclamationPalletPositionUseCase by scope.inject()

    private val getReceiptUseCase: GetReceiptUseCase by scope.inject()

    private val analytics: ReclamationQuantityPositionsAnalytics by scope.inject()

    private val logger = Logger.withTag("DefaultReclamationQuantityPositionsComponent")

    /**
     * The scanner gets its own child context under KEY_SCAN_HARDWARE, so it follows this
     * component's lifecycle; its outcomingEvents are collected in init.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(KEY_SCAN_HARDWARE)
    )

    @OptIn(ExperimentalDecomposeApi::class)
    private val bottomSheetNavigation: SlotNavigation<BottomSheetConfig> = SlotNavigation()

    override val bottomSheetSlot: Value<ChildSlot<BottomSheetConfig, ReclamationQuantityPositionsComponent.BottomSheet>> = childSlot(
        bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        key = BOTTOM_SHEET_SLOT_KEY,
        handleBackButton = true,
        childFactory = ::bottomSheet
    )

    init {
        // Connects the analytics object to this component's lifecycle events.
        setupLifecycleAnalyticEvents(analytics)

        // The message is shown only when it is neither null nor empty, and only on creation, not
        // on later starts.
        lifecycle.doOnCreate {
            if (!initMessage.isNullOrEmpty()) launch { showInfoDialog(initMessage) }
        }
        // Runs on every start, not just the first, so coming back from another screen such as the
        // boxes, goods info or scanner reloads the list.
        lifecycle.doOnStart { postIntent(Intent.GetPositions) }

        launch {
            // Scanner events are collected only while the component is resumed; repeatOnLifecycle
            // cancels the collection when it leaves RESUMED and starts it again on the next
            // resume, so scans made while another screen is on top are not handled here.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
    }

    /**
     * Intents that only change state or navigation run directly; those that call use cases or show
     * dialogs are launched as coroutines, so handleIntent itself never suspends.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.ToggleSelectionState -> handleToggleSelectionState()
            is Intent.GetPositions -> launch { handleGetPositions() }
            is Intent.DeletePositions -> launch { handleDeletePositions(intent.positions) }
            is Intent.DeletePositionsWithoutDiscrepancy -> launch { handleDeletePositionsWithoutDiscrepancy() }
            is Intent.DeleteAllStampsFromPosition -> launch { handleDeleteAllStampsFromPosition(intent.position) }
            is Intent.OpenPosition -> launch { handleOpenPosition(intent.position) }
            is Intent.OpenPositionUpdateWithMessage -> launch { handleOpenPositionUpdateWithMessage(intent.position, intent.message) }
            is Intent.OpenGoodsInfo -> handleOpenGoodsInfo(intent.plu)
            is Intent.ShowIncomingInfo -> launch { handleShowIncomingInfo(intent.incomingId) }
            is Intent.OpenSortDialog -> handleOpenSortDialog()
            is Intent.UpdateSort -> handleUpdateSort(intent.sortType, intent.orderType)
            is Intent.SelectionStateUpdated -> handleSelectionStateUpdated(intent.isSelectionState)
            is Intent.HandleBarcode -> launch { handleBarcode(intent.barcode) }
            is Intent.HandleBarcodeFromDeleteStampScanner -> {
                // Barcodes from the scanner opened by the tobacco stamp sheet go only to that
                // sheet; if the sheet has been closed meanwhile, the cast yields null and the
                // barcode is dropped.
                val bottomSheetComponent =
                    (bottomSheetSlot.value.child?.instance as? BottomSheet.DeleteTobaccoStamp)
                        ?.component
                bottomSheetComponent?.postIntent(DeleteTobaccoStampComponent.Intent.HandleBarcode(intent.barcode))
            }
            is Intent.HandleBarcodeFromAddAlcoholStampScanner -> {
                // Same as above for the excise alcohol stamp sheet and the scanner it opened.
                val bottomSheetComponent =
                    (bottomSheetSlot.value.child?.instance as? BottomSheet.AddExciseAlcohol)
                        ?.component
                bottomSheetComponent?.postIntent(AddExciseAlcoholStampComponent.Intent.HandleBarcode(intent.barcode))
            }
            is Intent.HandleBarcodeFromMarkedPositionScan -> {
                // Scanner results requested by the marked-position sheet go back to it, or are
                // dropped when it is no longer open.
                getMarkedPositionScanBottomSheetComponent()
                    ?.postIntent(ReclamationMarkedPositionScanBottomSheetComponent.Intent.ScanResult(intent.barcode))
            }

            is Intent.SwitchMarkedPositionByBarcode -> launch {
                // The marked sheet asked to switch to another position: it is closed first, and
                // the barcode goes straight to the list lookup, skipping handleBarcode so it is
                // not fed back into that sheet.
                bottomSheetNavigation.dismiss()
                handleBarcodeFromPositionsList(intent.barcode)
            }
            is Intent.OpenMarkedPositionQuantityInput -> launch {
                // Closes the marked sheet before the quantity input for the same position is
                // opened, since both live in the same slot.
                bottomSheetNavigation.dismiss()
                handleOpenMarkedPositionQuantityInput(intent.position, intent.message)
            }
            is Intent.HandleSearchGoodsItem -> launch { handleSearchGoodsItem(intent.goodsItem) }
            is Intent.RemoveDatamatrixFromPosition -> handleRemoveDatamatrixFromPosition(intent.position)
            is Intent.TogglePositionChecked -> handleTogglePositionChecked(intent.position)
            is Intent.ShowScanner -> handleShowScanner()
            is Intent.SelectAll -> handleSelectAll()
            is Intent.DeselectAll -> handleDeselectAll()
        }
    }

    /**
     * Checks only rows whose position allows deletion; see setAllChecked.
     */
    private fun handleSelectAll() {
        analytics.selectAll()
        setAllChecked(isChecked = true)
    }

    private fun handleDeselectAll() {
        analytics.deselectAll()
        setAllChecked(isChecked = false)
    }

    private fun handleShowScanner() {
        analytics.scan()

        // The scanner route opens only outside selection mode and when the reclamation allows
        // search and add; otherwise the tap only records analytics.
        if (!state.value.isSelectionState && state.value.reclamation.canSearchAndAdd) {
            route(Route.ShowScanner)
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    /**
     * Checks are cleared before the mode flips, so entering and leaving selection mode both start
     * with nothing checked.
     */
    private fun handleToggleSelectionState() {
        analytics.toggleSelectionState()
        setAllChecked(isChecked = false)
        updateState { it.copy(isSelectionState = !it.isSelectionState) }
    }

    /**
     * Rows whose position cannot be deleted are set unchecked whatever isChecked says. Example:
     * three rows, one with canDeletePosition false; select all leaves two checked and that one
     * unchecked.
     */
    private fun setAllChecked(isChecked: Boolean) {
        updateState { currentState ->
            currentState.copy(
                list = currentState.list.map {
                    if (it.position.canDeletePosition)
                        it.copy(isChecked = isChecked)
                    else
                        it.copy(isChecked = false)
                })
        }
    }

    /**
     * Positions that cannot be deleted are ignored. The row is matched by position id, so only
     * that row flips its flag and every other row keeps its own.
     */
    private fun handleTogglePositionChecked(position: ReclamationPalletPosition) {
        if (!position.canDeletePosition) return
        updateState { currentState ->
            currentState.copy(list = currentState.list.map {
                if (it.position.id == position.id) {
                    it.copy(isChecked = !it.isChecked)
                } else it
            })
        }
    }

    /**
     * Leaves selection mode with every row unchecked; called right before a confirmed deletion.
     */
    private fun resetSelectionState() {
        setAllChecked(isChecked = false)

        updateState {
            it.copy(isSelectionState = false)
        }
    }

    /**
     * Reloads the pallet's positions and applies the current sort type and order before storing
     * them, so a reload keeps the order chosen in the sort sheet. New PositionCheckable wrappers
     * are built from the positions alone, so check flags from the old list are not copied over.
     */
    private suspend fun refreshPositionsInternal() {
        val result = getReclamationPalletPositionsUseCase(state.value.reclamation.id, state.value.pallet.id)
        val list = result.map { PositionCheckable(position = it) }
        val sortedList = list.sortBy(state.value.sortType, state.value.orderType)

        updateState { it.copy(list = sortedList) }
    }

    private suspend fun handleGetPositions() {
        showLoading()

        // Failures are logged and wrapped; a cancelled coroutine still gets cancelled
        val result = try {
            Result.success(refreshPositionsInternal())
        } catch (e: Throwable) {
            Logger.e("", e)
            // ensureActive throws only if this coroutine itself has been cancelled; a
            // CancellationException raised by the callee while the coroutine is still active is
            // treated as an ordinary failure and reported.
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(e)
        }
        result
            .onFailure { logger.e("handleGetPositions error", it) }
            .onFailure { (it as? Exception)?.let(::onException) }

        // Loading is hidden whether the reload succeeded or failed.
        hideLoading()
    }

    /**
     * Analytics are recorded before the empty check, so an empty list still counts the tap but
     * shows no dialog.
     */
    private suspend fun handleDeletePositions(positions: List<ReclamationPalletPosition>) {
        analytics.deletePositions()
        if (positions.isEmpty()) return

        // Several positions use the plural text, with the count passed both as the quantity and as
        // the format argument, e.g. three positions give the plural form for 3; a single position
        // names its article instead.
        val message = if (positions.size > 1) {
            getPluralString(Res.plurals.reclamation_delete_positions, positions.size, positions.size)
        } else {
            getString(Res.string.reclamation_delete_position_confirmation, positions[0].article)
        }

        // onConfirm is the only action wired to the dialog, so nothing is deleted and the
        // selection stays as it is unless the user confirms.
        showConfirmationDialog(
            message = message,
            confirmText = getString(Res.string.txt_delete),
            cancelText = getString(Res.string.txt_cancel),
            onConfirm = { onYesDeletePositions(positions) }
        )
    }

    /**
     * A new coroutine is launched because onConfirm is a plain callback. Selection is cleared
     * before the request, so it is gone even if the deletion then fails.
     */
    private fun onYesDeletePositions(positions: List<ReclamationPalletPosition>) {
        launch {
            resetSelectionState()
            executeDeletePositions(positions)
        }
    }

    /**
     * The list is reloaded only after the deletion call returns; if it throws, the reload is
     * skipped and the old list stays on screen until the next reload.
     */
    private suspend fun executeDeletePositions(positions: List<ReclamationPalletPosition>) {
        showLoading()
        val error = try {
            val reclamationId = state.value.reclamation.id
            val palletId = state.value.pallet.id
            deleteReclamationPositionsUseCase.invoke(reclamationId, palletId, positions)

            refreshPositionsInternal()
            null
        } catch (t: Throwable) {
            Logger.e("", t)
            // Rethrow if the coroutine itself was cancelled
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
            t
        }
        if (error != null) {
            logger.e("handleDeletePositions error", error)
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    /**
     * Analytics are recorded on the tap; the deletion itself waits for the confirmation.
     */
    private suspend fun handleDeletePositionsWithoutDiscrepancy() {
        analytics.deleteWithoutDiscrepancy()
        showConfirmationDialog(
            message = getString(Res.string.reclamation_pallet_position_remove_without_discrepancy_confirm_text),
            confirmText = getString(Res.string.txt_delete),
            cancelText = getString(Res.string.txt_cancel),
            onConfirm = { onYesDeletePositionsWithoutDiscrepancy() }
        )
    }

    private fun onYesDeletePositionsWithoutDiscrepancy() {
        launch {
            executeDeletePositionsWithoutDiscrepancy()
        }
    }

    /**
     * The use case may return a message; when it does, the info dialog is launched in its own
     * coroutine, so the reload below does not wait on the dialog call. runCatching also catches
     * CancellationException, which is why the first onFailure checks for it before the error is
     * reported.
     */
    private suspend fun executeDeletePositionsWithoutDiscrepancy() {
        showLoading()
        runCatching {
            val reclamationId = state.value.reclamation.id
            val palletId = state.value.pallet.id

            val resultMessage = deleteReclamationPositionsWithoutDiscrepancyUseCase(reclamationId, palletId)

            resultMessage?.let { showInfoDialogAfterDeletePositionsWithoutDiscrepancy(it) }

            refreshPositionsInternal()
        }.onFailure { error ->
            Logger.e("", error)
            // Rethrows if the coroutine itself has been cancelled
            when (error) {
                is CancellationException -> currentCoroutineContext().ensureActive()
                else -> {}
            }
        }.onFailure { error ->
            logger.e("executeDeletePositionsWithoutDiscrepancy error", error)
            // Only Exception subclasses reach onException; other Throwables are logged only.
            when (error) {
                is Exception -> {
                    onException(error)
                }

                else -> {}
            }
        }
        hideLoading()
    }

    private fun showInfoDialogAfterDeletePositionsWithoutDiscrepancy(resultMessage: String) {
        launch {
            showInfoDialog(resultMessage)
        }
    }

    // ==================== Delete All Stamps ====================

    private suspend fun handleDeleteAllStampsFromPosition(position: ReclamationPalletPosition) {
        // No button texts are passed here, unlike the position deletion dialogs, so the dialog's
        // own defaults apply.
        analytics.deleteAllStamps()
        showConfirmationDialog(
            message = getString(Res.string.reclamation_delete_all_stamps_confirm),
            onConfirm = { onYesDeleteAllStampsFromPosition(position) }
        )
    }

    private fun onYesDeleteAllStampsFromPosition(position: ReclamationPalletPosition) {
        launch { executeDeleteAllStampsFromPosition(position) }
    }

    private suspend fun executeDeleteAllStampsFromPosition(position: ReclamationPalletPosition) {
        showLoading()
        // Failures are logged and wrapped; cancellation is rethrown if the coroutine is no longer active
        val result = try {
            // Deletes every tobacco stamp of this position on this pallet, then shows the snackbar
            // in a separate coroutine and reloads the list; if the deletion throws, neither the
            // snackbar nor the reload happens.
            deleteAllReclamationTobaccoStampsUseCase(state.value.reclamation.id, state.value.pallet.id, position.id)
            showInfoAfterDeleteAllStampsFromPosition()
            refreshPositionsInternal()
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) coroutineContext.ensureActive()
            Result.failure<Unit>(e)
        }
        result.exceptionOrNull()?.let { error ->
            logger.e("executeDeleteAllStampsFromPosition error", error)
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    private fun showInfoAfterDeleteAllStampsFromPosition() {
        launch {
            showInfoSnackbar(getString(Res.string.reclamation_position_all_stamps_were_deleted))
        }
    }

    /**
     * Only opening from the list records analytics; the update-with-message path below does not.
     */
    private suspend fun handleOpenPosition(position: ReclamationPalletPosition) {
        analytics.openPosition()
        openPositionInternal(position = position)
    }

    /**
     * The position goes through withSingleUpdateAffordance before it is opened, and the message is
     * handed on to the sheet that opens.
     */
    private suspend fun handleOpenPositionUpdateWithMessage(position: ReclamationPalletPosition, message: String?) =
        openPositionInternal(position = position.withSingleUpdateAffordance(), message = message)

    /**
     * Positions without boxes are opened after a fresh goods lookup by article, limited to one
     * result; when nothing comes back, GoodsNotFound propagates to the caller. Positions with
     * boxes skip the lookup and open the boxes route, where the message is not used.
     */
    private suspend fun openPositionInternal(position: ReclamationPalletPosition, message: String? = null) {
        val data = state.value
        if (position.boxes.isEmpty()) {
            val reclamationGoodsItem = searchReclamationGoodsItemUseCase(
                reclamationId = data.reclamation.id,
                palletId = data.pallet.id,
                itemIds = listOf(position.article),
                limit = 1
            ).firstOrNull() ?: throw GoodsNotFound()
            showUpdatePositionRoute(goodsItem = reclamationGoodsItem, position = position, message = message)
        } else {
            route(Route.OpenAlcoholBoxes(reclamation = data.reclamation, pallet = data.pallet, position = position))
        }
    }

    /**
     * The sort sheet opens with the current sort type and order, so it shows what is applied now.
     */
    private fun handleOpenSortDialog() {
        analytics.openSort()
        val data = state.value
        val route = BottomSheetConfig.Sort(
            sortType = data.sortType,
            orderType = data.orderType
        )
        bottomSheetNavigation.activate(route)
    }

    /**
     * Re-sorts the list already in state without a reload, and stores the new sort so later
     * reloads reuse it.
     */
    private fun handleUpdateSort(sortType: SortType, orderType: OrderType) = updateState {
        val list = it.list.sortBy(sortType, orderType)
        it.copy(
            list = list,
            sortType = sortType,
            orderType = orderType
        )
    }

    private fun handleSelectionStateUpdated(isSelectionState: Boolean) = updateState {
        it.copy(isSelectionState = isSelectionState)
    }

    private fun handleOpenGoodsInfo(plu: String) {
        route(Route.OpenGoodsInfo(plu = plu))
    }

    /**
     * Asks first, with the reclamation's ttnNumber in the text; the receipt is fetched only when
     * the user confirms.
     */
    private suspend fun handleShowIncomingInfo(incomingId: Long) {
        val confirmationText = getString(
            Res.string.reclamation_show_incoming_confirmation_dialog,
            state.value.reclamation.ttnNumber,
        )
        showConfirmationDialog(
            message = confirmationText,
            onConfirm = { launch { handleShowIncomingInfoConfirmed(incomingId) } },
        )
    }

    /**
     * Navigation to the acceptance document happens only after the receipt has loaded; on failure
     * the screen stays where it is and the error goes to onException.
     */
    private suspend fun handleShowIncomingInfoConfirmed(incomingId: Long) {
        showLoading()
        runCatching {
            val incomingInfo = getReceiptUseCase.invoke(incomingId)
            route(Route.AcceptanceDocument(receipt = incomingInfo))
        }.onFailure {
            Logger.e("", it)

            // A cancelled coroutine must stop here instead of reporting the cancellation
            if (it is CancellationException) currentCoroutineContext().ensureActive()
            (it as? Exception)?.let(::onException)
        }
        hideLoading()
    }

    private fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent,
    ) {
        launch {
            // Each event is handled in its own coroutine. Events are dropped while loading or in
            // selection mode, so a scan cannot start a second lookup on top of a running one or
            // act while rows are being checked.
            if (state.value.isLoading || state.value.isSelectionState) return@launch
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")

            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    val deleteTobaccoStampComponent = (
                        bottomSheetSlot.value.child?.instance as? BottomSheet.DeleteTobaccoStamp
                        )?.component
                    val addAlcoholStampComponent = (
                        bottomSheetSlot.value.child?.instance as? BottomSheet.AddExciseAlcohol
                        )?.component
                    val markedPositionScanBottomSheetComponent = getMarkedPositionScanBottomSheetComponent()
                    // The slot holds at most one child, so at most one of the three sheet
                    // components is non-null and gets the barcode. With no sheet open, the barcode
                    // becomes a HandleBarcode intent only when the reclamation allows search and
                    // add; otherwise it is ignored.
                    when {
                        addAlcoholStampComponent != null -> {
                            addAlcoholStampComponent.postIntent(
                                AddExciseAlcoholStampComponent.Intent.HandleBarcode(
                                    barcode = outcomingEvent.barcode.value,
                                ),
                            )
                        }

                        deleteTobaccoStampComponent != null -> {
                            deleteTobaccoStampComponent.postIntent(
                                DeleteTobaccoStampComponent.Intent.HandleBarcode(
                                    barcode = outcomingEvent.barcode.value,
                                ),
                            )
                        }

                        markedPositionScanBottomSheetComponent != null -> {
                            markedPositionScanBottomSheetComponent.postIntent(
                                ReclamationMarkedPositionScanBottomSheetComponent.Intent.ScanResult(
                                    barcode = outcomingEvent.barcode.value,
                                ),
                            )
                        }

                        state.value.reclamation.canSearchAndAdd -> {
                            postIntent(Intent.HandleBarcode(barcode = outcomingEvent.barcode.value))
                        }
                    }
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    (outcomingEvent.exception as? Exception)?.let(::onException)
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    /**
     * A barcode goes to an open marked-position scan sheet first; the list lookup runs only when
     * no such sheet is open.
     */
    private suspend fun handleBarcode(barcode: String) {
        if (dispatchBarcodeToOpenedBottomSheet(barcode)) return
        handleBarcodeFromPositionsList(barcode)
    }

    /**
     * Returns true when the barcode was handed to the marked-position sheet, false when no such
     * sheet is open.
     */
    private fun dispatchBarcodeToOpenedBottomSheet(barcode: String): Boolean {
        val markedPositionScanBottomSheetComponent = getMarkedPositionScanBottomSheetComponent()
        markedPositionScanBottomSheetComponent?.postIntent(
            ReclamationMarkedPositionScanBottomSheetComponent.Intent.ScanResult(
                barcode = barcode,
            ),
        )
        return markedPositionScanBottomSheetComponent != null
    }

    private fun getMarkedPositionScanBottomSheetComponent() =
        (bottomSheetSlot.value.child?.instance as? BottomSheet.MarkedPositionScan)
            ?.component

    // Resolves a barcode into a typed barcode, or null when its type is unknown.
    private suspend fun resolveBarcodeUseCaseOrNull(barcode: String): TypedBarcode? {
        return try {
            resolveBarcodeUseCase(barcode)
        } catch (e: UnknownBarcodeType) {
            null
        }
    }

    /**
     * Looks the barcode up in three steps: a box number already on the list, then the barcode
     * type, then the goods search. Loading is shown for the whole lookup and every failure ends in
     * onException.
     */
    private suspend fun handleBarcodeFromPositionsList(barcode: String) {
        showLoading()
        val result = try {
            run {
                val currentState = state.value
                // Searches every box of every position for a box whose number equals the barcode
                // and keeps the first match in list order. Example: positions A with boxes b1, b2
                // and B with b3; scanning b3 gives the pair (B, b3) and opens B's boxes with b3 as
                // the scanned box.
                val existingBoxPair = currentState.list
                    .flatMap { positionContainer -> positionContainer.position.boxes
                        .filter { box -> box.number == barcode }
                        .map { positionContainer.position to it } }
                    .firstOrNull()

                if (existingBoxPair != null) {
                    val (targetPosition, targetBox) = existingBoxPair
                    route(Route.OpenAlcoholBoxes(
                        reclamation = currentState.reclamation,
                        pallet = currentState.pallet,
                        position = targetPosition,
                        scannedBox = targetBox
                    ))
                    // Leaves the run block without resolving the barcode type or searching goods.
                    return@run
                }

                val typedBarcode = resolveBarcodeUseCaseOrNull(barcode)
                // A barcode of unknown type (null) is still searched, as is any type accepted by
                // isSearchableTypeForReclamationQuantity; other known types get the wrong-type
                // error dialog and no search.
                if (typedBarcode == null || typedBarcode.type.isSearchableTypeForReclamationQuantity()) {
                    val goodsItems = searchReclamationGoodsItemUseCase
                        .invoke(
                            reclamationId = currentState.reclamation.id,
                            palletId = currentState.pallet.id,
                            itemIds = listOf(barcode),
                            limit = 1
                        )

                    // No match throws GoodsNotFound, which the catch below logs and passes to
                    // onException.
                    val targetItem = goodsItems.firstOrNull() ?: throw GoodsNotFound()
                    showPositionViewForBarcode(targetItem, typedBarcode)
                } else {
                    showErrorDialog(getString(Res.string.reclamation_pallet_position_incorrect_item_barcode_type))
                }
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // A cancelled coroutine must stay cancelled
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure<Unit>(t)
        }
        result.onFailure { e ->
            logger.e("handleBarcode error", e)
            (e as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    // Finds the position for the scanned goods item and either opens it for update,
    // creates a new one from the barcode, or shows the create route.
    private suspend fun showPositionViewForBarcode(
        goodsItem: ReclamationGoodsItem,
        typedBarcode: TypedBarcode?,
    ) {
        // checkTtnError runs before any position is looked up or created.
        goodsItem.checkTtnError()

        val currentState = state.value
        val positions = currentState.list.map { it.position }
        // Positions are matched to the goods item by article, and the first match is used.
        val position = positions.find { it.article == goodsItem.article }

        if (position == null) {
            // For an article not yet on the list, the barcode type decides: a DataMatrix is passed
            // to createPositionInternal as the data matrix, an EAN as the ean; with neither, the
            // item is added at zero quantity when canAddWithZeroQuantity allows it, or opened in
            // the create sheet.
            when {
                typedBarcode != null && typedBarcode.type?.isDataMatrix == true -> {
                    createPositionInternal(
                        goodsItem = goodsItem,
                        dataMatrix = typedBarcode.barcode,
                    )
                }

                typedBarcode != null && typedBarcode.type?.isEan == true -> {
                    createPositionInternal(
                        goodsItem = goodsItem,
                        ean = typedBarcode.barcode,
                    )
                }

                goodsItem.canAddWithZeroQuantity -> {
                    try {
                        val response = addReclamationQuantityPositionUseCase.invoke(
                            reclamationId = currentState.reclamation.id,
                            palletId = currentState.pallet.id,
                            article = goodsItem.article,
                        )
                        // The update sheet opens only when the response holds at least one
                        // position; the list is reloaded either way once the add call has
                        // returned.
                        response?.positions?.firstOrNull()
                            ?.let { createdPosition ->
                                val message = response?.message
                                showUpdatePositionRoute(
                                    goodsItem = goodsItem,
                                    position = createdPosition,
                                    typedBarcode = typedBarcode,
                                    message = message,
                                )
                            }
                        refreshPositionsInternal()
                    } catch (t: Throwable) {
                        Logger.e("", t)
                        if (t is CancellationException) {
                            coroutineContext.ensureActive()
                        }
                    }
                }

                else -> {
                    showCreatePositionRoute(goodsItem = goodsItem)
                }
            }
        } else {
            // For a position already on the list, an EAN scan is first checked against the
            // reclamation with no data matrix and isConfirmed false; if the check throws, the
            // update sheet does not open.
            if (typedBarcode != null && typedBarcode.type.isEan) {
                checkReclamationDataMatrixUseCase.invoke(
                    currentState.reclamation.id,
                    goodsItem,
                    typedBarcode.barcode,
                    null,
                    false,
                )
            }
            showUpdatePositionRoute(
                goodsItem = goodsItem,
                position = position,
                typedBarcode = typedBarcode,
            )
        }
    }

    /**
     * Creates a position for goodsItem and leads to the next step for it.
     * isConfirmDatamatrixWarning is true only on the rerun from the warning dialog. Every path
     * ends with handleGetPositions, except an add response with no positions.
     */
    private suspend fun createPositionInternal(
        goodsItem: ReclamationGoodsItem,
        ean: String? = null,
        dataMatrix: String? = null,
        isConfirmDatamatrixWarning: Boolean = false
    ) {
        val currentState = state.value

        // The check runs before anything is added, so a rejected code leaves the pallet unchanged.
        // onGkException turns ReclamationCheckDataMatrixException and ReclamationCheckEanException
        // into a warning dialog whose confirmation reruns this method with
        // isConfirmDatamatrixWarning true.
        checkReclamationDataMatrixUseCase
            .invoke(
                reclamationId = currentState.reclamation.id,
                goodsItem = goodsItem,
                ean = ean,
                dataMatrix = dataMatrix,
                isConfirmed = isConfirmDatamatrixWarning,
            )

        // Only the EAN goes with the add call; a data matrix is added afterwards as a tobacco
        // stamp. A null response just reloads the list.
        val response = addReclamationQuantityPositionUseCase
            .invoke(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                article = goodsItem.article,
                ean = ean,
            ) ?: return run {
                handleGetPositions()
            }

        // An empty positions list returns without reloading.
        val newPosition = response.positions.firstOrNull() ?: return

        if (!newPosition.canAddTobaccoStamp) {
            // Если таммарку добавить нельзя, открываем редактирование
            showUpdatePositionRoute(
                goodsItem = goodsItem,
                position = newPosition,
                message = response.message
            )
            handleGetPositions()
            return
        }

        // Without a data matrix, the scan sheet opens for the new position and the list is refreshed.
        if (dataMatrix == null) {
            openMarkedPositionScanBottomSheet(
                position = newPosition,
                initialMessage = response.message
            )
            handleGetPositions()
            return
        }

        // Adds the scanned data matrix as a tobacco stamp of the new position, then fetches that
        // position again so the sheet opened next gets it as stored after the stamp was added.
        val tobaccoStampResponse = addReclamationTobaccoStampUseCase.invoke(
            reclamationId = currentState.reclamation.id,
            palletId = currentState.pallet.id,
            positionId = newPosition.id,
            tobaccoCis = dataMatrix,
        )

        val updatedPosition = getReclamationPalletPositionUseCase.invoke(
            reclamationId = currentState.reclamation.id,
            palletId = currentState.pallet.id,
            positionId = newPosition.id
        )

        val isNeedEdit = tobaccoStampResponse?.isNeedEditAfterSingleScan

        // A null stamp response and a false isNeedEditAfterSingleScan both mean no edit is needed:
        // the scan sheet then opens on the updated position only when the stamp response has a
        // message, and the list is reloaded. Example: flag false with a message opens the scan
        // sheet with that message; flag false with no message opens nothing.
        if (isNeedEdit != true) {
            val tobaccoStampMessage = tobaccoStampResponse?.message
            tobaccoStampMessage?.let {
                openMarkedPositionScanBottomSheet(
                    position = updatedPosition,
                    initialMessage = it
                )
            }
            handleGetPositions()
            return
        }

        val updatedPositionWithRescan = updatedPosition.withSingleUpdateAffordance()
        // The stamp response's message wins; the add response's message is the fallback.
        val bottomMessage = tobaccoStampResponse?.message ?: response.message

        showUpdatePositionRoute(
            goodsItem = goodsItem,
            position = updatedPositionWithRescan,
            message = bottomMessage
        )

        handleGetPositions()
    }

    /**
     * Only the two reclamation check exceptions get the warning dialog, each carrying its goods
     * item and the checked code; every other error goes to the base handling.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        with(errorData.exception) {
            when (this) {
                is ReclamationCheckDataMatrixException -> showCheckDataMatrixWarningDialog(
                    goodsItem = item,
                    dataMatrix = dataMatrix
                )

                is ReclamationCheckEanException -> showCheckDataMatrixWarningDialog(
                    goodsItem = item,
                    ean = ean
                )

                else -> super.onGkException(errorData)
            }
        }
    }

    /**
     * onGkException passes exactly one of ean and dataMatrix; the other stays null and is handed
     * back unchanged on confirmation.
     */
    private suspend fun showCheckDataMatrixWarningDialog(
        goodsItem: ReclamationGoodsItem,
        ean: String? = null,
        dataMatrix: String? = null
    ) {
        showConfirmationDialog(
            getString(Res.string.reclamation_datamatrix_check_warning_text),
            onYes = {
                onYesConfirmDatamatrixCheckWarning(goodsItem, ean, dataMatrix)
            }
        )
    }

    /**
     * The rerun is launched because onYes is a plain callback, and it manages its own loading flag
     * and error reporting since no outer handler wraps it. Passing true for the confirmation flag
     * lets the check accept the code this time.
     */
    private fun onYesConfirmDatamatrixCheckWarning(
        goodsItem: ReclamationGoodsItem,
        ean: String?,
        dataMatrix: String?
    ) {
        launch {
            showLoading()
            try {
                createPositionInternal(goodsItem, ean, dataMatrix, true)
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // Cancellation of the launching coroutine must not be swallowed
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }.onFailure {
                logger.e(it) { "onYesConfirmDatamatrixCheckWarning error" }
                if (it is Exception) {
                    onException(it)
                }
            }
            hideLoading()
        }
    }

    /**
     * Handles a goods item picked from search: an existing position with the same article opens
     * for update; otherwise an item that cannot be added at zero quantity opens the create sheet,
     * and any other item is added at zero quantity and then opened.
     */
    private suspend fun handleSearchGoodsItem(goodsItem: ReclamationGoodsItem) {
        goodsItem.checkTtnError()

        val state = state.value
        val currentPosition = state.list.find { position ->
            position.position.article == goodsItem.article
        }?.position
        if (currentPosition != null) {
            showUpdatePositionRoute(goodsItem, currentPosition)
        } else if (!goodsItem.canAddWithZeroQuantity) {
            showCreatePositionRoute(goodsItem)
        } else {
            try {
                val response = addReclamationQuantityPositionUseCase(
                    state.reclamation.id,
                    state.pallet.id,
                    goodsItem.article,
                )
                // The always-true predicate takes the first position of the response, or null when
                // there is none.
                val position = response?.positions?.find { _ -> true }
                if (response != null && position != null) {
                    showUpdatePositionRoute(goodsItem, position, message = response.message)
                }
                // The reload runs even when no update sheet was opened.
                handleGetPositions()
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // Rethrow only if the surrounding coroutine itself was cancelled
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }
        }
    }

    /**
     * Opens the tobacco stamp deletion sheet for the position; barcodes reach it afterwards
     * through the hardware scanner handling and HandleBarcodeFromDeleteStampScanner.
     */
    private fun handleRemoveDatamatrixFromPosition(position: ReclamationPalletPosition) {
        analytics.removeDatamatrix()
        val state = state.value
        bottomSheetNavigation.activate(
            BottomSheetConfig.DeleteTobaccoStamp(
                reclamation = state.reclamation,
                pallet = state.pallet,
                position = position,
            ),
        )
    }

    /**
     * Opened by showUpdatePositionRoute when the position accepts alcohol stamps; barcodes reach
     * it the same way as the tobacco stamp sheet.
     */
    private fun showAddAlcoholBottomSheet(position: ReclamationPalletPosition) {
        val state = state.value
        bottomSheetNavigation.activate(
            BottomSheetConfig.AddExciseAlcohol(
                reclamation = state.reclamation,
                pallet = state.pallet,
                position = position,
            ),
        )
    }

    /**
     * Picks the editor for a position. On an editable reclamation the first matching case wins:
     * manual quantity edit, then alcohol stamp, then tobacco stamp, otherwise a no-affordance
     * error dialog. On a read-only reclamation only positions with boxes open, through the boxes
     * route; others open nothing.
     */
    private suspend fun showUpdatePositionRoute(
        goodsItem: ReclamationGoodsItem,
        position: ReclamationPalletPosition,
        typedBarcode: TypedBarcode? = null,
        message: String? = null
    ) {
        goodsItem.checkTtnError()
        val state = state.value
        if (state.reclamation.isEditable) {
            when {
                position.isManualEditable -> {
                    showQuantityPositionCountBottomSheet(
                        state.reclamation,
                        state.pallet,
                        position,
                        goodsItem
                    )
                }

                position.canAddAlcoholStamp -> {
                    showAddAlcoholBottomSheet(position)
                }

                position.canAddTobaccoStamp -> {
                    openMarkedPositionScanBottomSheet(
                        position,
                        typedBarcode?.barcode.takeIf { typedBarcode?.type == BarcodeType.TOBACCO_CIS },
                        message
                    )
                }

                else -> {
                    showErrorDialog(getString(Res.string.no_affordances_for_edit))
                }
            }
        } else if (position.boxes.isNotEmpty()) {
            route(Route.OpenAlcoholBoxes(state.reclamation, state.pallet, position))
        }
    }

    /**
     * On a read-only reclamation nothing opens; otherwise the quantity sheet opens with no
     * position.
     */
    private fun showCreatePositionRoute(goodsItem: ReclamationGoodsItem) {
        goodsItem.checkTtnError()
        val state = state.value
        if (!state.reclamation.isEditable) return

        showQuantityPositionCountBottomSheet(
            reclamation = state.reclamation,
            pallet = state.pallet,
            position = null,
            goodsItem = goodsItem
        )
    }

    private fun showQuantityPositionCountBottomSheet(
        reclamation: Reclamation,
        pallet: ReclamationPallet,
        position: ReclamationPalletPosition?,
        goodsItem: ReclamationGoodsItem
    ) {
        // An existing position is converted using the goods item and passed as both goods and
        // position; without one, goods are built from the goods item alone and position stays
        // null.
        val savedPosition = position?.toQuantityPalletPosition(goodsItem)
        bottomSheetNavigation.activate(
            configuration = BottomSheetConfig.QuantityPositionCount(
                reclamationId = reclamation.id,
                palletId = pallet.id,
                goods = savedPosition ?: goodsItem.toQuantityPalletPosition(),
                position = savedPosition
            ),
        )
    }

    /**
     * Back only closes the sheet; PositionUpdated closes it and posts GetPositions so the saved
     * change shows in the list.
     */
    private fun createQuantityPositionCountBottomSheetComponent(
        componentContext: ComponentContext,
        reclamationId: Long,
        palletId: Long,
        goods: ReclamationQuantityPalletPosition,
        position: ReclamationQuantityPalletPosition?
    ): ReclamationQuantityPositionCountBottomSheetComponent {
        return DefaultReclamationQuantityPositionCountBottomSheetComponent(
            componentContext, reclamationId, palletId, goods, position
        ) { route ->
            when (route) {
                ReclamationQuantityPositionCountBottomSheetComponent.Route.Back -> {
                    bottomSheetNavigation.dismiss()
                }

                is ReclamationQuantityPositionCountBottomSheetComponent.Route.PositionUpdated -> {
                    bottomSheetNavigation.dismiss()
                    postIntent(Intent.GetPositions)
                }
            }
        }
    }

    /**
     * Values on the position win over the goods item where both exist, such as the name and the
     * incoming quantity. A shelf date read from the barcode takes priority over the position's own
     * date and marks the shelf life as locked; either date passes through convert of
     * shelfLifeForOverDeliveredRequired. prefillQuantity is the barcode's net weight only when it
     * is above zero, so a zero weight leaves it null.
     */
    private fun ReclamationPalletPosition.toQuantityPalletPosition(
        goodsItem: ReclamationGoodsItem
    ): ReclamationQuantityPalletPosition {
        val barcodeShelfDate = goodsItem.infoFromBarcode?.expirationDateTime
        return ReclamationQuantityPalletPosition(
            id = id,
            plu = article,
            goodsName = name ?: goodsItem.name,
            uomCode = uomCode,
            countedQuantity = countedQuantity,
            incomingQuantity = incomingQuantity ?: goodsItem.incomingQuantity,
            productionDateTime = productionDateTime,
            shelfLifeDateTime = goodsItem.shelfLifeForOverDeliveredRequired.convert(
                barcodeShelfDate ?: shelfLifeDateTime
            ),
            isManualCountAllowed = isManualEditable,
            shelfLifeForOverDeliveredRequired = goodsItem.shelfLifeForOverDeliveredRequired,
            isShelfLifeLocked = barcodeShelfDate != null,
            prefillQuantity = goodsItem.infoFromBarcode?.normalizedNetWeight?.takeIf { it > 0 },
        )
    }

    /**
     * Builds the sheet input for a goods item that has no position yet: an empty id, no counted
     * quantity or production date, UNKNOWN as the unit when the item has none, and the same
     * barcode-based shelf-life and prefill rules as the position variant.
     */
    private fun ReclamationGoodsItem.toQuantityPalletPosition(): ReclamationQuantityPalletPosition {
        val barcodeShelfDate = infoFromBarcode?.expirationDateTime
        return ReclamationQuantityPalletPosition(
            id = "",
            plu = article,
            goodsName = name,
            uomCode = uomCode ?: UomCode.UNKNOWN,
            countedQuantity = null,
            incomingQuantity = incomingQuantity,
            productionDateTime = null,
            shelfLifeDateTime = shelfLifeForOverDeliveredRequired.convert(barcodeShelfDate),
            isManualCountAllowed = manualCountAllowed,
            shelfLifeForOverDeliveredRequired = shelfLifeForOverDeliveredRequired,
            isShelfLifeLocked = barcodeShelfDate != null,
            prefillQuantity = infoFromBarcode?.normalizedNetWeight?.takeIf { it > 0 },
        )
    }

    /**
     * Replaces any open sheet with the marked-position scan sheet; the initial barcode and message
     * live in the config, so they are kept when the slot is restored.
     */
    private fun openMarkedPositionScanBottomSheet(
        position: ReclamationPalletPosition, initialScannedBarcode: String? = null,
        initialMessage: String? = null
    ) {
        bottomSheetNavigation.activate(
            configuration = BottomSheetConfig.MarkedPositionScan(
                position = position,
                initialScannedBarcode = initialScannedBarcode,
                initialMessage = initialMessage
            ),
        )
    }

    /**
     * Back reloads the list, since scans in the sheet can change the position. Scan opens the main
     * scanner, whose results come back through HandleBarcodeFromMarkedPositionScan or the hardware
     * scanner. The last two are posted as intents whose handlers dismiss the sheet before looking
     * up the barcode or opening the quantity input.
     */
    private fun handleMarkedPositionScanRoute(markedRoute: ReclamationMarkedPositionScanBottomSheetComponent.Route) {
        when (markedRoute) {
            ReclamationMarkedPositionScanBottomSheetComponent.Route.Back -> {
                bottomSheetNavigation.dismiss()
                postIntent(Intent.GetPositions)
            }

            ReclamationMarkedPositionScanBottomSheetComponent.Route.Scan -> {
                route(Route.ShowScanner)
            }

            is ReclamationMarkedPositionScanBottomSheetComponent.Route.SwitchPositionByBarcode -> {
                postIntent(Intent.SwitchMarkedPositionByBarcode(markedRoute.barcode))
            }

            is ReclamationMarkedPositionScanBottomSheetComponent.Route.OpenQuantityInput -> {
                postIntent(
                    Intent.OpenMarkedPositionQuantityInput(markedRoute.position, markedRoute.message)
                )
            }
        }
    }

    /**
     * Child factory of the slot: builds the component for each config with the context the slot
     * provides and wires its routes back to this screen. The stamp sheets open their own scanner
     * routes and, on success, only reload the list while staying open; the marked sheet takes its
     * reclamation and pallet ids from the current state, not from its config.
     */
    private fun bottomSheet(
        config: BottomSheetConfig,
        componentContext: ComponentContext,
    ): ReclamationQuantityPositionsComponent.BottomSheet =
        when (config) {
            is BottomSheetConfig.Sort -> ReclamationQuantityPositionsComponent.BottomSheet.Sort(
                component = DefaultIncomingsSortComponent(
                    componentContext = componentContext,
                    initialSortType = config.sortType,
                    initialOrderType = config.orderType,
                    onRoute = { route ->
                        when (route) {
                            IncomingsSortComponent.Route.Back -> bottomSheetNavigation.dismiss()
                            is IncomingsSortComponent.Route.BackWithResult -> {
                                // A result from the sort sheet closes it and is applied through
                                // UpdateSort; the sort type it returns is cast to this screen's
                                // SortType.
                                bottomSheetNavigation.dismiss()
                                val type = route.sortType as SortType
                                val orderType = route.orderType
                                postIntent(Intent.UpdateSort(type, orderType))
                            }
                        }
                    },
                )
            )

            is BottomSheetConfig.DeleteTobaccoStamp -> ReclamationQuantityPositionsComponent.BottomSheet.DeleteTobaccoStamp(
                DefaultDeleteTobaccoStampComponent(
                    componentContext = componentContext,
                    reclamation = config.reclamation,
                    pallet = config.pallet,
                    position = config.position,
                    onRoute = { route ->
                        when (route) {
                            is DeleteTobaccoStampComponent.Route.Back -> bottomSheetNavigation.dismiss()
                            is DeleteTobaccoStampComponent.Route.ShowScanner -> this.route(Route.ShowScannerFromDeleteStamp)
                            is DeleteTobaccoStampComponent.Route.Success -> postIntent(Intent.GetPositions)
                        }
                    }
                )
            )

            is BottomSheetConfig.AddExciseAlcohol -> ReclamationQuantityPositionsComponent.BottomSheet.AddExciseAlcohol(
                DefaultAddExciseAlcoholStampComponent(
                    componentContext = componentContext,
                    reclamation = config.reclamation,
                    pallet = config.pallet,
                    position = config.position,
                    onRoute = { route ->
                        when (route) {
                            is AddExciseAlcoholStampComponent.Route.Back -> bottomSheetNavigation.dismiss()
                            is AddExciseAlcoholStampComponent.Route.ShowScanner -> this.route(Route.ShowScannerFromAddAlcoholStamp)
                            is AddExciseAlcoholStampComponent.Route.Success -> postIntent(Intent.GetPositions)
                        }
                    }
                )
            )

            is BottomSheetConfig.QuantityPositionCount -> ReclamationQuantityPositionsComponent.BottomSheet.QuantityPositionCount(
                createQuantityPositionCountBottomSheetComponent(
                    componentContext = componentContext,
                    reclamationId = config.reclamationId,
                    palletId = config.palletId,
                    goods = config.goods,
                    position = config.position,
                )
            )

            is BottomSheetConfig.MarkedPositionScan -> ReclamationQuantityPositionsComponent.BottomSheet.MarkedPositionScan(
                DefaultReclamationMarkedPositionScanBottomSheetComponent(
                    componentContext = componentContext,
                    reclamationId = state.value.reclamation.id,
                    palletId = state.value.pallet.id,
                    position = config.position,
                    initialScannedBarcode = config.initialScannedBarcode,
                    initialMessage = config.initialMessage,
                    onRoute = ::handleMarkedPositionScanRoute
                )
            )
        }

    /**
     * Fetches the position again instead of using the copy the marked sheet sent, opens it for
     * update with the message, and then reloads the list. A failure in any step skips the
     * remaining steps and is reported through onException.
     */
    private suspend fun handleOpenMarkedPositionQuantityInput(
        position: ReclamationPalletPosition,
        message: String?,
    ) {
        showLoading()
        val result = try {
            val reclamationShort = state.value.reclamation
            val palletShort = state.value.pallet
            val updatedPosition = getReclamationPalletPositionUseCase(
                reclamationId = reclamationShort.id,
                palletId = palletShort.id,
                positionId = position.id,
            )
            handleOpenPositionUpdateWithMessage(updatedPosition, message)
            refreshPositionsInternal()
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // A cancellation is only rethrown when the coroutine itself was cancelled
            if (throwable is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(throwable)
        }
        result.onFailure { exception ->
            logger.e("handleOpenMarkedPositionQuantityInput error", exception)
            (exception as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    /**
     * Each variant carries exactly what its child needs and is serialized with the slot, so an
     * open sheet is rebuilt with the same arguments after recreation.
     */
    @Serializable
    sealed interface BottomSheetConfig {
        
        @Serializable
        data class Sort(
            val sortType: ReclamationQuantityPositionsComponent.SortType,
            val orderType: OrderType
        ) : BottomSheetConfig

        @Serializable
        data class DeleteTobaccoStamp(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val position: ReclamationPalletPosition,
        ) : BottomSheetConfig

        @Serializable
        data class AddExciseAlcohol(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val position: ReclamationPalletPosition,
        ) : BottomSheetConfig

        /**
         * goods is non-null in every case; position is null when a new position is being counted.
         */
        @Serializable
        data class QuantityPositionCount(
            val reclamationId: Long,
            val palletId: Long,
            val goods: ReclamationQuantityPalletPosition,
            val position: ReclamationQuantityPalletPosition?,
        ) : BottomSheetConfig

        /**
         * Both initial values are optional; null opens the sheet with no scanned code or no
         * message.
         */
        @Serializable
        data class MarkedPositionScan(
            val position: ReclamationPalletPosition,
            val initialScannedBarcode: String? = null,
            val initialMessage: String? = null,
        ) : BottomSheetConfig
    }
}

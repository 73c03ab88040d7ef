/*
 * Runs the parcel inventory screen. It turns repository flows for point info, the active inventory
 * and that inventory's unscanned parcels into UI state through the state manager, and turns UI
 * events into repository calls, dialogs and navigation. Dialog buttons only post further events,
 * which come back through handleUIEventSuspended, so each multi-step flow is a chain of events
 * rather than one suspended call. A scan goes through addParcel, then optionally checkPermission,
 * then obtainOrChooseShelf or the dynamic capacity dialogs, and ends in obtain followed by
 * updateData. The unscanned parcels resource is rebuilt whenever the active inventory id changes.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.core.network.isLoading
import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.mrm.database.entities.FivePostPointInfoEntity
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.api.response.InventoryResponse
import ru.x5.mrm.fivepost.data.api.response.UnscannedInventoryParcelResponse
import ru.x5.mrm.fivepost.data.model.InventoryManualReason
import ru.x5.mrm.fivepost.data.model.ObtainRejectReason
import ru.x5.mrm.fivepost.data.model.ScanParcelAction
import ru.x5.mrm.fivepost.data.model.ShipmentMessageCode
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryRouteEvent
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

/**
 * Screen model whose mutable screen state lives only in the state manager. Handlers read the
 * current mode and active inventory from stateManager.state and publish changes with postUiState.
 */
class FivePostInventoryViewModel(
    screen: Screen.Inventory,
    private val fivePostRepository: FivePostRepository,
    private val resourceDelegate: ResourceDelegate,
) : BaseFivePostScreenViewModel<FivePostInventoryUIEvent, FivePostInventoryUIState, FivePostInventoryRouteEvent, FivePostInventoryStateManager>(screen) {

    /**
     * Only its current value is read, in obtainOrChooseShelf, to choose a placement path. A null
     * data value or a false flag both lead to the shelf path.
     */
    private val pointInfoState: StateFlow<NetworkBoundResource.Resource<FivePostPointInfoEntity?>> = fivePostRepository.pointInfo
        .stateIn()

    /**
     * Kept as a resource as well as a state flow because updateData calls update() on the resource
     * itself.
     */
    private val activeInventoryResource: NetworkBoundResource<InventoryResponse, FivePostInventoryEntity> =
        fivePostRepository.activeInventory

    /**
     * Feeds both the init collector that shows the inventory and the chain that builds the
     * unscanned parcels resource.
     */
    private val activeInventoryState: StateFlow<NetworkBoundResource.Resource<FivePostInventoryEntity?>> = activeInventoryResource
        .stateIn()

    // A new unscanned parcels resource is created each time the active inventory changes
    private val unscannedParcelsResourceStateFlow: StateFlow<NetworkBoundResource<List<UnscannedInventoryParcelResponse>, List<FivePostInventoryUnscannedParcelEntity>>?> =
        activeInventoryState.map {
            // Only the inventory id matters, so distinctUntilChanged keeps ordinary refreshes of
            // the same inventory from creating a new resource. A null id, when there is no active
            // inventory, gives no resource.
            it.data?.id
        }.distinctUntilChanged().map {
            // Each new non-null id asks the repository for a fresh resource bound to that
            // inventory. No active inventory gives null, and updateData then skips the parcels
            // refresh.
            it?.let { fivePostRepository.getInventoryUnscannedParcels(it) }
        }.stateIn(this, SharingStarted.Eagerly, null)

    /**
     * Flattens the current resource into one state flow. When a new resource arrives,
     * transformLatest cancels collection of the previous one, so parcels from an earlier inventory
     * stop flowing in. A null resource emits nothing, so the state keeps its last value.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val unscannedParcelsState: StateFlow<NetworkBoundResource.Resource<List<FivePostInventoryUnscannedParcelEntity>>> =
        unscannedParcelsResourceStateFlow.transformLatest { resource ->
            if (resource != null) {
                // Suspends for as long as the resource flow lives, forwarding every loading and
                // result emission.
                emitAll(resource)
            }
        }.stateIn()

    /**
     * Both collectors run for the ViewModel's lifetime and are the only places where inventory and
     * parcel data reach the UI state.
     */
    init {
        launch {
            // No distinctUntilChanged here, so every emission updates the state, and each emission
            // whose data is null shows the start dialog again.
            activeInventoryState.map { it.data }.collect { inventory ->
                postUiState(stateManager.setInventory(inventory))
                if (inventory == null) {
                    // Having no active inventory means one must be started, so the user is offered
                    // local or planned inventory, or a way back.
                    showStartInventoryMessage()
                }
            }
        }
        launch {
            // Missing data becomes an empty list, so a resource without data clears the shown
            // parcels instead of leaving the old ones.
            unscannedParcelsState.map { it.data.orEmpty() }.collect { parcels ->
                postUiState(stateManager.setUnscannedParcels(parcels))
            }
        }
    }

    override fun initStateManager(): FivePostInventoryStateManager {
        return FivePostInventoryStateManager()
    }

    /**
     * Every event that reaches the network is wrapped in try/finally, so the loading indicator is
     * cleared even when the handler throws or the coroutine is cancelled. Events that only open
     * dialogs or navigate skip it, and finishInventory manages loading itself only on the
     * confirmed path.
     */
    override suspend fun handleUIEventSuspended(event: FivePostInventoryUIEvent) {
        when (event) {
            is FivePostInventoryUIEvent.UpdateData -> {
                try {
                    postLoadingState(true)
                    updateData()
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostInventoryUIEvent.StartLocalInventory -> {
                try {
                    postLoadingState(true)
                    handleStartLocalInventory()
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostInventoryUIEvent.StartPlannedInventory -> handleStartPlanedInventory()
            is FivePostInventoryUIEvent.BackButtonPressed -> handleBackButtonPressed()
            is FivePostInventoryUIEvent.ScanButtonPressed -> postRouteEvent(FivePostInventoryRouteEvent.Scan)
            is FivePostInventoryUIEvent.BarcodeScanned -> {
                try {
                    postLoadingState(true)
                    handleBarcodeScanned(event)
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostInventoryUIEvent.CancelButtonPressed -> handleCancelButtonPressed()
            is FivePostInventoryUIEvent.UserConfirmedCancelInventory -> {
                try {
                    postLoadingState(true)
                    handleUserConfirmedCancelInventory(event)
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostInventoryUIEvent.UserWantToCancelSetManualReason -> postUiState(stateManager.setModeView())
            is FivePostInventoryUIEvent.ManualReasonSet -> {
                try {
                    postLoadingState(true)
                    handleManualReasonSet(event)
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostInventoryUIEvent.ShelfSelected -> {
                try {
                    postLoadingState(true)
                    handleShelfSelected(event)
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostInventoryUIEvent.FinishButtonPressed -> finishInventory(false)
            is FivePostInventoryUIEvent.UserConfirmedFinishInventory -> finishInventory(true)
            is FivePostInventoryUIEvent.UserConfirmedRedirect -> {
                try {
                    postLoadingState(true)
                    handleUserConfirmedRedirect(event)
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostInventoryUIEvent.Placed -> {
                try {
                    postLoadingState(true)
                    handlePlaced(event)
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostInventoryUIEvent.NoSpaceOnShelf -> {
                try {
                    postLoadingState(true)
                    handleNoSpaceOnShelf(event)
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostInventoryUIEvent.UserCheckedFreeSpace -> {
                try {
                    postLoadingState(true)
                    handleUserCheckFreeSpace(event)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }


    /**
     * Refreshes the inventory and the unscanned parcels in parallel. supervisorScope keeps a
     * failure in one child from cancelling the other, and it returns only after both finish, so
     * callers keep their loading indicator up until then. Failures go to the handler, which posts
     * the error with a retry action that re-sends UpdateData.
     */
    private suspend fun updateData() {
        val context = Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            postError(throwable.addAction { postEvent(FivePostInventoryUIEvent.UpdateData) })
        }
        supervisorScope {
            // If a load is already running, this waits for its result instead of starting a second
            // request, and getOrThrow rethrows a failed result into the handler.
            launch(context) { if (activeInventoryState.isLoading()) activeInventoryState.filterIsResult().first().getOrThrow() else activeInventoryResource.update() }
            // A parcels refresh is skipped while one is loading, and does nothing when there is no
            // resource because no inventory is active.
            launch(context) { if (!unscannedParcelsState.isLoading()) unscannedParcelsResourceStateFlow.value?.update() }
        }
    }

    /**
     * Starts a local inventory, then waits for the first result of the unscanned parcels state, so
     * the caller's loading indicator stays up until the new list has loaded. Errors from either
     * step are posted without a retry action.
     */
    private suspend fun handleStartLocalInventory() {
        try {
            fivePostRepository.startLocalInventory()
        } catch (exception: Exception) {
            postError(exception)
            return
        }
        try {
            unscannedParcelsState.filterIsResult().first().getOrThrow()
        } catch (exception: Exception) {
            postError(exception)
            return
        }
    }

    /**
     * Starts nothing. It shows an info dialog whose action navigates back.
     */
    private fun handleStartPlanedInventory() {
        postUiMessage(
            UiMessage.SimpleDialog(
                message = resourceDelegate.getString(R.string.five_post_inventory_start_planned_message),
                action = { postRouteEvent(FivePostInventoryRouteEvent.Back) }
            )
        )
    }

    /**
     * Back is not routed directly. The user first sees a dialog about the unfinished inventory,
     * and only its action navigates back.
     */
    private fun handleBackButtonPressed() {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = resourceDelegate.getString(R.string.five_post_inventory_unfinished_title),
                message = resourceDelegate.getString(R.string.five_post_inventory_unfinished_message),
                action = { postRouteEvent(FivePostInventoryRouteEvent.Back) }
            )
        )
    }

    /**
     * A manually entered barcode first needs a reason, so the reasons are fetched and the screen
     * switches to manual entry mode. The ManualReasonSet event later resumes the flow through
     * addParcel. Scanned barcodes go straight to addParcel with no reason. Any failure is posted
     * with a retry that re-sends the same event.
     */
    private suspend fun handleBarcodeScanned(event: FivePostInventoryUIEvent.BarcodeScanned) {
        try {
            when (val barcode = event.barcode) {
                is UiManuallyEnteredBarcode -> {
                    val reasons = fivePostRepository.getInventoryManualReasons()
                    postUiState(stateManager.setModeEnterManual(barcode, reasons))
                }
                else -> addParcel(barcode, null)
            }
        } catch (exception: Exception) {
            postError(exception.addAction { postEvent(event) })
        }
    }

    /**
     * Second half of manual entry: the same addParcel path, now carrying the reason the user
     * chose.
     */
    private suspend fun handleManualReasonSet(event: FivePostInventoryUIEvent.ManualReasonSet) {
        try {
            addParcel(event.barcode, event.manualReason)
        } catch (exception: Exception) {
            postError(exception.addAction { postEvent(event) })
        }
    }

    /**
     * The barcode comes from the ChooseShelf mode, not from the event. A selection made in any
     * other mode is ignored. The mode is reset to view before obtaining, so the shelf picker
     * closes even if obtain fails.
     */
    private suspend fun handleShelfSelected(event: FivePostInventoryUIEvent.ShelfSelected) {
        try {
            val barcode = ((stateManager.state.mode as? FivePostInventoryUIState.Mode.ChooseShelf)?.barcode) ?: return
            postUiState(stateManager.setModeView())
            obtain(barcode, event.shelf.shelfNo)
            updateData()
        } catch (exception: Exception) {
            postError(exception)
        }
    }

    /**
     * Only asks for confirmation. The positive button posts the event that actually cancels.
     */
    private fun handleCancelButtonPressed() {
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = resourceDelegate.getString(R.string.five_post_inventory_cancel_title),
                message = resourceDelegate.getString(R.string.five_post_inventory_cancel_message),
                positiveButtonText = resourceDelegate.getString(R.string.confirm),
                positiveButtonCallback = { postEvent(FivePostInventoryUIEvent.UserConfirmedCancelInventory) },
                negativeButtonText = resourceDelegate.getString(R.string.cancel),
                buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
            )
        )
    }

    /**
     * Returns silently when there is no active inventory or it has no id. After a successful
     * cancel, the dialog's action navigates back.
     */
    private suspend fun handleUserConfirmedCancelInventory(event: FivePostInventoryUIEvent.UserConfirmedCancelInventory) {
        try {
            val inventory = stateManager.state.activeInventory ?: return
            val inventoryId = inventory.id ?: return
            fivePostRepository.cancelInventory(inventoryId)
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = resourceDelegate.getString(R.string.five_post_inventory_cancel_success_message),
                    action = { postRouteEvent(FivePostInventoryRouteEvent.Back) }
                )
            )
        } catch (exception: Exception) {
            postError(exception.addAction { postEvent(event) })
        }
    }

    /**
     * Called with false, it only shows a confirmation dialog, whose button posts
     * UserConfirmedFinishInventory to return here with true. With true, it calls the repository
     * under its own loading indicator and navigates back from the success dialog.
     */
    private suspend fun finishInventory(isConfirmed: Boolean) {
        val inventory = stateManager.state.activeInventory ?: return
        if (isConfirmed) {
            try {
                postLoadingState(true)
                try {
                    fivePostRepository.finishInventory(inventory.id)
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            title = resourceDelegate.getString(R.string.five_post_inventory_finished_title),
                            message = resourceDelegate.getString(R.string.five_post_inventory_finished_message),
                            action = { postRouteEvent(FivePostInventoryRouteEvent.Back) }
                        )
                    )
                } catch (exception: Exception) {
                    postError(exception.addAction { postEvent(FivePostInventoryUIEvent.UserConfirmedFinishInventory) })
                }
            } finally {
                postLoadingState(false)
            }
        } else {
            postUiMessage(
                UiMessage.ActionDialog(
                    message = resourceDelegate.getString(
                        if (inventory.unscannedCargoCount > 0) {
                            R.string.five_post_inventory_finish_not_all_scanned_message
                        } else {
                            R.string.five_post_inventory_finish_all_scanned_message
                        }
                    ),
                    actionButtons = listOf(
                        UiMessage.ActionButton(
                            text = resourceDelegate.getString(R.string.five_post_inventory_finish_button),
                            callback = { postEvent(FivePostInventoryUIEvent.UserConfirmedFinishInventory) }
                        )
                    ),
                    negativeButtonText = resourceDelegate.getString(R.string.cancel)
                )
            )
        }
    }

    /**
     * The user accepted the redirect shown by checkPermission, so placement continues as for any
     * parcel that needs obtaining.
     */
    private suspend fun handleUserConfirmedRedirect(event: FivePostInventoryUIEvent.UserConfirmedRedirect) {
        try {
            obtainOrChooseShelf(event.barcode)
        } catch (exception: Exception) {
            postError(exception.addAction { postEvent(event) })
        }
    }

    /**
     * Posted from the dynamic capacity confirmation. The parcel is obtained without a shelf number
     * and the lists are refreshed.
     */
    private suspend fun handlePlaced(event: FivePostInventoryUIEvent.Placed) {
        try {
            obtain(event.barcode.value, null)
            updateData()
        } catch (exception: Exception) {
            postError(exception)
        }
    }

    /**
     * The user rejected the suggested placement, so they are asked whether free space exists
     * anywhere.
     */
    private suspend fun handleNoSpaceOnShelf(event: FivePostInventoryUIEvent.NoSpaceOnShelf) {
        try {
            askFreeSpaceExists(event.barcode)
        } catch (exception: Exception) {
            postError(exception)
        }
    }

    /**
     * "Yes" opens shelf selection with every shelf. Here a failed shelves request reaches
     * postError, unlike in obtainOrChooseShelf. "No" rejects the obtain with the no-free-space
     * reason, shows the server's message and refreshes.
     */
    private suspend fun handleUserCheckFreeSpace(event: FivePostInventoryUIEvent.UserCheckedFreeSpace) {
        try {
            if (event.hasSpace) {
                postUiState(stateManager.setModeChoseShelf(event.barcode.value, fivePostRepository.getShelves()))
            } else {
                val response = fivePostRepository.obtainReject(event.barcode.value, ObtainRejectReason.NO_FREE_SPACE)
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = resourceDelegate.getString(R.string.warning),
                        message = response.message
                    )
                )
                updateData()
            }
        } catch (exception: Exception) {
            postError(exception)
        }
    }

    /**
     * Offered whenever the active inventory becomes null. Cancel navigates back, so the screen is
     * never left open without an inventory.
     */
    private fun showStartInventoryMessage() {
        postUiMessage(
            UiMessage.ActionDialog(
                title = resourceDelegate.getString(R.string.five_post_inventory_start_dialog_title),
                actionButtons = listOf(
                    UiMessage.ActionButton(
                        text = resourceDelegate.getString(R.string.five_post_inventory_start_dialog_local_inventory),
                        callback = { postEvent(FivePostInventoryUIEvent.StartLocalInventory) }
                    ),
                    UiMessage.ActionButton(
                        text = resourceDelegate.getString(R.string.five_post_inventory_start_dialog_planned_inventory),
                        callback = { postEvent(FivePostInventoryUIEvent.StartPlannedInventory) }
                    )
                ),
                negativeButtonText = resourceDelegate.getString(R.string.cancel),
                negativeButtonCallback = { postRouteEvent(FivePostInventoryRouteEvent.Back) }
            )
        )
    }

    /**
     * Main scan path. It resolves the parcel's scan id, records a manual reason if one was given,
     * then registers the scan. An Obtain action continues to placement. Any other action refreshes
     * the data and may show the server's message. A NeedCheckPermission thrown by any of these
     * calls diverts to checkPermission. All other exceptions propagate to the calling handler,
     * which posts them with a retry.
     */
    private suspend fun addParcel(barcode: UiBarcode, manualReason: InventoryManualReason?) {
        try {
            val inventory = stateManager.state.activeInventory ?: return
            val inventoryId = inventory.id ?: return
            val status = fivePostRepository.getStatus(barcode.value)
            if (manualReason != null) {
                fivePostRepository.setManualReason(barcode.value, manualReason)
                // Leaves manual entry mode only after the reason was stored, so a failed
                // setManualReason keeps the reason picker open for the retry.
                postUiState(stateManager.setModeView())
            }
            when (val action = fivePostRepository.scanParcelForInventory(inventoryId, status.scanId)) {
                is ScanParcelAction.Obtain -> obtainOrChooseShelf(barcode)
                else -> {
                    updateData()
                    if (action is ScanParcelAction.ShowMessage) {
                        postUiMessage(UiMessage.SimpleDialog(message = action.message))
                    }
                }
            }
        } catch (exception: FivePostException.Expected.NeedCheckPermission) {
            checkPermission(barcode)
        }
    }

    /**
     * The redirect check runs outside the try, so its failures propagate to the event handler that
     * started the scan. If a redirect is needed, the user confirms it (UserConfirmedRedirect) or
     * declines, which only refreshes. Otherwise placement starts at once.
     */
    private suspend fun checkPermission(barcode: UiBarcode) {
        val redirectStatus = fivePostRepository.checkIsNeedToRedirect(barcode.value)
        try {
            if (redirectStatus.needRedirect) {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = redirectStatus.message,
                        positiveButtonText = resourceDelegate.getString(R.string.yes),
                        positiveButtonCallback = { postEvent(FivePostInventoryUIEvent.UserConfirmedRedirect(barcode)) },
                        negativeButtonText = resourceDelegate.getString(R.string.no),
                        negativeButtonCallback = { postEvent(FivePostInventoryUIEvent.UpdateData) }
                    )
                )
            } else {
                obtainOrChooseShelf(barcode)
            }
        } catch (exception: FivePostException.Expected.NeedToShowParcelStatusScreen) {
            // Placement can require the parcel status screen, so the user is routed there with the
            // same barcode instead of seeing an error.
            postRouteEvent(FivePostInventoryRouteEvent.CheckStatus(barcode))
        } catch (exception: Exception) {
            postError(exception)
        }
    }

    /**
     * Chooses how the parcel gets placed. When the point has dynamic capacity enabled, the server
     * decides through obtainCheck. Otherwise a non-empty shelf list makes the user pick a shelf,
     * and an empty list obtains the parcel without a shelf and refreshes.
     */
    private suspend fun obtainOrChooseShelf(barcode: UiBarcode) {
        when {
            pointInfoState.value.data?.dynamicCapacityEnabled == true -> obtainDynamicCapacityCheck(barcode)
            else -> {
                // A failed shelves request is treated as "no shelves"
                val shelfs = runCatching { fivePostRepository.getShelves() }.getOrElse { emptyList() }
                if (shelfs.isNotEmpty()) {
                    postUiState(stateManager.setModeChoseShelf(barcode.value, shelfs))
                } else {
                    obtain(barcode.value, null)
                    updateData()
                }
            }
        }
    }

    /**
     * When the server says the parcel fits, its message is shown with two outcomes: confirming
     * posts Placed, and "no space" posts NoSpaceOnShelf. When it does not fit, the user is asked
     * straight away whether free space exists.
     */
    private suspend fun obtainDynamicCapacityCheck(barcode: UiBarcode) {
        val obtainCheck = fivePostRepository.obtainCheck(barcode.value)
        if (obtainCheck.canBePlaced) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = obtainCheck.message,
                    positiveButtonText = resourceDelegate.getString(R.string.confirm),
                    positiveButtonCallback = { postEvent(FivePostInventoryUIEvent.Placed(barcode)) },
                    negativeButtonText = resourceDelegate.getString(R.string.five_post_no_space_on_shelf),
                    negativeButtonCallback = { postEvent(FivePostInventoryUIEvent.NoSpaceOnShelf(barcode)) }
                )
            )
        } else {
            askFreeSpaceExists(barcode)
        }
    }

    /**
     * The question text comes from the server by message code. Both buttons post
     * UserCheckedFreeSpace for the same barcode, differing only in the flag.
     */
    private suspend fun askFreeSpaceExists(barcode: UiBarcode) {
        val message = fivePostRepository.getShipmentMessage(ShipmentMessageCode.IS_FREE_SPACE_EXISTS)
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = resourceDelegate.getString(R.string.warning),
                message = message,
                positiveButtonText = resourceDelegate.getString(R.string.yes),
                positiveButtonCallback = { postEvent(FivePostInventoryUIEvent.UserCheckedFreeSpace(barcode, true)) },
                negativeButtonText = resourceDelegate.getString(R.string.no),
                negativeButtonCallback = { postEvent(FivePostInventoryUIEvent.UserCheckedFreeSpace(barcode, false)) }
            )
        )
    }

    /**
     * A null shelf number obtains without a shelf. A snackbar appears only when the response
     * carries a message, so a null message completes silently.
     */
    private suspend fun obtain(barcode: String, shelfNo: String?) {
        val message = fivePostRepository.obtain(barcode, shelfNo).message
        if (message != null) {
            postUiMessage(UiMessage.SnackBar(message))
        }
    }
}

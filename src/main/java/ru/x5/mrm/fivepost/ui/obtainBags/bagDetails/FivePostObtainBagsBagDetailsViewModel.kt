/*
 * Runs the detail screen for one bag being obtained at a pickup point. It watches the bag and the
 * point info from the repository, passes them to the state manager, and turns UI events into
 * repository calls, dialogs and route events. A scanned parcel first goes through a redirection
 * check. It then takes either the dynamic-capacity path (obtain check, a free-space question, then
 * a shelf choice or a reject) or the plain path (a shelf choice if shelves exist, otherwise an
 * immediate obtain). Dialog buttons post new UI events back into handleUIEventSuspended, so each
 * multi-step path is a chain of events that carries the barcode along, and every step that changes
 * the bag ends by calling updateData to reload it.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.core.network.isLoading
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.model.ObtainRejectReason
import ru.x5.mrm.fivepost.data.model.ShipmentMessageCode
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.domain.BagToObtain
import ru.x5.mrm.fivepost.domain.FivePostIncidentProblemType
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsRouteEvent
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsUIEvent
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * The screen's barcode selects the bag to load, and the state manager built by initStateManager
 * holds the mode and bag data that every handler reads and replaces through postUiState.
 */
class FivePostObtainBagsBagDetailsViewModel(
        screen: Screen.ObtainBags.BagDetails,
        private val fivePostRepository: FivePostRepository,
        private val resourceDelegate: ResourceDelegate,
) : BaseFivePostScreenViewModel<FivePostObtainBagsBagDetailsUIEvent, FivePostObtainBagsBagDetailsUIState, FivePostObtainBagsBagDetailsRouteEvent, FivePostObtainBagsBagDetailsStateManager>(screen) {

    /**
     * Built once from the screen barcode; updateData calls update on this same resource to reload
     * it, so every reload refers to the bag the screen was opened for.
     */
    private val bagResource = fivePostRepository.getBagToObtain(screen.barcode)
    private val bagState = bagResource.stateIn()
    /**
     * Read in two ways: collected in init to drive the incident flag, and read directly through
     * value in obtainOrShowShelvesScreen to choose the obtain path at scan time.
     */
    private val pointInfoState = fivePostRepository.pointInfo.stateIn()

    init {
        launch {
            // Emissions whose data is null are dropped, so while a reload is running or has failed
            // the screen keeps the last bag it received.
            bagState.mapNotNull { it.data }
                    .collect { bag -> postUiState(stateManager.updateBag(bag)) }
        }

        launch {
            // The point's canCreateCargoObtainIncident flag is copied into the state each time new
            // point info arrives.
            pointInfoState.mapNotNull { it.data }
                    .collect { pointInfo -> postUiState(stateManager.setCanCreateIncident(pointInfo.canCreateCargoObtainIncident)) }
        }
    }

    override fun initStateManager(): FivePostObtainBagsBagDetailsStateManager = FivePostObtainBagsBagDetailsStateManager()

    override suspend fun handleUIEventSuspended(event: FivePostObtainBagsBagDetailsUIEvent) {
        // Branches that call the repository wrap their handler in loading on and off with finally,
        // so the indicator is cleared even if the handler throws. Navigation, dismissal and the
        // incident prompt only post a route, a state or a dialog, so they skip the loading
        // indicator.
        when (event) {
            is FivePostObtainBagsBagDetailsUIEvent.UpdateData -> {
                postLoadingState(true)
                try {
                    updateData()
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsBagDetailsUIEvent.BackButtonPressed -> {
                postRouteEvent(FivePostObtainBagsBagDetailsRouteEvent.Back)
            }

            is FivePostObtainBagsBagDetailsUIEvent.ScanButtonPressed -> {
                postRouteEvent(FivePostObtainBagsBagDetailsRouteEvent.Scan)
            }

            is FivePostObtainBagsBagDetailsUIEvent.BarcodeScanned -> {
                postLoadingState(true)
                try {
                    handleBarcodeScanned(event.barcode)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsBagDetailsUIEvent.UserConfirmedRedirection -> {
                postLoadingState(true)
                try {
                    handleUserConfirmedRedirection(event.barcode)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsBagDetailsUIEvent.ShelfSelected -> {
                postLoadingState(true)
                try {
                    handleUserSelectedShelf(event.shelf)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsBagDetailsUIEvent.ShelfSelectionDismissed -> {
                // Going back to Obtain mode drops the shelves and parcel barcode that the
                // ChooseSelf mode carried, so a later ShelfSelected has nothing to obtain.
                postUiState(stateManager.setMode(FivePostObtainBagsBagDetailsUIState.Mode.Obtain))
            }

            is FivePostObtainBagsBagDetailsUIEvent.UserWantToCreateIncident -> {
                handleUserWantToCreateIncident(event.cargo)
            }

            is FivePostObtainBagsBagDetailsUIEvent.UserConfirmedIncidentCreation -> {
                postLoadingState(true)
                try {
                    handleUserConfirmedIncidentCreation(event.cargo)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsBagDetailsUIEvent.Placed -> {
                postLoadingState(true)
                try {
                    handlePlaced(event)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsBagDetailsUIEvent.NoSpaceOnShelf -> {
                postLoadingState(true)
                try {
                    handleNoSpaceOnShelf(event)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsBagDetailsUIEvent.UserCheckedFreeSpace -> {
                postLoadingState(true)
                try {
                    handleUserCheckFreeSpace(event)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    private suspend fun updateData() {
        try {
            if (bagState.isLoading()) {
                // Wait for the running load instead of starting a new one
                bagState.filterIsResult().first().getOrThrow()
            } else {
                bagResource.update()
            }
        } catch (ex: NoSuchElementException) {
            postRouteEvent(FivePostObtainBagsBagDetailsRouteEvent.Back)
        } catch (ex: Exception) {
            // Any other failure is shown with a retry action that posts UpdateData again, so the
            // retry also goes through the loading wrapper.
            postError(ex.addAction { postEvent(FivePostObtainBagsBagDetailsUIEvent.UpdateData) })
        }
    }

    private suspend fun handleBarcodeScanned(barcodeData: UiBarcode) {
        val barcode = barcodeData.value
        try {
            // The redirection check runs before any obtain step. Only a response that does not
            // need redirection goes on to the obtain paths.
            val response = fivePostRepository.checkIsNeedToRedirect(barcode)
            if (response.needRedirect) {
                // The Yes text is placed on the negative button, and only that button has a
                // callback. Choosing Yes posts UserConfirmedRedirection, while choosing No posts
                // nothing and the scan ends there.
                postUiMessage(
                        UiMessage.ConfirmationDialog(
                                title = resourceDelegate.getString(R.string.five_post_confirm_redirection_title),
                                message = response.message,
                                positiveButtonText = resourceDelegate.getString(R.string.no),
                                negativeButtonText = resourceDelegate.getString(R.string.yes),
                                negativeButtonCallback = { postEvent(FivePostObtainBagsBagDetailsUIEvent.UserConfirmedRedirection(barcodeData)) },
                                buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
                        ))
            } else {
                obtainOrShowShelvesScreen(barcodeData)
            }
        } catch (ex: FivePostException.HttpException) {
            // A 404 shows the server's message as a plain dialog with no retry. If that message is
            // null, nothing is shown. Other HTTP codes get a retry that re-posts the same scan.
            if (ex.responseCode == 404) {
                ex.message?.let { message ->
                    postUiMessage(UiMessage.SimpleDialog(message = message))
                }
            } else {
                postError(ex.addAction {
                    postEvent(FivePostObtainBagsBagDetailsUIEvent.BarcodeScanned(barcodeData))
                })
            }
        } catch (ex: FivePostException.Expected.NeedToShowParcelStatusScreen) {
            // This exception is not an error here; it sends the user to the parcel status screen
            // with the scanned barcode.
            postRouteEvent(FivePostObtainBagsBagDetailsRouteEvent.CheckStatus(barcodeData))
        } catch (ex: Exception) {
            postError(ex)
        }
    }

    private suspend fun handleUserConfirmedRedirection(barcode: UiBarcode) {
        try {
            // The redirection check is not repeated, because the user has already agreed to it.
            obtainOrShowShelvesScreen(barcode)
        } catch (ex: Exception) {
            postError(ex.addAction {
                postEvent(FivePostObtainBagsBagDetailsUIEvent.UserConfirmedRedirection(barcode))
            })
        }
    }

    private suspend fun handleUserSelectedShelf(shelf: Shelf) {
        try {
            // The mode is read before being reset to Obtain, because the reset replaces the
            // ChooseSelf value that holds the parcel barcode. If the mode was not ChooseSelf,
            // nothing is obtained.
            val currentMode = stateManager.state.mode
            postUiState(stateManager.setMode(FivePostObtainBagsBagDetailsUIState.Mode.Obtain))
            (currentMode as? FivePostObtainBagsBagDetailsUIState.Mode.ChooseSelf)
                    ?.parcelBarcode?.also { parcelBarcode ->
                        obtain(
                                barcode = parcelBarcode.value,
                                shelfNo = shelf.shelfNo
                        )
                        // The reload runs only after obtain returns normally; an obtain failure
                        // goes to postError without a retry.
                        updateData()
                    }
            return
        } catch (ex: Exception) {
            postError(ex)
        }
    }

    /**
     * This only shows a dialog. Creating the incident waits for the negative button, which posts
     * UserConfirmedIncidentCreation with the same cargo.
     */
    private fun handleUserWantToCreateIncident(cargo: BagToObtain.Cargo) {
        postUiMessage(
                UiMessage.ConfirmationDialog(
                        title = resourceDelegate.getString(R.string.warning),
                        message = resourceDelegate.getString(R.string.five_post_dialog_cargo_not_found_message),
                        negativeButtonText = resourceDelegate.getString(R.string.five_post_dialog_cargo_not_found_negative_button),
                        positiveButtonText = resourceDelegate.getString(R.string.cancel),
                        negativeButtonCallback = { postEvent(FivePostObtainBagsBagDetailsUIEvent.UserConfirmedIncidentCreation(cargo)) },
                        buttonsColor = UiMessage.ButtonsColor.NEGATIVE_ERROR_POSITIVE_SUCCESS
                )
        )
    }

    private suspend fun handleUserConfirmedIncidentCreation(cargo: BagToObtain.Cargo) {
        try {
            // The incident is always filed with the NOT_DELIVERED_PACKAGE problem type, keyed by
            // the cargo's partner barcode.
            fivePostRepository.createIncident(
                    partnerBarcode = cargo.partnerBarcode,
                    problemType = FivePostIncidentProblemType.NOT_DELIVERED_PACKAGE
            )
            postUiMessage(UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.successfully),
                    message = resourceDelegate.getString(R.string.five_post_incident_created_message)
            ))
            // updateData catches its own errors, so a failed reload does not trigger the retry
            // that would create the incident again.
            updateData()
        } catch (ex: Exception) {
            postError(ex.addAction {
                postEvent(FivePostObtainBagsBagDetailsUIEvent.UserConfirmedIncidentCreation(cargo))
            })
        }
    }

    private suspend fun handlePlaced(event: FivePostObtainBagsBagDetailsUIEvent.Placed) {
        try {
            event.run {
                // A null shelf number obtains the parcel without a shelf, as the dynamic-capacity
                // confirmation already accepted the placement.
                obtain(barcode.value, null)
                updateData()
            }
        } catch (ex: Exception) {
            postError(ex)
        }
    }

    private suspend fun handleNoSpaceOnShelf(event: FivePostObtainBagsBagDetailsUIEvent.NoSpaceOnShelf) {
        try {
            event.run {
                // Answering that the shelf has no space leads to the same free-space question that
                // obtainDynamicCapacityCheck asks when placement is refused.
                askFreeSpaceExists(barcode)
            }
        } catch (ex: Exception) {
            postError(ex)
        }
    }

    private suspend fun handleUserCheckFreeSpace(event: FivePostObtainBagsBagDetailsUIEvent.UserCheckedFreeSpace) {
        try {
            event.run {
                // When the user says space exists, shelves are fetched again for the ChooseSelf
                // mode. Unlike obtainOrShowShelvesScreen, an HTTP error here is not turned into an
                // empty list; it reaches postError.
                if (hasSpace) {
                    postUiState(stateManager.setMode(FivePostObtainBagsBagDetailsUIState.Mode.ChooseSelf(
                            shelves = fivePostRepository.getShelves(),
                            parcelBarcode = barcode
                    )))
                } else {
                    // When the user says there is no space, the obtain is rejected with
                    // NO_FREE_SPACE, the server's reply is shown as a warning, and the bag is
                    // reloaded.
                    val response = fivePostRepository.obtainReject(
                            barcode = event.barcode.value,
                            reason = ObtainRejectReason.NO_FREE_SPACE
                    )
                    postUiMessage(UiMessage.SimpleDialog(
                            title = resourceDelegate.getString(R.string.warning),
                            message = response.message,
                    ))
                    updateData()
                }
            }
        } catch (ex: Exception) {
            postError(ex)
        }
    }

    private suspend fun obtainOrShowShelvesScreen(barcode: UiBarcode) {
        // If point info has not loaded yet (data is null) or dynamic capacity is off, control
        // falls through to the shelf path below.
        pointInfoState.value.data?.let { pointInfo ->
            if (pointInfo.dynamicCapacityEnabled) {
                obtainDynamicCapacityCheck(barcode)
                return
            }
        }
        // Without shelves the parcel is obtained right away
        val shelves = try {
            // Only HTTP failures count as having no shelves, which leads to an immediate obtain;
            // any other exception reaches the calling handler's catch.
            fivePostRepository.getShelves()
        } catch (ex: FivePostException.HttpException) {
            listOf()
        }
        // With a non-empty list, the obtain is deferred until a ShelfSelected event picks a shelf
        // from the ChooseSelf mode.
        if (shelves.isNotEmpty()) {
            postUiState(stateManager.setMode(FivePostObtainBagsBagDetailsUIState.Mode.ChooseSelf(
                    shelves = shelves,
                    parcelBarcode = barcode
            )))
        } else {
            obtain(barcode.value, null)
            updateData()
        }
    }

    private suspend fun obtainDynamicCapacityCheck(barcode: UiBarcode) {
        val response = fivePostRepository.obtainCheck(barcode.value)
        // When the server allows placement, Confirm posts Placed and the no-space button posts
        // NoSpaceOnShelf. Otherwise the free-space question is asked right away.
        if (response.canBePlaced) {
            postUiMessage(UiMessage.ConfirmationDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = response.message,
                    positiveButtonText = resourceDelegate.getString(R.string.confirm),
                    negativeButtonText = resourceDelegate.getString(R.string.five_post_no_space_on_shelf),
                    positiveButtonCallback = { postEvent(FivePostObtainBagsBagDetailsUIEvent.Placed(barcode)) },
                    negativeButtonCallback = { postEvent(FivePostObtainBagsBagDetailsUIEvent.NoSpaceOnShelf(barcode)) },
            ))
        } else {
            askFreeSpaceExists(barcode)
        }
    }

    /**
     * The question text comes from the repository by message code. The Yes and No buttons post
     * UserCheckedFreeSpace with true or false and the same barcode.
     */
    private suspend fun askFreeSpaceExists(barcode: UiBarcode) {
        val message = fivePostRepository.getShipmentMessage(
                messageCode = ShipmentMessageCode.IS_FREE_SPACE_EXISTS
        )
        postUiMessage(UiMessage.ConfirmationDialog(
                title = resourceDelegate.getString(R.string.warning),
                message = message,
                positiveButtonText = resourceDelegate.getString(R.string.yes),
                negativeButtonText = resourceDelegate.getString(R.string.no),
                positiveButtonCallback = { postEvent(FivePostObtainBagsBagDetailsUIEvent.UserCheckedFreeSpace(barcode, true)) },
                negativeButtonCallback = { postEvent(FivePostObtainBagsBagDetailsUIEvent.UserCheckedFreeSpace(barcode, false)) },
        ))
    }

    /**
     * Used by the shelf choice, the Placed confirmation and the plain path without shelves;
     * shelfNo is null whenever no shelf was chosen. Exceptions are not caught here, so each
     * caller's catch decides whether a retry is offered.
     */
    private suspend fun obtain(
            barcode: String,
            shelfNo: String?,
    ) {
        val response = fivePostRepository.obtain(
                barcode = barcode,
                shelfNo = shelfNo
        )
        // Only a non-blank server message is shown; a null, empty or whitespace-only message
        // produces no dialog.
        response.message?.takeIf { it.isNotBlank() }?.let { message ->
            postUiMessage(UiMessage.SimpleDialog(message = message))
        }
    }
}

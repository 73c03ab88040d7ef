/*
 * Drives the cargo-obtaining screen: a scanned barcode passes a redirect check, then either a
 * dynamic-capacity check with free-space questions or a shelf choice, and ends in a repository
 * obtain call followed by a data refresh. Three repository sources are held as StateFlows whose
 * data is pushed through the state manager into UI state from init. Dialog buttons post follow-up
 * events back into handleUIEventSuspended, so each multi-step flow is a chain of events rather
 * than one suspend call. Most events set a loading flag that a finally block clears, and failures
 * go to postError, often with a retry action that re-posts the starting event.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.network.NetworkBoundResource
import kotlinx.coroutines.flow.first
import ru.x5.mrm.core.network.isLoading
import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity
import ru.x5.mrm.database.entities.FivePostPointInfoEntity
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.model.ObtainRejectReason
import ru.x5.mrm.fivepost.data.model.ShipmentMessageCode
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.domain.CargoToObtain
import ru.x5.mrm.fivepost.domain.FivePostIncidentProblemType
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesRouteEvent
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesUIEvent
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * Receives the screen, the repository for all network and database work, and the string source
 * used for dialog texts.
 */
class FivePostObtainCargoesViewModel(
    screen: Screen.ObtainCargoes,
    private val fivePostRepository: FivePostRepository,
    private val resourceDelegate: ResourceDelegate,
) : BaseFivePostScreenViewModel<
        FivePostObtainCargoesUIEvent,
        FivePostObtainCargoesUIState,
        FivePostObtainCargoesRouteEvent,
        FivePostObtainCargoesStateManager
        >(screen) {

    // Holds the latest cargo-list resource; init collects it for the UI, and updateData checks it
    // to avoid starting a second load while one is running.
    private val cargoesToObtainState: StateFlow<NetworkBoundResource.Resource<List<FivePostCargoToObtainEntity>>> =
        fivePostRepository.cargoesToObtain.stateIn()
    private val storeSummaryState: StateFlow<NetworkBoundResource.Resource<FivePostStoreSummaryEntity>> =
        fivePostRepository.storeSummary.stateIn()

    // Its current value is also read synchronously in obtainOrShowShelvesScreen, so whatever point
    // info has arrived so far decides which obtain path a scan takes.
    private val pointInfoState: StateFlow<NetworkBoundResource.Resource<FivePostPointInfoEntity>> =
        fivePostRepository.pointInfo
            .stateIn()

    init {
        // mapNotNull skips resources that carry no data, so the UI keeps showing the last known
        // values instead of being cleared.
        launch {
            storeSummaryState
                .mapNotNull { it.data }
                .collect { postUiState(stateManager.updateStoreSummary(it)) }
        }
        launch {
            cargoesToObtainState
                .mapNotNull { it.data }
                .collect { postUiState(stateManager.updateCargoes(it)) }
        }
        // Only the incident-permission flag is taken from point info for the UI; the capacity flag
        // is read on demand elsewhere.
        launch {
            pointInfoState
                .mapNotNull { it.data }
                .collect { postUiState(stateManager.setCanCreateIncident(it.canCreateCargoObtainIncident)) }
        }
    }

    override fun initStateManager(): FivePostObtainCargoesStateManager =
        FivePostObtainCargoesStateManager()

    // Every branch either routes, changes the mode, or runs a handler; the handlers catch their
    // own exceptions, and the finally blocks clear the loading flag even on failure or
    // cancellation.
    override suspend fun handleUIEventSuspended(event: FivePostObtainCargoesUIEvent) {
        when (event) {
            is FivePostObtainCargoesUIEvent.UpdateData -> {
                postLoadingState(true)
                try {
                    updateData()
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainCargoesUIEvent.BackButtonPressed -> {
                postRouteEvent(FivePostObtainCargoesRouteEvent.Back)
            }

            is FivePostObtainCargoesUIEvent.ScanButtonPressed -> {
                postRouteEvent(FivePostObtainCargoesRouteEvent.Scan)
            }

            is FivePostObtainCargoesUIEvent.BarcodeScanned -> {
                postLoadingState(true)
                try {
                    handleBarcodeScanned(event.barcode)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainCargoesUIEvent.UserConfirmedRedirection -> {
                postLoadingState(true)
                try {
                    handleUserConfirmedRedirection(event.barcode)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainCargoesUIEvent.ShelfSelected -> {
                postLoadingState(true)
                try {
                    handleUserSelectedShelf(event.shelf)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainCargoesUIEvent.ShelfSelectionDismissed -> {
                // Leaving the shelf picker drops the barcode stored in ChooseSelf, so nothing is
                // obtained for that scan.
                postUiState(
                    stateManager.setMode(FivePostObtainCargoesUIState.Mode.Obtain)
                )
            }

            is FivePostObtainCargoesUIEvent.UserWantToCreateIncident -> {
                // No loading flag here because this only shows a dialog; the network call happens
                // later on the confirmation event.
                handleUserWantToCreateIncident(event.cargo)
            }

            is FivePostObtainCargoesUIEvent.UserConfirmedIncidentCreation -> {
                postLoadingState(true)
                try {
                    handleUserConfirmedIncidentCreation(event.cargo)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainCargoesUIEvent.Placed -> {
                postLoadingState(true)
                try {
                    handlePlaced(event)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainCargoesUIEvent.NoSpaceOnShelf -> {
                postLoadingState(true)
                try {
                    handleNoSpaceOnShelf(event)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainCargoesUIEvent.UserCheckedFreeSpace -> {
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
        // Child failures reach this handler instead of the caller, each posting its own error with
        // a retry that re-posts UpdateData; two failed requests give two errors.
        val context = Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            postError(throwable.addAction { postEvent(FivePostObtainCargoesUIEvent.UpdateData) })
        }
        // Each request runs on its own so one failure does not cancel the others
        supervisorScope {
            // If a load is already running, the child waits for its first result instead of
            // starting another update, and getOrThrow sends a failed result to the handler; point
            // info is always requested again.
            launch(context) { if (cargoesToObtainState.isLoading()) cargoesToObtainState.filterIsResult().first().getOrThrow() else fivePostRepository.cargoesToObtain.update() }
            launch(context) { if (storeSummaryState.isLoading()) storeSummaryState.filterIsResult().first().getOrThrow() else fivePostRepository.storeSummary.update() }
            launch(context) { fivePostRepository.pointInfo.update() }
        }
    }

    // A 404, any other HTTP failure, the parcel-status case and every other exception each get
    // their own reaction; the HTTP and status catches must stay above the generic one.
    private suspend fun handleBarcodeScanned(barcodeData: UiBarcode) {
        try {
            val response = fivePostRepository.checkIsNeedToRedirect(
                barcodeData.value
            )
            // The button meant as "yes" is wired as the negative button and is the only one with a
            // callback, so confirming posts UserConfirmedRedirection while "no" just closes the
            // dialog.
            if (response.needRedirect) {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = resourceDelegate.getString(R.string.five_post_confirm_redirection_title),
                        message = response.message,
                        negativeButtonText = resourceDelegate.getString(R.string.yes),
                        positiveButtonText = resourceDelegate.getString(R.string.no),
                        negativeButtonCallback = {
                            postEvent(FivePostObtainCargoesUIEvent.UserConfirmedRedirection(barcodeData))
                        },
                        buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
                    )
                )
            } else {
                obtainOrShowShelvesScreen(barcodeData)
            }
        } catch (e: FivePostException.HttpException) {
            // A 404 shows the server's message without a retry; if the exception has no message,
            // nothing is shown at all.
            if (e.responseCode == 404) {
                e.message?.let { message ->
                    postUiMessage(
                        message = UiMessage.SimpleDialog(
                            message = message
                        )
                    )
                }
            } else {
                postError(e.addAction {
                    postEvent(FivePostObtainCargoesUIEvent.BarcodeScanned(barcodeData))
                })
            }
        } catch (e: FivePostException.Expected.NeedToShowParcelStatusScreen) {
            // This exception is used as a signal to open the parcel status screen for the scanned
            // barcode rather than as an error.
            postRouteEvent(FivePostObtainCargoesRouteEvent.CheckStatus(barcodeData))
        } catch (e: Exception) {
            postError(e)
        }
    }

    // A retry repeats only the obtain step, because the redirect check was already answered by the
    // user.
    private suspend fun handleUserConfirmedRedirection(barcode: UiBarcode) {
        try {
            obtainOrShowShelvesScreen(barcode)
        } catch (e: Exception) {
            postError(e.addAction {
                postEvent(FivePostObtainCargoesUIEvent.UserConfirmedRedirection(barcode))
            })
        }
    }

    private suspend fun handleUserSelectedShelf(shelf: Shelf) {
        try {
            // The mode is read before it is reset to Obtain, since only ChooseSelf carries the
            // barcode; if the mode was anything else, the selected shelf is ignored.
            val currentMode = stateManager.state.mode
            postUiState(
                stateManager.setMode(FivePostObtainCargoesUIState.Mode.Obtain)
            )
            (currentMode as? FivePostObtainCargoesUIState.Mode.ChooseSelf)?.barcode?.let {
                // The picker is already closed at this point, so a failing obtain posts an error
                // without a retry and the user must scan again.
                obtain(
                    barcode = it.value,
                    shelfNo = shelf.shelfNo
                )
                updateData()
            }
        } catch (e: Exception) {
            postError(e)
        }
    }

    // The confirming action sits on the negative button and posts UserConfirmedIncidentCreation;
    // cancel only closes the dialog.
    private fun handleUserWantToCreateIncident(cargo: CargoToObtain) {
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = resourceDelegate.getString(R.string.warning),
                message = resourceDelegate.getString(R.string.five_post_dialog_cargo_not_found_message),
                positiveButtonText = resourceDelegate.getString(R.string.cancel),
                negativeButtonText = resourceDelegate.getString(R.string.five_post_dialog_cargo_not_found_negative_button),
                negativeButtonCallback = {
                    postEvent(FivePostObtainCargoesUIEvent.UserConfirmedIncidentCreation(cargo))
                },
                buttonsColor = UiMessage.ButtonsColor.NEGATIVE_ERROR_POSITIVE_SUCCESS
            )
        )
    }

    private suspend fun handleUserConfirmedIncidentCreation(cargo: CargoToObtain) {
        try {
            // The incident is always filed with the NOT_DELIVERED_PACKAGE problem type for the
            // cargo's partner barcode.
            fivePostRepository.createIncident(
                partnerBarcode = cargo.partnerBarcode,
                problemType = FivePostIncidentProblemType.NOT_DELIVERED_PACKAGE
            )
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.successfully),
                    message = resourceDelegate.getString(R.string.five_post_incident_created_message)
                )
            )
            // The refresh lets the lists reflect the new incident.
            updateData()
        } catch (e: Exception) {
            postError(e.addAction {
                postEvent(FivePostObtainCargoesUIEvent.UserConfirmedIncidentCreation(cargo))
            })
        }
    }

    private suspend fun handlePlaced(event: FivePostObtainCargoesUIEvent.Placed) {
        try {
            // Reached from the dynamic-capacity dialog, so no shelf number is sent.
            obtain(barcode = event.barcode.value, shelfNo = null)
            updateData()
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleNoSpaceOnShelf(event: FivePostObtainCargoesUIEvent.NoSpaceOnShelf) {
        try {
            // Asks the user whether free space exists; the answer arrives later as
            // UserCheckedFreeSpace.
            askFreeSpaceExists(event.barcode)
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleUserCheckFreeSpace(event: FivePostObtainCargoesUIEvent.UserCheckedFreeSpace) {
        try {
            val hasFreeSpace = event.hasSpace
            // "Yes" fetches shelves and opens the picker with this barcode; "no" rejects the
            // obtain with NO_FREE_SPACE, shows the server's message and refreshes.
            if (hasFreeSpace) {
                val shelves = fivePostRepository.getShelves()
                postUiState(
                    stateManager.setMode(
                        FivePostObtainCargoesUIState.Mode.ChooseSelf(
                            shelves = shelves,
                            barcode = event.barcode
                        )
                    )
                )
            } else {
                val obtainReject = fivePostRepository.obtainReject(
                    barcode = event.barcode.value,
                    reason = ObtainRejectReason.NO_FREE_SPACE
                )
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = resourceDelegate.getString(R.string.warning),
                        message = obtainReject.message,
                    )
                )
                updateData()
            }
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun obtainOrShowShelvesScreen(barcode: UiBarcode) {
        // The dynamic-capacity path runs only when point info has data and its flag is true; with
        // no data yet the null comparison falls through to the shelf path.
        if (pointInfoState.value.data?.dynamicCapacityEnabled == true) {
            obtainDynamicCapacityCheck(barcode)
        } else {
            // An HTTP failure while loading shelves is treated as having no shelves, so the cargo
            // is obtained without one; other exceptions still reach the caller.
            val shelves = try {
                fivePostRepository.getShelves()
            } catch (e: FivePostException.HttpException) {
                listOf()
            }
            // For example, shelves A and B open the picker with the barcode, while an empty list
            // obtains at once with a null shelf number and refreshes.
            if (shelves.isNotEmpty()) {
                postUiState(
                    stateManager.setMode(
                        FivePostObtainCargoesUIState.Mode.ChooseSelf(
                            shelves = shelves,
                            barcode = barcode
                        )
                    )
                )
            } else {
                obtain(barcode = barcode.value, shelfNo = null)
                updateData()
            }
        }
    }

    private suspend fun obtainDynamicCapacityCheck(barcode: UiBarcode) {
        // The server decides whether the cargo can be placed; if it can, the user confirms
        // placement or reports no space, otherwise the free-space question is asked directly.
        val checkObtain = fivePostRepository.obtainCheck(barcode.value)
        if (checkObtain.canBePlaced) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = checkObtain.message,
                    positiveButtonText = resourceDelegate.getString(R.string.confirm),
                    positiveButtonCallback = {
                        postEvent(FivePostObtainCargoesUIEvent.Placed(barcode))
                    },
                    negativeButtonText = resourceDelegate.getString(R.string.five_post_no_space_on_shelf),
                    negativeButtonCallback = {
                        postEvent(FivePostObtainCargoesUIEvent.NoSpaceOnShelf(barcode))
                    }
                )
            )
            return
        } else {
            askFreeSpaceExists(barcode)
        }
    }

    private suspend fun askFreeSpaceExists(barcode: UiBarcode) {
        // The question text comes from the server by message code; "yes" and "no" post
        // UserCheckedFreeSpace with true and false for the same barcode.
        val message = fivePostRepository.getShipmentMessage(ShipmentMessageCode.IS_FREE_SPACE_EXISTS)
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = resourceDelegate.getString(R.string.warning),
                message = message,
                positiveButtonText = resourceDelegate.getString(R.string.yes),
                positiveButtonCallback = {
                    postEvent(
                        FivePostObtainCargoesUIEvent.UserCheckedFreeSpace(barcode, true)
                    )
                },
                negativeButtonText = resourceDelegate.getString(R.string.no),
                negativeButtonCallback = {
                    postEvent(
                        FivePostObtainCargoesUIEvent.UserCheckedFreeSpace(barcode, false)
                    )
                }
            )
        )
    }

    // Shows the server's reply only when it has text; a null, empty or whitespace-only message
    // shows nothing.
    private suspend fun obtain(barcode: String, shelfNo: String?) {
        val obtain = fivePostRepository.obtain(barcode, shelfNo)
        obtain.message?.takeIf { it.isNotBlank() }?.let { message ->
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = message
                )
            )
        }
    }
}

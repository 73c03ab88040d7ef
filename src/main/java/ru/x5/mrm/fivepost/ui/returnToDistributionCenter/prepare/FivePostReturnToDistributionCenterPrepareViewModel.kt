/*
 * Keeps a screen in sync with three repository resources (the currently opened bag, the parcels to
 * return and the point info) by collecting their state flows into the state manager and posting
 * the resulting UI state. UI events either become route events or run repository calls under a
 * loading flag. A scanned barcode is checked with getDeliveryInfo: if the backend asks for
 * confirmation, a yes/no dialog posts UserAnsweredParcelIsInTheStore, and that event adds the
 * parcel; otherwise the parcel is added at once. The parcel-not-found flow works the same way:
 * checkCreateIncident, then a confirmation dialog, then createIncident. Every successful add or
 * incident ends with updateData, which refreshes the bag and the parcel list in parallel.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlinx.coroutines.flow.first
import ru.x5.mrm.core.network.isLoading
import ru.x5.mrm.core.network.filterIsResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.domain.FivePostIncidentProblemType
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

/**
 * The screen argument is read only in init, for the one-shot highlight flag and the optional
 * sealed bag id, and is also passed to the base class.
 */
class FivePostReturnToDistributionCenterPrepareViewModel(
    screen: Screen.ReturnToDistributionCenter.Prepare,
    private val fivePostRepository: FivePostRepository,
    private val resourceDelegate: ResourceDelegate,
) :
    BaseFivePostScreenViewModel<
            FivePostReturnToDistributionCenterPrepareUIEvent,
            FivePostReturnToDistributionCenterPrepareUIState,
            FivePostReturnToDistributionCenterPrepareRouteEvent,
            FivePostReturnToDistributionCenterPrepareStateManager>(screen) {

    /**
     * The raw resource is kept next to its state flow because updateData calls update() on the
     * resource but checks and awaits loading on the state flow.
     */
    internal val currentOpenedBagResource = fivePostRepository.returnToDistributionCurrentOpenedBag
    internal val currentOpenedBagResourceState = currentOpenedBagResource.stateIn()

    internal val parcelsResource = fivePostRepository.returnToDistributionParcels
    internal val parcelsResourceState = parcelsResource.stateIn()

    /**
     * Point info is used only to decide whether a return incident may be created.
     */
    private val pointInfoState = fivePostRepository.pointInfo.stateIn()

    init {

        // map, not mapNotNull, is used here, so an emission without data still reaches
        // updateCurrentOpenedBag as null.
        launch {
            currentOpenedBagResourceState
                .map { it.data }
                .collect { postUiState(stateManager.updateCurrentOpenedBag(it)) }
        }

        launch {
            parcelsResourceState
                .map { it.data }
                .collect { postUiState(stateManager.updateParcelsToReturn(it)) }
        }

        // mapNotNull skips emissions that carry no data, so the incident permission keeps its last
        // known value while point info reloads.
        launch {
            pointInfoState.mapNotNull { it.data }
                .collect { postUiState(stateManager.setCanCreateIncident(it.canCreateReturnIncident)) }
        }

        // The highlight request is applied only once, at creation, and is cleared when the UI
        // reports BagHighlighted.
        if (screen.needToHighlightOpenedBag) {
            postUiState(stateManager.setNeedToHighlightOpenedBag(true))
        }

        if (screen.sealedBagId != null) {
            showSealedBagMessage(screen.sealedBagId)
        }
    }

    override fun initStateManager(): FivePostReturnToDistributionCenterPrepareStateManager =
        FivePostReturnToDistributionCenterPrepareStateManager()

    /**
     * Every branch that calls the repository is wrapped in try/finally. This clears the loading
     * flag even when the handler throws or the coroutine is cancelled. The navigation branches
     * post a route event directly and never touch the loading flag.
     */
    override suspend fun handleUIEventSuspended(event: FivePostReturnToDistributionCenterPrepareUIEvent) {
        when (event) {
            is FivePostReturnToDistributionCenterPrepareUIEvent.UpdateData -> {
                try {
                    postLoadingState(true)
                    updateData()
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostReturnToDistributionCenterPrepareUIEvent.BackButtonPressed -> {
                postRouteEvent(FivePostReturnToDistributionCenterPrepareRouteEvent.Back)
            }

            is FivePostReturnToDistributionCenterPrepareUIEvent.ScanButtonPressed -> {
                postRouteEvent(FivePostReturnToDistributionCenterPrepareRouteEvent.Scan)
            }

            is FivePostReturnToDistributionCenterPrepareUIEvent.OnBagPressed -> {
                postRouteEvent(FivePostReturnToDistributionCenterPrepareRouteEvent.OpenBagDetails(event.bag))
            }

            is FivePostReturnToDistributionCenterPrepareUIEvent.BagHighlighted -> {
                handleBagHighlighted()
            }

            is FivePostReturnToDistributionCenterPrepareUIEvent.OnParcelNotFoundButtonPressed -> {
                try {
                    postLoadingState(true)
                    handleOnParcelNotFoundButtonPressed(event)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostReturnToDistributionCenterPrepareUIEvent.UserConfirmedParcelNotFound -> {
                try {
                    postLoadingState(true)
                    handleUserConfirmedParcelNotFound(event)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostReturnToDistributionCenterPrepareUIEvent.BarcodeScanned -> {
                try {
                    postLoadingState(true)
                    handleBarcodeScanned(event)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostReturnToDistributionCenterPrepareUIEvent.UserAnsweredParcelIsInTheStore -> {
                try {
                    postLoadingState(true)
                    handleUserAnsweredParcelIsInTheStore(event)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    /**
     * supervisorScope suspends until both child refreshes finish. Under a supervisor, a failure in
     * one child does not cancel the other. Each child failure goes to the handler in its context,
     * and a failure outside the children goes to the outer catch. Both paths post the error with a
     * retry action that re-posts UpdateData.
     */
    private suspend fun updateData() {
        try {
            // The handler is needed because exceptions from children of a supervisor scope are not
            // rethrown to the caller. Without it, they would reach the default uncaught exception
            // handling.
            val context = Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                postError(throwable.addAction { postEvent(FivePostReturnToDistributionCenterPrepareUIEvent.UpdateData) })
            }
            supervisorScope {
                // If a load is already running, this waits for its first result instead of
                // starting a second request, and getOrThrow turns a failed result into a child
                // failure. The next line applies the same rule to the parcel list.
                launch(context) { if (currentOpenedBagResourceState.isLoading()) currentOpenedBagResourceState.filterIsResult().first().getOrThrow() else currentOpenedBagResource.update() }
                launch(context) { if (parcelsResourceState.isLoading()) parcelsResourceState.filterIsResult().first().getOrThrow() else parcelsResource.update() }
            }
        } catch (e: Exception) {
            postError(e.addAction { postEvent(FivePostReturnToDistributionCenterPrepareUIEvent.UpdateData) })
        }
    }

    private fun handleBagHighlighted() {
        postUiState(stateManager.setNeedToHighlightOpenedBag(false))
    }

    /**
     * The dialog text is the message returned by checkCreateIncident. Only the positive button
     * carries a callback, and it posts UserConfirmedParcelNotFound for the same parcel, so "no"
     * just closes the dialog. An error here is posted without a retry action.
     */
    private suspend fun handleOnParcelNotFoundButtonPressed(event: FivePostReturnToDistributionCenterPrepareUIEvent.OnParcelNotFoundButtonPressed) {
        try {
            val parcel = event.parcel
            val response = fivePostRepository.checkCreateIncident(parcel.barcode)
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = resourceDelegate.getString(R.string.five_post_return_to_distribution_center_parcel_create_incident_dialog_title),
                    message = response.message,
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR,
                    positiveButtonText = resourceDelegate.getString(R.string.yes),
                    positiveButtonCallback = { postEvent(FivePostReturnToDistributionCenterPrepareUIEvent.UserConfirmedParcelNotFound(parcel)) },
                    negativeButtonText = resourceDelegate.getString(R.string.no),
                )
            )
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleUserConfirmedParcelNotFound(event: FivePostReturnToDistributionCenterPrepareUIEvent.UserConfirmedParcelNotFound) {
        try {
            // The incident is always created with problem type PACKAGE_MISSED_BUT_ON_BALANCE.
            // Inside with, message is the message of the createIncident response. updateData runs
            // before the snackbar is posted.
            with(fivePostRepository.createIncident(event.parcel.barcode, FivePostIncidentProblemType.PACKAGE_MISSED_BUT_ON_BALANCE)) {
                updateData()
                postUiMessage(
                    UiMessage.SnackBar(
                        message = message,
                        actionLabel = resourceDelegate.getString(R.string.ok)
                    )
                )
            }
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleBarcodeScanned(event: FivePostReturnToDistributionCenterPrepareUIEvent.BarcodeScanned) {
        try {
            val barcode = event.barcode

            val parcelBarcode = barcode.value

            // Whether the barcode was typed rather than scanned is decided only by its runtime
            // type. The same check is repeated when the user answers the dialog.
            val isEnteredManually = barcode is UiManuallyEnteredBarcode

            val response = fivePostRepository.getDeliveryInfo(
                parcelBarcode,
                isEnteredManually
            )
            // If confirmation is needed and a message is present, the user sees a dialog. If
            // confirmation is needed but there is no message, InvalidFormat is thrown. The catch
            // below turns it into an error whose retry re-posts the same BarcodeScanned event.
            if (response.needConfirm) {
                val message = response.message
                if (message != null) {
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            message = message,
                            buttonsColor = UiMessage.ButtonsColor.NEGATIVE_ERROR_POSITIVE_SUCCESS,
                            positiveButtonText = resourceDelegate.getString(R.string.yes),
                            negativeButtonText = resourceDelegate.getString(R.string.no),
                            positiveButtonCallback = { postEvent(FivePostReturnToDistributionCenterPrepareUIEvent.UserAnsweredParcelIsInTheStore(barcode, isInTheStore = true)) },
                            negativeButtonCallback = { postEvent(FivePostReturnToDistributionCenterPrepareUIEvent.UserAnsweredParcelIsInTheStore(barcode, isInTheStore = false)) },
                        )
                    )
                    // Returning here skips the add and the refresh. Both happen later, in
                    // handleUserAnsweredParcelIsInTheStore, once the user picks an answer.
                    return
                } else {
                    throw FivePostException.InvalidFormat()
                }
            } else {
                // isInTheStore is null here because the user was never asked. The answer path
                // passes true or false instead.
                addParcelToBag(
                    parcelBarcode = parcelBarcode,
                    isEnteredManually = isEnteredManually,
                    isInTheStore = null
                )
                updateData()
            }
        } catch (e: Exception) {
            // The retry action re-posts the original event, so a retried scan calls
            // getDeliveryInfo again from the start.
            postError(e.addAction { postEvent(event) })
        }
    }

    private suspend fun handleUserAnsweredParcelIsInTheStore(event: FivePostReturnToDistributionCenterPrepareUIEvent.UserAnsweredParcelIsInTheStore) {
        try {
            val barcode = event.barcode
            // The barcode carried by the answer event is the same object that was scanned. Its
            // value and type give the same arguments that handleBarcodeScanned would have passed.
            addParcelToBag(
                parcelBarcode = barcode.value,
                isEnteredManually = barcode is UiManuallyEnteredBarcode,
                isInTheStore = event.isInTheStore
            )
            updateData()
        } catch (e: FivePostException.Expected.AddParcelToBagConflict) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = e.message,
                )
            )
        } catch (e: Exception) {
            postError(e.addAction { postEvent(event) })
        }
    }

    /**
     * The backend message, when present, is shown in a snackbar with an OK label. An
     * AddParcelToBagConflict is shown as a warning dialog and is not rethrown, so callers still go
     * on to updateData. Every other exception reaches the caller's catch.
     */
    private suspend fun addParcelToBag(
        parcelBarcode: String,
        isEnteredManually: Boolean,
        isInTheStore: Boolean?,
    ) {
        try {
            val info = fivePostRepository.addParcelToBag(
                parcelBarcode = parcelBarcode,
                isEnteredManually = isEnteredManually,
                isInTheStore = isInTheStore,
            )
            if (info.message != null) {
                postUiMessage(
                    UiMessage.SnackBar(
                        message = info.message,
                        actionLabel = resourceDelegate.getString(R.string.ok)
                    )
                )
            }
        } catch (e: FivePostException.Expected.AddParcelToBagConflict) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = e.message,
                )
            )
        }
    }

    /**
     * The snackbar action navigates to the return screen and asks it to highlight the sealed bag
     * given by bagId.
     */
    private fun showSealedBagMessage(bagId: String) {
        postUiMessage(
            UiMessage.SnackBar(
                message = resourceDelegate.getString(R.string.five_post_return_to_distribution_center_prepare_sealed_bag_message),
                actionLabel = resourceDelegate.getString(R.string.five_post_return_to_distribution_center_prepare_sealed_bag_action_button),
                action = {
                    postRouteEvent(
                        FivePostReturnToDistributionCenterPrepareRouteEvent.OpenReturnScreenAndHighlightBag(bagId)
                    )
                }
            )
        )
    }
}

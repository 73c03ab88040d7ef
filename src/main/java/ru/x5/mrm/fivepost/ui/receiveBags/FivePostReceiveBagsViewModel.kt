/*
 * Runs the screen for receiving bags that are waiting for receipt. It keeps two repository flows
 * as state and feeds the bag list and the incident permission into the state manager, while UI
 * events become routes, repository calls and dialogs. Accepting a scanned barcode and reporting a
 * lost bag each run under a loading indicator, show the returned message and then refresh the bag
 * list. Reporting a lost bag takes two steps: a check whose confirmation dialog posts a second
 * event, and that event performs the report. Failures are posted to the UI instead of being
 * thrown.
 */
package ru.x5.mrm.fivepost.ui.receiveBags

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.core.network.isLoading
import ru.x5.mrm.database.entities.FivePostBagWaitingReceiptEntity
import ru.x5.mrm.database.entities.FivePostPointInfoEntity
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.domain.BagWaitingReceipt
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsRouteEvent
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsUIEvent
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class FivePostReceiveBagsViewModel(
    screen: Screen.ReceiveBags,
    private val fivePostRepository: FivePostRepository,
    private val resourceDelegate: ResourceDelegate
) : BaseFivePostScreenViewModel<FivePostReceiveBagsUIEvent, FivePostReceiveBagsUIState, FivePostReceiveBagsRouteEvent, FivePostReceiveBagsStateManager>(screen) {
    /**
     * Kept as state so that updateData can see whether a load is already running instead of
     * starting another one.
     */
    private val bagsWaitingReceiptState: StateFlow<NetworkBoundResource.Resource<List<FivePostBagWaitingReceiptEntity>>> =
        fivePostRepository.bagsWaitingReceipt.stateIn()
    private val pointInfoState: StateFlow<NetworkBoundResource.Resource<FivePostPointInfoEntity>> =
        fivePostRepository.pointInfo.stateIn()

    init {
        launch {
            // A resource without data is posted as an empty list, so the state manager always
            // receives a list and the screen never keeps stale bags.
            bagsWaitingReceiptState.map { it.data }.collect {
                postUiState(stateManager.updateBags(it.orEmpty()))
            }
        }
        launch {
            // mapNotNull skips resources without data, so the incident flag keeps its last value
            // until point info actually arrives.
            pointInfoState.mapNotNull { it.data }.collect {
                postUiState(stateManager.setCanCreateIncident(it.canCreateReceiveBagsIncident))
            }
        }
    }

    override fun initStateManager() = FivePostReceiveBagsStateManager()

    override suspend fun handleUIEventSuspended(event: FivePostReceiveBagsUIEvent) {
        when (event) {
            is FivePostReceiveBagsUIEvent.BackButtonPressed -> postRouteEvent(FivePostReceiveBagsRouteEvent.Back)
            is FivePostReceiveBagsUIEvent.UpdateData -> {
                // The finally block clears the indicator even when the coroutine is cancelled,
                // because updateData catches ordinary exceptions itself.
                postLoadingState(true)
                try {
                    updateData()
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostReceiveBagsUIEvent.ScanButtonPressed -> postRouteEvent(FivePostReceiveBagsRouteEvent.Scan)
            is FivePostReceiveBagsUIEvent.BarcodeScanned -> {
                postLoadingState(true)
                try {
                    handleBarcodeScanned(event.barcode.value)
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostReceiveBagsUIEvent.NotFoundButtonPressed -> handleNotFoundButtonPressed(event.bag)
            is FivePostReceiveBagsUIEvent.UserConfirmedBagNotFound -> {
                postLoadingState(true)
                try {
                    handleBagNotFound(event.bag)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    private suspend fun updateData() {
        try {
            // While a load is in flight, this waits for its first result rather than sending a
            // second request; getOrThrow turns a failed result into an exception for the catch
            // below.
            if (bagsWaitingReceiptState.isLoading()) {
                bagsWaitingReceiptState.filterIsResult().first().getOrThrow()
            } else {
                fivePostRepository.bagsWaitingReceipt.update()
            }
        } catch (e: Exception) {
            // The attached action posts UpdateData again, so a retry from the error runs this
            // whole path once more.
            postError(
                e.addAction { postEvent(FivePostReceiveBagsUIEvent.UpdateData) }
            )
        }
    }

    private suspend fun handleBarcodeScanned(barcode: String) {
        try {
            val message = fivePostRepository.acceptBag(barcode)

            postUiMessage(
                UiMessage.SimpleDialog(
                    message = message.message
                )
            )

            // A failed refresh is reported by updateData with its own retry action, so the catch
            // below only sees failures from acceptBag.
            updateData()
        } catch (e: Exception) {
            postError(e)
        }
    }

    /**
     * The dispatcher calls this handler without a loading wrapper, so it manages the indicator
     * itself, and the inner try keeps error posting apart from the final reset.
     */
    private suspend fun handleNotFoundButtonPressed(bag: BagWaitingReceipt) {
        postLoadingState(true)
        try {
            try {
                val bagCheckInfo = fivePostRepository.bagLostCheck(bag.barcode)

                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = resourceDelegate.getString(R.string.five_post_dialog_bag_not_found_title),
                        message = bagCheckInfo.message,
                        negativeButtonText = resourceDelegate.getString(R.string.cancel),
                        positiveButtonText = resourceDelegate.getString(R.string.five_post_dialog_bag_not_found_negative_button),
                        buttonsColor = UiMessage.ButtonsColor.NEGATIVE_ERROR_POSITIVE_SUCCESS,
                        positiveButtonCallback = {
                            postEvent(FivePostReceiveBagsUIEvent.UserConfirmedBagNotFound(bag))
                        }
                    )
                )
            } catch (e: Exception) {
                postError(e)
            }
        } finally {
            postLoadingState(false)
        }
    }

    private suspend fun handleBagNotFound(bag: BagWaitingReceipt) {
        try {
            // The returned text is used directly as the dialog message.
            val message = fivePostRepository.bagLost(bag.barcode)

            postUiMessage(
                UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.successfully),
                    message = message
                )
            )

            // The list is refreshed only after a successful report, because a failure from bagLost
            // jumps straight to the catch below.
            updateData()
        } catch (e: Exception) {
            postError(e)
        }
    }
}

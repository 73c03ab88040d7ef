/*
 * A view model for one bag being returned to a distribution center. It loads the bag through a
 * network-bound resource, and a collector started in init copies each loaded bag into the state
 * manager. UI events come into handleUIEventSuspended, which calls the repository (add a parcel,
 * attach a car, seal, open, withdraw, print an act), then calls updateData so the collector
 * publishes the refreshed bag. Confirmation dialogs post follow-up events back into the same
 * dispatcher, so opening, withdrawing and printing are chains of events. Most handlers read
 * stateManager.state.bag, and the withdraw flow also reads changedCarNumber.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.core.network.isLoading
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse
import ru.x5.mrm.fivepost.data.model.FivePostProperties
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.data.repository.GkFivePostPropertiesRepository
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

internal class FivePostReturnToDistributionCenterBagDetailsViewModel(
    screen: Screen.ReturnToDistributionCenter.BagDetails,
    gkFivePostPropertiesRepository: GkFivePostPropertiesRepository,
    private val fivePostRepository: FivePostRepository,
    private val resourceDelegate: ResourceDelegate,
) : BaseFivePostScreenViewModel<
        FivePostReturnToDistributionCenterBagDetailsUIEvent,
        FivePostReturnToDistributionCenterBagDetailsUIState,
        FivePostReturnToDistributionCenterBagDetailsRouteEvent,
        FivePostReturnToDistributionCenterBagDetailsStateManager>(screen) {

    /**
     * Comes from the screen route and is passed to every bag-level repository call, except
     * withdrawBag, which uses the loaded bag's own id.
     */
    private val bagId: String = screen.bagId

    /**
     * Created once per view model for the RETURN bag type. Its data is the only source of the bag
     * in UI state, and updateData re-fetches it through update().
     */
    private val bagToReturnResource: NetworkBoundResource<ActualBagsResponse.Content, FivePostReturnToDistributionBagWrapper> =
        fivePostRepository.getReturnToDistributionBag(
            bagId = bagId,
            type = FivePostReturnToDistributionBagEntity.Type.RETURN,
        )

    /**
     * Read both by the init collector and by handleUpdateData, which checks whether a load is
     * still in progress.
     */
    private val bagToReturnState = bagToReturnResource.stateIn()

    /**
     * Read only as a snapshot (.value) at the moment printers are requested.
     */
    private val fivePostProperties: StateFlow<FivePostProperties> =
        gkFivePostPropertiesRepository.fivePostProperties

    override fun initStateManager(): FivePostReturnToDistributionCenterBagDetailsStateManager {
        return FivePostReturnToDistributionCenterBagDetailsStateManager()
    }

    /**changedCarNumber - номер машины, отображённый на экране, но ещё не подтверждённый пользователем; его ещё можно отредактировать руками
     *
     * Если пользователь не ввёл номер машины и пытается выдать мешок - сразу показываем ошибку, без запроса к api
     * */
    private var changedCarNumber: String? = null

    /**
     * Keeps UI state in step with the resource for as long as the launched coroutine runs,
     * including after every updateData call.
     */
    init {
        launch {
            bagToReturnState
                .mapNotNull { it.data }
                .collect { wrapper ->
                    postUiState(stateManager.updateBag(wrapper))
                }
        }
    }

    /**
     * Events that call the network run inside postLoadingState { }, while navigation and mode
     * switches post directly. UserClickedOnWithdrawButton is not wrapped and sets the loading flag
     * itself.
     */
    override suspend fun handleUIEventSuspended(event: FivePostReturnToDistributionCenterBagDetailsUIEvent) =
        when (event) {
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.UpdateData -> postLoadingState {
                handleUpdateData()
            }
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.BackButtonPressed -> postRouteEvent(
                event = FivePostReturnToDistributionCenterBagDetailsRouteEvent.Back,
            )
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.ScanButtonPressed -> postRouteEvent(
                event = FivePostReturnToDistributionCenterBagDetailsRouteEvent.Scan,
            )
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.BarcodeScanned -> postLoadingState {
                handleBarcodeScanned(event)
            }
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.UserAnsweredParcelIsInTheStore -> postLoadingState {
                handleUserAnsweredParcelIsInTheStore(event)
            }
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.CarNumberEntered -> postLoadingState {
                handleCarNumberEntered(event)
            }
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.SealNumberEntered -> postLoadingState {
                handleSealNumberEntered(event)
            }
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnCancelButtonInEnterSealNumberDialog -> postUiState(
                stateManager.setModeBagDetails()
            )
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnParcelsInBag -> handleUserClickedOnParcelsInBag()
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnSealButton -> postUiState(
                stateManager.setModeEnterSealNumber()
            )
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnOpenButton -> postLoadingState {
                handleUserClickedOnOpenButton()
            }
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.UserConfirmedBagOpening -> postLoadingState {
                handleUserConfirmedBagOpening()
            }
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnWithdrawButton -> handleUserClickedOnWithdrawButton()
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.UserConfirmedWithdrawBag -> postLoadingState {
                handleUserConfirmedWithdrawBag()
            }
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.UserChangedCarNumberValue -> handleUserChangedCarNumberValue(
                event = event,
            )
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.UserNeedToPrintAct -> postLoadingState {
                handleUserNeedToPrintAct(event = event)
            }
            is FivePostReturnToDistributionCenterBagDetailsUIEvent.PrintInfoEntered -> postLoadingState {
                handlePrintInfoEntered(event = event)
            }
        }

    private suspend fun handleUpdateData() {
        try {
            // While the first load is still running, this waits for its result instead of starting
            // a second request. getOrThrow rethrows a failed load so that it reaches postError
            // below.
            if (bagToReturnState.isLoading()) {
                bagToReturnState.filterIsResult().first().getOrThrow()
            } else {
                updateData()
            }
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleBarcodeScanned(
        event: FivePostReturnToDistributionCenterBagDetailsUIEvent.BarcodeScanned,
    ) {
        try {
            val barcode = event.barcode
            val response = fivePostRepository.getDeliveryInfo(
                barcode = barcode.value,
                isManualEnter = barcode is UiManuallyEnteredBarcode,
            )

            // The server asks whether the parcel is in the store, and a missing question text is
            // treated as an InvalidFormat error. Either answer comes back as
            // UserAnsweredParcelIsInTheStore with the same barcode object, so the manual-entry
            // flag survives the round trip.
            if (response.needConfirm) {
                val confirmationMessage = response.message ?: throw FivePostException.InvalidFormat()
                postUiMessage(
                    message = UiMessage.ConfirmationDialog(
                        message = confirmationMessage,
                        positiveButtonCallback = {
                            postEvent(
                                event = FivePostReturnToDistributionCenterBagDetailsUIEvent.UserAnsweredParcelIsInTheStore(
                                    barcode = barcode,
                                    isInTheStore = true,
                                ),
                            )
                        },
                        positiveButtonText = resourceDelegate.getString(R.string.yes),
                        negativeButtonCallback = {
                            postEvent(
                                event = FivePostReturnToDistributionCenterBagDetailsUIEvent.UserAnsweredParcelIsInTheStore(
                                    barcode = barcode,
                                    isInTheStore = false,
                                ),
                            )
                        },
                        negativeButtonText = resourceDelegate.getString(R.string.no),
                    ),
                )
            } else {
                // null for isInTheStore means no question was asked, as opposed to an explicit yes
                // or no answer.
                addParcelToBag(
                    parcelBarcode = barcode.value,
                    isEnteredManually = barcode is UiManuallyEnteredBarcode,
                    isInTheStore = null,
                )

                updateData()
            }
        } catch (e: FivePostException.Expected.AddParcelToBagConflict) {
            postUiMessage(
                message = UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = e.message
                )
            )
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleUserAnsweredParcelIsInTheStore(
        event: FivePostReturnToDistributionCenterBagDetailsUIEvent.UserAnsweredParcelIsInTheStore,
    ) {
        try {
            val barcode = event.barcode

            addParcelToBag(
                parcelBarcode = barcode.value,
                isEnteredManually = barcode is UiManuallyEnteredBarcode,
                isInTheStore = event.isInTheStore,
            )

            updateData()
        } catch (e: FivePostException.Expected.AddParcelToBagConflict) {
            postUiMessage(
                message = UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = e.message
                )
            )
        } catch (e: Exception) {
            // The retry action reposts the same event, so a retry repeats the add with the same
            // barcode and the same answer, without asking the question again.
            postError(
                error = e.addAction {
                    postEvent(event)
                },
            )
        }
    }

    private suspend fun handleCarNumberEntered(
        event: FivePostReturnToDistributionCenterBagDetailsUIEvent.CarNumberEntered,
    ) {
        try {
            fivePostRepository.attachBagToCar(bagId, event.carNumber)

            // A successful attach makes the "car number not entered" error obsolete. The state is
            // only posted when the flag is actually set.
            if (stateManager.state.showUserNotEnteredCarNumberError) {
                postUiState(stateManager.setNeedToShowNotEnteredCarNumberError(false))
            }

            updateData()
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleSealNumberEntered(
        event: FivePostReturnToDistributionCenterBagDetailsUIEvent.SealNumberEntered,
    ) {
        try {
            // Details mode is set before the request, so the seal-number dialog is left even if
            // closeBag throws and the error is shown.
            postUiState(stateManager.setModeBagDetails())

            fivePostRepository.closeBag(bagId, event.sealNumber)
            // The bag is already closed at this point. If no bag has been loaded into state, the
            // method stops without navigating.
            val bag = stateManager.state.bag ?: return

            postRouteEvent(
                event = FivePostReturnToDistributionCenterBagDetailsRouteEvent.OpenPrepareScreenAndShowBagSealedMessage(
                    bag,
                ),
            )
        } catch (e: Exception) {
            postError(e)
        }
    }

    /**
     * A click before the bag has loaded is ignored.
     */
    private fun handleUserClickedOnParcelsInBag() {
        val bag = stateManager.state.bag ?: return
        postRouteEvent(
            event = FivePostReturnToDistributionCenterBagDetailsRouteEvent.OpenParcelsInBagScreen(bag = bag),
        )
    }

    private suspend fun handleUserClickedOnOpenButton() {
        try {
            // The server's check message becomes the question. Only "yes" has a callback, which
            // posts UserConfirmedBagOpening; "no" just closes the dialog.
            val response = fivePostRepository.checkOpenBag(bagId)
            postUiMessage(
                message = UiMessage.ConfirmationDialog(
                    message = response.message,
                    positiveButtonCallback = {
                        postEvent(event = FivePostReturnToDistributionCenterBagDetailsUIEvent.UserConfirmedBagOpening)
                    },
                    positiveButtonText = resourceDelegate.getString(R.string.yes),
                    negativeButtonText = resourceDelegate.getString(R.string.no),
                ),
            )
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleUserConfirmedBagOpening() {
        try {
            fivePostRepository.openBag(bagId)
            // The route carries the bag as it was last loaded, because no refresh is done after
            // openBag.
            val bag = stateManager.state.bag ?: return
            postRouteEvent(
                event = FivePostReturnToDistributionCenterBagDetailsRouteEvent.OpenReturnScreenWithOpenedBagInfo(
                    bag,
                ),
            )
        } catch (e: Exception) {
            postError(e)
        }
    }

    /**
     * Rules before withdrawal when the bag needs a car number. A non-blank typed number that
     * differs from the bag's number is attached first, then the bag is refreshed. If the shown
     * number (the typed one, else the bag's) is blank, the error is shown and no request is sent.
     * A typed number equal to the bag's number goes straight on.
     */
    private suspend fun handleUserClickedOnWithdrawButton() {
        try {
            // Withdrawal is ignored until a bag is loaded. The snapshot taken here is used for the
            // needAct check below, even if updateData refreshes the state in between.
            val bag = stateManager.state.bag ?: return

            when {
                bag.needCarNumber -> {
                    // A local copy of the mutable property lets the compiler smart-cast it to
                    // non-null in the checks below.
                    val changedCarNumber = changedCarNumber
                    when {
                        // Example: the bag has "A1" and the user typed "B2", so "B2" is attached
                        // and the bag is re-fetched before withdrawal continues.
                        changedCarNumber?.isNotBlank() == true && bag.carNumber != changedCarNumber -> {
                            // The loading flag is raised manually because this event is not
                            // wrapped in postLoadingState. The finally block lowers it.
                            postLoadingState(true)
                            fivePostRepository.attachBagToCar(bagId, changedCarNumber)
                            updateData()
                        }
                        (changedCarNumber ?: bag.carNumber).isNullOrBlank() -> {
                            postUiState(stateManager.setNeedToShowNotEnteredCarNumberError(true))
                            return
                        }
                    }
                }
            }

            // Without an act, withdrawal skips the server check and the warning and goes straight
            // to the confirmation event.
            if (!bag.needAct) {
                postEvent(event = FivePostReturnToDistributionCenterBagDetailsUIEvent.UserConfirmedWithdrawBag)
                return
            }

            postLoadingState(true)
            // The check's message is shown with a single action button that posts
            // UserConfirmedWithdrawBag. Cancel only dismisses the dialog.
            val response = fivePostRepository.checkWithdrawBag(bagId)
            postUiMessage(
                message = UiMessage.ActionDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = response.message,
                    actionButtons = listOf(
                        UiMessage.ActionButton(
                            text = resourceDelegate.getString(R.string.five_post_return_to_distribution_bag_details_withdraw_dialog_positive_button),
                            callback = { postEvent(event = FivePostReturnToDistributionCenterBagDetailsUIEvent.UserConfirmedWithdrawBag) },
                        )
                    ),
                    negativeButtonText = resourceDelegate.getString(R.string.cancel),
                )
            )
        } catch (e: Exception) {
            postError(e)
        } finally {
            // This runs on every exit, including the early returns for a missing bag or a missing
            // car number, and after errors.
            postLoadingState(false)
        }
    }

    private suspend fun handleUserConfirmedWithdrawBag() {
        try {
            val bag = stateManager.state.bag ?: return
            // The car number sent is the one on the loaded bag, not changedCarNumber. A typed
            // number only takes effect once the withdraw click has attached it and the bag has
            // been reloaded.
            val withdrawBagResponse = fivePostRepository.withdrawBag(bag.id, bag.carNumber)
            // When an act is needed, the dialog names the seal's tag value, and its button posts
            // UserNeedToPrintAct, which leads to printer selection.
            if (bag.needAct) {
                postUiMessage(
                    message = UiMessage.SimpleDialog(
                        title = resourceDelegate.getString(R.string.warning),
                        message = resourceDelegate.getString(
                            R.string.five_post_return_need_act_message,
                            bag.seal!!.tagValue
                        ),
                        buttonText = resourceDelegate.getString(R.string.five_post_return_need_act_positive_button),
                        action = {
                            postEvent(event = FivePostReturnToDistributionCenterBagDetailsUIEvent.UserNeedToPrintAct)
                        },
                    ),
                )
            } else {
                // The server message is shown with both its button and its dismissal posting
                // UpdateData, so the bag is refreshed however the dialog is closed. With no
                // message, the bag is refreshed at once.
                withdrawBagResponse.message?.let {
                    postUiMessage(
                        message = UiMessage.SimpleDialog(
                            message = it,
                            action = { postEvent(event = FivePostReturnToDistributionCenterBagDetailsUIEvent.UpdateData) },
                            dismissListener = { postEvent(event = FivePostReturnToDistributionCenterBagDetailsUIEvent.UpdateData) },
                        )
                    )
                } ?: updateData()
            }
        } catch (e: Exception) {
            postError(e)
        }
    }

    private fun handleUserChangedCarNumberValue(
        event: FivePostReturnToDistributionCenterBagDetailsUIEvent.UserChangedCarNumberValue,
    ) {
        // Only stored here: no request is sent until the withdraw button is pressed.
        changedCarNumber = event.value
        // The error is cleared as soon as the user edits the number, whatever the new value is.
        if (stateManager.state.showUserNotEnteredCarNumberError) {
            postUiState(stateManager.setNeedToShowNotEnteredCarNumberError(false))
        }
    }

    private suspend fun handleUserNeedToPrintAct(
        event: FivePostReturnToDistributionCenterBagDetailsUIEvent.UserNeedToPrintAct,
    ) {
        try {
            // The printer list is fetched with the current properties, and print-act mode shows it
            // for selection. The retry action reposts this same event.
            val printers = fivePostRepository.getPrinters(fivePostProperties.value)
            postUiState(stateManager.setModePrintAct(printers))
        } catch (e: Exception) {
            postError(
                error = e.addAction {
                    postEvent(event = event)
                },
            )
        }
    }

    private suspend fun handlePrintInfoEntered(
        event: FivePostReturnToDistributionCenterBagDetailsUIEvent.PrintInfoEntered,
    ) {
        try {
            val bag = stateManager.state.bag ?: return
            // This uses the printer and copy count chosen in the print-act dialog.
            fivePostRepository.printActOfAcceptanceTransfer(
                printer = event.printer,
                bag = bag,
                copies = event.copiesCount,
            )

            updateData()

            // Details mode is restored only after a successful print and refresh. On failure the
            // screen stays in print-act mode, and the retry reposts the same printer and copy
            // count.
            postUiState(stateManager.setModeBagDetails())
        } catch (e: Exception) {
            postError(
                error = e.addAction {
                    postEvent(event = event)
                },
            )
        }
    }

    /**
     * A conflict when adding a parcel is turned into a warning dialog here and not rethrown, so
     * the caller still goes on to updateData. Any other exception propagates to the caller's
     * catch.
     */
    @Throws(FivePostException.HttpException::class)
    private suspend fun addParcelToBag(
        parcelBarcode: String,
        isEnteredManually: Boolean,
        isInTheStore: Boolean?,
    ) {
        try {
            fivePostRepository.addParcelToBag(
                parcelBarcode = parcelBarcode,
                isEnteredManually = isEnteredManually,
                isInTheStore = isInTheStore,
            )
        } catch (exception: FivePostException.Expected.AddParcelToBagConflict) {
            postUiMessage(
                message = UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = exception.message
                )
            )
        }
    }

    /**
     * The refreshed bag reaches the UI through the collector started in init, not through a return
     * value. Callers only have to trigger the update.
     */
    private suspend fun updateData() {
        bagToReturnResource.update()
    }
}

/*
 * Backs the screen listing the parcels of one bag being returned to the distribution center. The
 * bag is loaded through a NetworkBoundResource, turned into a StateFlow, and each loaded bag is
 * fed to the state manager to build the UI state. UI events go to handleUIEventSuspended, which
 * calls the repository, shows dialogs or snackbars, and refreshes the bag through updateData.
 * Deleting and adding run in two steps: a dialog callback posts a follow-up event through
 * postEvent, and that event is handled by the same dispatcher.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

class FivePostReturnToDistributionCenterBagDetailsParcelsViewModel(
    screen: Screen.ReturnToDistributionCenter.BagDetails.Parcels,
    private val fivePostRepository: FivePostRepository,
    private val resourceDelegate: ResourceDelegate
) : BaseFivePostScreenViewModel<
    FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent,
    FivePostReturnToDistributionCenterBagDetailsParcelsUIState,
    FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent,
    FivePostReturnToDistributionCenterBagDetailsParcelsStateManager>(screen) {

    /**
     * Used to load the bag and in the delete check and removal calls; the repository's add call
     * takes no bag id.
     */
    private val bagId = screen.bagId

    /**
     * Requested with Type.RETURN; updateData calls update() on this same instance, so refreshed
     * data reaches bagToReturnState and the collector in init.
     */
    private val bagToReturnResource: NetworkBoundResource<ActualBagsResponse.Content, FivePostReturnToDistributionBagWrapper> =
        fivePostRepository.getReturnToDistributionBag(bagId, FivePostReturnToDistributionBagEntity.Type.RETURN)
    private val bagToReturnState: StateFlow<NetworkBoundResource.Resource<FivePostReturnToDistributionBagWrapper>> =
        bagToReturnResource.stateIn()

    init {
        launch {
            // mapNotNull drops resource states whose data is null, so only states carrying a bag
            // reach the state manager; each new bag replaces the posted UI state.
            bagToReturnState.mapNotNull { state -> state.data }.collect { bag ->
                postUiState(stateManager.updateBag(bag))
            }
        }
    }

    override fun initStateManager(): FivePostReturnToDistributionCenterBagDetailsParcelsStateManager {
        return FivePostReturnToDistributionCenterBagDetailsParcelsStateManager()
    }

    /**
     * Every branch that calls the repository turns loading on and clears it in finally, so the
     * indicator is hidden even when a handler throws; the back and scan branches only navigate.
     */
    override suspend fun handleUIEventSuspended(event: FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent) {
        when (event) {
            is FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.BackButtonPressed -> {
                postRouteEvent(FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent.Back)
            }

            is FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.OnDeleteButtonPressed -> {
                postLoadingState(true)
                try {
                    handleOnDeleteButtonPressed(event)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.UserConfirmedDeleteParcel -> {
                postLoadingState(true)
                try {
                    handleUserConfirmedDeleteParcel(event)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.ScanButtonPressed -> {
                postRouteEvent(FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent.Scan)
            }

            is FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.BarcodeScanned -> {
                postLoadingState(true)
                try {
                    handleBarcodeScanned(event)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.UserAnsweredParcelIsInTheStore -> {
                postLoadingState(true)
                try {
                    handleUserAnsweredParcelIsInTheStore(event)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    /**
     * First step of deletion: the server's check message is shown in a warning dialog, and nothing
     * is removed until the user presses the positive button. Exceptions from the check are not
     * caught here and leave through handleUIEventSuspended after loading is cleared.
     */
    private suspend fun handleOnDeleteButtonPressed(
        uiEvent: FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.OnDeleteButtonPressed
    ) {
        val deleteParcelCheckMessage =
            fivePostRepository.checkRemoveParcelFromBag(bagId, uiEvent.parcel.barcode).message
        // The callback runs later, when the button is tapped, and re-enters handleUIEventSuspended
        // with the captured parcel as a UserConfirmedDeleteParcel event.
        val positiveButton = UiMessage.ActionButton(
            text = resourceDelegate.getString(R.string.five_post_return_to_distribution_bag_details_parcels_confirm_create_incident_positive_button),
            callback = {
                postEvent(
                    FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.UserConfirmedDeleteParcel(
                        uiEvent.parcel
                    )
                )
            }
        )
        postUiMessage(
            UiMessage.ActionDialog(
                title = resourceDelegate.getString(R.string.warning),
                message = deleteParcelCheckMessage,
                actionButtons = listOf(positiveButton),
                negativeButtonText = resourceDelegate.getString(R.string.cancel)
            )
        )
    }

    private suspend fun handleUserConfirmedDeleteParcel(
        uiEvent: FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.UserConfirmedDeleteParcel
    ) {
        // The server message is shown as a snackbar before the refresh; any exception from removal
        // or from updateData goes to postError.
        try {
            val baseResponse = fivePostRepository.removeParcelFromBag(bagId, uiEvent.parcel.barcode)
            postUiMessage(UiMessage.SnackBar(baseResponse.message))
            updateData()
        } catch (error: Exception) {
            postError(error)
        }
    }

    private suspend fun handleBarcodeScanned(
        uiEvent: FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.BarcodeScanned
    ) {
        try {
            val barcode = uiEvent.barcode
            // Whether entry was manual comes from the runtime type of the barcode: a
            // UiManuallyEnteredBarcode gives true, any other barcode false.
            val deliveryInfo =
                fivePostRepository.getDeliveryInfo(barcode.value, isManualEnter = barcode is UiManuallyEnteredBarcode)

            // When the server asks for confirmation, nothing is added yet; a Yes/No dialog posts
            // UserAnsweredParcelIsInTheStore with true or false. Otherwise the parcel is added at
            // once with isInTheStore null.
            if (deliveryInfo.needConfirm) {
                // A confirmation needs text to show, so a null message raises InvalidFormat, which
                // the generic catch below passes to postError.
                val message = deliveryInfo.message ?: throw FivePostException.InvalidFormat()
                val confirmButtonText = resourceDelegate.getString(R.string.yes)
                val cancelButtonText = resourceDelegate.getString(R.string.no)
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = message,
                        positiveButtonText = confirmButtonText,
                        positiveButtonCallback = {
                            postEvent(
                                FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.UserAnsweredParcelIsInTheStore(
                                    barcode,
                                    true
                                )
                            )
                        },
                        negativeButtonText = cancelButtonText,
                        negativeButtonCallback = {
                            postEvent(
                                FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.UserAnsweredParcelIsInTheStore(
                                    barcode,
                                    false
                                )
                            )
                        }
                    )
                )
            } else {
                // addParcelToBag shows its own dialog for an add conflict and returns normally, so
                // the refresh below still runs after that dialog.
                addParcelToBag(barcode.value, barcode is UiManuallyEnteredBarcode, isInTheStore = null)
                updateData()
            }
        } catch (error: FivePostException.Expected.AddParcelToBagConflict) {
            // Conflicts are shown as a plain warning dialog rather than sent to postError.
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = error.message
                )
            )
        } catch (error: Exception) {
            postError(error)
        }
    }

    private suspend fun handleUserAnsweredParcelIsInTheStore(
        uiEvent: FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.UserAnsweredParcelIsInTheStore
    ) {
        try {
            val barcode = uiEvent.barcode
            addParcelToBag(
                parcelBarcode = barcode.value,
                isEnteredManually = barcode is UiManuallyEnteredBarcode,
                isInTheStore = uiEvent.isInTheStore
            )
            updateData()
        } catch (error: FivePostException.Expected.AddParcelToBagConflict) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = error.message
                )
            )
        } catch (error: Exception) {
            // The attached action re-posts the same event, so retrying repeats the add with the
            // same barcode and the same in-store answer.
            postError(error.addAction { postEvent(uiEvent) })
        }
    }

    /**
     * isInTheStore is null when the server asked for no confirmation, otherwise it is the user's
     * answer. A conflict becomes a warning dialog; any other exception propagates to the caller's
     * catch blocks.
     */
    private suspend fun addParcelToBag(parcelBarcode: String, isEnteredManually: Boolean, isInTheStore: Boolean?) {
        try {
            fivePostRepository.addParcelToBag(
                parcelBarcode = parcelBarcode,
                isEnteredManually = isEnteredManually,
                isInTheStore = isInTheStore
            )
        } catch (error: FivePostException.Expected.AddParcelToBagConflict) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = error.message
                )
            )
        }
    }

    /**
     * Reloads the bag so the collector in init posts fresh UI state. A 404 from the reload
     * navigates with BackFromDetails instead of showing an error; other HTTP errors are rethrown,
     * and non-HTTP exceptions propagate unchanged to the caller.
     */
    private suspend fun updateData() {
        try {
            bagToReturnResource.update()
        } catch (error: FivePostException.HttpException) {
            if (error.responseCode == 404) {
                postRouteEvent(FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent.BackFromDetails)
            } else {
                throw error
            }
        }
    }

}

/*
 * Backs the screen listing bags to return to the distribution center. The repository's bag
 * resource is turned into a shared StateFlow, and every emission's data is pushed through the
 * state manager into UI state. UI events either post route events, clear the bag highlight, or
 * reload the bags with a loading flag around the reload. Screen arguments can preselect a bag to
 * highlight and can trigger a snackbar that leads to the prepare screen.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.core.network.isLoading
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class FivePostReturnToDistributionCenterReturnViewModel(
    screen: Screen.ReturnToDistributionCenter.Return,
    fivePostRepository: FivePostRepository,
    private val resourceDelegate: ResourceDelegate
) :
    BaseFivePostScreenViewModel<FivePostReturnToDistributionCenterReturnUIEvent, FivePostReturnToDistributionCenterReturnUIState, FivePostReturnToDistributionCenterReturnRouteEvent, FivePostReturnToDistributionCenterReturnStateManager>(
        screen
    ) {

    private val bagsToReturnResource: NetworkBoundResource<ActualBagsResponse, List<FivePostReturnToDistributionBagWrapper>> =
        fivePostRepository.returnToDistributionReturnBags

    /**
     * A single StateFlow shared by the init collector and updateData, so a reload's result reaches
     * the UI only through the collector.
     */
    private val bagsToReturnState: StateFlow<NetworkBoundResource.Resource<List<FivePostReturnToDistributionBagWrapper>>> =
        bagsToReturnResource.stateIn()

    init {
        launch {
            // Only each emission's data is forwarded, so the bag list follows the resource
            // whatever its loading or error status.
            bagsToReturnState.map { it.data }.collect {
                postUiState(stateManager.updateBags(it))
            }
        }
        // The highlight comes from the screen arguments and stays until a BagHighlighted event
        // clears it.
        if (screen.bagIdToHighlight != null) {
            postUiState(stateManager.setBagToHighlight(screen.bagIdToHighlight))
        }
        if (screen.openedBagId != null) {
            showBagOpenedMessage()
        }
    }

    override fun initStateManager() = FivePostReturnToDistributionCenterReturnStateManager()

    override suspend fun handleUIEventSuspended(event: FivePostReturnToDistributionCenterReturnUIEvent) {
        when (event) {
            is FivePostReturnToDistributionCenterReturnUIEvent.UpdateData -> {
                // The finally block resets the loading flag on every exit path, including
                // coroutine cancellation.
                try {
                    postLoadingState(true)
                    updateData()
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostReturnToDistributionCenterReturnUIEvent.BackButtonPressed -> {
                postRouteEvent(FivePostReturnToDistributionCenterReturnRouteEvent.Back)
            }

            is FivePostReturnToDistributionCenterReturnUIEvent.BagHighlighted -> {
                handleBagHighlighted()
            }

            is FivePostReturnToDistributionCenterReturnUIEvent.OnBagPressed -> {
                postRouteEvent(FivePostReturnToDistributionCenterReturnRouteEvent.OpenBagDetails(event.bag))
            }
        }
    }

    private fun handleBagHighlighted() {
        // Clearing the highlight to null means it is shown only once, after the UI reports it has
        // applied it.
        postUiState(stateManager.setBagToHighlight(null))
    }

    // While a load is already running, wait for its result instead of starting another one
    private suspend fun updateData() {
        try {
            if (bagsToReturnState.isLoading()) {
                // This waits for the first non-loading emission, and getOrThrow rethrows a failed
                // result so that postError reports it just like a failure from update().
                bagsToReturnState.filterIsResult().first().getOrThrow()
            } else {
                bagsToReturnResource.update()
            }
        } catch (e: Exception) {
            // Catching here means a failed load is shown as an error and is not thrown back out of
            // handleUIEventSuspended.
            postError(e)
        }
    }

    private fun showBagOpenedMessage() {
        // The snackbar's action button routes to the prepare screen with the opened bag
        // highlighted.
        postUiMessage(UiMessage.SnackBar(
            message = resourceDelegate.getString(R.string.five_post_return_to_distribution_bag_opened_message),
            actionLabel = resourceDelegate.getString(R.string.five_post_return_to_distribution_center_prepare_sealed_bag_action_button),
            action = { postRouteEvent(FivePostReturnToDistributionCenterReturnRouteEvent.OpenPrepareScreenAndHighlightOpenedBag) }
        ))
    }
}

/*
 * Feeds a flow of parcel-list resources into the prepare component's state, turning each domain
 * parcel into its UI model and keeping the loading flag up to date. Errors go to the component's
 * error handling.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.mapper.toParcelUi

internal class ReturnToDistributionParcelsCollector(
    private val component: DefaultReturnToDistributionCenterPrepareComponent
) : FlowCollector<Resource<List<ReturnToDistributionParcel>>> {

    override suspend fun emit(resource: Resource<List<ReturnToDistributionParcel>>) {
        when (resource) {
            is Resource.Loading -> {
                // Interim data, when present, replaces the list on screen; otherwise the previous
                // parcelsToReturn stays, so the list does not go blank during a reload.
                with(component) {
                    updateState { state ->
                        state.copy(
                            isLoading = true,
                            parcelsToReturn = resource.data?.map { it.toParcelUi() } ?: state.parcelsToReturn
                        )
                    }
                }
            }

            is Resource.Result.Success -> {
                // Success data is mapped without a null check, and an empty list clears the
                // parcels on screen.
                with(component) {
                    updateState { state ->
                        state.copy(
                            isLoading = false,
                            parcelsToReturn = resource.data.map { it.toParcelUi() }
                        )
                    }
                }
            }

            is Resource.Result.Error -> {
                // Loading is cleared first; unlike the bag collector, no Refresh callback is
                // passed to the error handler.
                with(component) {
                    updateState { it.copy(isLoading = false) }
                }
                component.handleFivePostError(resource.error.asHandledException())
            }
        }
    }
}

/*
 * Applies each bag resource emitted by a flow to the parcels component's state. Loading sets the
 * loading flag, Success stores the mapped bag, and Error clears the flag and sends the error to
 * the component's five-post error handling. While loading, a bag that is already present stays on
 * screen.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.mapper.toParcelsBagUi

internal class ReturnBagResourceCollector(
    private val component: DefaultReturnToDistributionCenterBagDetailsParcelsComponent
) : FlowCollector<Resource<ReturnToDistributionBag>> {

    override suspend fun emit(value: Resource<ReturnToDistributionBag>) {
        // updateState is an extension declared inside the component, so its scope is needed
        with(component) {
            when (value) {
                is Resource.Loading -> {
                    // Loading can carry cached data. If it does, the UI bag is updated at once; if
                    // it does not, the bag already shown is kept.
                    val bag = value.data
                    component.updateState {
                        // Both branches set isLoading to true; they differ only in whether the bag
                        // is replaced.
                        if (bag != null) it.copy(isLoading = true, bag = bag.toParcelsBagUi())
                        else it.copy(isLoading = true)
                    }
                }
                is Resource.Result.Success ->
                    component.updateState { it.copy(isLoading = false, bag = value.data?.toParcelsBagUi()) }
                is Resource.Result.Error -> {
                    // The bag is not cleared here, so the last bag that loaded stays visible
                    // together with the error.
                    component.updateState { it.copy(isLoading = false) }
                    // The raw error is first turned into the handled exception form, and the
                    // lambda passed along posts Refresh. Whenever the handler invokes it, the bag
                    // is requested again through the normal intent path.
                    value.error.asHandledException().let { exception ->
                        component.handleFivePostError(exception, {
                            component.postIntent(Intent.Refresh)
                        })
                    }
                }
            }
        }
    }
}

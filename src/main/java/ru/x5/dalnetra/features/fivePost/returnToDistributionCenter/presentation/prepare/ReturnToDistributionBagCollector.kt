/*
 * Applies each ReturnToDistributionBag resource from a flow to the prepare component's state,
 * tracking the loading flag and the opened bag on screen. It hands errors to the component
 * together with a callback that posts Refresh.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.mapper.toOpenedBagUi

internal class ReturnToDistributionBagCollector(
    private val component: DefaultReturnToDistributionCenterPrepareComponent
) : FlowCollector<Resource<ReturnToDistributionBag>> {

    override suspend fun emit(resource: Resource<ReturnToDistributionBag>) {
        when (resource) {
            is Resource.Loading -> {
                with(component) {
                    updateState {
                        it.copy(
                            isLoading = true,
                            openedBag = resource.data?.toOpenedBagUi() ?: it.openedBag
                        )
                    }
                }
            }

            is Resource.Result.Success -> {
                with(component) {
                    updateState {
                        it.copy(
                            isLoading = false,
                            openedBag = resource.data?.toOpenedBagUi()
                        )
                    }
                }
            }

            is Resource.Result.Error -> {
                // isLoading is cleared before the error is handled, so the state already shows the
                // load as finished.
                with(component) {
                    updateState { it.copy(isLoading = false) }
                }
                // The lambda posts Refresh to the component, which gives the error handling a way
                // to start a new load.
                component.handleFivePostError(resource.error.asHandledException(), {
                    component.postIntent(
                        UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.Refresh
                    )
                })
            }
        }
    }
}

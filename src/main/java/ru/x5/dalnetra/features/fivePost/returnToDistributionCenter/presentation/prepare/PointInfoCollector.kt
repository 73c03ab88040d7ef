/*
 * Maps a flow of PointInfo resources onto the prepare component's canCreateIncident flag and
 * routes load errors to the component's error handling.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

internal class PointInfoCollector(
    private val component: DefaultReturnToDistributionCenterPrepareComponent,
) : FlowCollector<Resource<PointInfo>> {

    override suspend fun emit(resource: Resource<PointInfo>) {
        when (resource) {
            is Resource.Loading -> {
                with(component) {
                    updateState {
                        it.copy(
                            canCreateIncident = resource.data?.canCreateReturnIncident
                                ?: it.canCreateIncident
                        )
                    }
                }
            }

            is Resource.Result.Success -> {
                with(component) {
                    updateState {
                        it.copy(
                            canCreateIncident = resource.data?.canCreateReturnIncident ?: false
                        )
                    }
                }
            }

            is Resource.Result.Error -> {
                component.handleFivePostError(resource.error.asHandledException())
            }
        }
    }
}

/*
 * Applies each point-info result to the details component. It stores the info, toggles
 * pointInfoLoading and then refreshes the combined loading state. On success it also derives
 * canCreateIncident, and on error it shows a retryable data error.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

internal class PointInfoResourceCollector(
    private val component: DefaultObtainBagsBagDetailsComponent
) : FlowCollector<Resource<PointInfo>> {

    override suspend fun emit(value: Resource<PointInfo>) {
        when (value) {
            is Resource.Loading -> {
                // A loading emission without data keeps the previously stored point info.
                value.data?.let { component.pointInfo = it }
                component.pointInfoLoading = true
                component.updateLoading()
            }

            is Resource.Result.Success -> {
                // On success the stored info is overwritten even when the data is null.
                component.pointInfo = value.data
                component.pointInfoLoading = false
                with(component) {
                    // Missing info counts as false, so incident creation stays off until the point
                    // explicitly allows it.
                    updateState {
                        it.copy(
                            canCreateIncident = value.data?.canCreateCargoObtainIncident
                                ?: false
                        )
                    }
                }
                component.updateLoading()
            }

            is Resource.Result.Error -> {
                component.pointInfoLoading = false
                component.updateLoading()
                // Unlike the bag collector, every error here is shown rather than navigating back,
                // and retrying posts Refresh.
                component.showDataErrorOnce(
                    exception = value.error.asHandledException(),
                ) {
                    component.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.Refresh)
                }
            }
        }
    }
}

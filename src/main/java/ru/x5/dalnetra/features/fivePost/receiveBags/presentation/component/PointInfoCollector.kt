/*
 * Turns point-info resource updates into component state. canCreateIncident is set from the
 * point's receive-bags incident flag, and errors go to handleFivePostError.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.PointInfo

internal class PointInfoCollector(
    private val component: DefaultReceiveBagsComponent,
) : FlowCollector<Resource<PointInfo?>> {
    override suspend fun emit(value: Resource<PointInfo?>) {
        when (value) {
            is Resource.Loading -> {
                // A Loading update may carry cached data. If it carries none, the earlier
                // canCreateIncident value is kept.
                with(component) {
                    updateState {
                        it.copy(
                            canCreateIncident = value.data?.canCreateReceiveBagsIncident ?: it.canCreateIncident
                        )
                    }
                }
            }

            is Resource.Result.Success -> {
                // A success that has null point info turns incident creation off instead of
                // keeping the old value.
                with(component) {
                    updateState {
                        it.copy(
                            canCreateIncident = value.data?.canCreateReceiveBagsIncident ?: false
                        )
                    }
                }
            }

            is Resource.Result.Error -> {
                // Errors leave the state unchanged and are reported with no retry action.
                component.handleFivePostError(value.error.asHandledException())
            }
        }
    }
}

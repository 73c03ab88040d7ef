/*
 * Turns each Resource of a return bag from a flow into component state. It stores the domain bag
 * on the component and maps it with toBagDetailsUi. The first copy argument is true while loading
 * and false once a result arrives. Errors go to handleFivePostError with a retry callback that
 * posts Refresh.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.mapper.toBagDetailsUi

internal class ReturnBagResourceCollector<T>(
    private val component: DefaultReturnToDistributionCenterBagDetailsComponent
) : FlowCollector<Resource<ReturnToDistributionBag?>> {
    override suspend fun emit(value: Resource<ReturnToDistributionBag?>) {
        when (value) {
            is Resource.Loading -> {
                value.data?.let { data ->
                    component.domainBag = data
                    component.updateState {
                        it.copy(true, data.toBagDetailsUi())
                    }
                } ?: component.updateState {
                    it.copy(true)
                }
            }

            is Resource.Result.Success -> {
                // Success overwrites domainBag even when the data is null, and the second copy
                // argument then becomes null too.
                component.domainBag = value.data
                component.updateState {
                    it.copy(false, value.data?.toBagDetailsUi())
                }
            }

            is Resource.Result.Error -> {
                // On Error, domainBag and the shown bag are kept, and only the first argument is
                // cleared before the error is handled.
                component.updateState {
                    it.copy(false)
                }
                val exception = value.error.asHandledException()
                component.handleFivePostError(
                    exception,
                    {
                        component.postIntent(Intent.Refresh)
                    }
                )
            }
        }
    }
}

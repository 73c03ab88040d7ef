/*
 * Turns each bag-list resource emission into component state: the bagsLoading flag, the UI bag
 * list and, on failure, an error message with a retry action. Each branch sets bagsLoading before
 * calling updateLoading, so the combined loading indicator is recomputed with this source's new
 * flag.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.mapper.toUi

internal class BagsResourceCollector(private val component: DefaultObtainBagsComponent) :
    FlowCollector<Resource<List<BagToObtain>>> {

    override suspend fun emit(value: Resource<List<BagToObtain>>) {
        when (value) {
            is Resource.Loading -> {
                component.bagsLoading = true
                with(component) {
                    // Loading may carry cached data; when it does, that data replaces the list,
                    // and when it is null the previous list stays, so a refresh does not blank the
                    // screen.
                    updateState { it.copy(bags = value.data?.map { it.toUi() } ?: it.bags) }
                }
                component.updateLoading()
            }

            is Resource.Result.Success -> {
                component.bagsLoading = false
                with(component) {
                    updateState { it.copy(bags = value.data.map { it.toUi() }) }
                }
                component.updateLoading()
            }

            is Resource.Result.Error -> {
                component.bagsLoading = false
                component.updateLoading()
                // The error branch leaves the bag list untouched, so the last list stays shown;
                // the error's action posts Refresh.
                value.error.asHandledException().apply {
                    component.showDataErrorOnce(this) {
                        component.postIntent(UnaMigrationObtainBagsComponent.Intent.Refresh)
                    }
                }
            }
        }
    }
}

/*
 * Works like the bag collector, but for the store summary. Each emission updates
 * storeSummaryLoading, the mapped UI summary in state and the shared loading indicator. Errors
 * show a one-shot message whose retry posts Refresh.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.mapper.toUi

internal class StoreSummaryResourceCollector(private val component: DefaultObtainBagsComponent) :
    FlowCollector<Resource<StoreSummary>> {
    override suspend fun emit(value: Resource<StoreSummary>) {
        when (value) {
            is Resource.Loading -> {
                component.storeSummaryLoading = true
                with(component) {
                    // During Loading, cached summary data replaces the shown summary; when the
                    // data is null the current summary is kept.
                    updateState { it.copy(storeSummary = value.data?.toUi() ?: it.storeSummary) }
                }
                component.updateLoading()
            }

            is Resource.Result.Success -> {
                component.storeSummaryLoading = false
                with(component) {
                    // On success the summary is replaced outright by the mapped result.
                    updateState { it.copy(storeSummary = value.data?.toUi()) }
                }
                component.updateLoading()
            }

            is Resource.Result.Error -> {
                component.storeSummaryLoading = false
                component.updateLoading()
                value.error.asHandledException().apply {
                    // The handled exception goes to showDataErrorOnce, and the summary in state is
                    // not touched, so the last one stays visible.
                    component.showDataErrorOnce(this) {
                        component.postIntent(UnaMigrationObtainBagsComponent.Intent.Refresh)
                    }
                }
            }
        }
    }
}

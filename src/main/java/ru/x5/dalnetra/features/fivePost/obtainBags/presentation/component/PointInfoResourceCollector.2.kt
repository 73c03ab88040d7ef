/*
 * Applies point info resource emissions to the component: it stores the latest PointInfo, keeps
 * pointInfoLoading in step and refreshes the shared loading indicator. On error it shows a
 * one-shot data error whose action posts Refresh.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

private class PointInfoResourceCollector(private val component: DefaultObtainBagsComponent) :
    FlowCollector<Resource<PointInfo>> {

    override suspend fun emit(value: Resource<PointInfo>) {
        when (value) {
            is Resource.Loading -> {
                // Only non-null cached data overwrites pointInfo, so the previous value stays
                // while loading.
                value.data?.apply { component.pointInfo = this }
                component.pointInfoLoading = true
                component.updateLoading()
            }

            is Resource.Result.Success -> {
                component.pointInfo = value.data
                component.pointInfoLoading = false
                component.updateLoading()
            }

            is Resource.Result.Error -> {
                component.pointInfoLoading = false
                // The flag is cleared before updateLoading so the indicator is recomputed with
                // this source finished; pointInfo keeps its last value.
                component.updateLoading()
                value.error.asHandledException().apply {
                    component.showDataErrorOnce(this) {
                        component.postIntent(UnaMigrationObtainBagsComponent.Intent.Refresh)
                    }
                }
            }
        }
    }
}

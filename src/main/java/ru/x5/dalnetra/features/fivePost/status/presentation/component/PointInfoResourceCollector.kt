/*
 * Flow collector that sends each point info resource to the status component, applying the data or
 * handing the error to its error handler.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

internal class PointInfoResourceCollector(private val component: DefaultStatusComponent) : FlowCollector<Resource<PointInfo?>> {

    override suspend fun emit(value: Resource<PointInfo?>) {
        // A Loading value is applied only when it already carries data, while a Success is applied
        // even if its data is null.
        when (value) {
            is Resource.Loading        -> value.data?.let { component.applyPointInfo(it) }
            is Resource.Result.Success -> component.applyPointInfo(value.data)
            is Resource.Result.Error   -> component.handleFivePostError(value.error.asHandledException())
        }
    }

}

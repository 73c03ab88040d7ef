/*
 * Body of a flatMapLatest step that forwards the task subscription flow built from the latest item
 * layouts.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeOnTaskFlatMapLatest(val component: DefaultTopTaskComponent, private val taskId: String) {
    suspend operator fun invoke(collector: FlowCollector<Any>, value: Any?) {
        // The value must be a List; null or any other type throws here.
        val itemLayouts = value as List<*>
        collector.emitAll(component.subscribeOnTaskUseCase.invoke(taskId, itemLayouts))
    }
}

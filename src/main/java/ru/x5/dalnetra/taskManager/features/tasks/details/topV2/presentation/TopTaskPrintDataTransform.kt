/*
 * Turns a task-and-layouts pair into print data by subscribing to the print data use case with the
 * layouts and forwarding everything from a TopTaskPrintDataMapFlow built over that subscription
 * and the task.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.print.PrintData

class TopTaskPrintDataTransform(
    private val component: DefaultTopTaskV2Component
) {
    suspend fun invoke(
        collector: FlowCollector<PrintData>,
        pair: Pair<TopTask, Nothing?>
    ) {
        // layouts has type Nothing?, so it is always null here.
        val (topTask, layouts) = pair
        // emitAll suspends until the mapped flow completes, so invoke returns only after all its
        // print data is emitted.
        collector.emitAll(
            TopTaskPrintDataMapFlow(
                component.subscribeToPrintDataUseCaseV2(layouts),
                component = component,
                topTask = topTask
            )
        )
    }
}

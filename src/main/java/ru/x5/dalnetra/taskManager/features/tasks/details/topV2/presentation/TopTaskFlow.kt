/*
 * Turns an untyped upstream flow into a TopTask flow: each upstream item updates the print data in
 * the component state and yields the fixed task.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask

internal class TopTaskFlow(
    private val flow: Flow<Any?>,
    private val component: DefaultTopTaskV2Component,
    private val topTask: TopTask
) : Flow<TopTask> {
    /**
     * Each collect call runs a new collection of the upstream flow with its own
     * PrintDataCollector.
     */
    override suspend fun collect(collector: FlowCollector<TopTask>) {
        flow.collect(PrintDataCollector(collector, component, topTask))
    }
}

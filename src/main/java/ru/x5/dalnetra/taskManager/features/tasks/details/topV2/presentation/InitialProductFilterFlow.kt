/*
 * Presents a TopTask flow whose every item passes through InitialProductFilterCollector, so
 * products reach collectors already filtered; each collect call collects the source again.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask

class InitialProductFilterFlow(
    private val source: Flow<TopTask>,
    private val component: DefaultTopTaskV2Component
) : Flow<TopTask> {
    override suspend fun collect(collector: FlowCollector<TopTask>) {
        source.collect(InitialProductFilterCollector(collector, component))
    }
}

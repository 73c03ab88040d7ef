/*
 * Converts each list of schedule item wrappers with ScheduleMapper and forwards the result to a
 * downstream collector.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoScheduleItemWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ScheduleMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownScheduleItem

class ScheduleItemsCollector(private val downstream: FlowCollector<List<MarkdownScheduleItem>>,private val mapper: ScheduleMapper) : FlowCollector<List<MarkdownIndigoScheduleItemWrapper>> {
    override suspend fun emit(value: List<MarkdownIndigoScheduleItemWrapper>) {
        // One mapped list goes downstream per upstream list, including empty ones, and emit
        // suspends until the downstream collector returns.
        downstream.emit(mapper(value))
    }
}

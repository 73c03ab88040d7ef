/*
 * Presents an upstream flow of schedule wrapper lists as a flow of MarkdownScheduleItem lists via
 * ScheduleItemsCollector.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoScheduleItemWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ScheduleMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownScheduleItem

class ScheduleItemsFlow(private val upstream: Flow<List<MarkdownIndigoScheduleItemWrapper>>,private val mapper: ScheduleMapper) : Flow<List<MarkdownScheduleItem>> {
    override suspend fun collect(collector: FlowCollector<List<MarkdownScheduleItem>>) {
        // Each collect call collects the upstream anew through a new wrapper that shares the same
        // mapper, so mapping runs only while collecting.
        upstream.collect(ScheduleItemsCollector(collector, mapper))
    }
}

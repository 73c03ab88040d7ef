/*
 * Turns the sections repository's task counter subscription into a flow of domain task counters,
 * mapping each emitted value through the mapper.
 */
package ru.x5.mrm.home.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import ru.x5.mrm.home.data.repository.SectionsRepository
import ru.x5.mrm.home.domain.mapper.TaskCountersMapper
import ru.x5.mrm.home.domain.model.TaskCounter

class SubscribeTaskCountersUseCase(
    private val repository: SectionsRepository,
) : Flow<List<TaskCounter>> {
    override suspend fun collect(collector: FlowCollector<List<TaskCounter>>) {
        // The repository flow is requested on every collect, and emitAll forwards mapped values
        // until that flow completes or the collector is cancelled.
        collector.emitAll(
            repository.subscribeSectionWhitTaskCounters().map { taskCounter ->
                return@map TaskCountersMapper(taskCounter)
            }
        )
    }
}

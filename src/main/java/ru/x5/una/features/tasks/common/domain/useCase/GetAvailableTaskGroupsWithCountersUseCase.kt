/*
 * Exposes the available task groups together with their counters as a callable use case, fetched
 * on Dispatchers.Default.
 */
package ru.x5.una.features.tasks.common.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.tasks.common.domain.model.TaskGroup
import ru.x5.una.features.tasks.common.domain.repository.TasksCommonRepository

class GetAvailableTaskGroupsWithCountersUseCase(private val tasksCommonRepository: TasksCommonRepository) {

    suspend operator fun invoke(): List<TaskGroup> {
        // The repository's list is returned as is, with no filtering or sorting applied here.
        return withContext(Dispatchers.Default) {
            tasksCommonRepository.getAvailableTaskGroupsWithCounters()
        }
    }
}

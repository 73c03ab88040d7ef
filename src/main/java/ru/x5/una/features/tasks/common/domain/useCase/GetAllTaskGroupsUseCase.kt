/*
 * Exposes the full task-group list as a callable use case, fetched on Dispatchers.Default.
 */
package ru.x5.una.features.tasks.common.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.tasks.common.domain.model.TaskGroup
import ru.x5.una.features.tasks.common.domain.repository.TasksCommonRepository

class GetAllTaskGroupsUseCase(private val tasksCommonRepository: TasksCommonRepository) {

    suspend operator fun invoke(): List<TaskGroup> {
        // The caller suspends until the repository finishes and then resumes in its own context
        // with the unchanged list.
        return withContext(Dispatchers.Default) {
            tasksCommonRepository.getAllTaskGroups()
        }
    }
}

/*
 * Exposes the available task groups as a callable use case that reads them from the repository on
 * Dispatchers.Default.
 */
package ru.x5.una.features.tasks.common.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.tasks.common.domain.model.TaskGroup
import ru.x5.una.features.tasks.common.domain.repository.TasksCommonRepository

class GetAvailableTaskGroupsUseCase(private val tasksCommonRepository: TasksCommonRepository) {

    suspend operator fun invoke(): List<TaskGroup> {
        // Any exception the repository throws passes straight to the caller, because nothing here
        // catches it.
        return withContext(Dispatchers.Default) {
            tasksCommonRepository.getAvailableTaskGroups()
        }
    }
}

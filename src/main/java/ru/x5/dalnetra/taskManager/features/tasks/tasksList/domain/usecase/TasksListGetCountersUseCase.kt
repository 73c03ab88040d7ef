/*
 * Forwards to TasksListRepository.getCounters and returns its Int, renaming the forAdmin argument
 * to forAdministration; a null argument is passed through as null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.repository.TasksListRepository

internal class TasksListGetCountersUseCase(
    private val repository: TasksListRepository
) {
    suspend operator fun invoke(forAdmin: Boolean? = null, infoCenter: Boolean? = null): Int {
        return repository.getCounters(forAdministration = forAdmin, infoCenter = infoCenter)
    }
}

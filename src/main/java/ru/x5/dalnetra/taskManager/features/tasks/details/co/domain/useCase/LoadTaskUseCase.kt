/*
 * Asks the repository to load a task, passing the task id and the initial-load flag through
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.repository.COTaskRepository

class LoadTaskUseCase(
    private val repository: COTaskRepository
) {
    suspend operator fun invoke(
        taskId: String,
        isInitialLoad: Boolean
    ) {
        repository.loadTask(taskId, isInitialLoad)
    }
}

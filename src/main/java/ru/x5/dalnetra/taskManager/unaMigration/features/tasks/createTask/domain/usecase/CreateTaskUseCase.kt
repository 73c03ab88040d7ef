/*
 * Wraps task creation as a single invokable call that hands the task unchanged to the repository's
 * createTask.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Task
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.repository.CreateTaskRepository

class CreateTaskUseCase(private val repository: CreateTaskRepository) {
    /**
     * Must be called from a coroutine because the repository call suspends.
     */
    suspend operator fun invoke(task: Task) {
        repository.createTask(task)
    }
}

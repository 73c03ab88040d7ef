/*
 * Asks the repository to load the task with the given id and returns Unit, exposing no loaded data
 * itself.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.UnaMigrationPlanogramTaskRepository

@Deprecated("")
class LoadTaskUseCase(private val repository: UnaMigrationPlanogramTaskRepository) {
    suspend operator fun invoke(taskId: String) {
        repository.loadTask(taskId)
    }
}

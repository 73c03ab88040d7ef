/*
 * Starts loading a task by forwarding the task id, the initial-load flag and the system code to
 * ManualTaskRepository.loadTask.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.repository.ManualTaskRepository

class LoadTaskUseCase(private val repository: ManualTaskRepository) {

    /**
     * Both flags pass straight through; how isInitialLoad changes loading is decided by the
     * repository.
     */
    suspend operator fun invoke(taskId: String, isInitialLoad: Boolean, systemCode: TaskSystemCode) = repository.loadTask(taskId, isInitialLoad, systemCode)
}

/*
 * Starts a task only after the repository confirms it is still the current one. The state is set
 * to PROGRESS and the task is then checked again. The repository's post-finish cleanup runs
 * whenever either check reports TaskCompleted.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskCheckResult
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.DigitalCoreTaskRepository

class StartDigitalCoreTaskUseCase(
    private val repository: DigitalCoreTaskRepository
) {

    /**
     * If either check returns NoCurrentTask, nothing happens, so no state change is written for a
     * task that is no longer current.
     */
    suspend operator fun invoke(taskId: String) {
        when (repository.revalidateCurrentTask(taskId)) {
            DigitalCoreTaskCheckResult.CurrentTask -> {
                repository.setState(taskId, TaskState.PROGRESS)
                // Check the task again once it has been switched to progress
                when (repository.revalidateCurrentTask(taskId)) {
                    DigitalCoreTaskCheckResult.TaskCompleted -> repository.clearAfterFinish()
                    DigitalCoreTaskCheckResult.CurrentTask -> Unit
                    DigitalCoreTaskCheckResult.NoCurrentTask -> Unit
                }
            }
            DigitalCoreTaskCheckResult.NoCurrentTask -> Unit
            DigitalCoreTaskCheckResult.TaskCompleted -> repository.clearAfterFinish()
        }
    }
}

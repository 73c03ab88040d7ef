/*
 * Passes a state change for one task id straight to PollTaskRepository.changeTaskState.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.repository.PollTaskRepository

@Deprecated("")
class ChangeTaskStateUseCase(
    private val repository: PollTaskRepository
) {
    /**
     * isForce defaults to null, so calls that give only id and state still reach the repository.
     */
    suspend fun invoke(taskId: String, newState: TaskState, isForce: Boolean? = null) = repository.changeTaskState(taskId, newState, isForce)
}

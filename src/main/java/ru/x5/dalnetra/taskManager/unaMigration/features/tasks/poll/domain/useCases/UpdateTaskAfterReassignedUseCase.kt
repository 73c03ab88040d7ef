/*
 * Forwards a task id to PollTaskRepository.updateTaskAfterReassigned, suspending until that call
 * completes and passing on any exception it raises.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.repository.PollTaskRepository

@Deprecated("")
class UpdateTaskAfterReassignedUseCase(
    private val repository: PollTaskRepository
) {
    suspend fun invoke(taskId: String) = repository.updateTaskAfterReassigned(taskId)
}

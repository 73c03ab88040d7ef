/*
 * Exposes a poll task as a Flow by returning PollTaskRepository.getPollTask for the given id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.PollTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.repository.PollTaskRepository

@Deprecated("")
class GetPollTaskUseCase(
    private val repository: PollTaskRepository
) {
    /**
     * Not suspending, so it can be called outside a coroutine; collect the returned Flow to get
     * values.
     */
    fun invoke(taskId: String): Flow<PollTask> {
        return repository.getPollTask(taskId)
    }
}

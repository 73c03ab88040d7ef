/*
 * Hands back the repository's Flow of the full task for an id. Because invoke does not suspend,
 * calling it only obtains the Flow, and tasks reach the caller only once it is collected.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.FullCoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.repository.COTaskRepository

class SubscribeOnTaskUseCase(
    private val repository: COTaskRepository
) {
    operator fun invoke(
        taskId: String
    ): Flow<FullCoTask> {
        return repository.subscribeOnTask(taskId)
    }
}

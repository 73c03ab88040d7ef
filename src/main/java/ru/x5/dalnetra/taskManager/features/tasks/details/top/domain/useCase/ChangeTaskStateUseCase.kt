/*
 * Passes a task state change straight to TopTaskRepository; isForce defaults to null, so callers
 * that omit it send null rather than false.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.TopTaskRepository

@Deprecated("")
class ChangeTaskStateUseCase(private val repository: TopTaskRepository) {

    suspend operator fun invoke(taskId: String, state: TaskState, isForce: Boolean? = null) {
        repository.changeTaskState(taskId, state, isForce)
    }
}

/*
 * Turns a TaskState constant into its lowercase name and sends it as the task's new status. For
 * example, a constant named ABC is sent as "abc".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.repository.COTaskRepository

class ChangeTaskStateUseCase(
    private val repository: COTaskRepository
) {
    suspend operator fun invoke(
        id: String,
        newStateType: TaskState,
        isForce: Boolean? = null
    ) {
        repository.changeTaskStatus(id, newStateType.name.lowercase(), isForce)
    }
}

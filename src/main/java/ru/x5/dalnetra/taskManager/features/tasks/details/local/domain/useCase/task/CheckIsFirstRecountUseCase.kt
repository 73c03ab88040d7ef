/*
 * Loads a stored local inventory task by id and answers whether it counts as a first recount,
 * judging only by its state and substatus.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus

class CheckIsFirstRecountUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    suspend operator fun invoke(taskId: String): Boolean {
        // The !! throws NullPointerException if no task with this id is stored, so callers must
        // pass an id that exists.
        val task: LocalInventoryTask = localInventoryRepository.getFromDbLocalInventoryTaskInfo(taskId)!!
        // Either condition alone is enough: a NEW task qualifies whatever its substatus.
        return task.state == TaskState.NEW || task.substatus == LocalInventoryTaskSubstatus.NULL_STATUS
    }
}

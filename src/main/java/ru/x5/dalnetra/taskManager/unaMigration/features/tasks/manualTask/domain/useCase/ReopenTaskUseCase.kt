/*
 * Reopens a task by calling changeTaskStatus with a fixed status, unlike ChangeTaskStateUseCase,
 * which builds the status from a StateType.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.repository.ManualTaskRepository

class ReopenTaskUseCase(private val repository: ManualTaskRepository) {

    /**
     * "REOPENED".lowercase() yields "reopened", which is the same lowercase form the other status
     * changes send. isForce defaults to null.
     */
    suspend fun reopen(id: String, isForce: Boolean? = null, systemCode: TaskSystemCode) = repository.changeTaskStatus(
        taskId = id,
        state = "REOPENED".lowercase(),
        isForce = isForce,
        systemCode = systemCode
    )
}

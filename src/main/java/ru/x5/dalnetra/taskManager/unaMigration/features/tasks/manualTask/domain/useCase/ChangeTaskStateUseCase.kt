/*
 * Turns a StateType into the lowercase status string that ManualTaskRepository.changeTaskStatus
 * takes, then forwards the id, force flag and system code.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.StateType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.repository.ManualTaskRepository

class ChangeTaskStateUseCase(private val repository: ManualTaskRepository) {

    /**
     * The status comes from newStateType.name; for example, a name of DONE is sent as "done", so
     * renaming a value changes what is sent. isForce defaults to null.
     */
    suspend operator fun invoke(id: String, newStateType: StateType, isForce: Boolean? = null, systemCode: TaskSystemCode) =
        repository.changeTaskStatus(id, newStateType.name.lowercase(), isForce = isForce, systemCode = systemCode)
}

/*
 * Sends a task state change to the repository, lowercasing the StateType name with
 * toDefaultLowerCase first.
 */
package ru.x5.mrm.manualTask.domain

import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.manualTask.data.ManualTaskRepository

class ChangeTaskStateUseCase(
    private val repository: ManualTaskRepository,
) {

    suspend fun update(
        id: String,
        newStateType: StateType,
        isForce: Boolean? = null,
    ) {
        // isForce stays null unless the caller sets it, and it is forwarded without a substitute
        // value.
        repository.changeTaskStatus(
            taskId = id,
            state = newStateType.name.toDefaultLowerCase(),
            isForce = isForce,
        )
    }
}

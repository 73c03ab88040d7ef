/*
 * Asks the repository to change a task's state, passing the enum name through toDefaultLowerCase
 * and the optional force flag unchanged.
 */
package ru.x5.mrm.coTask.domain

import ru.x5.mrm.coTask.data.COTaskRepository
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.StateType

class ChangeTaskStateUseCase(private val repository: COTaskRepository) {

    suspend fun update(
        id: String,
        newStateType: StateType,
        isForce: Boolean? = null
    ) {
        repository.changeTaskStatus(id, newStateType.name.toDefaultLowerCase(), isForce)
    }

}

/*
 * Derives the next task status from the current one through TaskNewTypeHelper and sends its
 * lower-cased name to the repository.
 */
package ru.x5.mrm.assignStuff.domain

import ru.x5.mrm.assignStuff.data.AssignStuffRepository
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.utils.TaskNewTypeHelper

class ChangeStateUseCase(private val repository: AssignStuffRepository) {

    /**
     * isForce is optional, and a null value is forwarded unchanged.
     */
    suspend fun change(id: String, oldStateType: StateType, isForce: Boolean? = null) {
        val type = TaskNewTypeHelper(oldStateType).name.toDefaultLowerCase()
        repository.changeTaskStatus(id, type, isForce)
    }
}

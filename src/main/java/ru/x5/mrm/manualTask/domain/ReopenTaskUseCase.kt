/*
 * Asks the repository to move a task to the reopened status, optionally forcing it.
 */
package ru.x5.mrm.manualTask.domain

import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.manualTask.data.ManualTaskRepository

class ReopenTaskUseCase(
    private val repository: ManualTaskRepository
) {

    /**
     * The status is sent lower-cased; a null isForce passes through unchanged.
     */
    suspend fun reopen(id: String, isForce: Boolean? = null) {
        repository.changeTaskStatus(id, "REOPENED".toDefaultLowerCase(), isForce)
    }

}

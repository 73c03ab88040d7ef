/*
 * Reopens a task by asking the repository to set its status to lower-cased REOPENED.
 */
package ru.x5.mrm.coTask.domain

import ru.x5.mrm.coTask.data.COTaskRepository
import ru.x5.mrm.core.ktx.toDefaultLowerCase

class ReopenTaskUseCase(private val repository: COTaskRepository) {

    suspend fun reopen(id: String, isForce: Boolean? = null) {
        // isForce is forwarded unchanged, including null.
        repository.changeTaskStatus(id, "REOPENED".toDefaultLowerCase(), isForce)
    }
}

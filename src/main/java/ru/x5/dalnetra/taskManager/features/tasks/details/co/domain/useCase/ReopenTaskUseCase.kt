/*
 * Reopens a task through the same status-change call as ChangeTaskStateUseCase, with the status
 * fixed to "reopened".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.repository.COTaskRepository

class ReopenTaskUseCase(
    private val repository: COTaskRepository
) {
    suspend operator fun invoke(
        id: String,
        isForce: Boolean? = null
    ) {
        repository.changeTaskStatus(id, "REOPENED".lowercase(), isForce)
    }
}

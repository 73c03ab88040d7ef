/*
 * Changes a subtask's state using the current store's SAP code from storage, plus the caller's
 * ids, state and reason.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctTaskRepository

class ChangeSubtaskStateUseCase(
    private val repository: IctTaskRepository,
    private val storeInfoStorage: StoreInfoStorage
) {
    suspend operator fun invoke(
        taskId: String,
        subtaskId: String,
        state: String,
        stateReason: String
    ) {
        // Throws NullPointerException if the store info or its sapCode is null, and the repository
        // is then not called.
        val sapId = storeInfoStorage.get()?.sapCode!!
        repository.changeSubtaskState(
            sapId = sapId,
            taskId = taskId,
            subtaskId = subtaskId,
            state = state,
            stateReason = stateReason,
        )
    }
}

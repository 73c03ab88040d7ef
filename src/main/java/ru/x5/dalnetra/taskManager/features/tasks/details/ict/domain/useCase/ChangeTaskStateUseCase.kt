/*
 * Forwards a task state change and its reason to the repository, keyed by the SAP code of the
 * store held in store storage.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctTaskRepository

class ChangeTaskStateUseCase (
    private val repository: IctTaskRepository,
    private val storeInfoStorage: StoreInfoStorage
) {

    suspend operator fun invoke(taskId: String, state: String, stateReason: String) {
        // Throws if the store info or its sapCode is null, so the repository is not called without
        // a store code.
        val sapCode = storeInfoStorage.get().let { it?.sapCode!! }

        return repository.changeTaskState(sapCode, taskId, state, stateReason)
    }

}

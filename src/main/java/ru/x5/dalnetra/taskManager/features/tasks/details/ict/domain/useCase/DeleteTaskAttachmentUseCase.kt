/*
 * Removes one file attached directly to a task through the repository, keyed by the stored store's
 * SAP code.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctTaskRepository

class DeleteTaskAttachmentUseCase (
    private val repository: IctTaskRepository,
    private val storeInfoStorage: StoreInfoStorage
) {

    suspend operator fun invoke(taskId: String, fileId: String) {
        // Throws when the store info or its sapCode is null, and nothing is deleted then.
        val sapCode = storeInfoStorage.get().let { it?.sapCode!! }

        return repository.deleteTaskAttachment(sapCode, taskId, fileId)
    }

}

/*
 * Removes one file from a subtask of a task through the repository, keyed by the SAP code of the
 * store in store storage.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctTaskRepository

class DeleteSubtaskAttachmentUseCase (
    private val repository: IctTaskRepository,
    private val storeInfoStorage: StoreInfoStorage
) {

    suspend operator fun invoke(taskId: String, subtaskId: String, fileId: String) {
        // A missing store info or a null sapCode throws here, before the delete call.
        val sapCode = storeInfoStorage.get().let { it?.sapCode!! }

        return repository.deleteSubtaskAttachment(sapCode, taskId, subtaskId, fileId)
    }

}

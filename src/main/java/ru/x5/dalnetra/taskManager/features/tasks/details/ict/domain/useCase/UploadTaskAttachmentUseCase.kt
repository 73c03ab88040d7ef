/*
 * Uploads a file to an ICT task itself, not a subtask, sending the current store's SAP code, and
 * returns the repository's task data.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctTaskRepository

class UploadTaskAttachmentUseCase(
    private val repository: IctTaskRepository,
    private val storeInfoStorage: StoreInfoStorage,
) {
    suspend operator fun invoke(
        taskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String,
    ): IctTaskData {
        // Throws NullPointerException before any upload when stored store info or its SAP code is
        // missing.
        val sapId = storeInfoStorage.get()?.sapCode!!
        return repository.uploadTaskAttachment(sapId, taskId, fileData, fileName, mimeType)
    }
}

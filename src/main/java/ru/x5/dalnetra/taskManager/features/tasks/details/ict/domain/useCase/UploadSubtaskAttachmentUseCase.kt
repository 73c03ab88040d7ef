/*
 * Uploads a file to one subtask of an ICT task, sending the current store's SAP code with it, and
 * returns the task data the repository gives back.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctTaskRepository

class UploadSubtaskAttachmentUseCase(
    private val repository: IctTaskRepository,
    private val storeInfoStorage: StoreInfoStorage,
) {
    suspend operator fun invoke(
        taskId: String,
        subtaskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String
    ): IctTaskData {
        // The !! throws NullPointerException when no store info is stored or its SAP code is null,
        // so the repository is not called.
        val sapId = storeInfoStorage.get()?.sapCode!!
        return repository.uploadSubtaskAttachment(sapId, taskId, subtaskId, fileData, fileName, mimeType)
    }
}

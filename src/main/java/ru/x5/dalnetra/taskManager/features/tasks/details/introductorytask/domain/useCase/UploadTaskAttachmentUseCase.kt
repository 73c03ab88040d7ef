/*
 * Uploads a file as an attachment to the introductory task itself and returns the repository's
 * updated task data. The SAP code from stored store info goes with the task id and file.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.IntroductoryTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

/**
 * Загружает файл во вложение самой вводной задачи.
 */
class UploadTaskAttachmentUseCase(
    private val repository: IntroductoryTaskRepository,
    private val storeInfoStorage: StoreInfoStorage
) {
    suspend operator fun invoke(
        taskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String
    ): IntroductoryTaskData {
        // Throws NullPointerException via !! if store info is absent or has a null sapCode, before
        // any upload starts.
        val sapId = storeInfoStorage.get()?.sapCode!!
        return repository.uploadTaskAttachment(sapId, taskId, fileData, fileName, mimeType)
    }
}

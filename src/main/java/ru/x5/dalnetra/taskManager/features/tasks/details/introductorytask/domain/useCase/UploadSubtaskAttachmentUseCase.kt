/*
 * Uploads a file as an attachment to one step of an introductory task and returns the task data
 * the repository gives back. The store's SAP code is read from stored store info and sent along
 * with both ids and the file.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.IntroductoryTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

/**
 * Загружает файл во вложение шага вводной задачи.
 */
class UploadSubtaskAttachmentUseCase(
    private val repository: IntroductoryTaskRepository,
    private val storeInfoStorage: StoreInfoStorage
) {
    suspend operator fun invoke(
        taskId: String,
        subtaskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String
    ): IntroductoryTaskData {
        // The !! throws NullPointerException when no store info is stored or its sapCode is null,
        // so store info must be saved before this runs.
        val sapId = storeInfoStorage.get()?.sapCode!!
        return repository.uploadSubtaskAttachment(sapId, taskId, subtaskId, fileData, fileName, mimeType)
    }
}

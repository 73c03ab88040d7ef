/*
 * Deletes one file from a subtask: reads the stored store sapCode, then passes it to the
 * repository with the task, subtask and file ids.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

class DeleteSubtaskAttachmentUseCase(
    private val repository: IntroductoryTaskRepository,
    private val storeInfoStorage: StoreInfoStorage
) {
    suspend operator fun invoke(taskId: String, subtaskId: String, fileId: String) {
        // When store info or its sapCode is null, this throws NullPointerException and nothing is
        // deleted.
        val sapId = storeInfoStorage.get()?.sapCode!!
        repository.deleteSubtaskAttachment(sapId, taskId, subtaskId, fileId)
    }
}

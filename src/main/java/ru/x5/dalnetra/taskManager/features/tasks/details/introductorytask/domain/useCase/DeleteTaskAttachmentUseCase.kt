/*
 * Deletes a task's attached file through the repository, passing the current store's sapCode along
 * with the task and file ids.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

class DeleteTaskAttachmentUseCase(
    private val repository: IntroductoryTaskRepository,
    private val storeInfoStorage: StoreInfoStorage
) {
    suspend operator fun invoke(taskId: String, fileId: String) {
        // Throws NullPointerException if no store info is stored or its sapCode is null.
        val sapId = storeInfoStorage.get()?.sapCode!!
        repository.deleteTaskAttachment(sapId, taskId, fileId)
    }
}

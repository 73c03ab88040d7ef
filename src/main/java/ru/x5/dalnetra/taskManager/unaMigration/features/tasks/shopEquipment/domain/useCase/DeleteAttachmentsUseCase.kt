/*
 * Passes a task id and attachment URLs straight to the repository for deletion, with no checks or
 * filtering here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.UnaMigrationEquipmentTaskRepository

@Deprecated("")
class DeleteAttachmentsUseCase(private val repository: UnaMigrationEquipmentTaskRepository) {
    suspend operator fun invoke(taskId: String, urls: List<String>) {
        repository.deleteAttachments(taskId, urls)
    }
}

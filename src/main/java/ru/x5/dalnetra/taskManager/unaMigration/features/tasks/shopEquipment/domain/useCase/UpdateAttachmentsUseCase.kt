/*
 * Hands a task's photo paths to the repository's updateAttachments in one call, leaving the list
 * and its order untouched.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.UnaMigrationEquipmentTaskRepository

@Deprecated("")
class UpdateAttachmentsUseCase(private val repository: UnaMigrationEquipmentTaskRepository) {
    suspend operator fun invoke(taskId: String, photoPaths: List<String>) {
        repository.updateAttachments(taskId, photoPaths)
    }
}

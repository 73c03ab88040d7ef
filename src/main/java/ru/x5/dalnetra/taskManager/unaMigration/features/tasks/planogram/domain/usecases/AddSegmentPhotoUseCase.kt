/*
 * Adds photos to one numbered segment of a task by passing the task id, segment number and photo
 * list unchanged to the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.UnaMigrationPlanogramTaskRepository

@Deprecated("")
class AddSegmentPhotoUseCase(
    private val repository: UnaMigrationPlanogramTaskRepository,
) {
    suspend operator fun invoke(taskId: String, segmentNumber: Int, photos: List<String>) {
        repository.addSegmentPhotos(taskId, segmentNumber, photos)
    }
}

/*
 * Use case that uploads photo data, given as a string, for a task and SAP id through the
 * repository.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.repository.BakeryPhotoTaskRepository

class SendBakerPhotoUseCase(
    private val repository: BakeryPhotoTaskRepository
)  {
    suspend operator fun invoke(taskId: String, sapId: String, photo: String) {
        repository.sendBakeryPhoto(taskId, sapId, photo)
    }
}

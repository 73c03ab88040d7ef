/*
 * Use case that loads a BakeryPhotoTask for a task id and SAP id by delegating directly to the
 * repository.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.BakeryPhotoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.repository.BakeryPhotoTaskRepository

class GetTaskDetailsUseCase(
    private val repository: BakeryPhotoTaskRepository
)  {
    /**
     * There is no catch here, so any exception from fetchTaskDetails propagates to the caller.
     */
    suspend operator fun invoke(taskId: String, sapId: String): BakeryPhotoTask =
        repository.fetchTaskDetails(taskId, sapId)
}

/*
 * Forwards a status change for one task to the repository, passing every argument through in the
 * same order.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.repository.BakeryPhotoTaskRepository

class ChangeStatusBakerTaskUseCase(
    private val repository: BakeryPhotoTaskRepository
)  {
    /**
     * Reject reason and comment default to null, so callers can change status without them.
     */
    suspend operator fun invoke(taskId: String, sapId: String, status: String, rejectReason: String? = null, commentReject: String? = null){
        return repository.changeStatusTask(taskId, sapId, status, rejectReason, commentReject)
    }
}

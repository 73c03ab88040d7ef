/*
 * Suspending contract that each use case in this feature wraps one-to-one: SAP id lookup, task
 * details, file download, photo upload and status change.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.BakeryPhotoTask

interface BakeryPhotoTaskRepository {
    suspend fun getSapId(): String
    suspend fun fetchTaskDetails(taskId: String, sapId: String): BakeryPhotoTask
    /**
     * A null result reaches callers unchanged through DownloadPdfUseCase.
     */
    suspend fun downloadFile(downloadUrl: String): String?
    suspend fun sendBakeryPhoto(taskId: String, sapId: String, data: String)
    suspend fun changeStatusTask(
        taskId: String,
        sapId: String,
        status: String,
        rejectReason: String?,
        commentReject: String?
    )
}

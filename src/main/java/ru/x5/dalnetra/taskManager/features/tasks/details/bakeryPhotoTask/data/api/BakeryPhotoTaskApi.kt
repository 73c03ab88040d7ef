/*
 * Declares the suspending network operations for a bakery photo task: fetching its details,
 * changing its status, sending a photo and downloading a file to a local path.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api

import kotlinx.io.files.Path
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.BakerTaskStatusRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.BakeryPhotoTaskResponse

interface BakeryPhotoTaskApi {

    suspend fun fetchTaskDetails(
        sapId: String,
        taskId: String
    ): BakeryPhotoTaskResponse

    /**
     * The status body is nullable, so callers may pass null.
     */
    suspend fun changeStatusTask(
        sapId: String,
        taskId: String,
        body: BakerTaskStatusRequest?
    )

    suspend fun sendBakeryPhoto(
        sapId: String,
        taskId: String,
        data: String
    )

    suspend fun downloadFile(
        downloadUrl: String,
        targetFile: Path
    )
}

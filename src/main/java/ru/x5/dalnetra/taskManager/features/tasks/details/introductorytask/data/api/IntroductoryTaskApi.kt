/*
 * Declares the suspend backend operations of the introductory-task feature: paged task lists and
 * counts, task details, start and complete transitions, task and subtask state changes, attachment
 * upload and deletion, and downloading a file to a local path.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api

import kotlinx.io.files.Path
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.request.ChangeSubtaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.request.ChangeTaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.FileUploadResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskCountApiResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskDetailApiResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskListApiResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskStatusApiResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.StateChangeResponse

interface IntroductoryTaskApi {
    
    /**
     * offset and limit page the list within one tab; search is nullable, so the list can be
     * requested without a filter.
     */
    suspend fun getTaskList(
        tab: String,
        offset: Int,
        limit: Int,
        search: String?
    ): ReadTaskListApiResponse
    
    suspend fun getTaskCount(): ReadTaskCountApiResponse
    
    suspend fun getTask(taskId: String): ReadTaskDetailApiResponse
    
    suspend fun refreshTask(taskId: String): ReadTaskDetailApiResponse
    
    suspend fun startTask(taskId: String): ReadTaskStatusApiResponse
    
    suspend fun completeTask(taskId: String): ReadTaskStatusApiResponse
    
    /**
     * Unlike startTask and completeTask, state changes are addressed by store sapId plus task id
     * and carry a request body.
     */
    suspend fun changeTaskState(
        sapId: String,
        taskId: String,
        request: ChangeTaskStateRequest
    ): StateChangeResponse
    
    /**
     * Subtask operations add subtaskId after taskId, mirroring the task-level signatures.
     */
    suspend fun changeSubtaskState(
        sapId: String,
        taskId: String,
        subtaskId: String,
        request: ChangeSubtaskStateRequest
    ): StateChangeResponse
    
    /**
     * The whole attachment is passed as a ByteArray, so it is held in memory, with its name and
     * MIME type given separately.
     */
    suspend fun uploadTaskAttachment(
        sapId: String,
        taskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String
    ): FileUploadResponse
    
    suspend fun uploadSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String
    ): FileUploadResponse
    
    suspend fun deleteTaskAttachment(
        sapId: String,
        taskId: String,
        fileId: String
    )
    
    suspend fun deleteSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileId: String
    )

    /**
     * Takes a ready download URL rather than ids, and writes into targetFile instead of returning
     * the content.
     */
    suspend fun downloadFile(
        downloadUrl: String,
        targetFile: Path
    )
}

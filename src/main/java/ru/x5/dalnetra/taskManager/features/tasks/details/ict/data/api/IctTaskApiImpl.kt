/*
 * Sends HTTP requests for one task and its subtasks, where both are scoped by a store id and a
 * task id. Each call builds a path under the same task prefix, adding subtask and attachment
 * segments as needed. State changes use PATCH with a request object as the body. Uploads are sent
 * as multipart form data, and deletes are DELETE calls. Downloads use the second client and stream
 * the response straight into a local file.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.utils.io.asByteWriteChannel
import io.ktor.utils.io.copyAndClose

import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.request.ChangeSubtaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.request.ChangeTaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.FileUploadResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.IctTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.StateChangeResponse

/**
 * Ktor implementation of [IctTaskApi].
 *
 * - [backendPrivateClient]: used for all aura-tasks calls.
 * - [downloadClient]: used for attachment downloads.
 */
class IctTaskApiImpl(
    private val backendPrivateClient: HttpClient,
    private val downloadClient: HttpClient
) : IctTaskApi {

    /**
     * Decodes the response body into IctTaskResponse; how the body is decoded depends on the
     * client's content negotiation setup.
     */
    override suspend fun getTask(sapId: String, taskId: String): IctTaskResponse {
        return backendPrivateClient.get("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/").body()
    }

    override suspend fun changeTaskState(
        sapId: String,
        taskId: String,
        request: ChangeTaskStateRequest
    ): StateChangeResponse {
        // The request object is given to setBody as is, so the client's serializer turns it into
        // the PATCH body.
        return backendPrivateClient.patch("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/") {
            setBody(request)
        }.body()
    }

    override suspend fun uploadTaskAttachment(
        sapId: String,
        taskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String
    ): FileUploadResponse {
        // Sends a multipart body with a single part called "file", holding the raw bytes.
        return backendPrivateClient.post("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/attachments/") {
            setBody(MultiPartFormDataContent(
                formData {
                    append("file", fileData, Headers.build {
                        append(HttpHeaders.ContentType, mimeType)
                        // The part carries its own Content-Type and a filename, so fileName
                        // "photo.jpg" becomes filename="photo.jpg" and the server sees both the
                        // name and the type.
                        append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                    })
                }
            ))
        }.body()
    }

    override suspend fun deleteTaskAttachment(sapId: String, taskId: String, fileId: String) {
        // Nothing is returned and the response is not read here.
        backendPrivateClient.delete("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/attachments/$fileId/")
    }

    override suspend fun changeSubtaskState(
        sapId: String,
        taskId: String,
        subtaskId: String,
        request: ChangeSubtaskStateRequest
    ): StateChangeResponse {
        // Same path as the task PATCH, with subtasks/{subtaskId}/ added.
        return backendPrivateClient.patch("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/subtasks/$subtaskId/") {
            setBody(request)
        }.body()
    }

    override suspend fun uploadSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String
    ): FileUploadResponse {
        // Same multipart shape as uploadTaskAttachment, sent to the subtask's attachments path.
        return backendPrivateClient.post("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/subtasks/$subtaskId/attachments/") {
            setBody(MultiPartFormDataContent(
                formData {
                    append("file", fileData, Headers.build {
                        append(HttpHeaders.ContentType, mimeType)
                        append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                    })
                }
            ))
        }.body()
    }

    override suspend fun deleteSubtaskAttachment(sapId: String, taskId: String, subtaskId: String, fileId: String) {
        // Like deleteTaskAttachment, this is a DELETE with an unread response.
        backendPrivateClient.delete("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/subtasks/$subtaskId/attachments/$fileId/")
    }

    override suspend fun downloadFile(downloadUrl: String, targetFile: Path) {
        // prepareGet with execute keeps the response open only inside this block, so the body
        // streams to disk and is not buffered in memory first.
        downloadClient.prepareGet(downloadUrl).execute { response ->
            if (!response.status.isSuccess()) {
                // Throws IllegalStateException before the target file is opened, so a non-2xx
                // status leaves the file untouched.
                error("Attachment download failed with status ${response.status}")
            }
            // use closes the file sink even if the copy throws part way through.
            SystemFileSystem.sink(targetFile).use { targetSink ->
                targetSink.asByteWriteChannel().run {
                    // copyAndClose moves all bytes from the response channel and then closes the
                    // write channel, which flushes it into the sink.
                    response.bodyAsChannel().copyAndClose(this)
                }
            }
        }
    }

    /**
     * Sends the same GET as getTask, so each call returns a newly fetched copy of the task.
     */
    override suspend fun refreshTask(sapId: String, taskId: String): IctTaskResponse {
        return backendPrivateClient.get("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/").body()
    }
}

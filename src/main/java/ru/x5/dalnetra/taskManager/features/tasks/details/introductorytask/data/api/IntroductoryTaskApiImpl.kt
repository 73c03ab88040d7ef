/*
 * Implements IntroductoryTaskApi over two Ktor clients. Read-task calls under aura-read-tasks
 * (detail, paged list, count, start, complete) and store-scoped calls under aura-tasks (state
 * patches, and attachment upload and delete for tasks and subtasks) go through
 * backendPrivateClient. downloadFile streams a URL into a local file through downloadClient. Each
 * method builds its path from the given ids and sends one request. Except for the deletes and the
 * download, each decodes the response body into its declared type. The class keeps no state of its
 * own beyond the two clients.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable

import kotlinx.io.buffered
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem

import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.request.ChangeSubtaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.request.ChangeTaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.FileUploadResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskCountApiResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskDetailApiResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskListApiResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskStatusApiResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.StateChangeResponse

/**
 * backendPrivateClient serves every endpoint method; downloadClient is used only by downloadFile.
 */
class IntroductoryTaskApiImpl(
    private val backendPrivateClient: HttpClient,
    private val downloadClient: HttpClient,
) : IntroductoryTaskApi {

    // ── Детали ────────────────────────────────────────────────────────────────

    override suspend fun getTask(taskId: String): ReadTaskDetailApiResponse =
        backendPrivateClient.get("aura-read-tasks/api/v1/mobile/read-tasks/$taskId").body()

    // ── Список и счётчик ──────────────────────────────────────────────────────

    override suspend fun getTaskList(
        tab: String,
        offset: Int,
        limit: Int,
        search: String?,
    ): ReadTaskListApiResponse =
        backendPrivateClient.get("aura-read-tasks/api/v1/mobile/read-tasks") {
            // tab, offset and limit are always sent, so a first page of 20 would be
            // tab=…&offset=0&limit=20.
            parameter("tab", tab)
            parameter("offset", offset)
            parameter("limit", limit)
            // A null, empty or whitespace-only search adds no search parameter, so "  " behaves
            // the same as no search at all.
            if (!search.isNullOrBlank()) parameter("search", search)
        }.body()

    /**
     * Takes no arguments and decodes the body into ReadTaskCountApiResponse.
     */
    override suspend fun getTaskCount(): ReadTaskCountApiResponse =
        backendPrivateClient.get("aura-read-tasks/api/v1/mobile/read-tasks/count").body()

    /**
     * Store-scoped paths embed sapId and end with a trailing slash, unlike the aura-read-tasks
     * paths.
     */
    override suspend fun changeTaskState(
        sapId: String,
        taskId: String,
        request: ChangeTaskStateRequest,
    ): StateChangeResponse =
        backendPrivateClient
            .patch("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/") {
                // The request object is handed to setBody unchanged and sent as the PATCH body.
                setBody(request)
            }.body()

    override suspend fun uploadTaskAttachment(
        sapId: String,
        taskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String,
    ): FileUploadResponse =
        backendPrivateClient
            .post("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/attachments/") {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            // The multipart body holds one part named "file", whose Content-Type
                            // comes from mimeType and whose Content-Disposition carries fileName
                            // in quotes.
                            append("file", fileData, Headers.build {
                                append(HttpHeaders.ContentType, mimeType)
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            })
                        }
                    )
                )
            }.body()

    /**
     * The DELETE response is neither read nor decoded, and the function returns Unit.
     */
    override suspend fun deleteTaskAttachment(sapId: String, taskId: String, fileId: String) {
        backendPrivateClient
            .delete("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/attachments/$fileId/")
    }

    override suspend fun changeSubtaskState(
        sapId: String,
        taskId: String,
        subtaskId: String,
        request: ChangeSubtaskStateRequest,
    ): StateChangeResponse =
        backendPrivateClient
            .patch("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/subtasks/$subtaskId/") {
                setBody(request)
            }.body()

    /**
     * Uses the same single-part multipart layout as uploadTaskAttachment; only the path adds the
     * subtask segment.
     */
    override suspend fun uploadSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String,
    ): FileUploadResponse =
        backendPrivateClient
            .post("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/subtasks/$subtaskId/attachments/") {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append("file", fileData, Headers.build {
                                append(HttpHeaders.ContentType, mimeType)
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            })
                        }
                    )
                )
            }.body()

    /**
     * Like deleteTaskAttachment, it discards the response and returns Unit.
     */
    override suspend fun deleteSubtaskAttachment(sapId: String, taskId: String, subtaskId: String, fileId: String) {
        backendPrivateClient
            .delete("aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/subtasks/$subtaskId/attachments/$fileId/")
    }

    /**
     * Uses prepareGet with execute so the body can be consumed as a channel inside the block
     * instead of being loaded into memory first.
     */
    override suspend fun downloadFile(downloadUrl: String, targetFile: Path) {
        // Streams the response body into the target file
        downloadClient.prepareGet(downloadUrl).execute { response ->
            val channel: ByteReadChannel = response.body()
            // The sink is opened before any bytes are read, and use closes it when the loop ends
            // or throws.
            val sink = SystemFileSystem.sink(targetFile).buffered()
            sink.use { output ->
                val buffer = ByteArray(8192)
                // Each pass copies at most 8192 bytes, so a 20000-byte body takes at least three
                // writes, for example 8192, 8192 and 3616.
                while (!channel.isClosedForRead) {
                    val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                    // A result of zero or less ends the copy, which covers readAvailable reporting
                    // the end of the channel.
                    if (bytesRead <= 0) break
                    output.write(buffer, 0, bytesRead)
                }
            }
        }
    }

    /**
     * Sends the same GET as getTask and returns the same response type.
     */
    override suspend fun refreshTask(taskId: String): ReadTaskDetailApiResponse =
        backendPrivateClient.get("aura-read-tasks/api/v1/mobile/read-tasks/$taskId").body()

    /**
     * POSTs to /start with no body and decodes the returned status.
     */
    override suspend fun startTask(taskId: String): ReadTaskStatusApiResponse =
        backendPrivateClient.post("aura-read-tasks/api/v1/mobile/read-tasks/$taskId/start").body()

    /**
     * Same shape as startTask, but posts to /complete.
     */
    override suspend fun completeTask(taskId: String): ReadTaskStatusApiResponse =
        backendPrivateClient.post("aura-read-tasks/api/v1/mobile/read-tasks/$taskId/complete").body()

}

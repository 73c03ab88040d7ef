/*
 * Calls a store tasks backend over HTTP: reading a task's details, posting a photo and patching a
 * task status go through httpClient, while file downloads use the separate downloadClient and
 * stream to a local file. Store and task identifiers are inserted into each URL path as given,
 * with no escaping.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.asByteWriteChannel
import io.ktor.utils.io.copyAndClose
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.BakerPhotoRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.BakerTaskStatusRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.BakeryPhotoTaskResponse

class BakeryPhotoTaskApiImpl(
    private val httpClient: HttpClient,
    private val downloadClient: HttpClient
) : BakeryPhotoTaskApi {

    override suspend fun fetchTaskDetails(
        sapId: String,
        taskId: String
    ): BakeryPhotoTaskResponse {
        // The response body is deserialized into BakeryPhotoTaskResponse, which relies on the
        // client having a content converter installed.
        return httpClient.get(
            urlString = "aura-tasks/api/v1/stores/$sapId/tasks/info-center/$taskId/"
        ).body<BakeryPhotoTaskResponse>()
    }

    override suspend fun sendBakeryPhoto(
        sapId: String,
        taskId: String,
        data: String
    ) {
        httpClient.post(
            urlString = "aura-tasks/api/v1/stores/$sapId/tasks/equipment-recognition/$taskId/photos/"
        ) {
            // The photo string is wrapped in BakerPhotoRequest before being set as the body, and
            // no response is read.
            setBody(BakerPhotoRequest(data))
        }
    }

    override suspend fun changeStatusTask(
        sapId: String,
        taskId: String,
        body: BakerTaskStatusRequest?,
    ) {
        httpClient.patch(
            urlString = "aura-tasks/api/v1/stores/$sapId/tasks/equipment-recognition/$taskId/status/"
        ){
            // A null body is handed to setBody unchanged.
            setBody(body)
        }
    }

    override suspend fun downloadFile(
        downloadUrl: String,
        targetFile: Path
    ) {
        // The sink is opened before the request is sent, so the target file is created or
        // truncated even when the download then fails.
        val targetSink = SystemFileSystem.sink(targetFile)

        // Streams the response body straight into the target file; the channel is closed either way
        try {
            downloadClient.prepareGet(downloadUrl).execute { response ->
                targetSink.asByteWriteChannel().run {
                    response.bodyAsChannel().copyAndClose(this)
                }
            }
        } catch (e: Throwable) {
            // Only this failure path closes the sink explicitly, and the exception is then
            // rethrown to the caller.
            targetSink.close()
            throw e
        }
    }

}

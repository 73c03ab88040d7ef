/*
 * Sends the remarking print calls for a task through the injected HttpClient, using the same URL
 * "api/tasks/remarking/{taskId}/print" with GET to read, POST to print and PATCH to confirm, and
 * decoding each reply into its typed response.
 */
package ru.x5.mrm.printCis.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.mrm.printCis.data.api.model.TaskRemarkingPrintCompleteRequest
import ru.x5.mrm.printCis.data.api.model.TaskRemarkingPrintCompleteResponse
import ru.x5.mrm.printCis.data.api.model.TaskRemarkingPrintRequest
import ru.x5.mrm.printCis.data.api.model.TaskRemarkingPrintResponse
import ru.x5.mrm.printCis.data.api.model.TaskRemarkingResponse

class RemarkingCisApiImpl(
    private val gkPrivateClient: HttpClient,
) : RemarkingCisApi {

    override suspend fun getTaskRemarking(taskId: Long): TaskRemarkingResponse {
        // The type argument of body() is inferred from the declared return type, so changing that
        // type changes what the response is decoded into.
        return gkPrivateClient.get("api/tasks/remarking/$taskId/print").body()
    }

    override suspend fun printCises(
        taskId: Long,
        requestBodies: TaskRemarkingPrintRequest
    ): TaskRemarkingPrintResponse {
        return gkPrivateClient.post("api/tasks/remarking/$taskId/print") {
            setBody(requestBodies)
        }.body()
    }

    override suspend fun setCisesPrintingConfirmation(
        taskId: Long,
        requestBodies: TaskRemarkingPrintCompleteRequest
    ): TaskRemarkingPrintCompleteResponse {
        // Same URL and body pattern as printCises, but sent as PATCH with the completion request.
        return gkPrivateClient.patch("api/tasks/remarking/$taskId/print") {
            setBody(requestBodies)
        }.body()
    }
}

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffUpdateRequest

// Suspending HTTP calls that create a write-off and update an existing one, each sending
// its body through the private HTTP client and returning the decoded response document.
class WriteOffApiImpl(
    private val privateGkHttpClient: HttpClient
) : WriteOffApi {

    override suspend fun postWriteOff(body: WriteOffRequestBody): WriteOffDocumentResponse {
        val response = privateGkHttpClient.post("api/write-offs") {
            setBody(body)
        }
        // A body that cannot be converted to WriteOffDocumentResponse makes this call throw rather
        // than return null.
        return response.body()
    }

    override suspend fun updateWriteOff(
        documentId: Long,
        body: WriteOffUpdateRequest
    ): WriteOffDocumentResponse {
        // documentId is a Long, so the interpolated path segment holds only digits and an optional
        // minus sign and needs no escaping.
        val response = privateGkHttpClient.patch("api/write-offs/$documentId") {
            setBody(body)
        }
        return response.body()
    }
}

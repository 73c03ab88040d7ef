package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentReleaseRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentReleaseResponse

internal class WriteOffApiImpl(
    private val privateGkHttpClient: HttpClient,
): WriteOffApi {

    override suspend fun deleteWriteOffDocument( documentId: Long ) {
        // The path is relative, so the host comes from privateGkHttpClient.
        val url = "api/write-offs/$documentId"

        // Reading the body as Unit makes the call wait for the whole response and consume it
        // before returning, even though nothing is read from it.
        privateGkHttpClient.delete{
            url(url)
        }.body<Unit>()
    }

    override suspend fun writeOffDocumentRelease(
        documentId: Long,
        forceReleaseWithDeleteUnscannedStamps: Boolean?
    ): WriteOffDocumentReleaseResponse {
        val url = "api/write-offs/$documentId/release"

        // A null flag is passed on unchanged rather than defaulted to false.
        val writeOffDocumentReleaseRequest = WriteOffDocumentReleaseRequest(forceReleaseWithDeleteUnscannedStamps = forceReleaseWithDeleteUnscannedStamps)

        val writeOffDocumentReleaseResponse = privateGkHttpClient.put() {
            url(url)
            setBody(writeOffDocumentReleaseRequest)
        }
            .body<WriteOffDocumentReleaseResponse>()

        return writeOffDocumentReleaseResponse
    }
}

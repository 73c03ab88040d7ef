package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter

internal class WriteOffApiImpl(
    private val privateGkHttpClient: HttpClient
) : WriteOffApi {

    override suspend fun deleteWriteOffDocumentPositions(documentId: Long, positionIds: List<Int>) {
        privateGkHttpClient.delete("api/write-offs/$documentId/positions") {
            // All ids go in one comma-separated value, e.g. [3, 7] sends ids=3,7; an empty list
            // sends an empty ids value.
            parameter("ids", positionIds.joinToString(","))
        }.body<Unit>()
    }

    /**
     * Returns nothing; the response body is read as Unit and discarded.
     */
    override suspend fun alcoholStampCheckForWriteOff(documentId: Long, article: String, alcoholStamp: String) {
        privateGkHttpClient.get("api/write-offs/$documentId/alcohol-stamps/check") {
            parameter("article", article)
            parameter("alcoholStamp", alcoholStamp)
        }.body<Unit>()
    }

}

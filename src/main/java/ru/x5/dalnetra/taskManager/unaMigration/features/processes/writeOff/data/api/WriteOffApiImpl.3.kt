package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesRequest

class WriteOffApiImpl(
    private val privateGkHttpClient: HttpClient,
) : WriteOffApi {
    companion object {
        /**
         * Relative base path with no leading slash, shared by both endpoints, so changing it moves
         * every write-off request.
         */
        internal const val WRITE_OFFS = "api/write-offs"
    }

    override suspend fun writeOffItemSearches(body: WriteOffItemSearchesRequest): List<WriteOffItemSearchesItemResponse> {
        // body() takes its target type from the declared return type; a response that cannot be
        // read as this list throws.
        return privateGkHttpClient.post(urlString = "$WRITE_OFFS/item-searches") {
            setBody(body)
        }.body()
    }

    override suspend fun getWriteOffPositions(writeOffId: Long): List<WriteOffDocumentPositionResponse> {
        return privateGkHttpClient.get(urlString = "$WRITE_OFFS/$writeOffId/positions").body()
    }
}

/*
 * Sends requests that add or remove alcohol stamps on one write-off document position and reads
 * the updated position from each reply. Paths are relative, so the injected client must supply the
 * base URL.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionResponse

// Suspend calls that add and delete alcohol stamps on a write-off document position
// over the private HTTP client.
class WriteOffApiImpl(
    private val privateGkHttpClient: HttpClient,
) : WriteOffApi {

    /**
     * Posts the whole stamp list as the body; for documentId 5 and positionId 7 the path is
     * "api/write-offs/5/positions/7/alcohol-stamps".
     */
    override suspend fun addAlcoholStampsToWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamps: List<String>
    ): WriteOffDocumentPositionResponse {
        return privateGkHttpClient.post("api/write-offs/$documentId/positions/$positionId/alcohol-stamps") {
            setBody(alcoholStamps)
        }.body()
    }

    /**
     * Uses the same path as adding, and only the HTTP method tells the two apart; the body carries
     * a single stamp string, not a list.
     */
    override suspend fun deleteAlcoholStampsToWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamps: String
    ): WriteOffDocumentPositionResponse {
        return privateGkHttpClient.delete("api/write-offs/$documentId/positions/$positionId/alcohol-stamps") {
            setBody(alcoholStamps)
        }.body()
    }
}

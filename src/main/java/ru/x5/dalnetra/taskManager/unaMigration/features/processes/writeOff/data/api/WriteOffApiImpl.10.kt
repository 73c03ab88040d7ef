package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionCreateRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionResponse

// Creates write-off document positions by posting a single-item request list to the
// positions endpoint and reading back the response list.
class WriteOffApiImpl (
    private val brokerHttpClient: HttpClient,
    private val privateGkHttpClient: HttpClient
):WriteOffApi  {

    override suspend fun createWriteOffDocumentPositions(
        documentId: Long,
        plu: String,
        defect: String,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ): List<WriteOffDocumentPositionResponse> {
        return privateGkHttpClient.post("api/write-offs/$documentId/positions") {
            // The endpoint takes a list, so the single position is wrapped in a one-item list, and
            // the reply is read back as a list.
            setBody(listOf(
                WriteOffDocumentPositionCreateRequest(
                    plu = plu,
                    defect = defect,
                    cis = cis,
                    countedQuantity = currentQuantity,
                    shelfLifeDate = shelfLife
                )
            ))
        }.body()
    }

    /**
     * Posts to the same positions endpoint as createWriteOffDocumentPositions, passing the article
     * as plu. Only plu and quantity are set, and quantity may be null.
     */
    override suspend fun addWriteOffPositionsForSingleGoods(
        documentId: Long,
        article: String,
        quantity: Float?
    ): List<WriteOffDocumentPositionResponse> {
        // documentId is a Long, so the path segment is always a plain decimal number.
        return privateGkHttpClient.post("api/write-offs/$documentId/positions")
        {
            setBody(listOf(
                WriteOffDocumentPositionCreateRequest(
                    article = article,
                    countedQuantity = quantity
                )
            ))
        }.body()
    }

}

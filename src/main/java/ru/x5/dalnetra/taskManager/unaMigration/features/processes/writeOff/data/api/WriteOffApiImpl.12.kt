package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionUpdateRequest

class WriteOffApiImpl(private val privateGkHttpClient: HttpClient) : WriteOffApi {

    override suspend fun updateWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        defect: String?,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ): WriteOffDocumentPositionResponse {
        return privateGkHttpClient.patch("api/write-offs/$documentId/positions/$positionId") {
            // Arguments are positional and follow the request constructor's order, not this
            // method's, so swapping defect, cis or shelfLife would send values under the wrong
            // fields.
            setBody(WriteOffDocumentPositionUpdateRequest(currentQuantity, defect, cis, shelfLife))
        }.body()
    }

    override suspend fun deleteWriteOffPositionQuantityWithoutCis(
        documentId: Long,
        positionId: Long,
        expirationDate: String?,
        productionDate: String?
    ): WriteOffDocumentPositionResponse {
        return privateGkHttpClient.delete("api/write-offs/$documentId/positions/$positionId/delete-without-cis") {
            // Ktor's parameter skips null values, so a missing date is left out of the query
            // rather than sent empty.
            parameter("expirationDate", expirationDate)
            parameter("productionDate", productionDate)
        }.body()
    }
}

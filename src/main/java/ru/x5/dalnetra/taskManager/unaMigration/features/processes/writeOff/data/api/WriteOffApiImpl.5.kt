package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffAddWithoutCisRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffCheckCisRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffCheckCisResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesItemResponse

// Suspending request functions for adding an item without CIS codes to a write-off
// document and for checking a CIS code. They build a POST request on the private
// HTTP client, send it and read the typed response.
class WriteOffApiImpl(
    private val privateGkHttpClient: HttpClient,
) : WriteOffApi {

    override suspend fun addWithoutCisToWriteOffDocument(
        documentId: Long,
        countedQuantity: Float,
        article: String?,
        expirationDate: String?,
        productionDate: String?,
        defect: String?
    ): WriteOffItemSearchesItemResponse {
        // The document id is part of the path. The path has no leading slash, so the final URL
        // depends on the base URL configured on the client.
        val response = privateGkHttpClient.post("api/write-offs/$documentId/add-without-cis") {
            // The client's installed content negotiation serializes the request object; nothing
            // here encodes it.
            setBody(
                WriteOffAddWithoutCisRequest(
                    countedQuantity = countedQuantity,
                    article = article,
                    expirationDate = expirationDate,
                    productionDate = productionDate,
                    defect = defect
                )
            )
        }
        // body() reads the response as the declared return type. A body that cannot be converted
        // throws to the caller.
        return response.body()
    }

    override suspend fun checkCis(
        cis: String,
        plu: String
    ): WriteOffCheckCisResponse {
        val response = privateGkHttpClient.post("api/write-offs/check-cis") {
            setBody(
                WriteOffCheckCisRequest(
                    cis = cis,
                    plu = plu
                )
            )
        }
        return response.body()
    }

}

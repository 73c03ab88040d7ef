/*
 * Fetches incoming invoices and creates disagreement acts through the injected Ktor client. A GET
 * with three query filters returns invoices, and a POST with a request body creates the act. Both
 * paths are relative and both results are decoded by body(), so the client must be configured to
 * resolve and decode them.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationActDisagreementResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationCreateActRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationInvoiceListResponseDto

internal class UnaMigrationInvoiceListApiImpl(
    private val httpClient: HttpClient,
) : UnaMigrationInvoiceListApi {

    override suspend fun getInvoiceList(
        archive: Boolean,
        typeCode: String,
        releaseFromDateTime: String
    ): List<UnaMigrationInvoiceListResponseDto> {
        return httpClient.get("api/incomings") {
            // Each argument becomes a query parameter through its string form, so the archive flag
            // is sent as true or false.
            parameter("archive", archive)
            parameter("typeCode", typeCode)
            parameter("releaseFromDateTime", releaseFromDateTime)
        }.body()
    }

    override suspend fun createAct(request: UnaMigrationCreateActRequest): UnaMigrationActDisagreementResponse {
        return httpClient.post("api/incomings/reclamations") {
            // How the request object is encoded depends on the serializer installed on the client.
            setBody(request)
        }.body()
    }
}

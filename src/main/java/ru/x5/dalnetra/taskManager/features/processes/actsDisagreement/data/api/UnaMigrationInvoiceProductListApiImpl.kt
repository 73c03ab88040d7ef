/*
 * Fetches the pallet positions of one incoming invoice with a GET request through the injected
 * Ktor client and decodes the response body into a list of DTOs.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationInvoiceProductResponseDto

internal class UnaMigrationInvoiceProductListApiImpl(
    private val httpClient: HttpClient
) : UnaMigrationInvoiceProductListApi {

    /**
     * The invoice id is placed into the path, and the suspending call returns only after the body
     * has been deserialized.
     */
    override suspend fun getPalletsList(
        invoiceId: Long,
        isFilterContainsFrov: Boolean
    ): List<UnaMigrationInvoiceProductResponseDto> = httpClient.get("api/incomings/$invoiceId/pallet-positions") {
        // The Boolean is sent as a query parameter in its text form.
        parameter("filterContainsFrov", isFilterContainsFrov)
    }.body()
}

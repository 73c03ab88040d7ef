/*
 * Wraps a shared Ktor HttpClient to list personal sales (GET), get or create one (POST) and delete
 * one by id (DELETE). Paths are relative, leaving the host to the client's configuration, and each
 * body is decoded into the declared return type.
 */
package ru.x5.una.features.processes.personalsales.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

import ru.x5.una.features.processes.personalsales.data.api.request.CreatePersonalSaleRequest
import ru.x5.una.features.processes.personalsales.data.api.response.PersonalSaleResponse

internal class PersonalSalesApiImpl(
    private val privateBackendHttpClient: HttpClient
) : PersonalSalesApi {

    override suspend fun fetchSales(): List<PersonalSaleResponse> {
        val response = privateBackendHttpClient.get {
            url("api/personal-sales/")
        }
        return response.body()
    }

    override suspend fun createSale(
        id: String,
        plu: String,
        count: Float?
    ): PersonalSaleResponse {
        val response = privateBackendHttpClient.post {
            url("api/personal-sales/get-or-create/")
            // A null count is placed in the request unchanged; id and plu are always sent.
            setBody(CreatePersonalSaleRequest(id = id, plu = plu, count = count))
        }
        return response.body()
    }

    override suspend fun deleteSale(id: String) {
        // The response is not read, so the caller gets no body back.
        privateBackendHttpClient.delete {
            url("api/personal-sales/$id/")
        }
    }
}

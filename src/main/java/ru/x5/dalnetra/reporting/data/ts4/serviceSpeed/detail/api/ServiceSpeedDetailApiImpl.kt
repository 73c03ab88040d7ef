/*
 * Fetches the service speed detail list for the current store with an HTTP GET. The path is built
 * from fixed segments around the store's SAP code. The date_from, date_to and ordering query
 * parameters are added only when their argument is not null. The response body is read as a list
 * of ServiceSpeedDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model.ServiceSpeedDetailResponse

/**
 * Query parameter names sent to the backend. They must match what the server expects.
 */
private const val DATE_FROM_PARAMETER = "date_from"
private const val DATE_TO_PARAMETER = "date_to"
private const val ORDERING_PARAMETER = "ordering"

class ServiceSpeedDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeProvider: CurrentStoreProvider,
) : ServiceSpeedDetailApi {
    override suspend fun getServiceSpeedDetail(
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        ordering: String?,
    ): List<ServiceSpeedDetailResponse> {
        val response = backendHttpPrivateApiClient.get {
            // The store code is resolved before building the URL, since the url block is not suspending
            val sapCode = storeProvider.getCurrentSapCode().toString()
            url {
                appendPathSegments("digital-assistant/api/stores/")
                appendPathSegments(sapCode)
                appendPathSegments("/cashier-service/")

                // LocalDate.toString gives the ISO form, for example 2024-03-05 becomes
                // "2024-03-05". A null bound leaves the parameter out rather than sending an empty
                // value.
                dateFrom?.let { parameters.append(DATE_FROM_PARAMETER, it.toString()) }
                dateTo?.let { parameters.append(DATE_TO_PARAMETER, it.toString()) }
                ordering?.let { parameters.append(ORDERING_PARAMETER, it) }
            }
        }
        // body() deserializes into the type inferred from the function's return type,
        // List<ServiceSpeedDetailResponse>.
        return response.body()
    }
}

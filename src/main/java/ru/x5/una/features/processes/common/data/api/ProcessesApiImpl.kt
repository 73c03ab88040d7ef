/*
 * Implements the processes API with a Ktor HttpClient: a GET fetches the process list and a POST
 * sends the new favorite order, and each response body is read as a list of ProcessResponse.
 */
package ru.x5.una.features.processes.common.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.una.features.processes.common.data.api.request.FavoriteProcessOrderRequest
import ru.x5.una.features.processes.common.data.api.response.ProcessResponse

internal class ProcessesApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : ProcessesApi {

    override suspend fun fetchAll(primaryOnly: Boolean): List<ProcessResponse> {
        return backendPrivateHttpClient.get("api/work-processes/") {
            // The flag always goes out as the only_primary query parameter, so false is sent
            // explicitly rather than omitted.
            parameter("only_primary", primaryOnly)
        }.body()
    }

    override suspend fun updateFavoriteOrder(request: List<FavoriteProcessOrderRequest>): List<ProcessResponse> {
        return backendPrivateHttpClient.post("api/work-processes/change-order/") {
            // The whole order list is sent as the request body.
            setBody(request)
        }.body()
    }
}

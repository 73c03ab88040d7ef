/*
 * Implements the widget call as a Ktor GET on the injected client and deserializes the response
 * body into LocalInventoryResponse.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.model.LocalInventoryResponse

class LocalInventoryApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : LocalInventoryApi {

    override suspend fun getLocalInventoryResponse(
        sapCode: String
    ): LocalInventoryResponse = backendHttpPrivateApiClient.get {
        // The path is built from a fixed prefix, then the SAP code, then a fixed suffix, giving
        // aura-dashboards/api/store/{sapCode}/local-inventory/widget/.
        url {
            appendPathSegments("aura-dashboards/api/store")
            appendPathSegments(sapCode)
            appendPathSegments("local-inventory/widget/")
        }
    }.body()
}

/*
 * Implements the virtual-stock request as a Ktor GET on the injected client, building the path
 * around the store's sapCode and deserializing the response body into VirtualStockResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.model.VirtualStockResponse

class VirtualStockApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : VirtualStockApi {

    override suspend fun getVirtualStock(sapCode: String): VirtualStockResponse {

        return backendHttpPrivateApiClient
            .get {
                url {
                    // Slashes inside a component split it into separate path segments, because
                    // encodeSlash keeps its default.
                    appendPathSegments("digital-assistant/api/stores")
                    appendPathSegments(sapCode)
                    appendPathSegments("virtuals/dashboard/")
                }
            }
            .body<VirtualStockResponse>()
    }
}

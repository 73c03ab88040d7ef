/*
 * Ktor implementation that fetches a store's goods-without-movement dashboard and decodes the JSON
 * reply into GoodsWithoutMovementResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.model.GoodsWithoutMovementResponse

internal class GoodsWithoutMovementApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : GoodsWithoutMovementApi {
    /**
     * Network, HTTP or decoding failures from the client surface as exceptions to the caller.
     */
    override suspend fun getGoodsWithoutMovementResponse(sapCode: String): GoodsWithoutMovementResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // Slashes inside each string split it into segments, so the path becomes
                // digital-assistant/api/stores/{sapCode}/goods-without-movement/dashboard/ after
                // any configured base path.
                appendPathSegments("digital-assistant/api/stores")
                appendPathSegments(sapCode)
                appendPathSegments("goods-without-movement/dashboard/")
            }
        }.body()
    }

}

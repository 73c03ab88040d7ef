/*
 * Implements the detail fetch as one Ktor GET on the private backend client. The store code
 * becomes a path segment, each non-null option becomes a query parameter, and the body is decoded
 * into the response model. Client and decoding errors reach the caller.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.model.VirtualStockDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class VirtualStockDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : VirtualStockDetailApi {

    override suspend fun getVirtualStockDetail(
        sapCode: String,
        ordering: String?,
        filter: String?,
        paging: PagingParams
    ): VirtualStockDetailResponse =
        backendHttpPrivateApiClient.get {
            url {
                // The trailing empty segment gives the path a trailing slash.
                appendPathSegments("digital-assistant", "api", "stores", sapCode, "virtuals", "")
                parameters.run {
                    filter?.let { append("ui1", it) }
                    ordering?.let { append("ordering", it) }
                    paging.page?.let { append("page", it.toString()) }
                    paging.size?.let { append("page_size", it.toString()) }
                }
            }
        }.body()
}

/*
 * Implements the local inventory detail request as a single GET through the injected client,
 * decoding the response body into the response model. The path is the fixed prefix, then the store
 * code, then the detail suffix; nullable arguments become query parameters only when they are
 * non-null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.model.LocalInventoryDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

internal class LocalInventoryDetailApiImpl(private val backendHttpPrivateApiClient: HttpClient) :
    LocalInventoryDetailApi {

    override suspend fun getLocalInventoryDetail(
        sapCode: String,
        isDone: Boolean,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?
    ): LocalInventoryDetailResponse {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("aura-dashboards/api/store")
                appendPathSegments(sapCode)
                appendPathSegments("local-inventory/detail/")
                // Page and page_size are each sent only when set, independently of each other.
                paging.page?.let {
                    parameters.append("page", it.toString())
                }
                paging.size?.let {
                    parameters.append("page_size", it.toString())
                }
                ordering?.let { parameters.append("order", it) }
                startDt?.let { parameters.append("start_dt", it) }
                endDt?.let { parameters.append("end_dt", it) }
                // is_done is always sent, as the literal "true" or "false".
                parameters.append("is_done", isDone.toString())
            }
        }.body()
    }


}

/*
 * Implements the API over an injected Ktor HttpClient: each method issues one GET and deserializes
 * the body into QuicklyDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.quickly.detail.model.QuicklyDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class QuicklyDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : QuicklyDetailApi {
    override suspend fun getQuicklyDetail(
        sapCode: String,
        paging: PagingParams,
        ordering: String?,
    ): QuicklyDetailResponse {
        val response = backendHttpPrivateApiClient.get {
            url {
                // The final empty segment gives the path a trailing slash, as in
                // digital-assistant/api/stores/123/perekrestokQuickly/.
                appendPathSegments(
                    "digital-assistant",
                    "api",
                    "stores",
                    sapCode,
                    "perekrestokQuickly",
                    ""
                )
                // A null page or size leaves that query parameter out; size is sent under the name
                // page_size.
                paging.page?.let {
                    parameters.append("page", it.toString())
                }
                paging.size?.let {
                    parameters.append("page_size", it.toString())
                }
                // Ordering is passed unchanged; null omits it.
                ordering?.let { parameters.append("ordering", it) }
            }
        }.body<QuicklyDetailResponse>()
        return response
    }

    /**
     * The URL is used whole, so any paging or ordering must already be in it.
     */
    override suspend fun getQuicklyByAbsoluteUrl(url: String): QuicklyDetailResponse {
        val response = backendHttpPrivateApiClient.get {
            url(url)
        }.body<QuicklyDetailResponse>()
        return response
    }
}

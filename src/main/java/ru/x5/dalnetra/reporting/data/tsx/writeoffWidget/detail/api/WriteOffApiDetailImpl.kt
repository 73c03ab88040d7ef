/*
 * Fetches a store's write-off data through the Ktor HTTP client: a paged detail list, a dashboard
 * total, and a response loaded from a full URL. The first two build the store path with
 * appendBasePath and then add their own segments. Each response is decoded with body() into its
 * model.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model.WriteOffDetailResponse
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model.WriteOffTotalResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class WriteOffApiDetailImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : WriteOffApiDetail {

    override suspend fun getWriteOffDetail(
        sapCode: String,
        paging: PagingParams,
        ordering: String?
    ): WriteOffDetailResponse {
        return backendHttpPrivateApiClient.get {
            appendBasePath(sapCode)
            url {
                // The empty segment adds a trailing slash to the path before the query string.
                appendPathSegments("")
                // page and page_size are sent only when set, and ordering is left out when null.
                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }
                if (ordering != null) parameters.append("ordering", ordering)
            }
        }.body()
    }

    override suspend fun getWriteOffTotalDetail(sapCode: String): WriteOffTotalResponse {
        return backendHttpPrivateApiClient.get {
            appendBasePath(sapCode)
            url {
                appendPathSegments("dashboard", "")
            }
        }.body()
    }

    override suspend fun getWriteOffByAbsoluteUrl(url: String): WriteOffDetailResponse {
        // The URL is used as given, with no base path added.
        return backendHttpPrivateApiClient.get(url).body()
    }

    /**
     * Segments are appended in call order, so this must run before each caller adds its own
     * segments.
     */
    private fun HttpRequestBuilder.appendBasePath(sapCode: String) {
        url {
            appendPathSegments(
                "digital-assistant", "api",
                "stores", sapCode,
                "writeOffs"
            )
        }
    }
}

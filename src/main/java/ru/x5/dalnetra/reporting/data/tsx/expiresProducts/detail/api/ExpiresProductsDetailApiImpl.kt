/*
 * Fetches the detail response through a Ktor HttpClient, either by building a store-scoped path
 * with optional query parameters or by requesting a given URL as is. Both paths deserialize the
 * body into ExpiresProductsDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.model.ExpiresProductsDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class ExpiresProductsDetailApiImpl(
    private val httpClient: HttpClient
) : ExpiresProductsDetailApi {

    override suspend fun getDetail(
        sapCode: String,
        paging: PagingParams,
        ordering: String?,
        ui1: String?,
        filter: Int?
    ) = httpClient
        .get {
            url {
                appendPathSegments("digital-assistant/api/stores")
                appendPathSegments(sapCode)
                // The trailing slash here gives the final path a trailing slash.
                appendPathSegments("expiresProduct/")

                // Each null paging value or argument is left out of the query instead of being
                // sent empty.
                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }

                ordering?.let { parameters.append("ordering", it) }
                // The filter argument is sent under the ready_to_markdown query name.
                filter?.let { parameters.append("ready_to_markdown", it.toString()) }
                ui1?.let { parameters.append("ui1", it) }
            }
        }.body<ExpiresProductsDetailResponse>()

    override suspend fun getDetailByAbsoluteUrl(nextUrl: String)  =
        httpClient
            .get {
                // Uses the URL exactly as passed, so no paging or filter parameters are added
                // here.
                url(nextUrl)
            }.body<ExpiresProductsDetailResponse>()

}

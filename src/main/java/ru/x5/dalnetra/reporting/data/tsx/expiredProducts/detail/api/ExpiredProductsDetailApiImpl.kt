/*
 * Implements the expired-product detail calls over a Ktor HttpClient. One call builds the store
 * path and optional query parameters, and the other requests a given URL unchanged. Both
 * deserialize the response body into ExpiredProductsDetailResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import io.ktor.client.request.url

import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.model.ExpiredProductsDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class ExpiredProductsDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : ExpiredProductsDetailApi {

    override suspend fun getExpiredProductsDetail(
        sapCode: String,
        paging: PagingParams,
        ordering: String?
    ): ExpiredProductsDetailResponse =
        backendHttpPrivateApiClient
            .get {
                url {
                    // The final empty segment gives the path a trailing slash, so code 123 yields
                    // digital-assistant/api/stores/123/expiredProduct/.
                    appendPathSegments(
                        "digital-assistant",
                        "api",
                        "stores",
                        sapCode,
                        "expiredProduct",
                        ""
                    )
                    // A query parameter is added only when its value is non-null. For example,
                    // page 2 with a null size and null ordering sends just page=2.
                    paging.page?.let {
                        parameters.append(
                            "page",
                            it.toString()
                        )
                    }
                    paging.size?.let {
                        parameters.append(
                            "page_size",
                            it.toString()
                        )
                    }
                    ordering?.let {
                        parameters.append(
                            "ordering",
                            it
                        )
                    }
                }
            }
            .body()

    override suspend fun getExpiredProductsByAbsoluteUrl(url: String): ExpiredProductsDetailResponse {
        return backendHttpPrivateApiClient
            .get {
                // Qualifying the call with this@get selects the request builder's url function,
                // because the String parameter named url shadows that name in this block.
                this@get.url(url)
            }
            .body()
    }
}

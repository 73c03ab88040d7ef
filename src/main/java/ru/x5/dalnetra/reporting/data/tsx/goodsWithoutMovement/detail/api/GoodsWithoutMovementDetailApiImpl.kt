/*
 * Fetches goods-without-movement detail over HTTP with the given client, either by building the
 * request from separate parameters or by calling a complete URL, and reads the body as the detail
 * response.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class GoodsWithoutMovementDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : GoodsWithoutMovementDetailApi {

    override suspend fun getGoodsWithoutMovementDetail(
        sapCode: String,
        paging: PagingParams,
        ordering: String?,
        ui1: String?,
    ): GoodsWithoutMovementDetailResponse =
        backendHttpPrivateApiClient.get {

            url {
                // The last empty segment makes the path end with a slash, for example
                // stores/123/goods-without-movement/ for store code 123.
                appendPathSegments(
                    "digital-assistant",
                    "api",
                    "stores",
                    sapCode,
                    "goods-without-movement",
                    ""
                )

                // A query parameter is added only when its value is non-null, so a null page,
                // size, ordering or ui1 leaves it out; size is sent as page_size.
                paging.page?.let { parameters.append("page", it.toString()) }
                paging.size?.let { parameters.append("page_size", it.toString()) }
                ordering?.let { parameters.append("ordering", ordering) }
                ui1?.let { parameters.append("ui1", ui1) }

            }
        }.body()

    /**
     * The URL is used as given, without the path segments or query parameters that the other
     * method builds.
     */
    override suspend fun getGoodsWithoutMovementByAbsoluteUrl(url: String): GoodsWithoutMovementDetailResponse =
        backendHttpPrivateApiClient.get(url).body()
}

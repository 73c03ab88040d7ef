/*
 * Fetches goods stock details over HTTP with the injected Ktor client and decodes each response
 * body into GoodsStockDetailResponse. The first call builds the store path and query from its
 * arguments, while the second requests a caller-supplied URL unchanged.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.model.GoodsStockDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

class GoodsStockDetailApiImpl(private val backendHttpPrivateApiClient: HttpClient) :
    GoodsStockDetailApi {

    override suspend fun getGoodsStockDetail(
        sapCode: String,
        paging: PagingParams,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        ordering: String?
    ): GoodsStockDetailResponse =
        backendHttpPrivateApiClient.get {
            url {
                // The empty last segment yields a trailing slash, so sapCode S1 gives
                // digital-assistant/api/stores/S1/commodity-stock/.
                appendPathSegments("digital-assistant", "api", "stores", sapCode, "commodity-stock", "")
                // Each parameter is appended only when non-null, so page 2 with every other
                // argument null gives just ?page=2; dates are sent as LocalDate's ISO text.
                paging.page?.let { page -> parameters.append("page", page.toString()) }
                paging.size?.let { size -> parameters.append("page_size", size.toString()) }
                ordering?.let { order -> parameters.append("ordering", order) }
                dateFrom?.let { date -> parameters.append("date_from", date.toString()) }
                dateTo?.let { date -> parameters.append("date_to", date.toString()) }
            }
        }.body()

    override suspend fun getGoodsStockByAbsoluteUrl(url: String): GoodsStockDetailResponse =
        backendHttpPrivateApiClient.get(url).body()
}

/*
 * Declares suspending calls that each return one page of a store's goods stock details.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.api

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.model.GoodsStockDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface GoodsStockDetailApi {

    /**
     * Null dates, ordering and paging fields mean the matching filter is left out of the request.
     */
    suspend fun getGoodsStockDetail(
        sapCode: String,
        paging: PagingParams,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        ordering: String?
    ): GoodsStockDetailResponse

    suspend fun getGoodsStockByAbsoluteUrl(url: String): GoodsStockDetailResponse
}

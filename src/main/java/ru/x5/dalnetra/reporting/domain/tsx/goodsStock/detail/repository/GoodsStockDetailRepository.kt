/*
 * Declares the data source for goods stock detail pages. The first page is fetched with paging, an
 * optional date range and an optional sort, and later pages are fetched from a next URL.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.repository

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockDetail
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockSort

interface GoodsStockDetailRepository {
    /**
     * Each of the dates and the sort may be null; the interface leaves their handling to
     * implementations.
     */
    suspend fun getGoodsStockDetail(
        paging: PagingParams,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        sort: GoodsStockSort?,
    ): Result<GoodsStockDetail>

    suspend fun getNext(nextUrl: String): Result<GoodsStockDetail>
}

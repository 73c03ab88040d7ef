/*
 * Loads goods-stock detail pages for the current store and follows next-page URLs. Both methods
 * wrap the API call in runCatching and map the response with GoodsStockDetailMapper inside
 * mapCatching, so an exception from the request or from mapping becomes a failed Result instead of
 * a throw.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.repository

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.api.GoodsStockDetailApi
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.mapper.GoodsStockDetailMapper
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.mapper.GoodsStockSortMapper
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockDetail
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockSort
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.repository.GoodsStockDetailRepository

class GoodsStockDetailRepositoryImpl(
    private val goodsStockDetailApi: GoodsStockDetailApi,
    private val storeProvider: CurrentStoreProvider
) : GoodsStockDetailRepository {

    override suspend fun getGoodsStockDetail(
        paging: PagingParams,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        sort: GoodsStockSort?
    ): Result<GoodsStockDetail> = runCatching {
        // The SAP code is read from the provider on every call, so each request uses whichever
        // store is current at that moment; a null sort passes null ordering.
        goodsStockDetailApi.getGoodsStockDetail(
            sapCode = storeProvider.getCurrentSapCode().toString(),
            paging = paging,
            dateFrom = dateFrom,
            dateTo = dateTo,
            ordering = sort?.let { GoodsStockSortMapper(it) }
        )
    }.mapCatching { GoodsStockDetailMapper(it) }

    /**
     * The URL goes to the API unchanged, with no store code, dates or sort added here.
     */
    override suspend fun getNext(nextUrl: String): Result<GoodsStockDetail> = runCatching {
        goodsStockDetailApi.getGoodsStockByAbsoluteUrl(nextUrl)
    }.mapCatching { GoodsStockDetailMapper(it) }
}

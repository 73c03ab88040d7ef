/*
 * Builds one domain page from a paged response, keeping the count and the next/previous links and
 * mapping each result row through GoodsStockCategoryMapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.model.GoodsStockDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockDetail

internal object GoodsStockDetailMapper : (GoodsStockDetailResponse) -> GoodsStockDetail {
    /**
     * A null results list becomes an empty list, so the domain page never holds null items.
     */
    override fun invoke(response: GoodsStockDetailResponse): GoodsStockDetail =
        GoodsStockDetail(
            count = response.count,
            next = response.next,
            previous = response.previous,
            items = response.results?.map(GoodsStockCategoryMapper) ?: emptyList()
        )
}

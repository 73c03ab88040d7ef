/*
 * A goods-stock page: nullable count and next/previous strings with a non-null item list.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model

data class GoodsStockDetail(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val items: List<GoodsStockCategory>
)

/*
 * Goods-stock load request; the defaults start at page 1 with no page size, date range or sort.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model

import kotlinx.datetime.LocalDate

data class GoodsStockLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val dateFrom: LocalDate? = null,
    val dateTo: LocalDate? = null,
    val sort: GoodsStockSort? = null,
)

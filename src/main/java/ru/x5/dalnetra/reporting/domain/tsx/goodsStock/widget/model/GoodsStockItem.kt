/*
 * One widget stock row: update time, stock days and ui1, all nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.model

import kotlinx.datetime.LocalDateTime

data class GoodsStockItem(
    val updatedAt: LocalDateTime?,
    val stockDays: Int?,
    val ui1: String?
)

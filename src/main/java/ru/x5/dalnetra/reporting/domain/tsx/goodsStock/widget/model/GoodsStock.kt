/*
 * Holds the widget's stock items; null by default, unlike an empty list.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.model

data class GoodsStock(
    val items: List<GoodsStockItem>? = null
)

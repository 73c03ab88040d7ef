/*
 * Lists the goods stock columns the table can sort by, one-to-one with the domain enum.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model

enum class GoodsStockOrderFieldUi {
    PLU_ID,
    UI2,
    PLU_NM,
    STOCK_DAYS,
    SALES_NUM,
    SALES_AVG,
    STOCK_FACT,
    LAST_SALE_DT,
    LAST_DELIVERED_DT
}

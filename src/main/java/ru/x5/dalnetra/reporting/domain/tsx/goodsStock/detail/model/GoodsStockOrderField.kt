/*
 * Enumerates the fields that goods-stock results can be ordered by.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model

enum class GoodsStockOrderField {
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

/*
 * Holds the ordering keys used for goods stock sorting, with one ascending and one descending key
 * per field; each descending key is its ascending key prefixed with a minus sign.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.model

internal object GoodsStockOrdering {

    const val PLU_ID_ASC = "plu_id"

    const val PLU_ID_DESC = "-plu_id"

    const val UI2_ASC = "ui_2"

    const val UI2_DESC = "-ui_2"

    const val PLU_NM_ASC = "plu_nm"

    const val PLU_NM_DESC = "-plu_nm"

    const val STOCK_DAYS_ASC = "stock_days"

    const val STOCK_DAYS_DESC = "-stock_days"

    /**
     * The SALES_NUM names hold the sales_sum key.
     */
    const val SALES_NUM_ASC = "sales_sum"

    const val SALES_NUM_DESC = "-sales_sum"

    /**
     * The SALES_AVG keys carry the value sales_avg_d.
     */
    const val SALES_AVG_ASC = "sales_avg_d"

    const val SALES_AVG_DESC = "-sales_avg_d"

    const val STOCK_FACT_ASC = "stock_fact_uom_amt"

    const val STOCK_FACT_DESC = "-stock_fact_uom_amt"

    const val LAST_SALE_DT_ASC = "last_sale_dt"

    const val LAST_SALE_DT_DESC = "-last_sale_dt"

    const val LAST_DELIVERED_DT_ASC = "last_delivered_dt"

    const val LAST_DELIVERED_DT_DESC = "-last_delivered_dt"

}

/*
 * Lists the bakery detail table columns a sort can target, one constant per column, covering
 * identifiers, sales plans, stock, write-offs and baking settings.
 */
package ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.sorting

enum class BakeryDetailSortField {
    PLU_ID,
    PLU_NM,
    SALES_PLAN_TOTAL_CNT,
    SALES_PLAN_MORNING_CNT,
    SALES_PLAN_NOON_CNT,
    SALES_PLAN_EVENING_CNT,
    TURNOVER_SALES_UOM,
    STOCK_FACT_UOM,
    SALES_WEEK_AGO,
    WRITEOFFS_WEEK,
    BAKING_ORDER_NO,
    DEFROSTING_TIME_MIN,
    BAKING_PROGRAM_CODE,
    PLU_ON_BAKING_SHEET_CNT,
}

/*
 * Lists the bakery table fields that can be sorted on; BakerySortUi pairs one of them with a
 * direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model

enum class BakeryOrderFieldUi {
    PLU_ID, PLU_NM, SALES_PLAN_TOTAL_CNT, SALES_PLAN_MORNING_CNT,
    SALES_PLAN_NOON_CNT, SALES_PLAN_EVENING_CNT, TURNOVER_SALES_UOM,
    STOCK_FACT_UOM, SALES_WEEK_AGO, WRITEOFFS_WEEK,
    BAKING_ORDER_NO, DEFROSTING_TIME_MIN, BAKING_PROGRAM_CODE, PLU_ON_BAKING_SHEET_CNT
}

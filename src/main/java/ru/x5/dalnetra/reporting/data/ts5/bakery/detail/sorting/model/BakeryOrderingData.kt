/*
 * Holds the ordering strings that BakerySortMapper returns, one ascending and one descending
 * constant for each sortable bakery detail column. Each ascending value is a snake_case key, and
 * its descending partner is the same key with a leading minus sign.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model

internal object BakeryOrderingData {
    
    /**
     * Keep each pair on the same key when editing: the minus prefix must be the only difference,
     * or the two directions would sort by different columns.
     */
    const val PLU_ID_ASC = "plu_id"
    const val PLU_ID_DESC = "-plu_id"
    
    const val PLU_NM_ASC = "plu_nm"
    const val PLU_NM_DESC = "-plu_nm"
    
    const val SALES_PLAN_TOTAL_CNT_ASC = "sales_plan_total_cnt"
    const val SALES_PLAN_TOTAL_CNT_DESC = "-sales_plan_total_cnt"
    
    const val SALES_PLAN_MORNING_CNT_ASC = "sales_plan_morning_cnt"
    const val SALES_PLAN_MORNING_CNT_DESC = "-sales_plan_morning_cnt"
    
    const val SALES_PLAN_NOON_CNT_ASC = "sales_plan_noon_cnt"
    const val SALES_PLAN_NOON_CNT_DESC = "-sales_plan_noon_cnt"
    
    const val SALES_PLAN_EVENING_CNT_ASC = "sales_plan_evening_cnt"
    const val SALES_PLAN_EVENING_CNT_DESC = "-sales_plan_evening_cnt"
    
    /**
     * These two keys end in _amt, unlike the constant names; the same holds for STOCK_FACT_UOM
     * below.
     */
    const val TURNOVER_SALES_UOM_ASC = "turnover_sales_uom_amt"
    const val TURNOVER_SALES_UOM_DESC = "-turnover_sales_uom_amt"
    
    const val STOCK_FACT_UOM_ASC = "stock_fact_uom_amt"
    const val STOCK_FACT_UOM_DESC = "-stock_fact_uom_amt"
    
    const val SALES_WEEK_AGO_ASC = "sales_week_ago"
    const val SALES_WEEK_AGO_DESC = "-sales_week_ago"
    
    /**
     * The key is writeoffs_week_ago although the constants are named WRITEOFFS_WEEK.
     */
    const val WRITEOFFS_WEEK_ASC = "writeoffs_week_ago"
    const val WRITEOFFS_WEEK_DESC = "-writeoffs_week_ago"
    
    const val BAKING_ORDER_NO_ASC = "baking_order_no"
    const val BAKING_ORDER_NO_DESC = "-baking_order_no"
    
    const val DEFROSTING_TIME_MIN_ASC = "defrosting_time_min"
    const val DEFROSTING_TIME_MIN_DESC = "-defrosting_time_min"
    
    const val BAKING_PROGRAM_CODE_ASC = "baking_program_code"
    const val BAKING_PROGRAM_CODE_DESC = "-baking_program_code"
    
    const val PLU_ON_BAKING_SHEET_CNT_ASC = "plu_on_baking_sheet_cnt"
    const val PLU_ON_BAKING_SHEET_CNT_DESC = "-plu_on_baking_sheet_cnt"
}

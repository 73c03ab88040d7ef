/*
 * Holds the sort keys for this report as string constants, one ascending and one descending key
 * per field. A leading minus sign marks descending order, and the bare field name marks ascending.
 * Each DESC value is its ASC value with "-" in front.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model

/**
 * Callers pass the string values, so those strings must stay as they are even if a constant is
 * renamed.
 */
internal object BakeryTSXOrdering {
    const val PLU_GP_DESC = "-plu_gp"
    const val PLU_GP_ASC = "plu_gp"
    const val ASSORTMENT_TYPE_DESC = "-assortment_type"
    const val ASSORTMENT_TYPE_ASC = "assortment_type"
    const val PLU_NM_DESC = "-plu_nm"
    const val PLU_NM_ASC = "plu_nm"
    const val UOM_DESC = "-uom"
    const val UOM_ASC = "uom"
    /**
     * These keys carry the full "sales_plan_..._cnt" names, which the shorter constant names leave
     * out.
     */
    const val SALES_TOTAL_DESC = "-sales_plan_total_cnt"
    const val SALES_TOTAL_ASC = "sales_plan_total_cnt"
    const val SALES_NOON_DESC = "-sales_plan_noon_cnt"
    const val SALES_NOON_ASC = "sales_plan_noon_cnt"
    const val SALES_MORNING_DESC = "-sales_plan_morning_cnt"
    const val SALES_MORNING_ASC = "sales_plan_morning_cnt"
    const val SALES_EVENING_DESC = "-sales_plan_evening_cnt"
    const val SALES_EVENING_ASC = "sales_plan_evening_cnt"
    const val PLU_ON_BAKING_SHEET_DESC = "-plu_on_baking_sheet_cnt"
    const val PLU_ON_BAKING_SHEET_ASC = "plu_on_baking_sheet_cnt"
    const val BAKING_PROGRAM_CODE_DESC = "-baking_program_code"
    const val BAKING_PROGRAM_CODE_ASC = "baking_program_code"
    const val RAW_PLU_ID_DESC = "-raw_plu_id"
    const val RAW_PLU_ID_ASC = "raw_plu_id"
}

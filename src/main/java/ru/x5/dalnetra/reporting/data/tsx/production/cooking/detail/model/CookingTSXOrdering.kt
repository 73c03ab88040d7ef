/*
 * Defines the server ordering keys for the cooking detail table, one ascending and one descending
 * string for each sortable column.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.model

internal object CookingTSXOrdering {
    /**
     * Each descending key is its ascending key with a leading minus, for example "uom" and "-uom",
     * so both constants of a pair must change together.
     */
    const val ASSORTMENT_TYPE_ASC = "assortment_type"
    const val ASSORTMENT_TYPE_DESC = "-assortment_type"
    const val RAW_PLU_ID_ASC = "raw_plu_id"
    const val RAW_PLU_ID_DESC = "-raw_plu_id"
    const val PLU_NM_ASC = "plu_nm"
    const val PLU_NM_DESC = "-plu_nm"
    const val PLU_GP_ASC = "plu_gp"
    const val PLU_GP_DESC = "-plu_gp"
    const val UOM_ASC = "uom"
    const val UOM_DESC = "-uom"
    const val SALES_MORNING_ASC = "sales_plan_morning_cnt"
    const val SALES_MORNING_DESC = "-sales_plan_morning_cnt"
    const val SALES_NOON_ASC = "sales_plan_noon_cnt"
    const val SALES_NOON_DESC = "-sales_plan_noon_cnt"
    const val SALES_EVENING_ASC = "sales_plan_evening_cnt"
    const val SALES_EVENING_DESC = "-sales_plan_evening_cnt"
    const val SALES_TOTAL_ASC = "sales_plan_total_cnt"
    const val SALES_TOTAL_DESC = "-sales_plan_total_cnt"
}

/*
 * Holds the ordering keys for the fish detail report, one ascending and one descending constant
 * per sortable field.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.model

object FishTSXOrdering {

    /**
     * Each descending key is its ascending key with a leading "-", for example "raw_plu_id"
     * becomes "-raw_plu_id".
     */
    const val RAW_PLU_ID_ASC = "raw_plu_id"
    const val RAW_PLU_ID_DESC = "-raw_plu_id"
    const val ASSORTMENT_TYPE_ASC = "assortment_type"
    const val ASSORTMENT_TYPE_DESC = "-assortment_type"
    const val SALES_MORNING_ASC = "sales_plan_morning_cnt"
    const val SALES_MORNING_DESC = "-sales_plan_morning_cnt"
    const val SALES_NOON_ASC = "sales_plan_noon_cnt"
    const val SALES_NOON_DESC = "-sales_plan_noon_cnt"
    const val SALES_EVENING_ASC = "sales_plan_evening_cnt"
    const val SALES_EVENING_DESC = "-sales_plan_evening_cnt"
    const val SALES_TOTAL_ASC = "sales_plan_total_cnt"
    const val SALES_TOTAL_DESC = "-sales_plan_total_cnt"
    const val PLU_GP_ASC = "plu_gp"
    const val PLU_GP_DESC = "-plu_gp"
    const val PLU_NM_ASC = "plu_nm"
    const val PLU_NM_DESC = "-plu_nm"
}

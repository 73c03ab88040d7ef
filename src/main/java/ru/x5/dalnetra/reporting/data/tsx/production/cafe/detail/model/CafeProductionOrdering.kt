/*
 * Defines the sort keys sent to the server for the cafe production detail list. Each column has an
 * ascending key and a descending key, and the descending key is the same field name with a leading
 * minus sign.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.model

internal object CafeProductionOrdering {

    const val PLU_NM_ASC = "plu_nm"
    const val PLU_NM_DESC = "-plu_nm"
    const val UOM_ASC = "uom"
    const val UOM_DESC = "-uom"
    const val PLU_GP_ASC = "plu_gp"
    const val PLU_GP_DESC = "-plu_gp"
    const val RAW_PLU_ID_ASC = "raw_plu_id"
    const val RAW_PLU_ID_DESC = "-raw_plu_id"

    const val ASSORTMENT_TYPE_ASC = "assortment_type"
    const val ASSORTMENT_TYPE_DESC = "-assortment_type"

    /**
     * The sales plan keys cover the morning, noon, evening and total counts. Keep each pair
     * differing only by the leading minus.
     */
    const val SALES_MORNING_ASC = "sales_plan_morning_cnt"
    const val SALES_MORNING_DESC = "-sales_plan_morning_cnt"

    const val SALES_NOON_ASC = "sales_plan_noon_cnt"
    const val SALES_NOON_DESC = "-sales_plan_noon_cnt"

    const val SALES_EVENING_ASC = "sales_plan_evening_cnt"
    const val SALES_EVENING_DESC = "-sales_plan_evening_cnt"

    const val SALES_TOTAL_ASC = "sales_plan_total_cnt"
    const val SALES_TOTAL_DESC = "-sales_plan_total_cnt"

}

/*
 * Groups string constants naming the sortable columns of meat detail rows, two per column, one for
 * each sort direction.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.model

object MeatOrdering {
    const val PLU_NM_ASC = "plu_nm"
    /**
     * The descending form is the ascending key with a leading minus sign, as with plu_nm and
     * -plu_nm.
     */
    const val PLU_NM_DESC = "-plu_nm"
    const val PLU_GP_ASC = "plu_gp"
    const val PLU_GP_DESC = "-plu_gp"
    const val RAW_PLU_ID_ASC = "raw_plu_id"
    const val RAW_PLU_ID_DESC = "-raw_plu_id"
    const val ASSORTMENT_TYPE_ASC = "assortment_type"
    const val ASSORTMENT_TYPE_DESC = "-assortment_type"
    /**
     * Sales plan counts can be sorted by the total or separately by the morning, noon and evening
     * counts.
     */
    const val SALES_PLAN_TOTAL_CNT_ASC = "sales_plan_total_cnt"
    const val SALES_PLAN_TOTAL_CNT_DESC = "-sales_plan_total_cnt"
    const val SALES_PLAN_MORNING_CNT_ASC = "sales_plan_morning_cnt"
    const val SALES_PLAN_MORNING_CNT_DESC = "-sales_plan_morning_cnt"
    const val SALES_PLAN_NOON_CNT_ASC = "sales_plan_noon_cnt"
    const val SALES_PLAN_NOON_CNT_DESC = "-sales_plan_noon_cnt"
    const val SALES_PLAN_EVENING_CNT_ASC = "sales_plan_evening_cnt"
    const val SALES_PLAN_EVENING_CNT_DESC = "-sales_plan_evening_cnt"
}

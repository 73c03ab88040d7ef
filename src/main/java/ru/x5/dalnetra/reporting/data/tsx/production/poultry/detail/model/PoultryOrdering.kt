package ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.model

/**
 * Each DESC constant is its ASC constant with a leading minus, and a new pair should keep that
 * shape. Because these are const vals, the strings are inlined into callers at compile time, so
 * changing one means recompiling every module that uses it.
 */
object PoultryOrdering {

    /** "plu_nm" - по возрастанию, "-plu_nm" - по убыванию */
    const val PLU_NM_ASC = "plu_nm"
    const val PLU_NM_DESC = "-plu_nm"

    /** "sales_plan_total_cnt" - по возрастанию, "-sales_plan_total_cnt" - по убыванию */
    const val SALES_PLAN_TOTAL_CNT_ASC = "sales_plan_total_cnt"
    const val SALES_PLAN_TOTAL_CNT_DESC = "-sales_plan_total_cnt"

    /** "sales_plan_morning_cnt" - по возрастанию, "-sales_plan_morning_cnt" - по убыванию */
    const val SALES_PLAN_MORNING_CNT_ASC = "sales_plan_morning_cnt"
    const val SALES_PLAN_MORNING_CNT_DESC = "-sales_plan_morning_cnt"

    /** "sales_plan_noon_cnt" - по возрастанию, "-sales_plan_noon_cnt" - по убыванию */
    const val SALES_PLAN_NOON_CNT_ASC = "sales_plan_noon_cnt"
    const val SALES_PLAN_NOON_CNT_DESC = "-sales_plan_noon_cnt"

    /** "sales_plan_evening_cnt" - по возрастанию, "-sales_plan_evening_cnt" - по убыванию */
    const val SALES_PLAN_EVENING_CNT_ASC = "sales_plan_evening_cnt"
    const val SALES_PLAN_EVENING_CNT_DESC = "-sales_plan_evening_cnt"

    /** "assortment_type" - по возрастанию, "-assortment_type" - по убыванию */
    const val ASSORTMENT_TYPE_ASC = "assortment_type"
    const val ASSORTMENT_TYPE_DESC = "-assortment_type"

    /** "plu_gp" - по возрастанию, "-plu_gp" - по убыванию */
    const val PLU_GP_ASC = "plu_gp"
    const val PLU_GP_DESC = "-plu_gp"

    /** "raw_plu_id" - по возрастанию, "-raw_plu_id" - по убыванию */
    const val RAW_PLU_ID_ASC = "raw_plu_id"
    const val RAW_PLU_ID_DESC = "-raw_plu_id"
}

/*
 * String constants naming sort fields, each in an ascending and descending pair.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.detail.model

object PerformanceOrdering {

    const val HH_FACT_ASC = "ret_hh_fact"
    /**
     * Each descending value is its ascending field name with a leading minus sign.
     */
    const val HH_FACT_DESC = "-ret_hh_fact"
    const val HH_PLAN_ASC = "ret_hh_plan"
    const val HH_PLAN_DESC = "-ret_hh_plan"
    const val HH_PRC_ASC = "fact_plan_pct"
    const val HH_PRC_DESC = "-fact_plan_pct"
}

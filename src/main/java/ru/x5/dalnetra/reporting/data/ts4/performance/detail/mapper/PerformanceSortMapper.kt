/*
 * Turns the domain sort choice into an ordering string. Each column maps to one backend field
 * name, and descending adds a leading minus.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.detail.mapper

import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceOrderField
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

object PerformanceSortMapper : (PerformanceSort) -> String? {
    override fun invoke(sort: PerformanceSort): String? {
        return when (sort.field) {
            PerformanceOrderField.HH_FACT -> getOrdering(sort, asc = "ret_hh_fact", desc = "-ret_hh_fact")
            PerformanceOrderField.HH_PLAN -> getOrdering(sort, asc = "ret_hh_plan", desc = "-ret_hh_plan")
            // HH_PRC uses the same fact_plan_pct key that fills retHhPrc in the response model.
            PerformanceOrderField.HH_PRC -> getOrdering(sort, asc = "fact_plan_pct", desc = "-fact_plan_pct")
        }
    }

    /**
     * Picks a string by direction: HH_PLAN with DESC gives "-ret_hh_plan", and any field with
     * DEFAULT gives null.
     */
    private fun getOrdering(sort: PerformanceSort, asc: String, desc: String): String? {
        return when (sort.direction) {
            SortDirection.ASC -> asc
            SortDirection.DESC -> desc
            SortDirection.DEFAULT -> null
        }
    }
}

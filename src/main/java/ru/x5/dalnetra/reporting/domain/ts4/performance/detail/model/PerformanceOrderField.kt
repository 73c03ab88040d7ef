/*
 * Maps each sortable performance column to its field value string.
 */
package ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model

enum class PerformanceOrderField(val fieldValue: String) {
    HH_FACT("ret_hh_fact"),
    HH_PLAN("ret_hh_plan"),
    HH_PRC("ret_hh_prc")
}

/*
 * Lists the sortable table columns, each carrying its field name text in fieldValue.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model

enum class PerformanceOrderFieldUi(val fieldValue: String) {
    HH_FACT("ret_hh_fact"),
    HH_PLAN("ret_hh_plan"),
    HH_PRC("ret_hh_prc")
}

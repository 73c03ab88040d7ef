/*
 * Maps each sortable detail column to the string key held in fieldValue.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model

enum class CashierSpeedDetailSortField(val fieldValue: String) {
    /**
     * fieldValue here is the literal text null, not a Kotlin null.
     */
    DEFAULT("null"),
    METRIC_NAME("metric_name"),
    FIO("fio"),
    METRIC_PLAN_VALUE("metric_plan_value"),
    WEEK("week")
}

/*
 * Columns the detail table can sort by, mapped to the domain explicitly.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model

enum class CashierSpeedDetailOrderFieldUI {
    DEFAULT,
    METRIC_NAME,
    FIO,
    METRIC_PLAN_VALUE,
    WEEK,
}

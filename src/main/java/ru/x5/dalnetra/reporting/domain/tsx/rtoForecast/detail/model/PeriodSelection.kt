/*
 * Lists the reporting periods a caller can pick, one constant each.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model

enum class PeriodSelection {
    YESTERDAY,
    THIS_WEEK,
    LAST_WEEK,
    THIS_MONTH,
    LAST_MONTH
}

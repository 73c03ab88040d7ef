/*
 * Lists the columns a detail table can be ordered by; RtoForecastTSXSortUI pairs one of them with
 * a direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model

enum class RtoForecastTSXOrderFieldUI {
    RTO_CURRENT_PERIOD,
    RTO_LAST_PERIOD,
    RTO_LAST_YEAR,
    RATIO_RTO_CURRENT_PERIOD,
    RTO_RATIO_LFL_YEAR,
    PENETRATION_RTO_CURRENT_PERIOD,
    PENETRATION_RTO_LFL_YEAR
}

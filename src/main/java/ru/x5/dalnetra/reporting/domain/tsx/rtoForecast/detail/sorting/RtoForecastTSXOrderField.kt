/*
 * Lists the columns a detail query can be ordered by, paired with a direction in
 * RtoForecastTSXSort.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.sorting

enum class RtoForecastTSXOrderField {
    RTO_CURRENT_PERIOD,
    RTO_LAST_PERIOD,
    RTO_LAST_YEAR,
    RATIO_RTO_CURRENT_PERIOD,
    RTO_RATIO_LFL_YEAR,
    PENETRATION_RTO_CURRENT_PERIOD,
    PENETRATION_RTO_LFL_YEAR
}

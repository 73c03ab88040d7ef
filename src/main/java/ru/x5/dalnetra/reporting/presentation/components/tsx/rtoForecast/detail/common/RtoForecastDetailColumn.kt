/*
 * Lists the detail table's columns, each with a fixed width taken from the cell-size constants.
 * Some columns share one constant, and the declaration order is the order columnWidths follows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.common

import androidx.compose.ui.unit.Dp

enum class RtoForecastDetailColumn(
    val width: Dp
) {
    GROUP(CATEGORY_WIDTH),
    RTO_CURRENT_PERIOD(RTO_CURRENT_PERIOD_CELL),
    RATIO_RTO_CURRENT_PERIOD(RATIO_RTO_CURRENT_PERIOD_CELL),
    /**
     * RTO_LAST_PERIOD and RTO_LAST_YEAR share RTO_LAST_CELL, so both are 170 dp wide.
     */
    RTO_LAST_PERIOD(RTO_LAST_CELL),
    RTO_LAST_YEAR(RTO_LAST_CELL),
    RATIO_RTO_LFL_YEAR(RATIO_RTO_LFL_YEAR_CELL),
    PENETRATION_RTO_CURRENT_PERIOD(PENETRATION_RTO_CELL),
    PENETRATION_RTO_LFL_YEAR(PENETRATION_RTO_CELL),
}

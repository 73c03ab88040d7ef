/*
 * Exposes the column widths as a list in enum declaration order, so index i holds the width of
 * entry i.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.common

import androidx.compose.ui.unit.Dp

object RtoForecastDetailTableCellSize {
    val columnWidths: List<Dp> = RtoForecastDetailColumn.entries.map { it.width }
}

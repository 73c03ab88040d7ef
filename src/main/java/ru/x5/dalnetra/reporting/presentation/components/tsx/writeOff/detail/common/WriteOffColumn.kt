/*
 * Fixes each write-off table column's width. Declaration order is column order wherever entries
 * are mapped, as in WriteOffDetailTableCellSize.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val CATEGORY_WIDTH = 160.dp
private val DOUBLE_CELL = 170.dp
private val CELL = 120.dp

enum class WriteOffColumn(
    val width: Dp
) {
    GROUP(CATEGORY_WIDTH),
    MONTH_RUB(DOUBLE_CELL),
    STANDARD(CELL),
    RTO_PERCENT(CELL),
    YESTERDAY_RUB(DOUBLE_CELL),
    WEEK_RUB(DOUBLE_CELL),
    LAST_WEEK_RUB(DOUBLE_CELL)
}

/*
 * The entry order here sets the order of columnWidths; both wrong-count columns share the 150.dp
 * CELL width.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.common

import androidx.compose.ui.unit.Dp

enum class WriteOffColumn(val width: Dp) {
    GROUP(GROUP_WIDTH),
    COMPETITION_PERCENT(COMPETITION_CELL),
    PLU(PLU_CELL),
    TOTAL(TOTAL_CELL),
    WRONG(CELL),
    WRONG_PERCENT(CELL),
}

/*
 * Defines the underline choice for text: none, or a dashed stroke whose width, dash, gap and cap
 * are all set in Dp.
 */
package ru.x5.dalnetra.analytics.common.ui.text

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class UnderlineStyle {
    data object None : UnderlineStyle()

    data class Dashed(
        val strokeWidth: Dp = 1.dp,
        val dashLength: Dp = 0.1f.dp,
        val gapLength: Dp = 2.dp,
        val cap: StrokeCap = StrokeCap.Round,
    ) : UnderlineStyle()
}

/*
 * Draws a single line along the bottom edge behind the content, inset from each end, and swaps the
 * start and end insets for right-to-left layouts.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
fun Modifier.borderBottom(
    color: Color,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    thickness: Dp = Dp.Hairline
) = drawBehind {
    // In RTL, start refers to the right edge, so the insets swap; for example, start 8dp and end
    // 0dp in RTL give a left inset of 0 and a right inset of 8dp.
    val startPaddingDirect =
        if (layoutDirection == LayoutDirection.Ltr) startPadding else endPadding
    val endPaddingDirect =
        if (layoutDirection == LayoutDirection.Ltr) endPadding else startPadding

    // The line lies at y = size.height, so half the stroke extends below the bounds; with the
    // default Dp.Hairline (0.dp), the stroke width is 0px.
    drawLine(
        color,
        start = Offset(x = startPaddingDirect.toPx(), y = size.height),
        end = Offset(
            x = size.width - endPaddingDirect.toPx(),
            y = size.height
        ),
        strokeWidth = thickness.toPx()
    )
}

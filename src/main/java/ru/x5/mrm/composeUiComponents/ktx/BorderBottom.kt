/*
 * Draws a horizontal line on the element's bottom edge, behind its content, inset by the given
 * paddings and mirrored for right-to-left layouts.
 */
package ru.x5.mrm.composeUiComponents.ktx

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

fun Modifier.borderBottom(
    color: Color,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    thickness: Dp = Dp.Hairline,
) = drawBehind {
    // Дефолтные значения паддингов реагируют на ltr
    val startPaddingDirect = if (layoutDirection == LayoutDirection.Ltr) startPadding else endPadding
    val endPaddingDirect = if (layoutDirection == LayoutDirection.Ltr) endPadding else startPadding
    // The stroke is centred on the bottom edge.
    val y = size.height

    drawLine(
        color = color,
        start = Offset(startPaddingDirect.toPx(), y),
        end = Offset(size.width - endPaddingDirect.toPx(), y),
        strokeWidth = thickness.toPx()
    )
}

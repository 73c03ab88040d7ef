/*
 * Extension functions on Modifier that each draw one straight line along a single edge of the
 * element, behind its content, through drawBehind. Each line's stroke is centred half its
 * thickness inside the edge, so the whole stroke stays within the element's bounds. The horizontal
 * edges take start and end paddings that swap sides in right-to-left layouts, while the vertical
 * edges pick their side from the layout direction. A preview lays out four shadowed surfaces in a
 * row.
 */
package ru.x5.una.kmp.ui.utils.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Draws along the top edge with y set to half the stroke width, so the stroke spans from 0 down to
 * its full thickness. For example, 2.dp at density 2 gives 4px, so y is 2px and the stroke covers
 * 0 to 4px. The default Dp.Hairline is 0.dp, which gives a stroke width of 0.
 */
fun Modifier.drawLineTop(
    color: Color,
    thickness: Dp = Dp.Hairline,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp
): Modifier = drawBehind {
    // Paddings are mirrored for right-to-left layouts
    val startPaddingDirect = if (layoutDirection == LayoutDirection.Ltr) startPadding else endPadding
    val endPaddingDirect = if (layoutDirection == LayoutDirection.Ltr) endPadding else startPadding
    // Both ends share one y, so the line is horizontal, and each padding only shortens it from its
    // own side.
    drawLine(
        color = color,
        start = Offset(startPaddingDirect.toPx(), 0f + thickness.toPx() / 2),
        end = Offset(size.width - endPaddingDirect.toPx(), 0f + thickness.toPx() / 2),
        strokeWidth = thickness.toPx()
    )
}

/**
 * Mirrors drawLineTop at the bottom edge: y is the height minus half the stroke, so the stroke
 * ends exactly at the bottom bound.
 */
fun Modifier.drawLineBottom(
    color: Color,
    thickness: Dp = Dp.Hairline,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp
): Modifier = drawBehind {
    // Paddings are mirrored for right-to-left layouts
    val startPaddingDirect = if (layoutDirection == LayoutDirection.Ltr) startPadding else endPadding
    val endPaddingDirect = if (layoutDirection == LayoutDirection.Ltr) endPadding else startPadding
    drawLine(
        color = color,
        start = Offset(startPaddingDirect.toPx(), size.height - thickness.toPx() / 2),
        end = Offset(size.width - endPaddingDirect.toPx(), size.height - thickness.toPx() / 2),
        strokeWidth = thickness.toPx()
    )
}

/**
 * The paddings trim the vertical line from its top and bottom ends and are not mirrored, because
 * vertical positions do not depend on layout direction.
 */
fun Modifier.drawLineStart(
    color: Color,
    thickness: Dp = Dp.Hairline,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp
): Modifier = drawBehind {
    // The start edge is on the right in right-to-left layouts
    val xPoint = if (layoutDirection == LayoutDirection.Ltr) 0f + thickness.toPx() / 2
    else size.width - thickness.toPx() / 2
    drawLine(
        color = color,
        start = Offset(xPoint, 0f + topPadding.toPx()),
        end = Offset(xPoint, size.height - bottomPadding.toPx()),
        strokeWidth = thickness.toPx()
    )
}

/**
 * Same as drawLineStart but on the opposite side, so the x positions of the two functions swap for
 * each layout direction.
 */
fun Modifier.drawLineEnd(
    color: Color,
    thickness: Dp = Dp.Hairline,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp
): Modifier = drawBehind {
    // The end edge is on the left in right-to-left layouts
    val xPoint = if (layoutDirection == LayoutDirection.Ltr) size.width - thickness.toPx() / 2
    else 0f + thickness.toPx() / 2
    drawLine(
        color = color,
        start = Offset(xPoint, 0f + topPadding.toPx()),
        end = Offset(xPoint, size.height - bottomPadding.toPx()),
        strokeWidth = thickness.toPx()
    )
}

/**
 * Four identical 60.dp white rounded surfaces with an 8.dp shadow, spaced 16.dp apart on a padded
 * white row.
 */
@Composable
@Preview
private fun DrawLinePreview() {
    Row(
        modifier = Modifier
            .background(color = Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Surface(
            modifier = Modifier.size(60.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
            shadowElevation = 8.dp,
        ) {}
        Surface(
            modifier = Modifier.size(60.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
            shadowElevation = 8.dp,
        ) {}
        Surface(
            modifier = Modifier.size(60.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
            shadowElevation = 8.dp,
        ) {}
        Surface(
            modifier = Modifier.size(60.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
            shadowElevation = 8.dp,
        ) {}
    }
}

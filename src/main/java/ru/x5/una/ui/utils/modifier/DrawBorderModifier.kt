/*
 * Modifier extensions that paint one straight line along the top, bottom, start or end edge of a
 * composable, drawn behind its content through drawBehind, plus a preview. Each converts Dp to
 * pixels inside the draw scope and places the line's centre half a stroke width in from the edge,
 * so the whole stroke stays inside the bounds. The horizontal variants swap their start and end
 * insets for right-to-left layouts. The vertical variants instead move the line to the other side.
 */
package ru.x5.una.ui.utils.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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

fun Modifier.drawLineTop(
    color: Color,
    thickness: Dp = Dp.Hairline,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
) = drawBehind {
    // Start and end are logical sides, so in RTL the left inset comes from endPadding. For
    // example, with width 100px, start 16px and end 8px in RTL, the line runs from x=8 to x=84.
    val startPaddingDirect =
        if (layoutDirection == LayoutDirection.Ltr) startPadding else endPadding
    val endPaddingDirect = if (layoutDirection == LayoutDirection.Ltr) endPadding else startPadding
    // Putting y at thickness/2 with strokeWidth thickness makes the stroke cover 0..thickness. A
    // 2px line is centred at y=1 and so is not half clipped above the top edge.
    drawLine(
        color = color,
        start = Offset(startPaddingDirect.toPx(), thickness.toPx() / 2f),
        end = Offset(size.width - endPaddingDirect.toPx(), thickness.toPx() / 2f),
        strokeWidth = thickness.toPx()
    )
}

fun Modifier.drawLineBottom(
    color: Color,
    thickness: Dp = Dp.Hairline,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
) = drawBehind {
    val startPaddingDirect =
        if (layoutDirection == LayoutDirection.Ltr) startPadding else endPadding
    val endPaddingDirect = if (layoutDirection == LayoutDirection.Ltr) endPadding else startPadding
    // This mirrors the top line. y = height - thickness/2 keeps the stroke inside the bottom edge,
    // so a 2px line in a 60px box covers 58..60.
    drawLine(
        color = color,
        start = Offset(startPaddingDirect.toPx(), size.height - thickness.toPx() / 2f),
        end = Offset(
            size.width - endPaddingDirect.toPx(),
            size.height - thickness.toPx() / 2f
        ),
        strokeWidth = thickness.toPx()
    )
}

fun Modifier.drawLineStart(
    color: Color,
    thickness: Dp = Dp.Hairline,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
) = drawBehind {
    // The start edge is the left side in LTR and the right side in RTL. Only x changes here,
    // because the top and bottom insets do not depend on layout direction.
    val xPoint = if (layoutDirection == LayoutDirection.Ltr) {
        thickness.toPx() / 2f
    } else {
        size.width - thickness.toPx() / 2f
    }
    drawLine(
        color = color,
        start = Offset(xPoint, topPadding.toPx()),
        end = Offset(
            xPoint,
            size.height - bottomPadding.toPx()
        ),
        strokeWidth = thickness.toPx()
    )
}

fun Modifier.drawLineEnd(
    color: Color,
    thickness: Dp = Dp.Hairline,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
) = drawBehind {
    // This is the reverse of drawLineStart: the right side in LTR and the left side in RTL, again
    // inset by half the stroke.
    val xPoint = if (layoutDirection == LayoutDirection.Ltr) {
        size.width - thickness.toPx() / 2f
    } else {
        thickness.toPx() / 2f
    }
    drawLine(
        color = color,
        start = Offset(xPoint, topPadding.toPx()),
        end = Offset(
            xPoint,
            size.height - bottomPadding.toPx()
        ),
        strokeWidth = thickness.toPx()
    )
}

/**
 * Shows four 60dp rounded cards side by side, one for each edge variant, with different inset
 * combinations.
 */
@Preview
@Composable
private fun DrawLinePreview() {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Surface(
            modifier = Modifier.size(60.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
            shadowElevation = 8.dp
        ) {
            // The Box has no size of its own. It takes the Surface's 60dp through Surface's
            // minimum constraints, which gives drawBehind a non-zero size to draw in.
            Box(modifier = Modifier.drawLineTop(Color.Gray, startPadding = 16.dp))
        }
        Surface(
            modifier = Modifier.size(60.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
            shadowElevation = 8.dp
        ) {
            Box(
                modifier = Modifier.drawLineBottom(
                    Color.Gray,
                    startPadding = 16.dp,
                    endPadding = 8.dp
                )
            )
        }
        Surface(
            modifier = Modifier.size(60.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
            shadowElevation = 8.dp
        ) {
            Box(modifier = Modifier.drawLineStart(Color.Gray, topPadding = 16.dp))
        }
        Surface(
            modifier = Modifier.size(60.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
            shadowElevation = 8.dp
        ) {
            Box(
                modifier = Modifier.drawLineEnd(
                    Color.Gray,
                    topPadding = 16.dp,
                    bottomPadding = 8.dp
                )
            )
        }
    }
}

/*
 * Draws a small rounded bar, or a row of three dots, near any requested edge of a component to
 * show that it can be dragged. The modifier turns the dp constants into whole pixels and reads the
 * theme colour and layout direction during composition, and the drawBehind lambda captures them.
 * At draw time each requested edge goes through the local drawIndicator helper with a rectangle.
 * Top and bottom get a wide rectangle and the two sides get a tall one, and the helper picks its
 * direction from that shape.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private const val DOTS_COUNT = 3

/**
 * Dp.Hairline is zero width, so the dots get a zero corner radius.
 */
private val dotIndicatorRadius = Dp.Hairline

private val INDICATOR_SIZE = 32.dp
private val INDICATOR_THICKNESS = 4.dp
private val INDICATOR_OFFSET = 4.dp

/**
 * Рисует индикатор возможности перемещать контейнер.
 *
 * @param top индикатор сверху по центру
 * @param start индикатор сбоку в начале контейнера
 * @param bottom индикатор снизу по центру
 * @param end индикатор сбоку в конце контейнера
 * @param drawDots рисовать линию индикатора или точки
 */
@Composable
fun Modifier.legacyDrawSwipeableIndicator(
    top: Boolean = false,
    start: Boolean = false,
    bottom: Boolean = false,
    end: Boolean = false,
    drawDots: Boolean = false,
): Modifier {
    // With no edge requested, the receiver comes back unchanged and nothing is read or drawn.
    if (!top && !start && !bottom && !end) return this

    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current
    // Rounding to whole pixels keeps every position on the pixel grid; at 2x density the 32dp size
    // becomes 64px.
    val indicatorSizePx = with(density) { INDICATOR_SIZE.roundToPx() }
    val indicatorThicknessPx = with(density) { INDICATOR_THICKNESS.roundToPx() }
    val indicatorOffsetPx = with(density) { INDICATOR_OFFSET.roundToPx() }
    val dotIndicatorRadiusPx = with(density) { dotIndicatorRadius.roundToPx() }
    // Read here because the draw lambda is not composable and cannot reach the theme.
    val indicatorColor = HaloTheme.colors.outlineVariant

    // drawBehind paints under the modified content, so the indicator sits beneath any children
    // drawn in the same bounds.
    return then(Modifier.drawBehind {
        val drawWidth = size.width
        val drawHeight = size.height

        fun drawIndicator(width: Float, height: Float, x: Float, y: Float) {
            // Top and bottom pass size by thickness and the sides pass thickness by size, so the
            // rectangle's shape alone sets the direction.
            val drawHorizontal = width > height
            val dotSize = if (drawHorizontal) height else width
            // Gap between dots. Example at 1x: 32x4 bar gives dotSize 4 and dotOffset
            // (32 - 3*4)/2 = 10, so dots start at x, x+14, x+28.
            val dotOffset = ((if (drawHorizontal) width else height) - dotSize * DOTS_COUNT) / 2f

            // Dots step along x for a wide rectangle and along y for a tall one; the other
            // coordinate stays fixed.
            if (drawDots) {
                repeat(DOTS_COUNT) { index ->
                    drawRoundRect(
                        color = indicatorColor,
                        topLeft = Offset(
                            x = x + (if (drawHorizontal) index * (dotOffset + dotSize) else 0f),
                            y = y + (if (drawHorizontal) 0f else index * (dotOffset + dotSize))
                        ),
                        size = Size(width = dotSize, height = dotSize),
                        cornerRadius = CornerRadius(
                            x = dotIndicatorRadiusPx.toFloat(),
                            y = dotIndicatorRadiusPx.toFloat()
                        )
                    )
                }
            } else {
                // In the bar case the corner radius equals the thickness.
                drawRoundRect(
                    color = indicatorColor,
                    topLeft = Offset(x = x, y = y),
                    size = Size(width = width, height = height),
                    cornerRadius = CornerRadius(
                        x = indicatorThicknessPx.toFloat(),
                        y = indicatorThicknessPx.toFloat()
                    )
                )
            }
        }

        // сверху принудительно по центру
        if (top) {
            // Centred horizontally; on a 360px-wide layout at 1x, x = 180 - 16 = 164 and y = 4.
            val x = drawWidth / 2f - indicatorSizePx / 2f
            val y = indicatorOffsetPx.toFloat()
            drawIndicator(
                width = indicatorSizePx.toFloat(),
                height = indicatorThicknessPx.toFloat(),
                x = x,
                y = y
            )
        }

        // снизу принудительно по центру
        if (bottom) {
            val x = drawWidth / 2f - indicatorSizePx / 2f
            // Keeps the bar the offset away from the bottom edge; at a height of 72px, y = 72 - 4
            // - 4 = 64.
            val y = drawHeight - indicatorOffsetPx.toFloat() - indicatorThicknessPx.toFloat()
            drawIndicator(
                width = indicatorSizePx.toFloat(),
                height = indicatorThicknessPx.toFloat(),
                x = x,
                y = y
            )
        }

        // сбоку слева учитывает направление языка
        if ((start && layoutDirection == LayoutDirection.Ltr)
            || (end && layoutDirection == LayoutDirection.Rtl)
        ) {
            // The left edge serves start in LTR and end in RTL; requesting both start and end
            // draws on both sides.
            val x = indicatorOffsetPx.toFloat()
            val y = drawHeight / 2f - indicatorSizePx / 2f
            drawIndicator(
                width = indicatorThicknessPx.toFloat(),
                height = indicatorSizePx.toFloat(),
                x = x,
                y = y
            )
        }

        // сбоку справа учитывает направление языка
        if ((end && layoutDirection == LayoutDirection.Ltr)
            || (start && layoutDirection == LayoutDirection.Rtl)
        ) {
            // Mirrors the left case; on a 360px width, x = 360 - 4 - 4 = 352.
            val x = drawWidth - indicatorOffsetPx.toFloat() - indicatorThicknessPx.toFloat()
            val y = drawHeight / 2f - indicatorSizePx / 2f
            drawIndicator(
                width = indicatorThicknessPx.toFloat(),
                height = indicatorSizePx.toFloat(),
                x = x,
                y = y
            )
        }
    })
}

/*
 * Adds a modifier that paints small handle marks on any requested edges of a component, either as
 * one rounded bar or as three square dots, each centred along its edge. Sizes, offset and color
 * come from the Halo theme and are converted to whole pixels during composition. The drawBehind
 * lambda captures these values and uses them at draw time. Start and end are mapped to the
 * physical left or right edge by layout direction, while top and bottom are drawn as given.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.modifier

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

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val dotIndicatorRadius: Dp = Dp.Hairline
/**
 * The spacing math below divides the free length by 2, which is the number of gaps between three
 * dots, so this count and that divisor must change together.
 */
private const val DOTS_COUNT: Int = 3

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun Modifier.drawSwipeableIndicator(
    top: Boolean = false,
    start: Boolean = false,
    bottom: Boolean = false,
    end: Boolean = false,
    drawDots: Boolean = false
): Modifier {
    // With no edge requested, the modifier is returned unchanged, so nothing is drawn and no theme
    // values are read.
    if (!top && !start && !bottom && !end) return this
    val layoutDirection = LocalLayoutDirection.current
    val indicatorSize = HaloTheme.spacings.m16
    val indicatorThickness = HaloTheme.spacings.m2
    val indicatorOffset = HaloTheme.spacings.m2

    val density = LocalDensity.current
    // Every size is rounded to whole pixels once here, so the draw lambda does no density
    // conversion.
    val indicatorSizePx = with(density) { indicatorSize.roundToPx() }
    val indicatorThicknessPx = with(density) { indicatorThickness.roundToPx() }
    val indicatorOffsetPx = with(density) { indicatorOffset.roundToPx() }
    val dotIndicatorRadiusPx = with(density) { dotIndicatorRadius.roundToPx() }

    val indicatorColor = HaloTheme.colors.outlineVariant
    return drawBehind {
        fun drawIndicator(
            xInitial: Float,
            yInitial: Float,
            xOffset: Float,
            yOffset: Float,
        ) {
            // Top and bottom bars are passed as length by thickness and side bars as thickness by
            // length, so the longer axis gives the orientation. Equal sizes count as vertical.
            val isHorizontal = xInitial > yInitial

            // Each dot is a square whose side equals the bar thickness.
            val dotBaseSize = if (isHorizontal) yInitial else xInitial

            // Gap between neighbouring dots. E.g. a 16px bar, 2px thick: (16 - 3 * 2) / 2 = 5, so
            // dots start at 0, 7 and 14.
            val dotOffset = if (isHorizontal) {
                (xInitial - (DOTS_COUNT * dotBaseSize)) / 2
            } else {
                (yInitial - (DOTS_COUNT * dotBaseSize)) / 2
            }

            if (drawDots) {
                // Dot i starts at i times (gap plus dot side) along the bar, so the first dot is
                // flush with the bar's start and the last one ends at its far end.
                repeat(DOTS_COUNT) { index ->
                    val dotOffsetAppliedX = if (isHorizontal) (dotOffset + dotBaseSize) * index else 0f
                    val dotOffsetAppliedY = if (isHorizontal) 0f else (dotOffset + dotBaseSize) * index
                    drawRoundRect(
                        color = indicatorColor,
                        topLeft =
                            Offset(
                                xOffset + dotOffsetAppliedX,
                                yOffset + dotOffsetAppliedY,
                            ),
                        size = Size(dotBaseSize, dotBaseSize),
                        cornerRadius = CornerRadius(dotIndicatorRadiusPx.toFloat()),
                    )
                }
            } else {
                // Without dots, the whole bar is one rounded rectangle whose corner radius equals
                // its thickness.
                drawRoundRect(
                    color = indicatorColor,
                    topLeft = Offset(xOffset, yOffset),
                    size = Size(xInitial, yInitial),
                    cornerRadius = CornerRadius(indicatorThicknessPx.toFloat()),
                )
            }
        }

        val width = this.size.width
        val height = this.size.height
        // The bar is centred horizontally, so with a width of 100px and a 16px bar, x = 50 - 8 =
        // 42. Its top edge sits indicatorOffsetPx below the top.
        if (top) {
            drawIndicator(
                indicatorSizePx.toFloat(),
                indicatorThicknessPx.toFloat(),
                width / 2 - indicatorSizePx / 2f,
                indicatorOffsetPx.toFloat()
            )
        }
        // The bar's lower edge sits indicatorOffsetPx above the bottom, so height 48, offset 2 and
        // thickness 2 give y = 44.
        if (bottom) {
            drawIndicator(
                indicatorSizePx.toFloat(),
                indicatorThicknessPx.toFloat(),
                width / 2 - indicatorSizePx / 2f,
                height - indicatorOffsetPx - indicatorThicknessPx
            )
        }

        // Because && binds tighter than ||, this is the physical left edge, which means start in
        // LTR or end in RTL.
        if (start && layoutDirection == LayoutDirection.Ltr || end && layoutDirection == LayoutDirection.Rtl) {
            drawIndicator(
                indicatorThicknessPx.toFloat(),
                indicatorSizePx.toFloat(),
                indicatorOffsetPx.toFloat(),
                height / 2 - indicatorSizePx / 2f,
            )
        }
        // This is the physical right edge, and x keeps the bar's right side indicatorOffsetPx
        // inside the width.
        if (end && layoutDirection == LayoutDirection.Ltr || start && layoutDirection == LayoutDirection.Rtl) {
            drawIndicator(
                indicatorThicknessPx.toFloat(),
                indicatorSizePx.toFloat(),
                width - indicatorOffsetPx - indicatorThicknessPx,
                height / 2 - indicatorSizePx / 2f,
            )
        }
    }
}

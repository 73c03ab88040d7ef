/*
 * Draws short rounded bars, or rows of three small squares, in the theme's divider colour behind a
 * composable's content, centred on whichever of its four sides are requested. The public modifier
 * resolves theme sizes and density into whole pixels, caches a draw lambda keyed on every input,
 * and attaches it with drawBehind. At draw time drawBehindIndicators turns each requested side
 * into a rectangle from the current container size and passes it to drawIndicatorShape, which
 * paints either one bar or three squares spread along that rectangle. Start and end are mapped to
 * left or right using the current layout direction.
 */
package ru.x5.mrm.composeUiComponents.modifier

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import ru.x5.mrm.composeResources.AppTheme

/**
 * All four side flags default to false, so calling this with no arguments adds no drawing.
 */
fun Modifier.drawSwipeableIndicator(
    top: Boolean = false,
    start: Boolean = false,
    bottom: Boolean = false,
    end: Boolean = false,
    drawDots: Boolean = false,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "drawSwipeableIndicator"
        properties["top"] = top
        properties["start"] = start
        properties["bottom"] = bottom
        properties["end"] = end
    }
) {
    // With no side requested, the factory's receiver modifier is returned as is, so nothing is
    // drawn and no theme values are read.
    if (!(top || start || bottom || end)) this
    else {
        val layoutDirection = LocalLayoutDirection.current

        val indicatorSize = AppTheme.dimens.size.swipeableIndicator
        val indicatorThickness = AppTheme.dimens.size.swipeableIndicatorThickness
        val indicatorOffset = AppTheme.dimens.offset.swipeableIndicator

        val density = LocalDensity.current
        // Theme sizes are rounded to whole pixels here, so all indicator geometry below works in
        // integer pixel steps.
        val indicatorSizePx = density.run { indicatorSize.roundToPx() }
        val indicatorThicknessPx = density.run { indicatorThickness.roundToPx() }
        val indicatorOffsetPx = density.run { indicatorOffset.roundToPx() }
        val dotIndicatorRadiusPx = density.run { dotIndicatorRadius.roundToPx() }

        val indicatorColor = AppTheme.colors.divider

        // The lambda is rebuilt only when one of these keys changes; otherwise the same instance
        // is handed to drawBehind on each recomposition.
        val onDraw: DrawScope.() -> Unit = remember(
            top, bottom, start, end, drawDots,
            indicatorSizePx, indicatorThicknessPx, indicatorOffsetPx,
            indicatorColor, layoutDirection, dotIndicatorRadiusPx,
        ) {
            {
                drawBehindIndicators(
                    top = top,
                    indicatorSizePx = indicatorSizePx,
                    indicatorOffsetPx = indicatorOffsetPx,
                    indicatorThicknessPx = indicatorThicknessPx,
                    bottom = bottom,
                    start = start,
                    layoutDirection = layoutDirection,
                    end = end,
                    drawDots = drawDots,
                    indicatorColor = indicatorColor,
                    dotIndicatorRadiusPx = dotIndicatorRadiusPx,
                    drawScope = this
                )
            }
        }
        this.then(Modifier.drawBehind(onDraw))
    }
}

private fun drawBehindIndicators(
    top: Boolean,
    indicatorSizePx: Int,
    indicatorOffsetPx: Int,
    indicatorThicknessPx: Int,
    bottom: Boolean,
    start: Boolean,
    layoutDirection: LayoutDirection,
    end: Boolean,
    drawDots: Boolean,
    indicatorColor: Color,
    dotIndicatorRadiusPx: Int,
    drawScope: DrawScope
) {
    // Size is read from the draw scope at draw time, so the indicators follow the container when
    // it resizes without a new lambda.
    val containerWidth = drawScope.size.width
    val containerHeight = drawScope.size.height

    fun draw(
        sizeX: Float,
        sizeY: Float,
        offsetX: Float,
        offsetY: Float,
    ) = drawScope.drawIndicatorShape(
        drawDots = drawDots,
        indicatorColor = indicatorColor,
        indicatorThicknessPx = indicatorThicknessPx,
        dotIndicatorRadiusPx = dotIndicatorRadiusPx,
        sizeX = sizeX,
        sizeY = sizeY,
        offsetX = offsetX,
        offsetY = offsetY,
    )

    // Horizontal bar centred across the width, inset from the top edge; a width of 100 with a size
    // of 24 puts its left edge at 100 / 2 - 12 = 38.
    if (top) draw(
        sizeX = indicatorSizePx.toFloat(),
        sizeY = indicatorThicknessPx.toFloat(),
        offsetX = containerWidth / 2 - indicatorSizePx / 2f,
        offsetY = indicatorOffsetPx.toFloat()
    )
    // The thickness is subtracted as well as the inset so the bar's lower edge sits the inset
    // above the bottom; height 200, inset 8 and thickness 4 give y = 188.
    if (bottom) draw(
        sizeX = indicatorSizePx.toFloat(),
        sizeY = indicatorThicknessPx.toFloat(),
        offsetX = containerWidth / 2 - indicatorSizePx / 2f,
        offsetY = containerHeight - indicatorOffsetPx - indicatorThicknessPx
    )

    // Start and end sides follow the layout direction.
    if ((start && layoutDirection == LayoutDirection.Ltr) || (end && layoutDirection == LayoutDirection.Rtl)) draw(
        sizeX = indicatorThicknessPx.toFloat(),
        sizeY = indicatorSizePx.toFloat(),
        offsetX = indicatorOffsetPx.toFloat(),
        offsetY = containerHeight / 2 - indicatorSizePx / 2f
    )
    // Mirror of the left-edge case: the x position subtracts both the inset and the thickness so
    // the bar's right edge sits the inset from the right side.
    if ((end && layoutDirection == LayoutDirection.Ltr) || (start && layoutDirection == LayoutDirection.Rtl)) draw(
        sizeX = indicatorThicknessPx.toFloat(),
        sizeY = indicatorSizePx.toFloat(),
        offsetX = containerWidth - indicatorOffsetPx - indicatorThicknessPx,
        offsetY = containerHeight / 2 - indicatorSizePx / 2f
    )
}

private fun DrawScope.drawIndicatorShape(
    drawDots: Boolean,
    indicatorColor: Color,
    indicatorThicknessPx: Int,
    dotIndicatorRadiusPx: Int,
    sizeX: Float,
    sizeY: Float,
    offsetX: Float,
    offsetY: Float,
) {
    // Orientation comes from the longer dimension; a square rectangle counts as vertical.
    val isHorizontalIndicator = sizeX > sizeY
    // The shorter dimension, the thickness, becomes the side of each square dot.
    val shapeSize = if (isHorizontalIndicator) sizeY else sizeX
    // This is the length left after three dots. Length 24 and thickness 4 give 12, and position ×
    // (6 + 4) puts the dots at 0, 10 and 20 along the axis.
    val shapeDistance = if (isHorizontalIndicator) {
        // This goes negative when the length is under three thicknesses, and then the dots
        // overlap.
        sizeX - shapeSize * DOTS_COUNT
    } else {
        sizeY - shapeSize * DOTS_COUNT
    }
    // The leftover is split into two gaps between the three dots, so the last dot ends exactly at
    // the far end of the rectangle.
    val shapeDistanceMiddle = shapeDistance / 2
    if (drawDots) {
        for (position in 0 until DOTS_COUNT) {
            drawRoundRect(
                color = indicatorColor,
                topLeft = Offset(
                    x = (if (isHorizontalIndicator) position * (shapeDistanceMiddle + shapeSize) else 0f) + offsetX,
                    y = (if (isHorizontalIndicator) 0f else position * (shapeDistanceMiddle + shapeSize)) + offsetY
                ),
                size = Size(shapeSize, shapeSize),
                cornerRadius = CornerRadius(dotIndicatorRadiusPx.toFloat(), dotIndicatorRadiusPx.toFloat()),
            )
        }
    } else {
        // Without dots the whole rectangle is one bar, with the thickness as its corner radius.
        drawRoundRect(
            color = indicatorColor,
            topLeft = Offset(offsetX, offsetY),
            size = Size(sizeX, sizeY),
            cornerRadius = CornerRadius(indicatorThicknessPx.toFloat(), indicatorThicknessPx.toFloat()),
        )
    }
}

/**
 * Both the dot loop and the spacing calculation rely on this count.
 */
private const val DOTS_COUNT = 3
private val dotIndicatorRadius = Dp.Hairline

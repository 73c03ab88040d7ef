/*
 * Lays out one drawing per detected object in a Box and supplies the shared drawing pieces for it.
 * DetectorOverlay reads the state list during composition and calls drawObject for each entry. By
 * default drawObject is detectorOverlayContent, which strokes a rounded frame over the object's
 * rect. drawDetectedObjectLabel is a DrawScope helper that outlines a box the size of already
 * measured text and draws the text inside it, with the radius of each corner chosen by the caller.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme
import kotlin.math.roundToInt

private const val FLOW_EMIT_DELAY = 200L

/**
 * Because the list is a snapshot state list read during composition, adding or removing objects
 * recomposes the Box. TopStart alignment keeps each child's pixel offset measured from the
 * overlay's top-left corner.
 */
@Composable
fun <T> DetectorOverlay(
    detectedObjects: SnapshotStateList<UiDetectedObject<T>>,
    modifier: Modifier = Modifier,
    drawObject: @Composable BoxScope.(UiDetectedObject<T>) -> Unit = detectorOverlayContent,
    enabled: Boolean = true
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // When disabled, the Box is still laid out with the given modifier but holds no children.
        if (enabled) {
            for (detectedObject in detectedObjects) {
                drawObject.invoke(this, detectedObject)
            }
        }
    }
}

/**
 * The outline rect takes its size from the text layout in pixels and starts at topLeft, so 40 by
 * 20 px text at (60, -20) is framed from (60, -20) to (100, 0). The outline is stroked first and
 * the text drawn after it, so the text sits on top of the stroke.
 */
fun DrawScope.drawDetectedObjectLabel(
    textLayoutResult: TextLayoutResult,
    topLeft: Offset,
    backgroundColor: Color,
    strokeWidth: Float,
    topLeftCornerRadius: CornerRadius,
    topRightCornerRadius: CornerRadius,
    bottomLeftCornerRadius: CornerRadius,
    bottomRightCornerRadius: CornerRadius
) {
    val path = Path().apply {
        addRoundRect(
            RoundRect(
                rect = Rect(
                    offset = topLeft,
                    size = Size(textLayoutResult.size.width.toFloat(), textLayoutResult.size.height.toFloat())
                ),
                topLeft = topLeftCornerRadius,
                topRight = topRightCornerRadius,
                bottomRight = bottomRightCornerRadius,
                bottomLeft = bottomLeftCornerRadius
            )
        )
    }
    // Draw the rounded outline around the text
    drawPath(
        path = path,
        color = backgroundColor,
        style = Stroke(
            width = strokeWidth
        )
    )

    // Draw the text inside rect
    drawText(
        textLayoutResult = textLayoutResult,
        topLeft = topLeft
    )
}

/**
 * Works for any object type through the star projection and draws the same rounded frame as the
 * barcode overlay, without labels. Its draw lambda is remembered against the four edges rather
 * than against width and height.
 */
internal val detectorOverlayContent: @Composable BoxScope.(UiDetectedObject<*>) -> Unit =
    { detectedObject ->
        val rectColor = UnaTheme.colors.positive
        val strokeWidth = with(LocalDensity.current) { 4.dp.toPx() }
        val cornerRadius = with(LocalDensity.current) { 4.dp.toPx() }
        val left = detectedObject.rect.left
        val top = detectedObject.rect.top
        val right = detectedObject.rect.right
        val bottom = detectedObject.rect.bottom
        val rectWidth = right - left
        val rectHeight = bottom - top
        val rectWidthDp = with(LocalDensity.current) { rectWidth.toDp() }
        val rectHeightDp = with(LocalDensity.current) { rectHeight.toDp() }

        Canvas(
            modifier = Modifier
                .size(rectWidthDp, rectHeightDp)
                .offset { IntOffset(left.roundToInt(), top.roundToInt()) },
            onDraw = remember(
                right,
                left,
                bottom,
                top,
                strokeWidth,
                cornerRadius,
                rectColor,
            ) {
                {
                    drawRoundRect(
                        color = rectColor,
                        topLeft = Offset.Zero,
                        size = Size(rectWidth, rectHeight),
                        cornerRadius = CornerRadius(cornerRadius),
                        style = Stroke(strokeWidth),
                    )
                }
            },
        )
    }

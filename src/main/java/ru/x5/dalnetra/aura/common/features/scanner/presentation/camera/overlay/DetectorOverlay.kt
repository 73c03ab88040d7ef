/*
 * Shows detected objects over a camera view. DetectorOverlay lays out a top-start Box and calls
 * the caller's drawObject slot for each item in the observable list, so the caller decides how
 * each object looks. drawDetectedObjectLabel is a DrawScope helper that outlines a rounded
 * rectangle sized to text the caller has already measured, then draws that text at the same
 * corner.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.overlay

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

private const val FLOW_EMIT_DELAY = 200L

@Composable
fun <T> DetectorOverlay(
    detectedObjects: SnapshotStateList<UiDetectedObject<T>>,
    modifier: Modifier = Modifier,
    drawObject: @Composable BoxScope.(UiDetectedObject<T>) -> Unit = {},
    enabled: Boolean = true,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        // When disabled, the Box keeps its layout but shows nothing; reading the SnapshotStateList
        // here makes adding or removing items recompose.
        if (enabled) {
            // Items are drawn in list order, so later objects appear above earlier ones.
            detectedObjects.forEach { detectedObject ->
                drawObject(detectedObject)
            }
        }
    }
}

fun DrawScope.drawDetectedObjectLabel(
    textLayoutResult: TextLayoutResult,
    topLeft: Offset,
    backgroundColor: Color,
    strokeWidth: Float,
    topLeftCornerRadius: CornerRadius,
    topRightCornerRadius: CornerRadius,
    bottomLeftCornerRadius: CornerRadius,
    bottomRightCornerRadius: CornerRadius,
) {
    val path = Path()
    // The rectangle matches the text size exactly, with no padding, and each corner radius is set
    // on its own.
    path.addRoundRect(
        RoundRect(
            topLeft = topLeftCornerRadius,
            topRight = topRightCornerRadius,
            bottomLeft = bottomLeftCornerRadius,
            bottomRight = bottomRightCornerRadius,
            rect = Rect(
                offset = topLeft,
                size = Size(
                    textLayoutResult.size.width.toFloat(),
                    textLayoutResult.size.height.toFloat(),
                ),
            ),
        ),
    )
    // The Stroke style draws only the outline in backgroundColor and leaves the inside unfilled.
    drawPath(
        path = path,
        color = backgroundColor,
        style = Stroke(strokeWidth),
    )
    // The text is drawn after the path, so it sits on top of the outline.
    drawText(textLayoutResult = textLayoutResult, topLeft = topLeft)
}

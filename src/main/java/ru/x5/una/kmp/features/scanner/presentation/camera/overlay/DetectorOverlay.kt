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

private const val FLOW_EMIT_DELAY = 200L

@Composable
fun <T> DetectorOverlay(
    detectedObjects: SnapshotStateList<UiDetectedObject<T>>,
    modifier: Modifier = Modifier,
    drawObject: @Composable BoxScope.(UiDetectedObject<T>) -> Unit = detectedObjectDrawer,
    enabled: Boolean = true
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // When disabled, the Box is still laid out with the modifier but holds no children.
        if (enabled) {
            // Reading the list during composition makes the overlay recompose whenever it changes.
            for (detectedObject in detectedObjects) {
                drawObject.invoke(this, detectedObject)
            }
        }
    }
}

/**
 * Draws a stroked outline with separately rounded corners, then the text on top at the same
 * topLeft.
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
    // Outline size equals the measured text size with no padding: 120x40 text at (10, 20) spans
    // (10, 20) to (130, 60). The stroke is centred on the path, so half its width overlaps the
    // text edges.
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

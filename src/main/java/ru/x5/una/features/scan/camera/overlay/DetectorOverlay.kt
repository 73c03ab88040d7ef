package ru.x5.una.features.scan.camera.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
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

/**
 * A Composable function that overlays UI elements on top of detected objects within a specified modifier.
 *
 * This function takes a state list of UI detected objects, a modifier for layout,
 * a composable lambda for rendering each detected object, and a boolean flag to enable or disable
 * drawing of the objects. It renders the content inside a [Box] and, for each detected object,
 * calls the provided [drawObject] composable lambda to draw the object.
 *
 * @param T The type of objects that are detected.
 * @param modifier A [Modifier] to apply to the layout node.
 * @param drawObject A composable lambda that receives a [UiDetectedObject] as its parameter,
 *                   allowing custom drawing for each detected object.
 * @param enabled A flag to enable or disable the drawing of detected objects. Defaults to true.
 */
@Composable
fun <T> DetectorOverlay(
    detectedObjects: SnapshotStateList<UiDetectedObject<T>>,
    modifier: Modifier = Modifier,
    drawObject: @Composable BoxScope.(UiDetectedObject<T>) -> Unit = {},
    enabled: Boolean = true,
) {
    Box(modifier = modifier) {
        // When disabled, the Box is still laid out with the modifier but stays empty.
        if (enabled) {
            // Iterating the SnapshotStateList during composition reads it, so adding or removing
            // objects recomposes this Box.
            detectedObjects.forEach { uiObject ->
                drawObject(uiObject)
            }
        }
    }
}

/**
 * Draws a label for a detected object with specified attributes on the canvas.
 *
 * This function renders a text layout outlined by a rounded rectangle with customizable corner radii.
 *
 * @param textLayoutResult The result of text layout containing the text to be drawn.
 * @param topLeft The top-left corner position where the label will be drawn.
 * @param backgroundColor The color of the outline around the label.
 * @param strokeWidth The width of the stroke around the label.
 * @param topLeftCornerRadius The corner radius for the top-left corner.
 * @param topRightCornerRadius The corner radius for the top-right corner.
 * @param bottomLeftCornerRadius The corner radius for the bottom-left corner.
 * @param bottomRightCornerRadius The corner radius for the bottom-right corner.
 */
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
    // The outline is exactly the text layout's size, with no padding. For text 120×40 at (10,5) it
    // spans (10,5) to (130,45). The stroke is centred on this edge, so half of strokeWidth falls
    // over the text.
    val path = Path().apply {
        addRoundRect(
            RoundRect(
                rect = Rect(
                    offset = topLeft,
                    size = Size(
                        width = textLayoutResult.size.width.toFloat(),
                        height = textLayoutResult.size.height.toFloat()
                    )
                ),
                topLeft = topLeftCornerRadius,
                topRight = topRightCornerRadius,
                bottomRight = bottomRightCornerRadius,
                bottomLeft = bottomLeftCornerRadius
            )
        )
    }

    drawPath(
        path = path,
        color = backgroundColor,
        style = Stroke(width = strokeWidth)
    )
    // The text is drawn after the outline so it stays on top wherever the two overlap.
    drawText(
        topLeft = topLeft,
        textLayoutResult = textLayoutResult
    )
}

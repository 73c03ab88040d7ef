/*
 * Draws the overlay for one detected barcode: a rounded outline over the detected rectangle, the
 * barcode value in a label under it, and the format name in a label above its right end. The
 * rectangle's left and top place a Canvas through a placement offset, and its pixel size,
 * converted to dp, sets the Canvas size. Drawing inside the Canvas therefore uses coordinates
 * relative to the rectangle. Both labels share one text measurer and style, and each is cut to one
 * line no wider than the rectangle.
 */
package ru.x5.una.features.scan.camera

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.x5.una.features.scan.camera.overlay.drawDetectedObjectLabel
import ru.x5.una.features.scan.camera.overlay.UiDetectedObject
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.ui.theme.UnaTheme

/**
 * Converting the pixel width and height to dp keeps the Canvas at the rectangle's pixel size, e.g.
 * 200 by 60 px at density 2 becomes 100 by 30 dp.
 */
internal val lambda1415740942: @Composable BoxScope.(UiDetectedObject<UiDetectedBarcode>) -> Unit =
    { detectedObject ->
        val textMeasurer = rememberTextMeasurer()
        val rectColor = UnaTheme.colors.positive
        val strokeWidth: Float = with(LocalDensity.current) {
            // At density 2 this is 8 px; the same value is also passed to both labels as their
            // stroke width.
            4.dp.toPx()
        }
        val cornerRadius: Float = with(LocalDensity.current) {
            4.dp.toPx()
        }
        val left: Float = detectedObject.rect.left
        val top: Float = detectedObject.rect.top
        val widthPx: Float = detectedObject.rect.right - detectedObject.rect.left
        val heightPx: Float = detectedObject.rect.bottom - detectedObject.rect.top
        val widthDp = with(LocalDensity.current) { widthPx.toDp() }
        val heightDp = with(LocalDensity.current) { heightPx.toDp() }
        val textStyle = UnaTheme.typography.labelSmall.copy(
            color = UnaTheme.colors.contentPrimary,
            background = rectColor,
        )
        val offset: Density.() -> IntOffset = remember(left, top) {
            { IntOffset(left.roundToInt(), top.roundToInt()) }
        }
        Canvas(
            modifier = Modifier
                .size(widthDp, heightDp)
                .offset(offset)
        ) {
            // The Canvas already sits at the rectangle's left and top, so the outline starts at
            // the origin and spans exactly the rectangle's pixel size.
            drawRoundRect(
                color = rectColor,
                topLeft = Offset.Zero,
                size = Size(widthPx, heightPx),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                style = Stroke(width = strokeWidth),
            )

            // Barcode value label, attached below the frame
            val textLayoutResultValue = textMeasurer.measure(
                text = AnnotatedString(detectedObject.data.value),
                style = textStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                constraints = Constraints(maxWidth = widthPx.roundToInt()),
            )
            // A y of heightPx - 1 puts the label's top one pixel above the frame's bottom edge,
            // e.g. 59 for a rectangle 60 px tall.
            drawDetectedObjectLabel(
                textLayoutResultValue,
                Offset(0f, heightPx - 1f),
                rectColor,
                strokeWidth,
                CornerRadius.Zero,
                CornerRadius.Zero,
                CornerRadius(cornerRadius, cornerRadius),
                CornerRadius(cornerRadius, cornerRadius),
            )

            // Barcode format label, attached above the frame at its right edge
            val rect = detectedObject.rect
            // This limit equals widthPx, so a long format name is cut with an ellipsis at the
            // frame's width.
            val textLayoutResultFormat = textMeasurer.measure(
                text = AnnotatedString(detectedObject.data.format.name),
                style = textStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                constraints = Constraints(maxWidth = (rect.right - rect.left).roundToInt()),
            )
            // Subtracting the measured size lines the label's right edge up with the frame's right
            // edge and its bottom with the frame's top, e.g. an 80 by 20 px label on a 200 px
            // frame starts at (120, -20).
            drawDetectedObjectLabel(
                textLayoutResultFormat,
                Offset(
                    widthPx - textLayoutResultFormat.size.width,
                    -textLayoutResultFormat.size.height.toFloat()
                ),
                rectColor,
                strokeWidth,
                CornerRadius(cornerRadius, cornerRadius),
                CornerRadius(cornerRadius, cornerRadius),
                CornerRadius.Zero,
                CornerRadius.Zero,
            )
        }
    }

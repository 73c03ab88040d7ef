/*
 * Draws one detected barcode in a BoxScope as an outlined box with two text labels. A Canvas is
 * sized to the barcode's rect and moved to its top-left corner, and it strokes a rounded outline
 * inside itself. It then measures the barcode's value and format name with one text measurer and
 * passes each layout to drawDetectedObjectLabel, placing the value under the outline and the
 * format above its right end. Rect coordinates are pixels, and the canvas size goes through
 * LocalDensity so its dp size covers the same pixels.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.overlay

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.DetectedBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Outlines a detected barcode, with its value as a label under the outline and its format above it.
internal object `ComposableSingletons$BarcodesDetectorOverlayKt` {
    /**
     * Stroke width and corner radius are both 4.dp turned into pixels with LocalDensity. Width is
     * right minus left and height is bottom minus top, so a rect from 100 to 340 px across gives a
     * 240 px canvas, which is 120.dp at density 2.
     */
    internal val `lambda$666727661`: @Composable BoxScope.(UiDetectedObject<DetectedBarcode>) -> Unit = { detectedObject ->
        val textMeasurer = rememberTextMeasurer()
        val rectColor = HaloTheme.colors.ext.color2Highest
        val strokeWidth = LocalDensity.current.run { 4.dp.toPx() }
        val cornerRadius = LocalDensity.current.run { 4.dp.toPx() }

        val left = detectedObject.rect.left
        val top = detectedObject.rect.top
        val widthPx = detectedObject.rect.right - detectedObject.rect.left
        val heightPx = detectedObject.rect.bottom - detectedObject.rect.top
        val widthDp = LocalDensity.current.run { widthPx.toDp() }
        val heightDp = LocalDensity.current.run { heightPx.toDp() }
        val labelTextStyle = HaloTheme.typography.labelSmall.copy(
            color = HaloTheme.colors.onPrimary,
            background = rectColor,
        )


        Canvas(
            modifier = Modifier
                .size(widthDp, heightDp)
                .offset { IntOffset(left.roundToInt(), top.roundToInt()) },
        ) {
            // The outline starts at Offset.Zero because the offset modifier has already moved the
            // canvas to rect.left and rect.top. The stroke is centred on the edge, so half of it
            // falls outside the canvas.
            drawRoundRect(
                color = rectColor,
                topLeft = Offset.Zero,
                size = Size(widthPx, heightPx),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                style = Stroke(width = strokeWidth),
            )

            // The value is held to one line no wider than the rect, rounded to whole pixels, and
            // is ellipsized when it is longer. Its measured width therefore never exceeds the
            // outline.
            val valueLayoutResult = textMeasurer.measure(
                text = AnnotatedString(detectedObject.data.value),
                style = labelTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                constraints = Constraints(maxWidth = widthPx.roundToInt())
            )
            // The value label sits at heightPx - 1, one pixel above the bottom edge, so it
            // overlaps the outline instead of leaving a gap. Only its bottom corners are rounded.
            drawDetectedObjectLabel(
                layoutResult = valueLayoutResult,
                topLeft = Offset(0f, heightPx - 1),
                labelColor = rectColor,
                strokeWidth = strokeWidth,
                cornerRadiusTopLeft = CornerRadius.Zero,
                cornerRadiusTopRight = CornerRadius.Zero,
                cornerRadiusBottomLeft = CornerRadius(cornerRadius, cornerRadius),
                cornerRadiusBottomRight = CornerRadius(cornerRadius, cornerRadius),
            )


            // The width limit is recomputed from the rect rather than taken from widthPx, but it
            // gives the same number.
            val formatLayoutResult = textMeasurer.measure(
                text = AnnotatedString(detectedObject.data.format.name),
                style = labelTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                constraints = Constraints(
                    maxWidth = (detectedObject.rect.right - detectedObject.rect.left).roundToInt()
                )
            )
            // The format label is right-aligned and lifted by its own height, so its bottom meets
            // the outline's top edge. With widthPx 240 and a label 80 by 20 px, topLeft is (160,
            // -20). Only its top corners are rounded.
            drawDetectedObjectLabel(
                layoutResult = formatLayoutResult,
                topLeft = Offset(
                    x = widthPx - formatLayoutResult.size.width,
                    y = -formatLayoutResult.size.height.toFloat(),
                ),
                labelColor = rectColor,
                strokeWidth = strokeWidth,
                cornerRadiusTopLeft = CornerRadius(cornerRadius, cornerRadius),
                cornerRadiusTopRight = CornerRadius(cornerRadius, cornerRadius),
                cornerRadiusBottomLeft = CornerRadius.Zero,
                cornerRadiusBottomRight = CornerRadius.Zero,
            )
        }
    }
}

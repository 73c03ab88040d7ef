/*
 * Draws an outline over each detected barcode, with the barcode's value in a label along the
 * frame's bottom edge and its format name in a label above the frame's top right corner.
 * BarcodesDetectorOverlay hands the list to DetectorOverlay, which calls barcodeLabelOverlay once
 * per object inside a Box. Each call places its own Canvas, sized to the object's rect and offset
 * to the rect's top-left corner, so all drawing inside it uses coordinates local to that rect.
 * Both labels are measured with one text measurer and drawn through drawDetectedObjectLabel.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera.overlay

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.DetectedBarcode
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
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
import ru.x5.una.kmp.ui.theme.UnaTheme
import kotlin.math.roundToInt

/**
 * Draws nothing unless enabled is passed as true, because its default here is false while
 * DetectorOverlay's default is true; the overlay always fills the maximum size allowed by the
 * incoming modifier.
 */
@Composable
fun BarcodesDetectorOverlay(
    detectedBarcodes: SnapshotStateList<UiDetectedObject<DetectedBarcode>>,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    DetectorOverlay(
        detectedObjects = detectedBarcodes,
        modifier = modifier.fillMaxSize(),
        drawObject = barcodeLabelOverlay,
        enabled = enabled
    )
}

/**
 * Rect values are treated as pixels: width is right minus left and height is bottom minus top,
 * converted to dp for the Canvas size, while the offset uses left and top rounded to whole pixels.
 * For example, left 10.6 and right 110.6 at density 2 give a Canvas 100 px (50 dp) wide, placed at
 * x 11. The draw lambda is remembered against the listed keys, so it is rebuilt only when the
 * size, styling, object or measurer changes.
 */
internal val barcodeLabelOverlay: @Composable BoxScope.(UiDetectedObject<DetectedBarcode>) -> Unit =
    { detectedObject ->
        val textMeasurer = rememberTextMeasurer()
        val rectColor = UnaTheme.colors.positive
        val strokeWidth = with(LocalDensity.current) { 4.dp.toPx() }
        val cornerRadius = with(LocalDensity.current) { 4.dp.toPx() }
        val left = detectedObject.rect.left
        val top = detectedObject.rect.top
        val rectWidth = detectedObject.rect.right - detectedObject.rect.left
        val rectHeight = detectedObject.rect.bottom - detectedObject.rect.top
        val rectWidthDp = with(LocalDensity.current) { rectWidth.toDp() }
        val rectHeightDp = with(LocalDensity.current) { rectHeight.toDp() }

        val textStyle = UnaTheme.typography.labelSmall.copy(
            color = UnaTheme.colors.contentPrimary,
            background = rectColor,
        )

        Canvas(
            modifier = Modifier
                .size(rectWidthDp, rectHeightDp)
                .offset { IntOffset(left.roundToInt(), top.roundToInt()) },
            onDraw = remember(
                rectWidth,
                rectHeight,
                strokeWidth,
                cornerRadius,
                rectColor,
                detectedObject,
                textMeasurer,
                textStyle,
            ) {
                {
                    // The frame starts at Offset.Zero because the Canvas itself is already moved
                    // to the rect's corner.
                    drawRoundRect(
                        color = rectColor,
                        topLeft = Offset.Zero,
                        size = Size(rectWidth, rectHeight),
                        cornerRadius = CornerRadius(cornerRadius),
                        style = Stroke(width = strokeWidth),
                    )

                    // Barcode value, drawn along the bottom edge of the frame
                    val textLayoutResult = textMeasurer.measure(
                        text = AnnotatedString(detectedObject.data.value),
                        style = textStyle,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        constraints = Constraints(
                            maxWidth = rectWidth.roundToInt()
                        )
                    )

                    // The label's top sits at rectHeight - 1, so it overlaps the frame's bottom
                    // edge by one pixel, and only its bottom corners are rounded so it meets the
                    // frame squarely. The text is kept to one line no wider than the rounded frame
                    // width and ends in an ellipsis if longer, so a 140 px value on a 100 px frame
                    // is cut short.
                    drawDetectedObjectLabel(
                        textLayoutResult = textLayoutResult,
                        topLeft = Offset(
                            x = 0f,
                            y = rectHeight - 1
                        ),
                        backgroundColor = rectColor,
                        strokeWidth = strokeWidth,
                        topLeftCornerRadius = CornerRadius.Zero,
                        topRightCornerRadius = CornerRadius.Zero,
                        bottomRightCornerRadius = CornerRadius(cornerRadius),
                        bottomLeftCornerRadius = CornerRadius(cornerRadius),
                    )

                    // Barcode format, drawn above the top right corner of the frame
                    val barcodeFormatLayout = textMeasurer.measure(
                        text = AnnotatedString(detectedObject.data.format.name),
                        style = textStyle,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        constraints = Constraints(
                            maxWidth = (detectedObject.rect.right - detectedObject.rect.left)
                                .roundToInt()
                        )
                    )

                    // Right-aligns the format label with the frame and lifts it by its own height
                    // so its bottom rests on the frame's top edge; a 40 by 20 px label on a 100 px
                    // frame gets topLeft (60, -20). Only the top corners are rounded here.
                    drawDetectedObjectLabel(
                        textLayoutResult = barcodeFormatLayout,
                        topLeft = Offset(
                            x = rectWidth - barcodeFormatLayout.size.width,
                            y = -barcodeFormatLayout.size.height.toFloat()
                        ),
                        backgroundColor = rectColor,
                        strokeWidth = strokeWidth,
                        topLeftCornerRadius = CornerRadius(cornerRadius),
                        topRightCornerRadius = CornerRadius(cornerRadius),
                        bottomRightCornerRadius = CornerRadius.Zero,
                        bottomLeftCornerRadius = CornerRadius.Zero,
                    )
                }
            },
        )
    }

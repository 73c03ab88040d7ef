/*
 * Draws, for one detected barcode, a rounded outline plus two text labels on a Canvas that is
 * sized and offset to that barcode's rectangle. The lambda passed to DetectorOverlay runs in
 * composition, so it reads the theme colors, the density and the text measurer there, and the
 * Canvas draw block captures them. The rectangle's pixel bounds set the layout size (converted to
 * dp) and the drawing coordinates (kept in pixels).
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.overlay

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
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

/**
 * Always applies fillMaxSize to the given modifier and passes DetectorOverlay a lambda that
 * outlines each detected barcode, with its value as a label under the outline and its format above
 * it; enabled defaults to false.
 */
@Composable
fun BarcodesDetectorOverlay(
    detectedBarcodes: SnapshotStateList<UiDetectedObject<DetectedBarcode>>,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) = DetectorOverlay(
    detectedBarcodes,
    modifier.fillMaxSize(),
    { detectedObject ->
        val textMeasurer = rememberTextMeasurer()
        // One color serves the stroke, both label backgrounds and the text background, so the
        // labels read as part of the outline.
        val rectColor = HaloTheme.colors.ext.color2Highest
        // At a density of 2.75, 4.dp becomes 11 pixels.
        val strokeWidth = LocalDensity.current.run { 4.dp.toPx() }
        // The labels reuse this radius on their corners that face away from the outline.
        val cornerRadius = LocalDensity.current.run { 4.dp.toPx() }

        // The rect is in pixels of the enclosing box; the Canvas does not clip, so the labels
        // outside its bounds still show.
        val left = detectedObject.rect.left
        // Left and top are used only in the offset, where they are rounded to whole pixels, so
        // 10.6 becomes 11.
        val top = detectedObject.rect.top
        // For a rect with left 100 and right 340, this gives 240 pixels.
        val widthPx = detectedObject.rect.right - detectedObject.rect.left
        val heightPx = detectedObject.rect.bottom - detectedObject.rect.top
        // Converted to dp only for Modifier.size: at density 3, 240 pixels becomes 80.dp, which
        // lays out back to 240 pixels and so matches widthPx.
        val widthDp = LocalDensity.current.run { widthPx.toDp() }
        val heightDp = LocalDensity.current.run { heightPx.toDp() }
        // The text background uses the label color, so it fills behind the glyphs the same way the
        // label rectangle does.
        val labelTextStyle = HaloTheme.typography.labelSmall.copy(
            color = HaloTheme.colors.onPrimary,
            background = rectColor,
        )

        Canvas(
            modifier = Modifier
                .size(widthDp, heightDp)
                .offset { IntOffset(left.roundToInt(), top.roundToInt()) },
        ) {
            // The stroke is centred on the edge, so half its width falls outside the Canvas
            // bounds.
            drawRoundRect(
                color = rectColor,
                topLeft = Offset.Zero,
                size = Size(widthPx, heightPx),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                style = Stroke(width = strokeWidth),
            )

            // The value, one ellipsized line no wider than the outline, just under its bottom edge.
            val valueLayoutResult = textMeasurer.measure(
                text = AnnotatedString(detectedObject.data.value),
                style = labelTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                constraints = Constraints(maxWidth = widthPx.roundToInt()),
            )
            // A y of heightPx - 1 overlaps the outline by one pixel so no seam shows. The square
            // top corners join the outline and the rounded bottom corners hang below it.
            drawDetectedObjectLabel(
                textLayoutResult = valueLayoutResult,
                topLeft = Offset(0f, heightPx - 1),
                backgroundColor = rectColor,
                strokeWidth = strokeWidth,
                topLeftCornerRadius = CornerRadius.Zero,
                topRightCornerRadius = CornerRadius.Zero,
                bottomLeftCornerRadius = CornerRadius(cornerRadius, cornerRadius),
                bottomRightCornerRadius = CornerRadius(cornerRadius, cornerRadius),
            )

            // The format, right-aligned, its bottom on the outline's top edge.
            val formatLayoutResult = textMeasurer.measure(
                text = AnnotatedString(detectedObject.data.format.name),
                style = labelTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                constraints = Constraints(maxWidth = widthPx.roundToInt()),
            )
            // With an outline 240 wide and a label 90 wide, x is 150, which right-aligns the
            // label. A negative y equal to the label's height places it directly above the top
            // edge.
            drawDetectedObjectLabel(
                textLayoutResult = formatLayoutResult,
                topLeft = Offset(
                    x = widthPx - formatLayoutResult.size.width,
                    y = -formatLayoutResult.size.height.toFloat(),
                ),
                backgroundColor = rectColor,
                strokeWidth = strokeWidth,
                topLeftCornerRadius = CornerRadius(cornerRadius, cornerRadius),
                topRightCornerRadius = CornerRadius(cornerRadius, cornerRadius),
                bottomLeftCornerRadius = CornerRadius.Zero,
                bottomRightCornerRadius = CornerRadius.Zero,
            )
        }
    },
    enabled
)

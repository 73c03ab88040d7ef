package ru.x5.una.kmp.features.scanner.presentation.camera.overlay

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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme
import kotlin.math.roundToInt

/**
 * Draws only a rounded frame around any detected object, sized and offset from its pixel rect. The
 * remember keys are the raw edges, so a change to the derived width or height also rebuilds the
 * lambda.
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
                    // The stroke is centred on the Canvas bounds. At density 2, a 4dp stroke is
                    // 8px wide, so 4px of it falls outside the Canvas and is not clipped.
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

/*
 * Draws a plain rounded outline around a detected object of any data type, with no labels. The
 * Canvas is given the rect's size converted to dp and is offset to the rect's top-left corner in
 * pixels. Inside, it strokes the outline from its own origin.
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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Default overlay composable lambda.
 * It draws rectangles around detected objects.
 */
internal object `ComposableSingletons$DetectorOverlayKt` {
        /**
         * Width and height are the rect's pixel extents, turned into dp for the size modifier. At
         * density 3, a 300 px wide rect gives a 100.dp canvas that covers the same 300 px.
         */
        internal val `lambda$2027799508`: @Composable BoxScope.(UiDetectedObject<*>) -> Unit = { detectedObject ->
                val rectColor = HaloTheme.colors.ext.color2Highest
                val strokeWidth = LocalDensity.current.run { 4.dp.toPx() }
                val cornerRadius = LocalDensity.current.run { 4.dp.toPx() }

                val left = detectedObject.rect.left
                val top = detectedObject.rect.top
                val right = detectedObject.rect.right
                val bottom = detectedObject.rect.bottom
                val widthDp = LocalDensity.current.run { (right - left).toDp() }
                val heightDp = LocalDensity.current.run { (bottom - top).toDp() }

                Canvas(
                        modifier = Modifier
                                .size(widthDp, heightDp)
                                .offset { IntOffset(left.roundToInt(), top.roundToInt()) }
                ) {
                        // The offset rounds left and top to whole pixels, while the drawn size
                        // keeps fractional values. The 4.dp stroke is centred on the edge, so half
                        // of it lies outside the canvas.
                        drawRoundRect(
                                color = rectColor,
                                topLeft = Offset.Zero,
                                size = Size(right - left, bottom - top),
                                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                                style = Stroke(width = strokeWidth),
                        )
                }
        }
}

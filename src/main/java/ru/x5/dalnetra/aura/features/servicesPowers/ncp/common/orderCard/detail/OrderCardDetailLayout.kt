/*
 * Wraps any content in a Box that is clipped to a shape and given a dashed border following that
 * same shape's outline. The dash length, the gap between dashes and the stroke width are Dp
 * parameters. They are turned into pixels inside drawWithCache, which also builds the outline from
 * the measured size, and the border is then drawn behind the content. A preview fills the layout
 * with three sample bars.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp

/**
 * Sample content for the preview: three full-width 40dp bars spaced 8dp apart inside m8 padding.
 */
private val lambdaContentPlaceholder: (@Composable () -> Unit) = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(3) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(HaloTheme.colors.primaryContainer)
            )
        }
    }
}

@Suppress("unused")
@Preview
@Composable
private fun OrderDetailsCardLayoutPreview() {
    HaloTheme {
        OrderDetailsCardLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            content = lambdaContentPlaceholder
        )
    }
}

/**
 * Default border: 3dp dashes, 3dp gaps and a 1dp line.
 */
private val STROKE_SIZE = 3.dp
private val STROKE_GAP = 3.dp
private val STROKE_WIDTH = 1.dp

@Composable
fun OrderDetailsCardLayout(
    modifier: Modifier = Modifier,
    shape: Shape = HaloTheme.shapes.large,
    strokeColor: Color = HaloTheme.colors.outline,
    strokeSize: Dp = STROKE_SIZE,
    cardGap: Dp = STROKE_GAP,
    strokeWidth: Dp = STROKE_WIDTH,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(shape)
            // Dashed border drawn along the outline of the card shape
            .drawWithCache {
                // The intervals alternate between drawn length and skipped length. With the
                // defaults at density 2 this gives [6px, 6px], a pattern that repeats every 12px,
                // drawn with a 2px stroke.
                val stroke = Stroke(
                    width = strokeWidth.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(strokeSize.toPx(), cardGap.toPx()),
                        phase = 0f,
                    )
                )
                // The outline is built from the current size, so drawWithCache rebuilds it
                // whenever the layout resizes, rather than on every frame.
                val outline = shape.createOutline(size, layoutDirection, this)
                // Drawing behind means the content is painted over the border wherever the two
                // overlap.
                onDrawBehind {
                    drawOutline(
                        outline = outline,
                        color = strokeColor,
                        style = stroke
                    )
                }
            }
    ) {
        // The content gets no padding from this layout, so callers must add their own inset to
        // keep it off the dashed edge.
        content()
    }
}

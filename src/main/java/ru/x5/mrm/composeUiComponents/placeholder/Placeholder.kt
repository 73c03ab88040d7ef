/*
 * Replaces a layout's drawing with a placeholder shape while visible is true. It fills the shape
 * with the colour and, when a PlaceholderHighlight is given, draws that highlight's brush over it,
 * with the alpha the highlight returns for an animation progress running from 0 to 1.
 */
package ru.x5.mrm.composeUiComponents.placeholder

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

/**
 * While [visible], draws a [shape] filled with [color] in place of the content, with the
 * [highlight] animated over it; otherwise draws the content.
 */
fun Modifier.placeholder(
    visible: Boolean,
    color: Color,
    shape: Shape = RectangleShape,
    highlight: PlaceholderHighlight? = null,
): Modifier = composed {
    // With no highlight, a constant 0 state is remembered instead, so no infinite transition runs.
    val progress: State<Float> = if (highlight != null) {
        rememberInfiniteTransition(label = "placeholder")
            .animateFloat(0f, 1f, highlight.animationSpec, label = "placeholderHighlight")
    } else {
        remember { mutableFloatStateOf(0f) }
    }
    drawWithContent {
        if (!visible) {
            drawContent()
        } else {
            // The outline is built from the current size on every draw, so it follows resizes; the
            // real content is not drawn under it.
            val outline = shape.createOutline(size, layoutDirection, this)
            drawOutline(outline, color)
            if (highlight != null) {
                drawOutline(
                    outline = outline,
                    brush = highlight.brush(progress.value, size),
                    alpha = highlight.alpha(progress.value),
                )
            }
        }
    }
}

/*
 * Provides a modifier that covers content with a filled shape while it loads. Colour and shape
 * fall back to theme values. An infinite 0-to-1 animation runs only while visible with a
 * highlight. At draw time the modifier either draws the content unchanged, or skips it and draws
 * the padded shape and then the highlight brush at that progress's alpha.
 */
package ru.x5.una.ui.components.placeholder

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalLayoutDirection
import ru.x5.una.ui.theme.UnaTheme

/**
 * While [visible], hides the content and draws a [shape] of [color] in its place, inset by
 * [contentPadding], with the [highlight] animating over it. An unspecified color or a null shape
 * take the theme's backgroundLevel1 and small shape.
 */
fun Modifier.placeholder(
    visible: Boolean,
    color: Color = Color.Unspecified,
    shape: Shape? = null,
    highlight: PlaceholderHighlight? = null,
    contentPadding: PaddingValues = PaddingValues(),
): Modifier = composed {
    val fillColor = color.takeOrElse { UnaTheme.colors.backgroundLevel1 }
    val fillShape = shape ?: UnaTheme.shapes.small
    val layoutDirection = LocalLayoutDirection.current
    // When hidden or without a highlight, no transition is created and progress stays at 0.
    val progress = if (visible && highlight != null) {
        val value by rememberInfiniteTransition(label = "placeholder").animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = highlight.animationSpec,
            label = "placeholderHighlight",
        )
        value
    } else {
        0f
    }
    drawWithContent {
        if (!visible) {
            drawContent()
            return@drawWithContent
        }
        // Paddings are resolved against the layout direction, so start and end swap in
        // right-to-left layouts.
        val left = contentPadding.calculateLeftPadding(layoutDirection).toPx()
        val top = contentPadding.calculateTopPadding().toPx()
        val right = contentPadding.calculateRightPadding(layoutDirection).toPx()
        val bottom = contentPadding.calculateBottomPadding().toPx()
        // Sizes are clamped at zero: a 40 px wide box with 24 px of padding on each side gives
        // width 0, not -8.
        val inner = Size(
            width = (size.width - left - right).coerceAtLeast(0f),
            height = (size.height - top - bottom).coerceAtLeast(0f),
        )
        // The outline is built for the inner size and then shifted by left and top, which places
        // it inside the padding.
        val outline = fillShape.createOutline(inner, layoutDirection, this)
        translate(left, top) {
            drawOutline(outline, fillColor)
            if (highlight != null) {
                drawOutline(outline, highlight.brush(progress, inner), alpha = highlight.alpha(progress))
            }
        }
    }
}

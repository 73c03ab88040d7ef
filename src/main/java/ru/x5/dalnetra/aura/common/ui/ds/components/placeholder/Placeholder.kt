package ru.x5.dalnetra.aura.common.ui.ds.components.placeholder

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * While [visible], draws a filled [shape] in place of the element's content, inset by [padding]
 * from its bounds, with an optional animated [highlight] over it. The element keeps its size, so
 * the layout does not jump when loading ends. Not visible: the modifier changes nothing.
 * Unspecified color and null shape take surfaceContainerHigh and the small Halo shape.
 */
fun Modifier.placeholder(
    visible: Boolean,
    color: Color = Color.Unspecified,
    shape: Shape? = null,
    padding: PaddingValues = PaddingValues(0.dp),
    highlight: PlaceholderHighlight? = null,
): Modifier = if (!visible) this else composed {
    val fill = color.takeOrElse { HaloTheme.colors.surfaceContainerHigh }
    val placeholderShape = shape ?: HaloTheme.shapes.small
    val layoutDirection = LocalLayoutDirection.current
    val progress = if (highlight != null) {
        rememberInfiniteTransition(label = "placeholder").animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = highlight.animationSpec,
            label = "placeholder_highlight",
        )
    } else {
        null
    }
    drawWithContent {
        inset(
            left = padding.calculateLeftPadding(layoutDirection).toPx(),
            top = padding.calculateTopPadding().toPx(),
            right = padding.calculateRightPadding(layoutDirection).toPx(),
            bottom = padding.calculateBottomPadding().toPx(),
        ) {
            val outline = placeholderShape.createOutline(size, layoutDirection, this)
            drawOutline(outline, fill)
            if (highlight != null && progress != null) {
                val value = progress.value
                drawOutline(outline, highlight.brush(value, size), alpha = highlight.alpha(value))
            }
        }
    }
}

/**
 * A placeholder bar: [height] tall and [width] wide, or as wide as allowed when width is
 * unspecified. A size set through [modifier] comes first and wins.
 */
@Composable
fun Placeholder(
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    height: Dp = 16.dp,
) {
    Box(
        modifier = modifier
            .then(if (width == Dp.Unspecified) Modifier.fillMaxWidth() else Modifier.width(width))
            .height(height)
            .placeholder(visible = true),
    )
}

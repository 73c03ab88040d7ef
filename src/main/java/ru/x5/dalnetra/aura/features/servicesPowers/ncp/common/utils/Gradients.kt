/*
 * Draws a vertical fade from the given color to transparent behind the content, using
 * drawWithCache so the brush is rebuilt only when size or state changes. The start and end offsets
 * are lambdas on CacheDrawScope so they can use the measured size, and the painted area extends
 * below the bounds by bottomMargin.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Модификатор для вертикального линейного градиента от переданного цвета на startY
 * к прозрачности на endY. Область отрисовки продлевается вниз на bottomMargin.
 */
internal fun Modifier.verticalFadingGradient(
    color: Color,
    startY: CacheDrawScope.() -> Float = { size.height / 2 },
    endY: CacheDrawScope.() -> Float = { Float.POSITIVE_INFINITY },
    bottomMargin: Dp = 0.dp,
) = drawWithCache {
    val bottomPadding = bottomMargin.toPx()

    // An infinite end, the default, becomes height plus padding, and a finite end is also shifted
    // by the padding. For example, height 100 px and margin 20 px give an end of 120 px.
    val endProcessed =
        endY()
            .let { if (it.isInfinite()) size.height + bottomPadding else it + bottomPadding }

    val brush =
        Brush.verticalGradient(
            colors = listOf(color, Color.Transparent),
            startY = startY(),
            endY = endProcessed,
        )
    onDrawBehind {
        // The rect is taller than the node by bottomPadding so the fade reaches the extended end.
        drawRect(
            brush = brush,
            size = Size(size.width, size.height + bottomPadding),
        )
    }
}

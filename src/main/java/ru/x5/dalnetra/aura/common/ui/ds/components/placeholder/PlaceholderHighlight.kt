package ru.x5.dalnetra.aura.common.ui.ds.components.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.max

/**
 * An animated highlight drawn over a placeholder: for an animation progress from 0 to 1 it gives
 * the brush and its opacity.
 */
interface PlaceholderHighlight {

    val animationSpec: InfiniteRepeatableSpec<Float>

    fun brush(progress: Float, size: Size): Brush

    fun alpha(progress: Float): Float

    /**
     * Lets the highlights be built as PlaceholderHighlight.shimmer(...).
     */
    companion object
}

/**
 * A glow of [highlightColor] spreading from the top-start corner across the placeholder; its
 * opacity rises until [progressForMaxAlpha] and falls back to zero by the end of each cycle.
 */
fun PlaceholderHighlight.Companion.shimmer(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(
        animation = tween(durationMillis = 1700, delayMillis = 200),
        repeatMode = RepeatMode.Restart,
    ),
    progressForMaxAlpha: Float = 0.6f,
): PlaceholderHighlight = Shimmer(highlightColor, animationSpec, progressForMaxAlpha)

private class Shimmer(
    private val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
    private val progressForMaxAlpha: Float,
) : PlaceholderHighlight {

    override fun brush(progress: Float, size: Size): Brush = Brush.radialGradient(
        colors = listOf(
            highlightColor.copy(alpha = 0f),
            highlightColor,
            highlightColor.copy(alpha = 0f),
        ),
        center = Offset.Zero,
        radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(0.01f),
    )

    override fun alpha(progress: Float): Float = when {
        progress <= progressForMaxAlpha -> progress / progressForMaxAlpha
        else -> (1f - progress) / (1f - progressForMaxAlpha)
    }
}

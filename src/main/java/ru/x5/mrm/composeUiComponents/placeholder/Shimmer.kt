package ru.x5.mrm.composeUiComponents.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.util.lerp
import kotlin.math.max

private const val MIN_RADIUS = 0.01f

/**
 * A light band that spreads from the top-start corner as the animation runs. It is fully opaque at
 * progressForMaxAlpha and fades out on both sides of it.
 */
internal data class Shimmer(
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
        radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(MIN_RADIUS),
    )

    override fun alpha(progress: Float): Float = when {
        progress <= progressForMaxAlpha -> lerp(0f, 1f, progress / progressForMaxAlpha)
        else -> lerp(1f, 0f, (progress - progressForMaxAlpha) / (1f - progressForMaxAlpha))
    }
}

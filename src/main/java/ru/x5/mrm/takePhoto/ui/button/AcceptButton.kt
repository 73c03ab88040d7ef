/*
 * Draws a check-mark icon button whose icon is a filled circle in the given color with the check
 * cut out of it, and which fades when disabled. The color goes into a vector icon, which becomes a
 * painter, which a fixed-size Canvas inside an IconButton paints. The enabled flag both turns off
 * clicks and drives an animated alpha.
 */
package ru.x5.mrm.takePhoto.ui.button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

/**
 * Canvas side length in dp; it equals the icon's 40dp default size, so the drawing fills the
 * Canvas exactly.
 */
private const val BUTTON_SIZE = 40
private const val BUTTON_ENABLED_ALPHA = 1f
/**
 * Alpha of a disabled button, so the icon stays faintly visible instead of vanishing.
 */
private const val BUTTON_DISABLED_ALPHA = 0.2f

/** Button with [ImageVector] [getAcceptIcon]. */
@Composable
fun AcceptButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.iconWhite,
    enabled: Boolean = true,
) {
    val painter = rememberVectorPainter(getAcceptIcon(color))
    // The alpha is animated, so switching enabled fades between 1 and 0.2 instead of jumping.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (enabled) BUTTON_ENABLED_ALPHA else BUTTON_DISABLED_ALPHA,
    )
    IconButton(
        onClick = remember(onClick) { { onClick() } },
        modifier = modifier.alpha(animatedAlpha),
        enabled = enabled,
    ) {
        // The draw lambda is remembered per painter, so a new lambda is made only when the painter
        // changes.
        Canvas(
            modifier = Modifier.size(BUTTON_SIZE.dp),
            onDraw = remember(painter) {
                {
                    with(painter) {
                        // Drawing uses the painter's intrinsic size (40dp from the vector), not
                        // the Canvas size, so changing BUTTON_SIZE alone would not rescale the
                        // icon.
                        draw(size = intrinsicSize)
                    }
                }
            },
        )
    }
}

private fun getAcceptIcon(color: Color): ImageVector {
    return ImageVector.Builder(
        name = "AcceptIcon",
        defaultWidth = 40.dp,
        defaultHeight = 40.dp,
        viewportWidth = 40f,
        viewportHeight = 40f,
    ).apply {
        // The first subpath is a circle of radius 20 centered at (20, 20), and the second is the
        // check mark; with EvenOdd fill the check becomes a transparent hole in the colored disc.
        path(
            fill = SolidColor(color),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd,
            pathBuilder = {
                moveTo(20f, 40f)
                curveTo(31.0457f, 40f, 40f, 31.0457f, 40f, 20f)
                curveTo(40f, 8.9543f, 31.0457f, 0f, 20f, 0f)
                curveTo(8.9543f, 0f, 0f, 8.9543f, 0f, 20f)
                curveTo(0f, 31.0457f, 8.9543f, 40f, 20f, 40f)
                close()
                moveTo(28.725f, 15.6899f)
                curveTo(29.1054f, 15.2895f, 29.0892f, 14.6565f, 28.6888f, 14.2762f)
                curveTo(28.2883f, 13.8958f, 27.6554f, 13.912f, 27.275f, 14.3124f)
                lineTo(18.4488f, 23.6032f)
                lineTo(13.6727f, 19.2612f)
                curveTo(13.264f, 18.8897f, 12.6316f, 18.9198f, 12.2601f, 19.3285f)
                curveTo(11.8886f, 19.7371f, 11.9187f, 20.3696f, 12.3273f, 20.7411f)
                lineTo(17.8273f, 25.7411f)
                curveTo(18.2297f, 26.1069f, 18.8505f, 26.0841f, 19.225f, 25.6899f)
                lineTo(28.725f, 15.6899f)
                close()
            },
        )
    }.build()
}

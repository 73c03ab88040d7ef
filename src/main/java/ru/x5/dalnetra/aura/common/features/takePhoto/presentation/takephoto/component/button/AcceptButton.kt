/*
 * Draws a round accept button for a taken photo: a circle in the given color with a checkmark cut
 * out of it, painted on a canvas inside a Material icon button. The icon vector is built from the
 * color on each composition and turned into a painter, which a remembered draw lambda paints at
 * its intrinsic size. When disabled, the button animates to a faint alpha and ignores clicks.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.component.button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Side in dp for both the canvas and the vector's default size; the viewport stays 40 by 40, so
 * the path scales with this value.
 */
private const val BUTTON_SIZE = 40
private const val BUTTON_ENABLED_ALPHA = 1f
private const val BUTTON_DISABLED_ALPHA = 0.2f

/**
 * Accept button for the taken photo.
 */
@Composable
internal fun AcceptButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = HaloTheme.colors.onPrimary,
    enabled: Boolean = true
) {
    val acceptIcon = rememberVectorPainter(getAcceptIcon(color))
    // Animating between 1 and 0.2 makes enable changes fade rather than jump.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (enabled) BUTTON_ENABLED_ALPHA else BUTTON_DISABLED_ALPHA,
    )

    IconButton(
        onClick = onClick,
        modifier = modifier
            .testTag("TakePhoto_AcceptButton")
            .alpha(animatedAlpha),
        enabled = enabled
    ) {
        // Keyed on the painter, so the lambda is rebuilt only when a new painter arrives.
        val onDraw = remember<DrawScope.() -> Unit>(acceptIcon) {
            {
                with(acceptIcon) {
                    // Intrinsic size comes from the vector's default width and height, here 40 dp,
                    // matching the canvas.
                    draw(intrinsicSize)
                }
            }
        }
        Canvas(
            modifier = Modifier.size(BUTTON_SIZE.dp),
            onDraw = onDraw
        )
    }
}

private fun getAcceptIcon(color: Color): ImageVector {
    return ImageVector.Builder(
        name = "AcceptIcon",
        defaultWidth = BUTTON_SIZE.dp,
        defaultHeight = BUTTON_SIZE.dp,
        viewportWidth = 40f,
        viewportHeight = 40f
    ).addPath(
        pathData = PathBuilder().apply {
            // Four cubic curves through (20,40), (40,20), (20,0) and (0,20) approximate a circle
            // of radius 20 centred in the viewport.
            moveTo(20f, 40f)
            curveTo(31.0457f, 40f, 40f, 31.0457f, 40f, 20f)
            curveTo(40f, 8.9543f, 31.0457f, 0f, 20f, 0f)
            curveTo(8.9543f, 0f, 0f, 8.9543f, 0f, 20f)
            curveTo(0f, 31.0457f, 8.9543f, 40f, 20f, 40f)
            close()
            // The rounded checkmark subpath lies inside the circle, so the even-odd fill leaves it
            // as a transparent hole.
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
        }.nodes,
        pathFillType = PathFillType.EvenOdd,
        fill = SolidColor(color)
    ).build()
}

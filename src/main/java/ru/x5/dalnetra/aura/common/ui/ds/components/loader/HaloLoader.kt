/*
 * Draws a circular loading indicator: an icon sits in a 64dp box while a gradient ring spins
 * around it. One infinite transition produces the rotation angle, which the Canvas reads in its
 * graphics layer, so the layer rotates while the arc geometry stays fixed. The arc is inset by
 * half the stroke width so the stroke stays inside the box, and both ends are trimmed so the round
 * caps leave a gap at the gradient seam.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.loader

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.internet
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.logoAuraSign
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.utils.radiansToDegrees
import kotlin.math.atan
import kotlin.math.min
import androidx.compose.material3.Icon

@Composable
fun HaloLoader(
    modifier: Modifier = Modifier,
    color: Color = HaloTheme.colors.primary,
    icon: ImageVector = if (LocalInspectionMode.current) {
        // In inspection mode, such as previews, a different default icon is shown.
        HaloIcons.X24.internet
    } else {
        HaloIcons.X24.logoAuraSign
    },
    iconColor: Color = color,
    strokeWidth: Dp = 5.dp,
) {
    val infiniteTransition = rememberInfiniteTransition("loader")
    // The angle goes from 0 to 360 in 1400 ms with linear easing and restarts, so the ring turns
    // at a constant speed with no visible jump.
    val rotationAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1400,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "rotation_angle",
    )

    Box(
        modifier = modifier.size(64.dp)
    ) {
        // Padding of twice the stroke width keeps the icon clear of the ring: with a 5dp stroke
        // the icon gets 44dp of the 64dp box.
        Icon(
            modifier = Modifier
                .fillMaxSize()
                .padding(strokeWidth * 2),
            imageVector = icon,
            tint = iconColor,
            contentDescription = null,
        )

        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The angle is read inside the layer block, so each frame updates only the
                    // layer rotation and does not recompose.
                    rotationZ = rotationAngle
                }
        ) {
            val borderWidthPx = strokeWidth.toPx()
            val minSide = min(size.width, size.height)
            // Radius is measured to the middle of the stroke, because a stroke is drawn centred on
            // its path.
            val radius = (minSide - borderWidthPx) / 2
            // Centres the square on a non-square canvas, then shifts it in by half the stroke so
            // the outer edge touches the bounds.
            val topLeftX = (size.width - minSide) / 2 + borderWidthPx / 2
            val topLeftY = (size.height - minSide) / 2 + borderWidthPx / 2
            val topLeft = Offset(x = topLeftX, y = topLeftY)
            val contentSize = Size(
                width = minSide - borderWidthPx,
                height = minSide - borderWidthPx,
            )
            // Shifts the arc ends so the round caps don't overlap at the gradient seam
            val correctionAngle = atan((borderWidthPx / 2) / radius).radiansToDegrees()

            // With a 64px canvas and a 5px stroke: radius 29.5, topLeft (2.5, 2.5), arc size 59,
            // correction about 4.84°, so the sweep is about 350.3°.
            drawArc(
                brush = Brush.sweepGradient(
                    0f to Color.Transparent,
                    360f to color,
                    center = center
                ),
                startAngle = correctionAngle,
                sweepAngle = 360f - 2 * correctionAngle,
                useCenter = false,
                topLeft = topLeft,
                size = contentSize,
                style = Stroke(
                    width = borderWidthPx,
                    cap = StrokeCap.Round,
                )
            )
        }
    }
}

/**
 * Preview of the loader with its default color, icon and stroke.
 */
@Preview
@Composable
private fun HaloLoaderPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        HaloLoader()
    }
}

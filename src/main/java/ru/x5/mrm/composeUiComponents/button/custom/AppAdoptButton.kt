/*
 * Draws a circular, clickable button showing a rounded square with a downward arrow cut out of it,
 * tinted with the given color. The button box gets the theme's touch-target size, fades when
 * disabled, and keeps the press indication inside a circle. A vector painter built from the color
 * is painted into an icon-sized canvas. A preview shows the button on the dark accent background.
 */
package ru.x5.mrm.composeUiComponents.button.custom

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

/**
 * The alpha is applied to the whole box, so the icon fades along with its touch area when
 * disabled.
 */
private const val BUTTON_DISABLED_ALPHA = 0.32f
private const val BUTTON_ENABLED_ALPHA = 1.0f

@Composable
fun AppAdoptButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = AppTheme.colors.accent,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Reading the indication from the composition lets the button use whatever press effect the
    // surrounding theme provides.
    val indication = LocalIndication.current

    // Clip comes before clickable, so the press indication is bounded by the circle rather than
    // the square box.
    Box(
        modifier = modifier
            .size(AppTheme.dimens.size.touchTargetDefault)
            .alpha(if (enabled) BUTTON_ENABLED_ALPHA else BUTTON_DISABLED_ALPHA)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The vector is rebuilt from the current color each time this runs, so a color change
        // shows up in the painter.
        val minusButtonIcon = rememberVectorPainter(getAdoptButtonIcon(color))

        Canvas(modifier = Modifier.size(AppTheme.dimens.size.icon)) {
            with(minusButtonIcon) {
                // Draws at the painter's intrinsic size, which is the vector's 24dp, starting from
                // the canvas's top-left corner.
                draw(intrinsicSize)
            }
        }
    }
}

// Rounded square with a cut-out downward arrow
@Composable
private fun getAdoptButtonIcon(color: Color): ImageVector {
    // A 24dp size with a 24 by 24 viewport means one path unit equals one dp.
    return ImageVector.Builder(
        "AdoptButton",
        24.dp, 24.dp,
        24f, 24f
    ).apply {
        group {
            path(
                fill = SolidColor(color),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer square with corners of radius 4; the 1.7909 control points are 4 minus 4
                // times 0.5523, the usual quarter-circle Bezier approximation.
                moveTo(4f, 0f)
                curveTo(1.7909f, 0f, 0f, 1.7909f, 0f, 4f)
                verticalLineTo(20f)
                curveTo(0f, 22.2091f, 1.7909f, 24f, 4f, 24f)
                horizontalLineTo(20f)
                curveTo(22.2091f, 24f, 24f, 22.2091f, 24f, 20f)
                verticalLineTo(4f)
                curveTo(24f, 1.7909f, 22.2091f, 0f, 20f, 0f)
                horizontalLineTo(4f)
                close()
                // Arrow outline: the head spans x 5.29 to 18.71, the shaft is 2 units wide from x
                // 11 to 13 with a rounded top at y 4, and the tip reaches about y 20.1.
                moveTo(18.7071f, 13.7071f)
                lineTo(12.7071f, 19.7071f)
                curveTo(12.3166f, 20.0976f, 11.6834f, 20.0976f, 11.2929f, 19.7071f)
                lineTo(5.2929f, 13.7071f)
                curveTo(4.9024f, 13.3166f, 4.9024f, 12.6834f, 5.2929f, 12.2929f)
                curveTo(5.6834f, 11.9024f, 6.3166f, 11.9024f, 6.7071f, 12.2929f)
                lineTo(11f, 16.5858f)
                verticalLineTo(5f)
                curveTo(11f, 4.4477f, 11.4477f, 4f, 12f, 4f)
                curveTo(12.5523f, 4f, 13f, 4.4477f, 13f, 5f)
                verticalLineTo(16.5858f)
                lineTo(17.2929f, 12.2929f)
                curveTo(17.6834f, 11.9024f, 18.3166f, 11.9024f, 18.7071f, 12.2929f)
                curveTo(19.0976f, 12.6834f, 19.0976f, 13.3166f, 18.7071f, 13.7071f)
                close()
            }
        }
    }.build()
}

@Preview(showBackground = true)
@Composable
private fun AppAdoptButtonPreview() {
    AppTheme {
        AppAdoptButton(
            modifier = Modifier.background(AppTheme.colors.accentDark),
            onClick = {}
        )
    }
}

/*
 * Draws a circular minus button: a fixed-size, circle-clipped clickable box that fades when
 * disabled and paints a vector icon in the given color. The icon is built from path data as a
 * filled disc with a horizontal bar cut out of it, then drawn on a canvas at the theme's icon
 * size. A preview shows the button inside the app theme in light and dark modes.
 */
package ru.x5.mrm.composeUiComponents.button.custom

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.LocalIndication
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme

private const val BUTTON_ENABLED_ALPHA = 1f
/**
 * Applied to the whole box, icon included, while `clickable` separately stops clicks when
 * disabled.
 */
private const val BUTTON_DISABLED_ALPHA = .32f

@Composable
fun AppMinusButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = AppTheme.colors.accent,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val indication = LocalIndication.current

    Box(
        modifier = modifier
            .size(AppTheme.dimens.size.touchTargetDefault)
            .alpha(if (enabled) BUTTON_ENABLED_ALPHA else BUTTON_DISABLED_ALPHA)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        val minusButtonIcon = rememberVectorPainter(getAdoptButtonIcon(color))
        Canvas(modifier = Modifier.size(AppTheme.dimens.size.icon)) {
            with(minusButtonIcon) {
                // Paints at the painter's intrinsic 24×24 dp from the canvas origin, not scaled to
                // the canvas size.
                draw(this.intrinsicSize)
            }
        }
    }
}

@Composable
private fun getAdoptButtonIcon(color: Color): ImageVector {
    // The 24×24 viewport maps onto 24×24 dp, so one path unit equals one dp.
    return ImageVector.Builder("MinusButton", 24.dp, 24.dp, 24f, 24f)
        .addPath(
            pathData = PathBuilder().apply {
                // Outer disc of radius 10 centred at (12, 12), made of four cubic arcs whose
                // control offset 5.5228 is 0.55228 × 10.
                moveTo(12f, 22f)
                curveTo(17.5228f, 22f, 22f, 17.5228f, 22f, 12f)
                curveTo(22f, 6.4771f, 17.5228f, 2f, 12f, 2f)
                curveTo(6.4771f, 2f, 2f, 6.4771f, 2f, 12f)
                curveTo(2f, 17.5228f, 6.4771f, 22f, 12f, 22f)
                close()
                // Bar from x 6 to 18 and y 11 to 13 with radius-1 rounded ends; EvenOdd fill turns
                // it into a hole.
                moveTo(7f, 11f)
                curveTo(6.4477f, 11f, 6f, 11.4477f, 6f, 12f)
                curveTo(6f, 12.5523f, 6.4477f, 13f, 7f, 13f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 13f, 18f, 12.5523f, 18f, 12f)
                curveTo(18f, 11.4477f, 17.5523f, 11f, 17f, 11f)
                horizontalLineTo(7f)
                close()
            }.nodes,
            fillAlpha = 1f,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(color)
        ).build()
}

@PreviewLightDark
@Composable
private fun AppMinusButtonPreview() {
    AppTheme {
        // Uses the defaults: enabled, accent color.
        AppMinusButton(onClick = {})
    }
}

/*
 * Round plus button: a circle the size of the theme's touch target, faded when disabled, with its
 * click indication clipped to the circle and a vector plus icon drawn in the given colour at its
 * centre. getPlusButtonIcon builds the icon as a single even-odd path, so the plus sign is a hole
 * in the filled disc and the background shows through it.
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
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme

private const val BUTTON_ENABLED_ALPHA = 1f
/**
 * Alpha of the whole button, icon included, while enabled is false; clicks are also turned off
 * then.
 */
private const val BUTTON_DISABLED_ALPHA = .32f

@Composable
fun AppPlusButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = AppTheme.colors.accent,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The indication is read from the composition, so the theme decides how a press looks.
    val indication = LocalIndication.current

    // The order of modifiers matters: alpha fades everything, clip before clickable keeps the
    // indication inside the circle, and size sets the tap area.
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
        // The painter is drawn at its intrinsic size, 24 by 24 dp as the builder sets it, from the
        // canvas's top-left corner, and is not scaled to fit the canvas.
        val plusButtonIcon = rememberVectorPainter(getPlusButtonIcon(color))
        Canvas(modifier = Modifier.size(AppTheme.dimens.size.icon)) {
            with(plusButtonIcon) {
                draw(this.intrinsicSize)
            }
        }
    }
}

@Composable
private fun getPlusButtonIcon(color: Color): ImageVector {
    // The same disc as the minus button (radius 10 centred at (12, 12)) with a plus sign cut out:
    // the bars span 6..18 across and down, 2 wide, with ends rounded by radius 1.
    return ImageVector.Builder("PlusButton", 24.dp, 24.dp, 24f, 24f)
        .addPath(
            pathData = PathBuilder().apply {
                // First subpath: four curves trace the outer disc. Under EvenOdd the direction of
                // a path does not change the fill.
                moveTo(12f, 22f)
                curveTo(17.5228f, 22f, 22f, 17.5228f, 22f, 12f)
                curveTo(22f, 6.4771f, 17.5228f, 2f, 12f, 2f)
                curveTo(6.4771f, 2f, 2f, 6.4771f, 2f, 12f)
                curveTo(2f, 17.5228f, 6.4771f, 22f, 12f, 22f)
                close()
                // Second subpath: the outline of the plus, starting at the rounded top end of the
                // vertical bar. Every point that lies inside both subpaths is left unfilled.
                moveTo(13f, 7f)
                curveTo(13f, 6.4477f, 12.5523f, 6f, 12f, 6f)
                curveTo(11.4477f, 6f, 11f, 6.4477f, 11f, 7f)
                verticalLineTo(11f)
                horizontalLineTo(7f)
                curveTo(6.4477f, 11f, 6f, 11.4477f, 6f, 12f)
                curveTo(6f, 12.5523f, 6.4477f, 13f, 7f, 13f)
                horizontalLineTo(11f)
                verticalLineTo(17f)
                curveTo(11f, 17.5523f, 11.4477f, 18f, 12f, 18f)
                curveTo(12.5523f, 18f, 13f, 17.5523f, 13f, 17f)
                verticalLineTo(13f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 13f, 18f, 12.5523f, 18f, 12f)
                curveTo(18f, 11.4477f, 17.5523f, 11f, 17f, 11f)
                horizontalLineTo(13f)
                close()
            }.nodes,
            fillAlpha = 1f,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(color)
        ).build()
}

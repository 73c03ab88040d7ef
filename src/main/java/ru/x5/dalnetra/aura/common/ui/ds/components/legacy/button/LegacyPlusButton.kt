/*
 * Draws a round plus button: a 40 dp clickable box, clipped to a circle, that holds a vector icon
 * built in the given colour and painted on a canvas. The enabled flag both stops clicks and lowers
 * the alpha of the whole button.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button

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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The plus counterpart of [LegacyMinusButton] (the quantity counters use the pair): a filled disc
 * with a plus cut out, dimmed while disabled.
 */
@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.",
)
@Composable
fun LegacyPlusButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = HaloTheme.colors.primary,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Modifier order matters: size first fixes the 40 dp touch target, and alpha and clip come
    // before clickable, so the ripple is dimmed with the button and cut to the circle.
    Box(
        modifier = modifier
            .size(PlusTouchTarget)
            .alpha(if (enabled) PLUS_ENABLED_ALPHA else PLUS_DISABLED_ALPHA)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                onClick = { onClick() },
            ),
        contentAlignment = Alignment.Center
    ) {
        // The colour is baked into the vector's fill rather than applied as a tint, so a new color
        // gives a new vector.
        val plusButtonIcon = rememberVectorPainter(plusButtonIcon(color))

        // draw(size = intrinsicSize) paints the vector at its 24 dp default size from the canvas's
        // top-left corner, whatever size m12 gives the canvas.
        Canvas(modifier = Modifier.size(HaloTheme.spacings.m12)) {
            with(plusButtonIcon) {
                draw(size = intrinsicSize)
            }
        }
    }
}

/**
 * Builds a 24 by 24 vector whose viewport matches its size, so one path unit is one dp.
 */
@Composable
private fun plusButtonIcon(color: Color): ImageVector {
    return ImageVector.Builder(
        name = "PlusButton",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0F,
        viewportHeight = 24.0F,
    ).apply {
        // The plus lies wholly inside the disc, so under EvenOdd its points are crossed twice and
        // left unfilled, and the background shows through the plus.
        path(
            fill = SolidColor(color),
            pathFillType = PathFillType.EvenOdd
        ) {
            // Disc of radius 10 centred at (12, 12), as the minus button's.
            moveTo(12f, 22f)
            // Four cubic curves trace the circle a quarter at a time, from the bottom point
            // through right, top and left; 17.5228 is 12 + 5.5228, the usual control offset of
            // 0.55228 times the radius of 10.
            curveTo(17.5228f, 22f, 22f, 17.5228f, 22f, 12f)
            curveTo(22f, 6.4771f, 17.5228f, 2f, 12f, 2f)
            curveTo(6.4771f, 2f, 2f, 6.4771f, 2f, 12f)
            curveTo(2f, 17.5228f, 6.4771f, 22f, 12f, 22f)
            close()
            // Plus of two bars 2 wide from 6 to 18, cut out by even-odd.
            moveTo(11f, 6f)
            horizontalLineTo(13f)
            verticalLineTo(11f)
            horizontalLineTo(18f)
            verticalLineTo(13f)
            horizontalLineTo(13f)
            verticalLineTo(18f)
            horizontalLineTo(11f)
            verticalLineTo(13f)
            horizontalLineTo(6f)
            verticalLineTo(11f)
            horizontalLineTo(11f)
            close()
        }
    }.build()
}

/**
 * The 40 dp box is the clickable and clipped area; the visible disc is drawn smaller inside it.
 */
private val PlusTouchTarget = 40.dp
private const val PLUS_ENABLED_ALPHA = 1.0F
private const val PLUS_DISABLED_ALPHA = 0.32F

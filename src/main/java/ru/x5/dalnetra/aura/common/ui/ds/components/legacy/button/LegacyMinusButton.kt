/*
 * Draws a circular minus button as a 40 dp clickable, circle-clipped box that fades to 0.32 alpha
 * when disabled. Inside it, a canvas paints a vector icon: a filled disk in the given color with a
 * minus-shaped hole. A private composable helper builds that vector from the color. A preview
 * shows the enabled state inside the theme.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("SpellCheckingInspection")
@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.",
)
@Composable
fun LegacyMinusButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = HaloTheme.colors.primary,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    Box(
        modifier = modifier
            .size(TouchTargetDefault)
            .alpha(if (enabled) BUTTON_ENABLED_ALPHA else BUTTON_DISABLED_ALPHA)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                onClick = { onClick() },
            ),
        contentAlignment = Alignment.Center
    ) {
        // The painter is created from a vector built with the current color.
        val minusButtonIcon = rememberVectorPainter(getAdoptButtonIcon(color))

        Canvas(modifier = Modifier.size(HaloTheme.spacings.m12)) {
            with(minusButtonIcon) {
                // Drawing at intrinsicSize uses the vector's 24 dp default rather than the canvas
                // size, so the icon is not scaled to the canvas bounds.
                draw(size = intrinsicSize)
            }
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun getAdoptButtonIcon(color: Color): ImageVector {
    return ImageVector.Builder(
        name = "MinusButton",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0F,
        viewportHeight = 24.0F,
    ).apply {
        path(
            fill = SolidColor(color),
            pathFillType = PathFillType.EvenOdd
        ) {
            // The outer circle has radius 10 around (12,12). It is drawn with four cubic arcs
            // whose control offset is 5.5228, which is 0.5523 × 10.
            moveTo(12f, 22f)
            curveTo(17.5228f, 22f, 22f, 17.5228f, 22f, 12f)
            curveTo(22f, 6.4771f, 17.5228f, 2f, 12f, 2f)
            curveTo(6.4771f, 2f, 2f, 6.4771f, 2f, 12f)
            curveTo(2f, 17.5228f, 6.4771f, 22f, 12f, 22f)
            close()
            // The bar spans x 6–18 and y 11–13, and its ends are rounded with radius 1.
            moveTo(7f, 11f)
            curveTo(6.4477f, 11f, 6f, 11.4477f, 6f, 12f)
            curveTo(6f, 12.5523f, 6.4477f, 13f, 7f, 13f)
            horizontalLineTo(17f)
            curveTo(17.5523f, 13f, 18f, 12.5523f, 18f, 12f)
            curveTo(18f, 11.4477f, 17.5523f, 11f, 17f, 11f)
            horizontalLineTo(7f)
            close()
        }
    }.build()
}

private val TouchTargetDefault = 40.dp
private const val BUTTON_ENABLED_ALPHA = 1.0F
private const val BUTTON_DISABLED_ALPHA = 0.32F

@Composable
@Preview
private fun AppMinusButtonPreview() {
    HaloTheme {
        LegacyMinusButton(
            modifier = Modifier,
            enabled = true,
            color = HaloTheme.colors.primary,
            onClick = {},
        )
    }
}

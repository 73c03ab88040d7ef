/*
 * Draws a round decline button: a composable wraps an IconButton around a 40dp Canvas that paints
 * a vector icon. The icon is built by getDeclineIcon in the given color, turned into a painter by
 * rememberVectorPainter, and drawn through a lambda that is cached per painter. The icon is a
 * single path: a filled circle with an X-shaped hole.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.component.button

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Used as dp for both the canvas and the vector's default size, and it matches the 40-unit
 * viewport, so one path unit maps to one dp.
 */
private const val BUTTON_SIZE = 40

@Composable
fun DeclineButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = HaloTheme.colors.onPrimary
) {
    val icon = getDeclineIcon(color)
    val painter = rememberVectorPainter(image = icon)
    // Keyed on the painter, so the draw lambda is rebuilt only when a new painter arrives; drawing
    // at intrinsicSize (the 40dp default size) fills the canvas exactly.
    val onDraw: DrawScope.() -> Unit = remember(painter) {
        {
            with(painter) {
                draw(intrinsicSize)
            }
        }
    }
    IconButton(
        onClick = onClick,
        modifier = modifier.testTag("TakePhoto_DeclineButton"),
    ) {
        Canvas(modifier = Modifier.size(BUTTON_SIZE.dp), onDraw = onDraw)
    }
}

@Suppress("LongMethod")
private fun getDeclineIcon(color: Color) = ImageVector.Builder(
    name = "DeclineIcon",
    defaultWidth = BUTTON_SIZE.dp,
    defaultHeight = BUTTON_SIZE.dp,
    viewportWidth = 40F,
    viewportHeight = 40F
).addPath(
    pathData = PathBuilder().apply {
        // Outer circle of radius 20 centred at (20,20), made of four cubic quarter arcs; the
        // control offset 31.0457 is 20 + 20 × 0.55228, the usual Bézier circle constant.
        moveTo(20F, 40F)
        curveTo(31.0457F, 40F, 40F, 31.0457F, 40F, 20F)
        curveTo(40F, 8.9543F, 31.0457F, 0F, 20F, 0F)
        curveTo(8.9543F, 0F, 0F, 8.9543F, 0F, 20F)
        curveTo(0F, 31.0457F, 8.9543F, 40F, 20F, 40F)
        close()

        // X made of two diagonal bars of half-width 1 with rounded ends; 21.4142 is 20 + √2, where
        // the bar edges meet the axes. Because this subpath lies inside the circle, the EvenOdd
        // fill leaves it transparent.
        moveTo(25.7071F, 25.7071F)
        curveTo(25.3166F, 26.0976F, 24.6834F, 26.0976F, 24.2929F, 25.7071F)
        lineTo(20F, 21.4142F)
        lineTo(15.7071F, 25.7071F)
        curveTo(15.3166F, 26.0976F, 14.6834F, 26.0976F, 14.2929F, 25.7071F)
        curveTo(13.9024F, 25.3166F, 13.9024F, 24.6834F, 14.2929F, 24.2929F)
        lineTo(18.5858F, 20F)
        lineTo(14.2929F, 15.7071F)
        curveTo(13.9024F, 15.3166F, 13.9024F, 14.6834F, 14.2929F, 14.2929F)
        curveTo(14.6834F, 13.9024F, 15.3166F, 13.9024F, 15.7071F, 14.2929F)
        lineTo(20F, 18.5858F)
        lineTo(24.2929F, 14.2929F)
        curveTo(24.6834F, 13.9024F, 25.3166F, 13.9024F, 25.7071F, 14.2929F)
        curveTo(26.0976F, 14.6834F, 26.0976F, 15.3166F, 25.7071F, 15.7071F)
        lineTo(21.4142F, 20F)
        lineTo(25.7071F, 24.2929F)
        curveTo(26.0976F, 24.6834F, 26.0976F, 25.3166F, 25.7071F, 25.7071F)
        close()
    }.nodes,
    pathFillType = PathFillType.EvenOdd,
    fill = SolidColor(color),
    strokeLineCap = StrokeCap.Butt,
    strokeLineJoin = StrokeJoin.Miter
).build()

/*
 * Builds a 16 by 16 icon of a filled disc with an X cut out of it. It is built the first time
 * UnaIcons.x16.CloseCircled is read, cached in a private top-level field, and that instance is
 * returned on every later read. The first subpath is the disc and the second is the X outline. The
 * X lies wholly inside the disc, so the even-odd rule leaves it unpainted. A preview composable
 * shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built icon. It is null only until the first read, and later reads skip the Builder.
 */
private var _closeCircled: ImageVector? = null

val UnaIcons.x16.CloseCircled: ImageVector
    get() {
        if (_closeCircled != null) {
            return _closeCircled!!
        }
        _closeCircled = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CloseCircled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Only the fill is painted. The black color applies where the drawing supplies no tint
            // of its own.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Draws a disc of radius 7 centered at (8, 8) from four cubic quarter arcs. The
                // control offset 3.866 is 7 × 0.5523, the usual factor for drawing a circle with
                // Bézier curves.
                moveTo(8.0f, 15.0f)
                curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                curveTo(15.0f, 4.13401f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.13401f, 1.0f, 1.0f, 4.13401f, 1.0f, 8.0f)
                curveTo(1.0f, 11.866f, 4.13401f, 15.0f, 8.0f, 15.0f)
                close()
                // Outlines the X. Inner corners such as (6.93953, 8.0) and arm ends such as (6.03,
                // 4.97) lie 0.75 from the diagonal through the center, so each arm is 1.5 units
                // wide. Each arm end is rounded by two curves.
                moveTo(6.03031f, 4.96965f)
                curveTo(5.7374f, 4.67677f, 5.26253f, 4.67679f, 4.96965f, 4.96969f)
                curveTo(4.67677f, 5.2626f, 4.67679f, 5.73747f, 4.96969f, 6.03035f)
                lineTo(6.93953f, 8.00001f)
                lineTo(4.9697f, 9.96964f)
                curveTo(4.67679f, 10.2625f, 4.67677f, 10.7374f, 4.96964f, 11.0303f)
                curveTo(5.26252f, 11.3232f, 5.7374f, 11.3232f, 6.0303f, 11.0304f)
                lineTo(8.00019f, 9.06067f)
                lineTo(9.96965f, 11.0303f)
                curveTo(10.2625f, 11.3232f, 10.7374f, 11.3232f, 11.0303f, 11.0304f)
                curveTo(11.3232f, 10.7375f, 11.3232f, 10.2626f, 11.0304f, 9.96969f)
                lineTo(9.06085f, 8.00001f)
                lineTo(11.0304f, 6.0303f)
                curveTo(11.3232f, 5.7374f, 11.3232f, 5.26252f, 11.0303f, 4.96964f)
                curveTo(10.7374f, 4.67677f, 10.2625f, 4.67679f, 9.96964f, 4.9697f)
                lineTo(8.00019f, 6.93935f)
                lineTo(6.03031f, 4.96965f)
                close()
            }
        }.build()
        return _closeCircled!!
    }

/**
 * This preview exists only for the IDE. A null contentDescription leaves the icon without an
 * accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.CloseCircled, contentDescription = null)
    }
}

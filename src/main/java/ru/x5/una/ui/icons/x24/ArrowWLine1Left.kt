/*
 * Builds a 24 by 24 dp vector icon of a left-pointing arrow beside a rounded vertical bar the
 * first time it is read, then keeps it in a private file-level variable so later reads return the
 * same ImageVector. The extension getter checks that variable, runs ImageVector.Builder with a
 * single filled path only when it is null, stores the result and returns it. A preview composable
 * shows the icon inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.ArrowWLine1Left: ImageVector
    get() {
        // Null means the vector has not been built yet, so only the first read pays for building
        // the path.
        if (_arrowWLine1Left != null) {
            return _arrowWLine1Left!!
        }
        _arrowWLine1Left =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine1Left",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Opaque black fill and no stroke; Icon tints the shape with its own color.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // First subpath is the bar, 2 units wide from x 19 to 21 and y 5 to 19; the
                    // 0.5523 control offsets make each end a quarter-circle pair of radius 1.
                    moveTo(21f, 6f)
                    curveTo(21f, 5.44772f, 20.5523f, 5f, 20f, 5f)
                    curveTo(19.4477f, 5f, 19f, 5.44772f, 19f, 6f)
                    verticalLineTo(18f)
                    curveTo(19f, 18.5523f, 19.4477f, 19f, 20f, 19f)
                    curveTo(20.5523f, 19f, 21f, 18.5523f, 21f, 18f)
                    verticalLineTo(6f)
                    close()
                    // Second subpath is the arrow: upper arm from 9.707,7.707 down to the tip at x
                    // 3, y 12, lower arm out to 8.293,17.707, then the shaft along y 13 to x 16, a
                    // rounded end at x 17 and back along y 11.
                    moveTo(9.70711f, 7.70711f)
                    curveTo(10.0976f, 7.31658f, 10.0976f, 6.68342f, 9.70711f, 6.29289f)
                    curveTo(9.31658f, 5.90237f, 8.68342f, 5.90237f, 8.29289f, 6.29289f)
                    lineTo(3.29289f, 11.2929f)
                    curveTo(3.10536f, 11.4804f, 3f, 11.7348f, 3f, 12f)
                    curveTo(3f, 12.2652f, 3.10536f, 12.5196f, 3.29289f, 12.7071f)
                    lineTo(8.29289f, 17.7071f)
                    curveTo(8.68342f, 18.0976f, 9.31658f, 18.0976f, 9.70711f, 17.7071f)
                    curveTo(10.0976f, 17.3166f, 10.0976f, 16.6834f, 9.70711f, 16.2929f)
                    // The point 6.41421,13 lies on the 45 degree inner edge of the lower arm where
                    // it meets the shaft's lower edge.
                    lineTo(6.41421f, 13f)
                    horizontalLineTo(16f)
                    curveTo(16.5523f, 13f, 17f, 12.5523f, 17f, 12f)
                    curveTo(17f, 11.4477f, 16.5523f, 11f, 16f, 11f)
                    horizontalLineTo(6.41421f)
                    lineTo(9.70711f, 7.70711f)
                    close()
                }
            }.build()
        return _arrowWLine1Left!!
    }

/**
 * Cache for the getter, private to this file.
 */
private var _arrowWLine1Left: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The theme wrapper supplies the content color that Icon uses as its tint; a null
    // contentDescription marks the icon as decorative.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowWLine1Left, contentDescription = null)
    }
}

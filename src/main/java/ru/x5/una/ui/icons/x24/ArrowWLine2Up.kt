/*
 * Builds a 24 dp icon of an upward arrow under a horizontal bar as an ImageVector and exposes it
 * as an extension property on UnaIcons.x24. The getter builds the vector on its first read, keeps
 * it in a file-private variable and returns that same instance on later reads. A private
 * composable draws it inside UnaThemeV2 for previewing.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.ArrowWLine2Up, contentDescription = null)
    }
}

/**
 * Holds the built vector; it is null until ArrowWLine2Up is first read.
 */
private var _arrowWLine2Up: ImageVector? = null

public val UnaIcons.x24.ArrowWLine2Up: ImageVector
    get() {
        _arrowWLine2Up?.let { return it }

        _arrowWLine2Up = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine2Up",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The two subpaths do not overlap (the bar covers y 3 to 5 and the arrow y 7 to 21),
            // so the even-odd rule fills both completely.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The top bar is a capsule from x 5 to 19 and y 3 to 5 with radius-1 round ends;
                // the 0.55228 offsets are the usual cubic fit of a quarter circle.
                moveTo(6f, 3f)
                curveTo(5.44772f, 3f, 5f, 3.44772f, 5f, 4f)
                curveTo(5f, 4.55228f, 5.44772f, 5f, 6f, 5f)
                horizontalLineTo(18f)
                curveTo(18.5523f, 5f, 19f, 4.55228f, 19f, 4f)
                curveTo(19f, 3.44772f, 18.5523f, 3f, 18f, 3f)
                horizontalLineTo(6f)
                close()
                // The arrow outline starts just right of the tip at (12, 7), runs down the left
                // arm, round the shaft and up the right arm.
                moveTo(12.7071f, 7.29289f)
                curveTo(12.5196f, 7.10536f, 12.2652f, 7f, 12f, 7f)
                curveTo(11.7348f, 7f, 11.4804f, 7.10536f, 11.2929f, 7.29289f)
                lineTo(6.29289f, 12.2929f)
                curveTo(5.90237f, 12.6834f, 5.90237f, 13.3166f, 6.29289f, 13.7071f)
                curveTo(6.68342f, 14.0976f, 7.31658f, 14.0976f, 7.70711f, 13.7071f)
                lineTo(11f, 10.4142f)
                lineTo(11f, 20f)
                curveTo(11f, 20.5523f, 11.4477f, 21f, 12f, 21f)
                curveTo(12.5523f, 21f, 13f, 20.5523f, 13f, 20f)
                verticalLineTo(10.4142f)
                lineTo(16.2929f, 13.7071f)
                curveTo(16.6834f, 14.0976f, 17.3166f, 14.0976f, 17.7071f, 13.7071f)
                curveTo(18.0976f, 13.3166f, 18.0976f, 12.6834f, 17.7071f, 12.2929f)
                lineTo(12.7071f, 7.29289f)
                close()
            }
        }.build()

        return _arrowWLine2Up!!
    }

/*
 * Supplies a 24×24 icon of a downward arrow under a horizontal bar, as an ImageVector extension
 * property on UnaIcons.x24. The vector is created on the first read and stored in a file-private
 * nullable field. The getter hands back that stored value when it is set; otherwise it builds,
 * stores and returns it. The preview renders the icon within UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowWLine1Down, contentDescription = null)
    }
}

public val UnaIcons.x24.ArrowWLine1Down: ImageVector
    get() {
        // Reads after the first skip the builder and return the same stored vector.
        if (_arrowWLine1Down != null) {
            return _arrowWLine1Down!!
        }
        _arrowWLine1Down = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine1Down",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Two closed subpaths share one path with the EvenOdd rule. They do not overlap (the
            // bar covers y 3 to 5 and the arrow covers y 7 to 21), so both areas are filled. The
            // fill is opaque black, which an Icon's tint replaces.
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
                // The first subpath is the bar: a rounded rectangle from x 5 to 19, 2 units tall,
                // with radius-1 ends drawn as cubic curves whose control points are offset 0.5523.
                moveTo(6f, 3f)
                curveTo(5.44772f, 3f, 5f, 3.44772f, 5f, 4f)
                curveTo(5f, 4.55228f, 5.44772f, 5f, 6f, 5f)
                lineTo(18f, 5f)
                curveTo(18.5523f, 5f, 19f, 4.55229f, 19f, 4f)
                curveTo(19f, 3.44772f, 18.5523f, 3f, 18f, 3f)
                horizontalLineTo(6f)
                close()
                // The second subpath is the arrow. Its shaft runs from x 11 to 13, from y 8 down
                // to 17.59, where the two head edges branch off.
                moveTo(13f, 8f)
                curveTo(13f, 7.44772f, 12.5523f, 7f, 12f, 7f)
                curveTo(11.4477f, 7f, 11f, 7.44772f, 11f, 8f)
                lineTo(11f, 17.5858f)
                lineTo(7.70711f, 14.2929f)
                curveTo(7.31658f, 13.9024f, 6.68342f, 13.9024f, 6.29289f, 14.2929f)
                curveTo(5.90237f, 14.6834f, 5.90237f, 15.3166f, 6.29289f, 15.7071f)
                // The outer head edges run at 45 degrees, for example from (6.29, 15.71) to
                // (11.29, 20.71), which is 5 in each direction. They meet at a rounded tip through
                // (12, 21).
                lineTo(11.2929f, 20.7071f)
                curveTo(11.4804f, 20.8946f, 11.7348f, 21f, 12f, 21f)
                curveTo(12.2652f, 21f, 12.5196f, 20.8946f, 12.7071f, 20.7071f)
                lineTo(17.7071f, 15.7071f)
                curveTo(18.0976f, 15.3166f, 18.0976f, 14.6834f, 17.7071f, 14.2929f)
                curveTo(17.3166f, 13.9024f, 16.6834f, 13.9024f, 16.2929f, 14.2929f)
                lineTo(13f, 17.5858f)
                lineTo(13f, 8f)
                close()
            }
        }.build()

        return _arrowWLine1Down!!
    }

private var _arrowWLine1Down: ImageVector? = null

/*
 * Builds a 24 by 24 dp vector of a ring with a solid horizontal bar in its middle, exposed as an
 * extension property on UnaIcons.x24. The getter builds the ImageVector on first read and keeps it
 * in a file-private variable. It returns that object on later reads. Both the ring and the bar
 * come from three nested subpaths filled under the even-odd rule. A private preview shows the icon
 * inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

private var _minusCircledOutlined: ImageVector? = null

public val UnaIcons.x24.MinusCircledOutlined: ImageVector
    get() {
        if (_minusCircledOutlined != null) {
            return _minusCircledOutlined!!
        }
        _minusCircledOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MinusCircledOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Under EvenOdd a point is painted when an odd number of subpaths cover it. The band
            // between the two circles is covered once and is painted. The space inside the inner
            // circle is covered twice and is left empty. The bar is covered three times, so it is
            // painted again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the inner circle, radius 8 around (12, 12.0012). The outer circle that
                // follows has radius 10, so the ring is 2 units thick.
                moveTo(20.0f, 12.0012f)
                curveTo(20.0f, 16.4195f, 16.4183f, 20.0012f, 12.0f, 20.0012f)
                curveTo(7.58172f, 20.0012f, 4.0f, 16.4195f, 4.0f, 12.0012f)
                curveTo(4.0f, 7.58294f, 7.58172f, 4.00122f, 12.0f, 4.00122f)
                curveTo(16.4183f, 4.00122f, 20.0f, 7.58294f, 20.0f, 12.0012f)
                close()
                moveTo(22.0f, 12.0012f)
                curveTo(22.0f, 17.5241f, 17.5228f, 22.0012f, 12.0f, 22.0012f)
                curveTo(6.47715f, 22.0012f, 2.0f, 17.5241f, 2.0f, 12.0012f)
                curveTo(2.0f, 6.47837f, 6.47715f, 2.00122f, 12.0f, 2.00122f)
                curveTo(17.5228f, 2.00122f, 22.0f, 6.47837f, 22.0f, 12.0012f)
                close()
                // The bar runs from x 8 to 16 and y 11 to 13 with radius-1 ends, drawn inside the
                // inner circle.
                moveTo(16.0f, 13.0f)
                curveTo(16.5523f, 13.0f, 17.0f, 12.5523f, 17.0f, 12.0f)
                curveTo(17.0f, 11.4477f, 16.5523f, 11.0f, 16.0f, 11.0f)
                horizontalLineTo(8.0f)
                curveTo(7.44771f, 11.0f, 7.0f, 11.4477f, 7.0f, 12.0f)
                curveTo(7.0f, 12.5523f, 7.44771f, 13.0f, 8.0f, 13.0f)
                horizontalLineTo(16.0f)
                close()
            }
        }.build()

        return _minusCircledOutlined!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.MinusCircledOutlined,
            contentDescription = null,
        )
    }
}

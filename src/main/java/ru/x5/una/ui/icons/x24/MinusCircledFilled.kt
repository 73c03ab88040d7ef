/*
 * Builds a 24 by 24 dp vector of a filled disc with a horizontal bar cut out of it, exposed as an
 * extension property on UnaIcons.x24. The getter builds the ImageVector on first read and keeps it
 * in a file-private variable. It returns that stored object on later reads. The cut-out comes from
 * the even-odd fill rule, not from a second colour. A private preview shows the icon inside
 * UnaThemeV2.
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

private var _minusCircledFilled: ImageVector? = null

public val UnaIcons.x24.MinusCircledFilled: ImageVector
    get() {
        if (_minusCircledFilled != null) {
            return _minusCircledFilled!!
        }
        _minusCircledFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MinusCircledFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd leaves unpainted any point covered by an even number of subpaths. The bar
            // lies inside the disc, so it is covered twice and shows through as a hole.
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
                // Four curves trace a circle of radius 10 centred at (12, 12.0012), touching x 2
                // and x 22.
                moveTo(12.0f, 22.0012f)
                curveTo(17.5228f, 22.0012f, 22.0f, 17.5241f, 22.0f, 12.0012f)
                curveTo(22.0f, 6.47837f, 17.5228f, 2.00122f, 12.0f, 2.00122f)
                curveTo(6.47715f, 2.00122f, 2.0f, 6.47837f, 2.0f, 12.0012f)
                curveTo(2.0f, 17.5241f, 6.47715f, 22.0012f, 12.0f, 22.0012f)
                close()
                // The second subpath is the bar, x 6 to 18 and y about 11 to 13, with radius-1
                // rounded ends, lying wholly inside the disc.
                moveTo(17.0f, 12.9999f)
                curveTo(17.5523f, 12.9999f, 18.0f, 12.5522f, 18.0f, 11.9999f)
                curveTo(18.0f, 11.4477f, 17.5523f, 10.9999f, 17.0f, 10.9999f)
                lineTo(7.0f, 10.9999f)
                curveTo(6.44771f, 10.9999f, 6.0f, 11.4477f, 6.0f, 11.9999f)
                curveTo(6.0f, 12.5522f, 6.44771f, 12.9999f, 7.0f, 12.9999f)
                lineTo(17.0f, 12.9999f)
                close()
            }
        }.build()

        return _minusCircledFilled!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.MinusCircledFilled,
            contentDescription = null,
        )
    }
}

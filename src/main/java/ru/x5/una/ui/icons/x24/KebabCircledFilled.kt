/*
 * Builds a 24 by 24 dp filled circle with three round holes in a vertical column, as a cached
 * extension property on UnaIcons.x24, plus a private preview. The first read runs
 * ImageVector.Builder and stores the result in a file-private variable; later reads return that
 * stored vector.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

/**
 * Null until the first access of KebabCircledFilled; afterwards it holds the single built
 * instance.
 */
private var _kebabCircledFilled: ImageVector? = null

public val UnaIcons.x24.KebabCircledFilled: ImageVector
    get() {
        if (_kebabCircledFilled != null) {
            return _kebabCircledFilled!!
        }

        _kebabCircledFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.KebabCircledFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The three later subpaths sit inside the first circle, so with EvenOdd each is
            // crossed twice and becomes a transparent hole in the black disc.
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
                // Outer disc of radius 10 centred at (12, 12.0012), so it spans 2 to 22 and leaves
                // a 2-unit margin inside the viewport. Its centre sits 0.0012 below the holes'
                // centre line.
                moveTo(12.0f, 22.0012f)
                curveTo(17.5228f, 22.0012f, 22.0f, 17.5241f, 22.0f, 12.0012f)
                curveTo(22.0f, 6.47837f, 17.5228f, 2.00122f, 12.0f, 2.00122f)
                curveTo(6.47715f, 2.00122f, 2.0f, 6.47837f, 2.0f, 12.0012f)
                curveTo(2.0f, 17.5241f, 6.47715f, 22.0012f, 12.0f, 22.0012f)
                close()
                // Three holes of radius 2 centred at x 12 and y 6, 12 and 18. The control offset
                // 1.10457 is 2 × 0.5523, the usual quarter-circle Bézier factor, and the 2-unit
                // gaps between the holes stay filled.
                moveTo(14.0f, 6.0f)
                curveTo(14.0f, 7.10457f, 13.1046f, 8.0f, 12.0f, 8.0f)
                curveTo(10.8954f, 8.0f, 10.0f, 7.10457f, 10.0f, 6.0f)
                curveTo(10.0f, 4.89543f, 10.8954f, 4.0f, 12.0f, 4.0f)
                curveTo(13.1046f, 4.0f, 14.0f, 4.89543f, 14.0f, 6.0f)
                close()
                moveTo(12.0f, 14.0f)
                curveTo(13.1046f, 14.0f, 14.0f, 13.1046f, 14.0f, 12.0f)
                curveTo(14.0f, 10.8954f, 13.1046f, 10.0f, 12.0f, 10.0f)
                curveTo(10.8954f, 10.0f, 10.0f, 10.8954f, 10.0f, 12.0f)
                curveTo(10.0f, 13.1046f, 10.8954f, 14.0f, 12.0f, 14.0f)
                close()
                moveTo(12.0f, 20.0f)
                curveTo(13.1046f, 20.0f, 14.0f, 19.1046f, 14.0f, 18.0f)
                curveTo(14.0f, 16.8954f, 13.1046f, 16.0f, 12.0f, 16.0f)
                curveTo(10.8954f, 16.0f, 10.0f, 16.8954f, 10.0f, 18.0f)
                curveTo(10.0f, 19.1046f, 10.8954f, 20.0f, 12.0f, 20.0f)
                close()
            }
        }.build()

        // The assignment above always leaves a value here, so this assertion cannot fail.
        return _kebabCircledFilled!!
    }

@Preview
@Composable
private fun IconPreview() {
    // Wraps the icon in UnaThemeV2 and scales it from its 24 dp default to 100 dp, with an empty
    // content description.
    UnaThemeV2 {
        Image(UnaIcons.x24.KebabCircledFilled, "", modifier = Modifier.size(100.dp))
    }
}

/*
 * Lazily builds and caches a 24 by 24 vector icon drawn as one even-odd filled path, and provides
 * a Compose preview that shows it inside the theme. The property getter creates the ImageVector on
 * its first read, stores it in a file-private nullable field and returns that stored instance on
 * later reads. The preview reads the property just as any other caller would.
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

val UnaIcons.x24.Babyfood: ImageVector
    get() {
        // When a vector is already cached it is returned at once, so later reads reuse the first
        // build instead of rebuilding the path.
        if (_babyfood != null) {
            return _babyfood!!
        }
        // The viewport matches the default size, so one path unit is 1 dp at default size; for
        // example, point (12, 1) sits 12 dp from the left and 1 dp from the top.
        _babyfood = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Babyfood",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The fill is opaque black and there is no stroke, so the stroke width, cap, join and
            // miter values have no visible effect. With EvenOdd, each inner closed subpath below
            // cuts a hole in the outer outline.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.EvenOdd
            ) {
                // Outer outline, starting at top center. Each curveTo whose control points sit
                // 1.6569 from the corner, such as 10.3431 = 12 - 1.6569, traces a quarter circle
                // of radius 3.
                moveTo(12.0f, 1.0f)
                curveTo(10.3431f, 1.0f, 9.0f, 2.34315f, 9.0f, 4.0f)
                verticalLineTo(5.0f)
                curveTo(7.34315f, 5.0f, 6.0f, 6.34315f, 6.0f, 8.0f)
                verticalLineTo(8.76389f)
                curveTo(5.38625f, 9.31321f, 5.0f, 10.1115f, 5.0f, 11.0f)
                verticalLineTo(20.0f)
                curveTo(5.0f, 21.6569f, 6.34315f, 23.0f, 8.0f, 23.0f)
                horizontalLineTo(16.0f)
                curveTo(17.6569f, 23.0f, 19.0f, 21.6569f, 19.0f, 20.0f)
                verticalLineTo(11.0f)
                curveTo(19.0f, 10.1115f, 18.6137f, 9.31321f, 18.0f, 8.76389f)
                verticalLineTo(8.0f)
                curveTo(18.0f, 6.34315f, 16.6569f, 5.0f, 15.0f, 5.0f)
                verticalLineTo(4.0f)
                curveTo(15.0f, 2.34315f, 13.6569f, 1.0f, 12.0f, 1.0f)
                close()
                // First hole: a slot from x 11 to 13, down to y 5, with a rounded top.
                moveTo(13.0f, 5.0f)
                verticalLineTo(4.0f)
                curveTo(13.0f, 3.44772f, 12.5523f, 3.0f, 12.0f, 3.0f)
                curveTo(11.4477f, 3.0f, 11.0f, 3.44772f, 11.0f, 4.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(13.0f)
                close()
                // Second hole: a strip from y 7 to 8 with rounded ends.
                moveTo(15.0f, 7.0f)
                curveTo(15.5523f, 7.0f, 16.0f, 7.44772f, 16.0f, 8.0f)
                horizontalLineTo(8.0f)
                curveTo(8.0f, 7.44772f, 8.44772f, 7.0f, 9.0f, 7.0f)
                horizontalLineTo(15.0f)
                close()
                // Third hole: the body from (7, 10) to (17, 21). Its left edge turns inward at y
                // 11.25 to 12.75, 14.25 to 15.75 and 17.25 to 18.75, so those bands stay filled.
                // They show as marks reaching x 10.75, 9.75 and 10.75.
                moveTo(7.0f, 11.0f)
                curveTo(7.0f, 10.4477f, 7.44772f, 10.0f, 8.0f, 10.0f)
                horizontalLineTo(16.0f)
                curveTo(16.5523f, 10.0f, 17.0f, 10.4477f, 17.0f, 11.0f)
                verticalLineTo(20.0f)
                curveTo(17.0f, 20.5523f, 16.5523f, 21.0f, 16.0f, 21.0f)
                horizontalLineTo(8.0f)
                curveTo(7.44772f, 21.0f, 7.0f, 20.5523f, 7.0f, 20.0f)
                verticalLineTo(18.75f)
                horizontalLineTo(10.0f)
                curveTo(10.4142f, 18.75f, 10.75f, 18.4142f, 10.75f, 18.0f)
                curveTo(10.75f, 17.5858f, 10.4142f, 17.25f, 10.0f, 17.25f)
                horizontalLineTo(7.0f)
                verticalLineTo(15.75f)
                horizontalLineTo(9.0f)
                curveTo(9.41421f, 15.75f, 9.75f, 15.4142f, 9.75f, 15.0f)
                curveTo(9.75f, 14.5858f, 9.41421f, 14.25f, 9.0f, 14.25f)
                horizontalLineTo(7.0f)
                verticalLineTo(12.75f)
                horizontalLineTo(10.0f)
                curveTo(10.4142f, 12.75f, 10.75f, 12.4142f, 10.75f, 12.0f)
                curveTo(10.75f, 11.5858f, 10.4142f, 11.25f, 10.0f, 11.25f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.0f)
                close()
            }
        }.build()
        return _babyfood!!
    }

/**
 * Backing cache for the getter; it stays null until the property is first read.
 */
private var _babyfood: ImageVector? = null

/**
 * The preview passes a null content description, so the icon is drawn with no accessibility label.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            UnaIcons.x24.Babyfood,
            null
        )
    }
}

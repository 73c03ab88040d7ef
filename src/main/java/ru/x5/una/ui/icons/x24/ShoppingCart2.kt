/*
 * Supplies a second 24 by 24 dp vector icon as an extension property on UnaIcons.x24. It uses the
 * same build-once pattern: the getter returns the file-private cached ImageVector if present, and
 * otherwise builds and stores it. The path has three closed subpaths filled with EvenOdd: a 2-unit
 * band outline with an extra lower bar, and two circles of radius 2 centred at (7,20) and (17,20).
 * A private preview composable shows it inside UnaThemeV2, and its name can repeat the other
 * file's preview because each is private to its own file.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.ShoppingCart2: ImageVector
    get() {
        // Later reads skip the Builder work and return the stored instance.
        if (_shoppingCart2 != null) {
            return _shoppingCart2!!
        }
        // With a viewport equal to the default dp size, path coordinates map one to one onto dp.
        _shoppingCart2 = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShoppingCart2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // There is no stroke, so the outline must be drawn as a filled band whose outer and
            // inner edges are both traced.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Begins at a rounded end of radius 1 centred at (3,3). A diagonal then leads down
                // to a lower bar that ends in a rounded end centred at (18.5,16), before the upper
                // section.
                moveTo(3.0f, 2.0f)
                curveTo(2.44772f, 2.0f, 2.0f, 2.44772f, 2.0f, 3.0f)
                curveTo(2.0f, 3.55228f, 2.44772f, 4.0f, 3.0f, 4.0f)
                horizontalLineTo(4.25597f)
                lineTo(6.90699f, 12.8367f)
                lineTo(6.20442f, 13.8906f)
                curveTo(5.31834f, 15.2197f, 6.27113f, 17.0f, 7.86852f, 17.0f)
                horizontalLineTo(18.5f)
                curveTo(19.0523f, 17.0f, 19.5f, 16.5523f, 19.5f, 16.0f)
                curveTo(19.5f, 15.4477f, 19.0523f, 15.0f, 18.5f, 15.0f)
                lineTo(7.86852f, 15.0f)
                lineTo(8.53518f, 14.0f)
                horizontalLineTo(19.2457f)
                curveTo(20.1387f, 14.0f, 20.9234f, 13.408f, 21.1687f, 12.5494f)
                lineTo(22.5973f, 7.54944f)
                curveTo(22.9624f, 6.27181f, 22.003f, 5.0f, 20.6743f, 5.0f)
                horizontalLineTo(10.0f)
                // A rounded end of radius 1 centred at (10,6). This is where the path turns from
                // the outer edge back onto the inner edge.
                curveTo(9.44772f, 5.0f, 9.0f, 5.44772f, 9.0f, 6.0f)
                curveTo(9.0f, 6.55228f, 9.44772f, 7.0f, 10.0f, 7.0f)
                horizontalLineTo(20.6743f)
                lineTo(19.2457f, 12.0f)
                horizontalLineTo(8.74403f)
                lineTo(6.17162f, 3.4253f)
                curveTo(5.91783f, 2.57934f, 5.13919f, 2.0f, 4.25597f, 2.0f)
                horizontalLineTo(3.0f)
                close()
                // A circle of radius 2 centred at (7,20), approximated by four cubic arcs with
                // control offsets of about 0.5523 times the radius.
                moveTo(5.0f, 20.0f)
                curveTo(5.0f, 18.8954f, 5.89543f, 18.0f, 7.0f, 18.0f)
                curveTo(8.10457f, 18.0f, 9.0f, 18.8954f, 9.0f, 20.0f)
                curveTo(9.0f, 21.1046f, 8.10457f, 22.0f, 7.0f, 22.0f)
                curveTo(5.89543f, 22.0f, 5.0f, 21.1046f, 5.0f, 20.0f)
                close()
                // The same circle moved 10 units right, centred at (17,20).
                moveTo(15.0f, 20.0f)
                curveTo(15.0f, 18.8954f, 15.8954f, 18.0f, 17.0f, 18.0f)
                curveTo(18.1046f, 18.0f, 19.0f, 18.8954f, 19.0f, 20.0f)
                curveTo(19.0f, 21.1046f, 18.1046f, 22.0f, 17.0f, 22.0f)
                curveTo(15.8954f, 22.0f, 15.0f, 21.1046f, 15.0f, 20.0f)
                close()
            }
        }
            .build()
        return _shoppingCart2!!
    }

/**
 * Holds the built vector, which is null until the first read.
 */
private var _shoppingCart2: ImageVector? = null

@Preview(showBackground = true)
@Composable
@Suppress("UnusedPrivateMember")
private fun IconPreview() {
    // Rendered with a null contentDescription, so the preview treats the icon as decorative.
    UnaThemeV2 { Icon(UnaIcons.x24.ShoppingCart2, contentDescription = null) }
}

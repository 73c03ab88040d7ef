/*
 * Builds a 24-by-24 dp vector icon once, on first read of the extension property, and keeps it in
 * a file-private variable so later reads return the same ImageVector. One black even-odd path
 * holds three closed subpaths: two nested rounded pentagons and a straight-edged figure inside
 * them.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Each read first checks the cache and only builds the vector when nothing has been stored yet.
 */
public val UnaIcons.x24.Quality: ImageVector
    get() {
        if (_q != null) {
            return _q!!
        }
        // The viewport matches the 24 dp default size, so one path unit maps to one dp at default
        // size.
        _q = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Quality",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With EvenOdd, any area covered by an odd number of subpaths is filled, so nesting
            // the subpaths below cuts holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This inner pentagon, with corners rounded by the curves, is enclosed by the next
                // subpath, so even-odd leaves its interior unfilled.
                moveTo(12.5878f, 4.39917f)
                lineTo(19.5227f, 9.43768f)
                curveTo(19.8732f, 9.69232f, 20.0199f, 10.1437f, 19.886f, 10.5557f)
                lineTo(17.2371f, 18.7082f)
                curveTo(17.1032f, 19.1202f, 16.7193f, 19.3992f, 16.2861f, 19.3992f)
                horizontalLineTo(7.71405f)
                curveTo(7.28082f, 19.3992f, 6.89686f, 19.1202f, 6.76299f, 18.7082f)
                lineTo(4.11409f, 10.5557f)
                curveTo(3.98022f, 10.1437f, 4.12687f, 9.69232f, 4.47736f, 9.43768f)
                lineTo(11.4123f, 4.39917f)
                curveTo(11.7628f, 4.14453f, 12.2374f, 4.14453f, 12.5878f, 4.39917f)
                close()
                // This larger pentagon reaches about 2 to 21.4 on each axis; only the band between
                // it and the inner pentagon is painted.
                moveTo(10.2367f, 2.78114f)
                curveTo(11.2882f, 2.01721f, 12.712f, 2.01721f, 13.7634f, 2.78114f)
                lineTo(20.6983f, 7.81965f)
                curveTo(21.7498f, 8.58358f, 22.1898f, 9.93768f, 21.7881f, 11.1737f)
                lineTo(19.1392f, 19.3262f)
                curveTo(18.7376f, 20.5623f, 17.5857f, 21.3992f, 16.2861f, 21.3992f)
                horizontalLineTo(7.71405f)
                curveTo(6.41437f, 21.3992f, 5.2625f, 20.5623f, 4.86088f, 19.3262f)
                lineTo(2.21198f, 11.1737f)
                curveTo(1.81035f, 9.93768f, 2.25033f, 8.58358f, 3.30179f, 7.81965f)
                lineTo(10.2367f, 2.78114f)
                close()
                // This figure uses only straight segments and sits inside the inner pentagon's
                // hole, so it is painted again as a solid shape.
                moveTo(10.1994f, 8.59996f)
                horizontalLineTo(8.47137f)
                verticalLineTo(17.0f)
                horizontalLineTo(10.1994f)
                verticalLineTo(14.336f)
                lineTo(11.0994f, 13.388f)
                lineTo(13.9554f, 17.0f)
                horizontalLineTo(16.1994f)
                lineTo(12.4674f, 12.284f)
                lineTo(16.0194f, 8.59996f)
                horizontalLineTo(13.7994f)
                lineTo(10.1994f, 12.416f)
                verticalLineTo(8.59996f)
                close()
            }
        }.build()
        // The value was assigned just above, so the non-null assertion holds here.
        return _q!!
    }

/**
 * This variable is private to its file, so it does not clash with the variable of the same name in
 * other icon files.
 */
@Suppress("ObjectPropertyName")
private var _q: ImageVector? = null

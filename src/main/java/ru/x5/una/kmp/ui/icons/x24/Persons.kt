/*
 * Builds a 24 by 24 vector image once, on first read of the Persons extension property, and caches
 * it in a private file-level variable so that later reads return the same ImageVector. The getter
 * checks the cache, builds one black even-odd path of five closed subpaths if the cache is empty,
 * stores the result, then returns it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Lazy getter: the cache is filled on the first call only, and every later call returns the stored
 * instance without rebuilding.
 */
val UnaIcons.x24.Persons: ImageVector
    get() {
        if (_persons != null) {
            // The cache is a mutable top-level var, so Kotlin cannot smart-cast it to non-null
            // after the check, and the double-bang is needed here and at the final return.
            return _persons!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp when the image is
        // drawn at its default size.
        _persons = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Persons", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Solid black fill with no stroke, so the stroke width, cap, join and miter values
            // have no visible effect. Under EvenOdd, a region enclosed by an even number of
            // subpaths stays unfilled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Circle of radius 3 centred at (9, 8): the four curves pass through (9, 5), (12,
                // 8), (9, 11) and back to (6, 8).
                moveTo(6.00003f, 8.0f)
                curveTo(6.00003f, 6.34315f, 7.34317f, 5.0f, 9.00003f, 5.0f)
                curveTo(10.6569f, 5.0f, 12.0f, 6.34315f, 12.0f, 8.0f)
                curveTo(12.0f, 9.65685f, 10.6569f, 11.0f, 9.00003f, 11.0f)
                curveTo(7.34317f, 11.0f, 6.00003f, 9.65685f, 6.00003f, 8.0f)
                close()
                // Circle of radius 5 around the same centre (9, 8). With EvenOdd the inner
                // radius-3 circle becomes a hole, leaving a ring 2 units wide.
                moveTo(9.00003f, 3.0f)
                curveTo(6.2386f, 3.0f, 4.00003f, 5.23858f, 4.00003f, 8.0f)
                curveTo(4.00003f, 10.7614f, 6.2386f, 13.0f, 9.00003f, 13.0f)
                curveTo(11.7615f, 13.0f, 14.0f, 10.7614f, 14.0f, 8.0f)
                curveTo(14.0f, 5.23858f, 11.7615f, 3.0f, 9.00003f, 3.0f)
                close()
                // Band with rounded ends of radius 1: an inner arc of radius 3 about (15, 8) runs
                // from (15, 5) to (15, 11), and an outer arc of radius 5 returns from (15, 13)
                // through (20, 8) to (15, 3).
                moveTo(15.0f, 3.0f)
                curveTo(14.4477f, 3.0f, 14.0f, 3.44772f, 14.0f, 4.0f)
                curveTo(14.0f, 4.55228f, 14.4477f, 5.0f, 15.0f, 5.0f)
                curveTo(15.7957f, 5.0f, 16.5587f, 5.31607f, 17.1213f, 5.87868f)
                curveTo(17.684f, 6.44129f, 18.0f, 7.20435f, 18.0f, 8.0f)
                curveTo(18.0f, 8.79565f, 17.684f, 9.55871f, 17.1213f, 10.1213f)
                curveTo(16.5587f, 10.6839f, 15.7957f, 11.0f, 15.0f, 11.0f)
                curveTo(14.4477f, 11.0f, 14.0f, 11.4477f, 14.0f, 12.0f)
                curveTo(14.0f, 12.5523f, 14.4477f, 13.0f, 15.0f, 13.0f)
                curveTo(16.3261f, 13.0f, 17.5979f, 12.4732f, 18.5356f, 11.5355f)
                curveTo(19.4732f, 10.5979f, 20.0f, 9.32608f, 20.0f, 8.0f)
                curveTo(20.0f, 6.67392f, 19.4732f, 5.40215f, 18.5356f, 4.46447f)
                curveTo(17.5979f, 3.52678f, 16.3261f, 3.0f, 15.0f, 3.0f)
                close()
                // Arched band spanning about y 14 to 20, with rounded ends near (1.2, 18.5) and
                // (16.8, 18.5).
                moveTo(4.50002f, 15.2058f)
                curveTo(5.8682f, 14.4159f, 7.42019f, 14.0f, 9.00002f, 14.0f)
                curveTo(10.5799f, 14.0f, 12.1319f, 14.4159f, 13.5f, 15.2058f)
                curveTo(14.8682f, 15.9957f, 16.0043f, 17.1318f, 16.7943f, 18.5f)
                curveTo(17.0704f, 18.9783f, 16.9065f, 19.5899f, 16.4282f, 19.866f)
                curveTo(15.9499f, 20.1422f, 15.3383f, 19.9783f, 15.0622f, 19.5f)
                curveTo(14.4478f, 18.4359f, 13.5642f, 17.5522f, 12.5f, 16.9378f)
                curveTo(11.4359f, 16.3234f, 10.2288f, 16.0f, 9.00003f, 16.0f)
                curveTo(7.77127f, 16.0f, 6.56416f, 16.3234f, 5.50003f, 16.9378f)
                curveTo(4.43589f, 17.5522f, 3.55223f, 18.4359f, 2.93785f, 19.5f)
                curveTo(2.66171f, 19.9783f, 2.05012f, 20.1422f, 1.57182f, 19.866f)
                curveTo(1.09353f, 19.5899f, 0.929654f, 18.9783f, 1.2058f, 18.5f)
                curveTo(1.99571f, 17.1318f, 3.13185f, 15.9957f, 4.50002f, 15.2058f)
                close()
                // Smaller curved band on the right, from about (16.1, 15) out to a rounded end
                // near (22.8, 18.5).
                moveTo(17.3294f, 14.3067f)
                curveTo(16.7959f, 14.1637f, 16.2476f, 14.4803f, 16.1047f, 15.0138f)
                curveTo(15.9617f, 15.5472f, 16.2783f, 16.0956f, 16.8118f, 16.2385f)
                curveTo(18.605f, 16.719f, 20.1339f, 17.8922f, 21.0622f, 19.5f)
                curveTo(21.3383f, 19.9783f, 21.9499f, 20.1422f, 22.4282f, 19.866f)
                curveTo(22.9065f, 19.5899f, 23.0704f, 18.9783f, 22.7943f, 18.5f)
                curveTo(21.6008f, 16.4328f, 19.635f, 14.9245f, 17.3294f, 14.3067f)
                close()
            }
        }
        .build()
        // Non-null at this point because the cache was assigned just above.
        return _persons!!
    }

/**
 * Null until the first read of Persons, and private to this file, so only that getter writes it.
 */
private var _persons: ImageVector? = null

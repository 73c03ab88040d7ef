/*
 * Defines a 24 by 24 vector icon as an extension property that is built lazily, plus a design-time
 * preview of it. The getter returns the ImageVector cached in a file-private variable. Only on the
 * first read does it run the builder, which draws four outline shapes as subpaths of one even-odd
 * path and stores the result. The preview reads the same property inside the theme wrapper, so it
 * goes through the same cache.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Every read after the first returns the same ImageVector instance, so callers can reuse it
 * without the paths being built again.
 */
val UnaIcons.x24.RandomSymbols: ImageVector
    get() {
        if (_randomSymbols != null) {
            return _randomSymbols!!
        }
        // The viewport and the default size are both 24, so one path unit maps to one dp at the
        // default size.
        _randomSymbols = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.RandomSymbols", defaultWidth
                = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth =
                24.0f, viewportHeight = 24.0f).apply {
            // The even-odd fill rule turns the inner subpaths into holes: a point inside both an
            // outer contour and its inner contour is crossed twice and stays unfilled, so the
            // shapes at (7,7) and (17,17) render as a ring and a frame rather than solid shapes.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // A rounded square turned 45 degrees around (17,7), with four corner arcs joined
                // by straight edges and its tips at about 2.4 and 11.6 on the vertical axis.
                moveTo(16.2929f, 2.70711f)
                curveTo(16.6834f, 2.31658f, 17.3166f, 2.31658f, 17.7071f, 2.70711f)
                lineTo(21.293f, 6.29301f)
                curveTo(21.6835f, 6.68353f, 21.6835f, 7.3167f, 21.293f, 7.70722f)
                lineTo(17.7071f, 11.2931f)
                curveTo(17.3166f, 11.6837f, 16.6834f, 11.6837f, 16.2929f, 11.2931f)
                lineTo(12.707f, 7.70722f)
                curveTo(12.3165f, 7.3167f, 12.3165f, 6.68353f, 12.707f, 6.29301f)
                lineTo(16.2929f, 2.70711f)
                close()
                // The outer circle has radius 4 around (7,7) and is drawn as four cubic quarter
                // arcs; 4.79086 is 7 minus 4 times the usual 0.5523 arc constant.
                moveTo(7.0f, 3.0f)
                curveTo(4.79086f, 3.0f, 3.0f, 4.79086f, 3.0f, 7.0f)
                curveTo(3.0f, 9.20914f, 4.79086f, 11.0f, 7.0f, 11.0f)
                curveTo(9.20914f, 11.0f, 11.0f, 9.20914f, 11.0f, 7.0f)
                curveTo(11.0f, 4.79086f, 9.20914f, 3.0f, 7.0f, 3.0f)
                close()
                // An inner circle of radius 2 on the same centre, which the even-odd rule cuts
                // out, leaving a ring 2 units wide.
                moveTo(5.0f, 7.0f)
                curveTo(5.0f, 5.89543f, 5.89543f, 5.0f, 7.0f, 5.0f)
                curveTo(8.10457f, 5.0f, 9.0f, 5.89543f, 9.0f, 7.0f)
                curveTo(9.0f, 8.10457f, 8.10457f, 9.0f, 7.0f, 9.0f)
                curveTo(5.89543f, 9.0f, 5.0f, 8.10457f, 5.0f, 7.0f)
                close()
                // A square from 13 to 21 on both axes with corner radius 1; the next subpath, from
                // 15 to 19, is its hole, giving a frame 2 units wide.
                moveTo(14.0f, 12.9999f)
                curveTo(13.4477f, 12.9999f, 13.0f, 13.4476f, 13.0f, 13.9999f)
                verticalLineTo(19.9999f)
                curveTo(13.0f, 20.5522f, 13.4477f, 20.9999f, 14.0f, 20.9999f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 20.9999f, 21.0f, 20.5522f, 21.0f, 19.9999f)
                verticalLineTo(13.9999f)
                curveTo(21.0f, 13.4476f, 20.5523f, 12.9999f, 20.0f, 12.9999f)
                horizontalLineTo(14.0f)
                close()
                moveTo(19.0f, 18.9999f)
                horizontalLineTo(15.0f)
                verticalLineTo(14.9999f)
                horizontalLineTo(19.0f)
                verticalLineTo(18.9999f)
                close()
                // A cross of two strokes meeting at (7,17), drawn as one outline whose straight
                // edges step between the rounded arm tips and the inner corners such as
                // (7,15.5857) and (8.41421,17).
                moveTo(3.29289f, 13.2928f)
                curveTo(3.68342f, 12.9023f, 4.31658f, 12.9023f, 4.70711f, 13.2928f)
                lineTo(7.0f, 15.5857f)
                lineTo(9.29289f, 13.2928f)
                curveTo(9.68342f, 12.9023f, 10.3166f, 12.9023f, 10.7071f, 13.2928f)
                curveTo(11.0976f, 13.6833f, 11.0976f, 14.3165f, 10.7071f, 14.707f)
                lineTo(8.41421f, 16.9999f)
                lineTo(10.7071f, 19.2928f)
                curveTo(11.0976f, 19.6833f, 11.0976f, 20.3165f, 10.7071f, 20.707f)
                curveTo(10.3166f, 21.0975f, 9.68342f, 21.0975f, 9.29289f, 20.707f)
                lineTo(7.0f, 18.4141f)
                lineTo(4.70711f, 20.707f)
                curveTo(4.31658f, 21.0975f, 3.68342f, 21.0975f, 3.29289f, 20.707f)
                curveTo(2.90237f, 20.3165f, 2.90237f, 19.6833f, 3.29289f, 19.2928f)
                lineTo(5.58579f, 16.9999f)
                lineTo(3.29289f, 14.707f)
                curveTo(2.90237f, 14.3165f, 2.90237f, 13.6833f, 3.29289f, 13.2928f)
                close()
            }
        }
        .build()
        // The builder result was assigned just above, so this assertion holds within the call.
        return _randomSymbols!!
    }

/**
 * Holds the cache for the getter above; null means the icon has not been built yet, and only that
 * getter writes it.
 */
private var _randomSymbols: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // The null content description means the preview icon is treated as decorative.
        Icon(imageVector = UnaIcons.x24.RandomSymbols, contentDescription = null)
    }
}

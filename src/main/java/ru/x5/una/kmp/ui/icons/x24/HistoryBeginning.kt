/*
 * Lazily builds a 24 by 24 vector icon on the first read of UnaIcons.x24.HistoryBeginning and
 * returns that cached instance on every later read, just like the other x24 icon getters. The
 * single black path has two closed subpaths that do not overlap. Because of that, even-odd fill
 * paints both of them solid.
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
 * Cache for the built icon: it stays null until the first read and then holds the vector returned
 * from then on.
 */
private var _historyBeginning: ImageVector? = null

val UnaIcons.x24.HistoryBeginning: ImageVector
    get() {
        // Fast path that skips rebuilding the path data once the icon exists.
        if (_historyBeginning != null){
            return _historyBeginning!!
        }
        _historyBeginning = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.HistoryBeginning",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath is a stroke-shaped outline 2 units wide. It runs down a bar
                // between x 5 and 7 from y 5, sweeps up in an arc to a rounded end at (22.067,
                // 16.0005), comes back along an inner arc, and closes through a bar ending between
                // y 12 and 14.
                moveTo(6.0f, 5.0f)
                curveTo(6.55228f, 5.0f, 7.0f, 5.44772f, 7.0f, 6.0f)
                verticalLineTo(10.4255f)
                curveTo(8.64771f, 8.34018f, 11.2008f, 7.00049f, 14.067f, 7.00049f)
                curveTo(19.0376f, 7.00049f, 23.067f, 11.0299f, 23.067f, 16.0005f)
                curveTo(23.067f, 16.5528f, 22.6193f, 17.0005f, 22.067f, 17.0005f)
                curveTo(21.5147f, 17.0005f, 21.067f, 16.5528f, 21.067f, 16.0005f)
                curveTo(21.067f, 12.1345f, 17.933f, 9.00049f, 14.067f, 9.00049f)
                curveTo(11.6895f, 9.00049f, 9.58708f, 10.185f, 8.32097f, 11.9993f)
                lineTo(13.0002f, 12.0f)
                curveTo(13.5524f, 12.0001f, 14.0001f, 12.4479f, 14.0f, 13.0002f)
                curveTo(13.9999f, 13.5524f, 13.5521f, 14.0001f, 12.9998f, 14.0f)
                lineTo(6.09983f, 13.999f)
                curveTo(5.49239f, 13.9989f, 5.0f, 13.5064f, 5.0f, 12.899f)
                verticalLineTo(6.0f)
                curveTo(5.0f, 5.44772f, 5.44772f, 5.0f, 6.0f, 5.0f)
                close()
                // The second subpath is an L-shaped outline: a vertical bar at x 2 to 4 from y 8,
                // then a horizontal bar at y 15 to 17 out to x 11. It stays clear of the first
                // subpath, so it is filled solid.
                moveTo(3.0f, 8.00049f)
                curveTo(3.55228f, 8.00049f, 4.0f, 8.4482f, 4.0f, 9.00049f)
                verticalLineTo(14.9996f)
                lineTo(10.0002f, 15.0005f)
                curveTo(10.5524f, 15.0006f, 11.0001f, 15.4484f, 11.0f, 16.0006f)
                curveTo(10.9999f, 16.5529f, 10.5521f, 17.0006f, 9.99985f, 17.0005f)
                lineTo(3.09983f, 16.9994f)
                curveTo(2.49239f, 16.9994f, 2.0f, 16.5069f, 2.0f, 15.8994f)
                verticalLineTo(9.00049f)
                curveTo(2.0f, 8.4482f, 2.44772f, 8.00049f, 3.0f, 8.00049f)
                close()
            }
        }.build()
        // Returns the vector that was stored just above.
        return _historyBeginning!!
    }

/*
 * Builds a 24×24 black vector icon on the first read of UnaIcons.x24.Structure2 and caches it in a
 * private top-level variable, so later reads reuse the same ImageVector. The single path uses
 * EvenOdd fill. It has one outer contour and two square subpaths inside it that become holes. It
 * also has two separate rounded bars on the right that stay filled because nothing overlaps them.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Structure2: ImageVector
    get() {
        // The vector is built only while the cache is null; after that the stored vector is
        // returned as is.
        if (_structure2 != null) {
            return _structure2!!
        }
        _structure2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Structure2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd fills a point only if it is enclosed an odd number of times, so the 5–9
            // squares drawn inside the outer contour are covered twice and left empty, whatever
            // their winding direction.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer contour is a box 3–11 by 3–11 joined by a stem at x 6–8 to a box 3–11
                // by 13–21. It also has an arm along y 3–5 that drops at x 16–18 to a bar 13–21 by
                // 8–11.
                moveTo(4.0f, 3.0f)
                // Corner curves place control points 0.44772 units from the corner, which is 1 −
                // 0.55228, the usual cubic approximation of a quarter circle of radius 1.
                curveTo(3.44772f, 3.0f, 3.0f, 3.44772f, 3.0f, 4.0f)
                verticalLineTo(10.0f)
                curveTo(3.0f, 10.5523f, 3.44772f, 11.0f, 4.0f, 11.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(12.9999f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 12.9999f, 3.0f, 13.4476f, 3.0f, 13.9999f)
                verticalLineTo(19.9999f)
                curveTo(3.0f, 20.5522f, 3.44772f, 20.9999f, 4.0f, 20.9999f)
                horizontalLineTo(10.0f)
                curveTo(10.5523f, 20.9999f, 11.0f, 20.5522f, 11.0f, 19.9999f)
                verticalLineTo(13.9999f)
                curveTo(11.0f, 13.4476f, 10.5523f, 12.9999f, 10.0f, 12.9999f)
                horizontalLineTo(8.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(10.0f)
                curveTo(10.5523f, 11.0f, 11.0f, 10.5523f, 11.0f, 10.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 8.0f, 13.0f, 8.44772f, 13.0f, 9.0f)
                verticalLineTo(10.0f)
                curveTo(13.0f, 10.5523f, 13.4477f, 11.0f, 14.0f, 11.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 11.0f, 21.0f, 10.5523f, 21.0f, 10.0f)
                verticalLineTo(9.0f)
                curveTo(21.0f, 8.44772f, 20.5523f, 8.0f, 20.0f, 8.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(5.0f)
                curveTo(18.0f, 3.89543f, 17.1046f, 3.0f, 16.0f, 3.0f)
                // Two collinear segments along y 3, first to x 10 and then to x 4, trace one
                // straight edge; close() then joins back to the start at (4, 3).
                horizontalLineTo(10.0f)
                horizontalLineTo(4.0f)
                close()
                // This is the lower square hole, 5–9 by 15–19; the two tiny curves around x 7 stay
                // within 0.0001 of y 15, so the top edge renders straight.
                moveTo(6.98633f, 14.9999f)
                curveTo(6.99088f, 15.0f, 6.99544f, 15.0f, 7.0f, 15.0f)
                curveTo(7.00456f, 15.0f, 7.00912f, 15.0f, 7.01367f, 14.9999f)
                horizontalLineTo(9.0f)
                verticalLineTo(18.9999f)
                horizontalLineTo(5.0f)
                verticalLineTo(14.9999f)
                horizontalLineTo(6.98633f)
                close()
                moveTo(7.0f, 9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                close()
                // These are two separate rounded bars, 13–21 by 13–16 and 13–21 by 18–21; they lie
                // outside every other subpath, so each is enclosed once and filled.
                moveTo(13.0f, 14.0f)
                curveTo(13.0f, 13.4477f, 13.4477f, 13.0f, 14.0f, 13.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 13.0f, 21.0f, 13.4477f, 21.0f, 14.0f)
                verticalLineTo(15.0f)
                curveTo(21.0f, 15.5523f, 20.5523f, 16.0f, 20.0f, 16.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 16.0f, 13.0f, 15.5523f, 13.0f, 15.0f)
                verticalLineTo(14.0f)
                close()
                moveTo(13.0f, 19.0f)
                curveTo(13.0f, 18.4477f, 13.4477f, 18.0f, 14.0f, 18.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 18.0f, 21.0f, 18.4477f, 21.0f, 19.0f)
                verticalLineTo(20.0f)
                curveTo(21.0f, 20.5523f, 20.5523f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 21.0f, 13.0f, 20.5523f, 13.0f, 20.0f)
                verticalLineTo(19.0f)
                close()
            }
        }
            .build()
        // The assignment above has just set the cache, so it is non-null here.
        return _structure2!!
    }

/**
 * Null until the first read of Structure2; only the getter above assigns it.
 */
private var _structure2: ImageVector? = null

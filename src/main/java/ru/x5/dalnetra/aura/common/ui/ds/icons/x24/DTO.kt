/*
 * Builds a 24 by 24 dp vector icon on its first read and caches it in a private file-level field
 * for later reads. A single EvenOdd path of five closed contours draws it: one rounded outer shape
 * is laid down, and the other contours either cut holes in it or refill areas inside those holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.DTO: ImageVector
    get() {
        // A filled cache skips the builder entirely, so only the first read pays for building the
        // path.
        if (_DTO != null) {
            return _DTO!!
        }
        _DTO = ImageVector.Builder(
            name = "Medium.DTO",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With EvenOdd a point is painted when an odd number of contours enclose it, so the
            // order of the contours does not matter but their nesting does.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This contour is the hole in the top panel, x 5 to 19 and y 4 to 10; the stops at
                // x 6, 8, 16 and 18 lie on one straight edge and do not change the shape.
                moveTo(19.0f, 4.0f)
                horizontalLineTo(5.0f)
                lineTo(5.0f, 10.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(4.0f)
                close()
                // This is the outer shape: a panel from (3, 2) to (21, 12) with corners of radius
                // 2, a stem from x 6 to 18 below it, and a base bar from y 20 to 22 whose
                // half-round ends reach x 4 and 20.
                moveTo(5.0f, 12.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(20.0f)
                lineTo(5.0f, 20.0f)
                curveTo(4.448f, 20.0f, 4.0f, 20.448f, 4.0f, 21.0f)
                curveTo(4.0f, 21.552f, 4.448f, 22.0f, 5.0f, 22.0f)
                lineTo(6.0f, 22.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(22.0f)
                lineTo(19.0f, 22.0f)
                curveTo(19.552f, 22.0f, 20.0f, 21.552f, 20.0f, 21.0f)
                curveTo(20.0f, 20.448f, 19.552f, 20.0f, 19.0f, 20.0f)
                lineTo(18.0f, 20.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(19.0f)
                curveTo(20.105f, 12.0f, 21.0f, 11.105f, 21.0f, 10.0f)
                verticalLineTo(4.0f)
                curveTo(21.0f, 2.895f, 20.105f, 2.0f, 19.0f, 2.0f)
                horizontalLineTo(5.0f)
                curveTo(3.895f, 2.0f, 3.0f, 2.895f, 3.0f, 4.0f)
                verticalLineTo(10.0f)
                curveTo(3.0f, 11.105f, 3.895f, 12.0f, 5.0f, 12.0f)
                close()
                // A hole in the stem from (8, 18) to (16, 20) leaves solid stem above it and the
                // base bar below.
                moveTo(8.0f, 18.0f)
                verticalLineTo(20.0f)
                lineTo(16.0f, 20.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(8.0f)
                close()
                // This hole spans (8, 12) to (16, 16), and its bottom edge steps around two tabs
                // at x 9 to 11 and 13 to 15 with round tops at y 14; because the tabs lie outside
                // this contour, they stay painted.
                moveTo(8.0f, 16.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(15.0f)
                curveTo(15.0f, 14.448f, 14.552f, 14.0f, 14.0f, 14.0f)
                curveTo(13.448f, 14.0f, 13.0f, 14.448f, 13.0f, 15.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(15.0f)
                curveTo(11.0f, 14.448f, 10.552f, 14.0f, 10.0f, 14.0f)
                curveTo(9.448f, 14.0f, 9.0f, 14.448f, 9.0f, 15.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(8.0f)
                close()
                // This pill from (7, 6) to (13, 8) lies inside the panel's hole; three contours
                // enclose it, so it is painted solid again.
                moveTo(8.0f, 6.0f)
                curveTo(7.448f, 6.0f, 7.0f, 6.448f, 7.0f, 7.0f)
                curveTo(7.0f, 7.552f, 7.448f, 8.0f, 8.0f, 8.0f)
                horizontalLineTo(12.0f)
                curveTo(12.552f, 8.0f, 13.0f, 7.552f, 13.0f, 7.0f)
                curveTo(13.0f, 6.448f, 12.552f, 6.0f, 12.0f, 6.0f)
                horizontalLineTo(8.0f)
                close()
            }
        }.build()
        return _DTO!!
    }

/**
 * Holds the built icon; it stays null until the getter's first call.
 */
private var _DTO: ImageVector? = null

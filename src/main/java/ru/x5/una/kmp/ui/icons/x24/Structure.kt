/*
 * Lazily builds the 24 by 24 Structure icon as a Compose ImageVector and caches it in a private
 * top-level field, so later reads return the same instance. The single opaque black path uses
 * even-odd fill. It draws two outlined left-hand boxes joined by a stem, a bar reaching right to a
 * solid rounded bar, and two more solid bars below that.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the getter first runs; it then holds the built vector.
 */
private var _structure: ImageVector? = null

public val UnaIcons.x24.Structure: ImageVector
    get() {
        if (_structure != null) {
            // A mutable top-level var cannot be smart-cast after the null check, hence the
            // assertion.
            return _structure!!
        }
        // Size and viewport are both 24, so one path unit equals one dp at the default size.
        _structure = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Structure", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // With EvenOdd, any area covered by an even number of subpaths is left empty. That is
            // how the inner squares below become holes, whatever their direction.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // The outer outline covers the boxes x 3..11, y 3..11 and y 13..21, joined by a
                // stem at x 6..8. A bar along y 3..5 leads to the box x 13..21, y 7..11, hung at x
                // 16..18.
                moveTo(4.0f, 3.0f)
                // Corners are cubic curves with control points 0.55228 from the corner, the usual
                // quarter-circle approximation for radius 1.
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
                verticalLineTo(7.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 7.0f, 13.0f, 7.44772f, 13.0f, 8.0f)
                verticalLineTo(10.0f)
                curveTo(13.0f, 10.5523f, 13.4477f, 11.0f, 14.0f, 11.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 11.0f, 21.0f, 10.5523f, 21.0f, 10.0f)
                verticalLineTo(8.0f)
                curveTo(21.0f, 7.44772f, 20.5523f, 7.0f, 20.0f, 7.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(5.0f)
                // This corner alone has radius 2, with offsets of 1.10457.
                curveTo(18.0f, 3.89543f, 17.1046f, 3.0f, 16.0f, 3.0f)
                horizontalLineTo(10.0f)
                horizontalLineTo(4.0f)
                close()
                // Hole x 5..9, y 15..19. The short curves near x = 7 stay within 0.0001 of the
                // edge, so it reads as straight.
                moveTo(6.98633f, 14.9999f)
                curveTo(6.99088f, 15.0f, 6.99544f, 15.0f, 7.0f, 15.0f)
                curveTo(7.00456f, 15.0f, 7.00912f, 15.0f, 7.01367f, 14.9999f)
                horizontalLineTo(9.0f)
                verticalLineTo(18.9999f)
                horizontalLineTo(5.0f)
                verticalLineTo(14.9999f)
                horizontalLineTo(6.98633f)
                close()
                // Hole x 5..9, y 5..9 in the upper box.
                moveTo(7.0f, 9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                close()
                // This bar, x 13..21, y 12..16, overlaps no other subpath, so even-odd keeps it
                // filled.
                moveTo(13.0f, 13.0f)
                curveTo(13.0f, 12.4477f, 13.4477f, 12.0f, 14.0f, 12.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 12.0f, 21.0f, 12.4477f, 21.0f, 13.0f)
                verticalLineTo(15.0f)
                curveTo(21.0f, 15.5523f, 20.5523f, 16.0f, 20.0f, 16.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 16.0f, 13.0f, 15.5523f, 13.0f, 15.0f)
                verticalLineTo(13.0f)
                close()
                moveTo(13.0f, 18.0f)
                curveTo(13.0f, 17.4477f, 13.4477f, 17.0f, 14.0f, 17.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 17.0f, 21.0f, 17.4477f, 21.0f, 18.0f)
                verticalLineTo(20.0f)
                curveTo(21.0f, 20.5523f, 20.5523f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 21.0f, 13.0f, 20.5523f, 13.0f, 20.0f)
                verticalLineTo(18.0f)
                close()
            }
        }
            .build()
        return _structure!!
    }

/*
 * Defines a 24 dp vector icon as an extension property on UnaIcons.x24 and caches it in a private
 * file-level variable. The getter builds one black path with even-odd filling on first access,
 * stores it, and returns that same ImageVector on later accesses. The path is an L-shaped bar with
 * rounded ends along the left and bottom edges, plus 2-unit square cells in the area above and to
 * the right of it.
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
 * The getter returns the cached vector if there is one. Otherwise it builds the vector, stores it
 * in _markDatamatrix and returns the stored value, so the builder runs only while the cache is
 * null.
 */
public val UnaIcons.x24.MarkDatamatrix: ImageVector
    get() {
        if (_markDatamatrix != null) {
            return _markDatamatrix!!
        }
        // The viewport and the default size are both 24, so one path unit maps to one dp. For
        // example, the point (21, 20) lands 21 dp right and 20 dp down at default size.
        _markDatamatrix = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MarkDatamatrix",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With EvenOdd fill, a point is painted only when it lies inside an odd number of
            // subpath contours, so overlapping contours cut holes. Adding, removing or moving a
            // subpath can invert any cell it overlaps.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first contour is a 2-unit-wide bar that runs down from the rounded top at
                // (4, 3). Its outline steps out to the right and up from the bottom edge, forming
                // cells attached to the bar. It then turns along y = 19 to 21 and ends in a
                // rounded end at x = 21.
                moveTo(4.0f, 3.0f)
                curveTo(4.55228f, 3.0f, 5.0f, 3.44772f, 5.0f, 4.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(15.0f)
                verticalLineTo(17.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 19.0f, 21.0f, 19.4477f, 21.0f, 20.0f)
                curveTo(21.0f, 20.5523f, 20.5523f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(5.0f)
                // This is a radius-2 rounded corner joining the bottom edge at (5, 21) to the left
                // edge at (3, 19). The control points 3.89543 and 20.1046 follow from that radius.
                curveTo(3.89543f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
                verticalLineTo(4.0f)
                curveTo(3.0f, 3.44772f, 3.44772f, 3.0f, 4.0f, 3.0f)
                close()
                // This is a separate 4 by 2 rectangle from (17, 15) to (21, 17).
                moveTo(17.0f, 15.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(19.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(19.0f)
                horizontalLineTo(17.0f)
                close()
                // The largest contour traces a stepped outline from (15, 15) up to the top edge at
                // y = 3 and back down. It has a radius-2 rounded top-right corner between (21, 5)
                // and (19, 3).
                moveTo(15.0f, 15.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(19.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(5.0f)
                curveTo(21.0f, 3.89543f, 20.1046f, 3.0f, 19.0f, 3.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(9.0f)
                verticalLineTo(11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(15.0f)
                close()
                // The remaining contours are closed rectangles: (11, 5) to (15, 7), then 2 by 2
                // squares at (11, 9) to (13, 11), (9, 7) to (11, 9), (17, 5) to (19, 7) and (13,
                // 15) to (15, 17). Under EvenOdd, any of them that fall inside the larger contour
                // become holes.
                moveTo(11.0f, 7.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(7.0f)
                close()
                moveTo(11.0f, 9.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(9.0f)
                close()
                moveTo(11.0f, 9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(11.0f)
                close()
                moveTo(17.0f, 7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.0f)
                close()
                moveTo(15.0f, 15.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(15.0f)
                close()
            }
        }.build()
        // The non-null assertion holds because the variable was either non-null at the check or
        // has just been assigned.
        return _markDatamatrix!!
    }

/**
 * This is the backing cache for the getter. It starts null and is set on first access; the
 * suppression only silences the naming inspection for the underscore-prefixed name.
 */
@Suppress("ObjectPropertyName")
private var _markDatamatrix: ImageVector? = null

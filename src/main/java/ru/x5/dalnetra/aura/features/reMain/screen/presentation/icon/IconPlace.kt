/*
 * Builds a 24 by 24 vector icon of three outlined columns of different heights on a shared
 * baseline, and caches it in a private field so it is built only on the first read. The single
 * path holds six subpaths: three rounded outer rectangles, then three inner rectangles wound the
 * other way, which the non-zero fill rule turns into holes.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Follows the same lazy pattern as CalendarLi: a stored instance is returned directly; otherwise
 * the path is built, stored and returned.
 */
public val IconPlace: ImageVector
    get() {
        if (_IconPlace != null) {
            return _IconPlace!!
        }
        _IconPlace = Builder(name = "IconPlace", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Opaque fill (alpha byte FF) with no stroke, so the stroke settings do not affect the
            // drawing.
            path(fill = SolidColor(Color(0xFF25303C)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // The left column's outer shape spans x 1 to 7.6 and y 2.782 to 21.999 with corner
                // radius 2, traced clockwise on screen from the top-right corner.
                moveTo(5.6f, 2.782f)
                curveTo(6.704f, 2.782f, 7.6f, 3.678f, 7.6f, 4.782f)
                verticalLineTo(19.999f)
                curveTo(7.599f, 21.103f, 6.704f, 21.999f, 5.6f, 21.999f)
                horizontalLineTo(3.0f)
                curveTo(1.896f, 21.999f, 1.0f, 21.103f, 1.0f, 19.999f)
                verticalLineTo(4.782f)
                curveTo(1.0f, 3.678f, 1.896f, 2.782f, 3.0f, 2.782f)
                horizontalLineTo(5.6f)
                close()
                // The middle column is the shortest, with its top at y 11.391; its gap from the
                // left column is 8.652 minus 7.6, about 1.05 units.
                moveTo(13.252f, 11.391f)
                curveTo(14.356f, 11.391f, 15.252f, 12.286f, 15.252f, 13.391f)
                verticalLineTo(19.999f)
                curveTo(15.252f, 21.103f, 14.356f, 21.999f, 13.252f, 21.999f)
                horizontalLineTo(10.652f)
                curveTo(9.548f, 21.999f, 8.653f, 21.103f, 8.652f, 19.999f)
                verticalLineTo(13.391f)
                curveTo(8.652f, 12.286f, 9.548f, 11.391f, 10.652f, 11.391f)
                horizontalLineTo(13.252f)
                close()
                // The right column's top is at y 5.651; its bottom at 21.998 sits a thousandth
                // above the other two.
                moveTo(20.904f, 5.651f)
                curveTo(22.009f, 5.651f, 22.904f, 6.547f, 22.904f, 7.651f)
                verticalLineTo(19.998f)
                curveTo(22.904f, 21.103f, 22.009f, 21.998f, 20.904f, 21.998f)
                horizontalLineTo(18.305f)
                curveTo(17.2f, 21.998f, 16.305f, 21.103f, 16.305f, 19.998f)
                verticalLineTo(7.651f)
                curveTo(16.305f, 6.547f, 17.2f, 5.651f, 18.305f, 5.651f)
                horizontalLineTo(20.904f)
                close()
                // This inner rectangle is traced right, up, left, then down, the opposite winding
                // to its outer shape, so it is cut out. That leaves walls 2 units thick (3 minus
                // 1, and 7.6 minus 5.6) with square inner corners.
                moveTo(3.0f, 19.999f)
                horizontalLineTo(5.6f)
                verticalLineTo(4.782f)
                horizontalLineTo(3.0f)
                verticalLineTo(19.999f)
                close()
                // The middle and right holes follow the same pattern, each 2.6 wide inside its
                // 6.6-wide column.
                moveTo(10.652f, 19.999f)
                horizontalLineTo(13.252f)
                verticalLineTo(13.391f)
                horizontalLineTo(10.652f)
                verticalLineTo(19.999f)
                close()
                moveTo(18.305f, 19.998f)
                horizontalLineTo(20.904f)
                verticalLineTo(7.651f)
                horizontalLineTo(18.305f)
                verticalLineTo(19.998f)
                close()
            }
        }
        .build()
        return _IconPlace!!
    }

/**
 * Cache for IconPlace; it stays null until the first read and nothing in this file clears it.
 */
private var _IconPlace: ImageVector? = null

/*
 * Builds a 16 by 16 dp icon of three filled bars, left-aligned at x 2.25, that grow shorter from
 * top to bottom. This is the ascending layout flipped vertically. The getter builds the path only
 * while the private cache is null, stores the result, and returns that same ImageVector on every
 * later read.
 */
package ru.x5.una.kmp.ui.icons.x16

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
 * Stays null until SortingDescending is first read.
 */
private var _sortingDescending: ImageVector? = null
public val UnaIcons.x16.SortingDescending: ImageVector
    get() {
        if (_sortingDescending != null) {
            return _sortingDescending!!
        }

        _sortingDescending = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingDescending",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Even-odd filling matches nonzero here, since the three bar outlines are disjoint
            // closed subpaths.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The top bar spans x 2.25 to 13.75, which is 11.5 units, centred on y 5. It is
                // the same subpath as the top bar of Sorting.
                moveTo(2.25f, 5.0f)
                curveTo(2.25f, 4.58579f, 2.58579f, 4.25f, 3.0f, 4.25f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 4.25f, 13.75f, 4.58579f, 13.75f, 5.0f)
                curveTo(13.75f, 5.41421f, 13.4142f, 5.75f, 13.0f, 5.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 5.75f, 2.25f, 5.41421f, 2.25f, 5.0f)
                close()
                // The middle bar spans x 2.25 to 9.75, which is 7.5 units. It is the same subpath
                // as the middle bar of SortingAscending.
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.58579f, 2.58579f, 7.25f, 3.0f, 7.25f)
                horizontalLineTo(9.0f)
                curveTo(9.41421f, 7.25f, 9.75f, 7.58579f, 9.75f, 8.0f)
                curveTo(9.75f, 8.41421f, 9.41421f, 8.75f, 9.0f, 8.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 8.75f, 2.25f, 8.41421f, 2.25f, 8.0f)
                close()
                // The bottom bar spans x 2.25 to 5.75, which is 3.5 units, centred on y 11. It is
                // traced from its top edge at x 3, like the top bar of SortingAscending.
                moveTo(3.0f, 10.25f)
                curveTo(2.58579f, 10.25f, 2.25f, 10.5858f, 2.25f, 11.0f)
                curveTo(2.25f, 11.4142f, 2.58579f, 11.75f, 3.0f, 11.75f)
                horizontalLineTo(5.0f)
                curveTo(5.41421f, 11.75f, 5.75f, 11.4142f, 5.75f, 11.0f)
                curveTo(5.75f, 10.5858f, 5.41421f, 10.25f, 5.0f, 10.25f)
                horizontalLineTo(3.0f)
                close()
            }
        }.build()
        return _sortingDescending!!
    }

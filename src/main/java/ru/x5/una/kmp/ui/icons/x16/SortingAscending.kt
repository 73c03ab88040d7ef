/*
 * Builds a 16 by 16 dp icon of three filled bars, left-aligned at x 2.25, that grow longer from
 * top to bottom. The icon is kept in a private file-level variable, so the build runs only while
 * that variable is null and later reads return the same ImageVector. The getter's order of steps
 * (check, build, store, return) matches the other icons in this package.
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
 * Stays null until SortingAscending is first read.
 */
private var _sortingAscending: ImageVector? = null
public val UnaIcons.x16.SortingAscending: ImageVector
    get() {
        if (_sortingAscending != null) {
            return _sortingAscending!!
        }

        _sortingAscending = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingAscending",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The bars do not overlap vertically, so the even-odd rule fills each one exactly as
            // nonzero would.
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
                // The top bar spans x 2.25 to 5.75, which is 3.5 units, centred on y 5. It is
                // traced from its top edge at x 3, and its round ends have radius 0.75.
                moveTo(3.0f, 4.25f)
                curveTo(2.58579f, 4.25f, 2.25f, 4.58579f, 2.25f, 5.0f)
                curveTo(2.25f, 5.41421f, 2.58579f, 5.75f, 3.0f, 5.75f)
                horizontalLineTo(5.0f)
                curveTo(5.41421f, 5.75f, 5.75f, 5.41421f, 5.75f, 5.0f)
                curveTo(5.75f, 4.58579f, 5.41421f, 4.25f, 5.0f, 4.25f)
                horizontalLineTo(3.0f)
                close()
                // The middle bar spans x 2.25 to 9.75, which is 7.5 units, centred on y 8.
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.58579f, 2.58579f, 7.25f, 3.0f, 7.25f)
                horizontalLineTo(9.0f)
                curveTo(9.41421f, 7.25f, 9.75f, 7.58579f, 9.75f, 8.0f)
                curveTo(9.75f, 8.41421f, 9.41421f, 8.75f, 9.0f, 8.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 8.75f, 2.25f, 8.41421f, 2.25f, 8.0f)
                close()
                // The bottom bar spans x 2.25 to 13.75, which is 11.5 units, centred on y 11. This
                // is the same shape as the top bar of Sorting.
                moveTo(2.25f, 11.0f)
                curveTo(2.25f, 10.5858f, 2.58579f, 10.25f, 3.0f, 10.25f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 10.25f, 13.75f, 10.5858f, 13.75f, 11.0f)
                curveTo(13.75f, 11.4142f, 13.4142f, 11.75f, 13.0f, 11.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 11.75f, 2.25f, 11.4142f, 2.25f, 11.0f)
                close()
            }
        }.build()
        // The variable was assigned just above, so the non-null assertion holds on this path.
        return _sortingAscending!!
    }

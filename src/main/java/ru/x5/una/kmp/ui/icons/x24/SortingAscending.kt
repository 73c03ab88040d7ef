/*
 * Exposes a lazily built 24 dp icon on UnaIcons.x24. It is drawn as three stacked rounded bars
 * that grow longer from top to bottom. The first read builds the vector and caches it in a private
 * variable, and every read after that returns the cached instance.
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

val UnaIcons.x24.SortingAscending: ImageVector
    get() {
        // On a cache hit the getter returns at once, so the path below runs only while the cache
        // is still null.
        if (_sortingAscending != null) {
            return _sortingAscending!!
        }
        _sortingAscending = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingAscending",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Bars 2 units tall at y 6 to 8, 11 to 13 and 16 to 18, all starting at x 3. They
                // end at x 9, 15 and 21, giving lengths of 6, 12 and 18. The 0.55228 control
                // offsets round each end into a quarter-circle of radius 1.
                moveTo(3.0f, 7.0f)
                curveTo(3.0f, 6.44772f, 3.44772f, 6.0f, 4.0f, 6.0f)
                horizontalLineTo(8.0f)
                curveTo(8.55228f, 6.0f, 9.0f, 6.44772f, 9.0f, 7.0f)
                curveTo(9.0f, 7.55228f, 8.55228f, 8.0f, 8.0f, 8.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 8.0f, 3.0f, 7.55228f, 3.0f, 7.0f)
                close()
                moveTo(3.0f, 12.0f)
                curveTo(3.0f, 11.4477f, 3.44772f, 11.0f, 4.0f, 11.0f)
                horizontalLineTo(14.0f)
                curveTo(14.5523f, 11.0f, 15.0f, 11.4477f, 15.0f, 12.0f)
                curveTo(15.0f, 12.5523f, 14.5523f, 13.0f, 14.0f, 13.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 13.0f, 3.0f, 12.5523f, 3.0f, 12.0f)
                close()
                moveTo(4.0f, 16.0f)
                curveTo(3.44772f, 16.0f, 3.0f, 16.4477f, 3.0f, 17.0f)
                curveTo(3.0f, 17.5523f, 3.44772f, 18.0f, 4.0f, 18.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 18.0f, 21.0f, 17.5523f, 21.0f, 17.0f)
                curveTo(21.0f, 16.4477f, 20.5523f, 16.0f, 20.0f, 16.0f)
                horizontalLineTo(4.0f)
                close()
            }
        }.build()
        // The !! is needed because a mutable top-level property is not smart-cast.
        return _sortingAscending!!
    }

/**
 * Holds the built vector; it is null until the first read of SortingAscending.
 */
private var _sortingAscending: ImageVector? = null

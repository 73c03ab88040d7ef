/*
 * Lazily builds a 24 by 24 dp icon of three horizontal rounded bars that share a left end and get
 * shorter from top to bottom, then caches it in a file-private variable. On the first read the
 * getter builds the vector and stores it, and every later read returns that stored instance. All
 * bars are disjoint subpaths of one black even-odd path.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.SortingDescending: ImageVector
    get() {
        // Returning early here skips the Builder, so the path data below is evaluated only while
        // the cache is empty.
        if (_sortingDescending != null) {
            return _sortingDescending!!
        }
        _sortingDescending = Builder(name = "Medium.SortingDescending", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Each bar is a capsule 2 units tall whose ends are radius-1 quarter-circle curves,
            // approximated with the 0.552 control-point offset.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                moveTo(3.0f, 7.0f)
                curveTo(3.0f, 6.448f, 3.448f, 6.0f, 4.0f, 6.0f)
                horizontalLineTo(20.0f)
                curveTo(20.552f, 6.0f, 21.0f, 6.448f, 21.0f, 7.0f)
                curveTo(21.0f, 7.552f, 20.552f, 8.0f, 20.0f, 8.0f)
                horizontalLineTo(4.0f)
                curveTo(3.448f, 8.0f, 3.0f, 7.552f, 3.0f, 7.0f)
                close()
                // Middle bar runs from x 3 to 15, 12 long against the top bar's 18, keeping the
                // same left edge.
                moveTo(3.0f, 12.0f)
                curveTo(3.0f, 11.448f, 3.448f, 11.0f, 4.0f, 11.0f)
                horizontalLineTo(14.0f)
                curveTo(14.552f, 11.0f, 15.0f, 11.448f, 15.0f, 12.0f)
                curveTo(15.0f, 12.552f, 14.552f, 13.0f, 14.0f, 13.0f)
                horizontalLineTo(4.0f)
                curveTo(3.448f, 13.0f, 3.0f, 12.552f, 3.0f, 12.0f)
                close()
                // Bottom bar runs from x 3 to 9, 6 long.
                moveTo(4.0f, 16.0f)
                curveTo(3.448f, 16.0f, 3.0f, 16.448f, 3.0f, 17.0f)
                curveTo(3.0f, 17.552f, 3.448f, 18.0f, 4.0f, 18.0f)
                horizontalLineTo(8.0f)
                curveTo(8.552f, 18.0f, 9.0f, 17.552f, 9.0f, 17.0f)
                curveTo(9.0f, 16.448f, 8.552f, 16.0f, 8.0f, 16.0f)
                horizontalLineTo(4.0f)
                close()
            }
        }
        .build()
        return _sortingDescending!!
    }

/**
 * Holds the built vector; it stays null until the first read, and nothing in this file sets it
 * back.
 */
private var _sortingDescending: ImageVector? = null

/*
 * Lazily builds a 24 by 24 dp icon of three horizontal rounded bars that shorten symmetrically
 * toward the center, then keeps it in a file-private variable so later reads return that same
 * ImageVector. The bars are separate, non-overlapping subpaths of one black path, so even-odd fill
 * cuts nothing out of them.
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

public val HaloIcons.X24.Sorting: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder runs at most once
        // while the field stays set.
        if (_sorting != null) {
            return _sorting!!
        }
        _sorting = Builder(name = "Medium.Sorting", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Each bar is a capsule 2 units tall; the 0.552 offsets are Bezier control points
            // approximating quarter circles of radius 1, for example the top bar's left end
            // curving from (3,7) to (4,6).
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
                // Middle bar spans x 6 to 18, 12 long, centered on x 12 like the top bar's 3 to
                // 21.
                moveTo(6.0f, 12.0f)
                curveTo(6.0f, 11.448f, 6.448f, 11.0f, 7.0f, 11.0f)
                horizontalLineTo(17.0f)
                curveTo(17.552f, 11.0f, 18.0f, 11.448f, 18.0f, 12.0f)
                curveTo(18.0f, 12.552f, 17.552f, 13.0f, 17.0f, 13.0f)
                horizontalLineTo(7.0f)
                curveTo(6.448f, 13.0f, 6.0f, 12.552f, 6.0f, 12.0f)
                close()
                // Bottom bar spans x 9 to 15, 6 long, and starts from its top-left point rather
                // than its left midpoint.
                moveTo(10.0f, 16.0f)
                curveTo(9.448f, 16.0f, 9.0f, 16.448f, 9.0f, 17.0f)
                curveTo(9.0f, 17.552f, 9.448f, 18.0f, 10.0f, 18.0f)
                horizontalLineTo(14.0f)
                curveTo(14.552f, 18.0f, 15.0f, 17.552f, 15.0f, 17.0f)
                curveTo(15.0f, 16.448f, 14.552f, 16.0f, 14.0f, 16.0f)
                horizontalLineTo(10.0f)
                close()
            }
        }
        .build()
        return _sorting!!
    }

/**
 * Null until the first read of Sorting builds the vector.
 */
private var _sorting: ImageVector? = null

/*
 * Defines a 24 by 24 dp icon of three left-aligned rounded bars that grow longer from top to
 * bottom, exposed as an extension property on HaloIcons.X24. The getter builds the ImageVector on
 * first read, stores it in a file-private variable, and returns that stored instance on every
 * later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.SortingAscending: ImageVector
    get() {
        // Once the cache holds a vector, the getter returns it and does not rebuild the path.
        if (_SortingAscending != null) {
            return _SortingAscending!!
        }
        _SortingAscending = ImageVector.Builder(
            name = "Medium.SortingAscending",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Each bar starts at x 3, is 2 units tall, and has ends rounded with radius-1
                // curves (0.552 offsets); right ends at x 9, 15 and 21 give lengths of 6, 12 and
                // 18.
                moveTo(3f, 7f)
                curveTo(3f, 6.448f, 3.448f, 6f, 4f, 6f)
                horizontalLineTo(8f)
                curveTo(8.552f, 6f, 9f, 6.448f, 9f, 7f)
                curveTo(9f, 7.552f, 8.552f, 8f, 8f, 8f)
                horizontalLineTo(4f)
                curveTo(3.448f, 8f, 3f, 7.552f, 3f, 7f)
                close()
                moveTo(3f, 12f)
                curveTo(3f, 11.448f, 3.448f, 11f, 4f, 11f)
                horizontalLineTo(14f)
                curveTo(14.552f, 11f, 15f, 11.448f, 15f, 12f)
                curveTo(15f, 12.552f, 14.552f, 13f, 14f, 13f)
                horizontalLineTo(4f)
                curveTo(3.448f, 13f, 3f, 12.552f, 3f, 12f)
                close()
                // This bar is traced from its top-left straight edge instead of its left midpoint,
                // which fills the same shape.
                moveTo(4f, 16f)
                curveTo(3.448f, 16f, 3f, 16.448f, 3f, 17f)
                curveTo(3f, 17.552f, 3.448f, 18f, 4f, 18f)
                horizontalLineTo(20f)
                curveTo(20.552f, 18f, 21f, 17.552f, 21f, 17f)
                curveTo(21f, 16.448f, 20.552f, 16f, 20f, 16f)
                horizontalLineTo(4f)
                close()
            }
        }.build()

        return _SortingAscending!!
    }

/**
 * Null until the first read of the property, after which it holds the built vector.
 */
private var _SortingAscending: ImageVector? = null

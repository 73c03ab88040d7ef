/*
 * Builds a 24 by 24 dp black disc with two vertical bar-shaped holes as a single even-odd vector
 * path. Like the other HaloIcons.X24 properties, the getter builds it on the first read that finds
 * the cache null, then returns the cached instance.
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

/**
 * File-private cache; null until the first read of the property, and written only by the getter.
 */
private var _PauseFilled: ImageVector? = null

public val HaloIcons.X24.PauseFilled: ImageVector
    get() {
        // Returns the stored icon without rebuilding the path.
        if (_PauseFilled != null) return _PauseFilled!!
        _PauseFilled = ImageVector.Builder(
            name = "Medium.PauseFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Under EvenOdd, the bars enclosed by the disc are counted twice and therefore drawn
            // empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
            ) {
                // The disc is four cubic curves around centre (12,11.997) with radius 10, reaching
                // x 2 to 22.
                moveTo(12f, 21.997f)
                curveTo(17.523f, 21.997f, 22f, 17.519f, 22f, 11.997f)
                curveTo(22f, 6.474f, 17.523f, 1.997f, 12f, 1.997f)
                curveTo(6.477f, 1.997f, 2f, 6.474f, 2f, 11.997f)
                curveTo(2f, 17.519f, 6.477f, 21.997f, 12f, 21.997f)
                close()
                // Left bar from x 9 to 11 and y 8 to 16, with ends rounded by radius 1 arcs.
                moveTo(10f, 8f)
                curveTo(10.552f, 8f, 11f, 8.448f, 11f, 9f)
                verticalLineTo(15f)
                curveTo(11f, 15.552f, 10.552f, 16f, 10f, 16f)
                curveTo(9.448f, 16f, 9f, 15.552f, 9f, 15f)
                verticalLineTo(9f)
                curveTo(9f, 8.448f, 9.448f, 8f, 10f, 8f)
                close()
                // Right bar from x 13 to 15. It is traced in the opposite direction to the left
                // one, which EvenOdd ignores, so both become holes.
                moveTo(15f, 9f)
                curveTo(15f, 8.448f, 14.552f, 8f, 14f, 8f)
                curveTo(13.448f, 8f, 13f, 8.448f, 13f, 9f)
                verticalLineTo(15f)
                curveTo(13f, 15.552f, 13.448f, 16f, 14f, 16f)
                curveTo(14.552f, 16f, 15f, 15.552f, 15f, 15f)
                verticalLineTo(9f)
                close()
            }
        }.build()
        // Safe to assert because the builder result was stored above.
        return _PauseFilled!!
    }

/*
 * Supplies a 16 by 16 dp black icon of a downward arrow above a horizontal bar, as an extension
 * property on HaloIcons.X16. The vector is built on the first read, kept in a private file-level
 * variable, and that instance is returned on every later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the first getter call and keeps the built vector from then on.
 */
private var _ArrowWLine2Down: ImageVector? = null

val HaloIcons.X16.ArrowWLine2Down: ImageVector
    get() {
        // Skips rebuilding once a vector has been stored.
        if (_ArrowWLine2Down != null) return _ArrowWLine2Down!!
        _ArrowWLine2Down = ImageVector.Builder(
            name = "Small.ArrowWLine2Down", defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f
        ).apply {
            // One opaque black path with the default fill type holds both the bar and the arrow as
            // separate closed subpaths.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = DefaultFillType) {
                // The bar covers x 3.0 to 12.339 and y 12.646 to 14.0, with ends rounded to a
                // radius of about 0.677, half the 1.354 height.
                moveTo(11.661f, 12.646f)
                curveTo(12.035f, 12.647f, 12.339f, 12.949f, 12.339f, 13.323f)
                curveTo(12.339f, 13.697f, 12.035f, 14.0f, 11.661f, 14.0f)
                horizontalLineTo(3.677f)
                curveTo(3.303f, 14.0f, 3.0f, 13.697f, 3.0f, 13.323f)
                curveTo(3.0f, 12.949f, 3.303f, 12.646f, 3.677f, 12.646f)
                horizontalLineTo(11.661f)
                close()
                // The arrow starts at the top of its shaft (7.669, 2.0), descends the right side
                // (x 8.346) to 9.026, goes out along the right wing, meets the tip at (7.669,
                // 11.339), returns along the left wing, and climbs the left side (x 6.991).
                moveTo(7.669f, 2.0f)
                curveTo(8.043f, 2.0f, 8.346f, 2.303f, 8.346f, 2.677f)
                verticalLineTo(9.026f)
                lineTo(10.517f, 6.855f)
                curveTo(10.781f, 6.591f, 11.21f, 6.591f, 11.475f, 6.855f)
                curveTo(11.739f, 7.12f, 11.739f, 7.549f, 11.475f, 7.813f)
                lineTo(8.147f, 11.14f)
                curveTo(8.021f, 11.267f, 7.848f, 11.339f, 7.669f, 11.339f)
                curveTo(7.489f, 11.339f, 7.316f, 11.267f, 7.189f, 11.14f)
                lineTo(3.863f, 7.813f)
                lineTo(3.776f, 7.707f)
                curveTo(3.603f, 7.444f, 3.632f, 7.087f, 3.863f, 6.855f)
                curveTo(4.128f, 6.591f, 4.556f, 6.591f, 4.82f, 6.855f)
                lineTo(6.991f, 9.026f)
                verticalLineTo(2.677f)
                curveTo(6.991f, 2.303f, 7.295f, 2.0f, 7.669f, 2.0f)
                close()
            }
        }.build()
        // The vector was stored just above, so the non-null assertion holds.
        return _ArrowWLine2Down!!
    }

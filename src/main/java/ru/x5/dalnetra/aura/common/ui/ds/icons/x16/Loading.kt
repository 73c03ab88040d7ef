/*
 * Supplies a 16 by 16 loading icon, a three-quarter ring with rounded ends, as a lazily cached
 * extension property on HaloIcons.X16. On its first read the getter builds one filled path and
 * stores it in a file-private field, and each later read returns that same instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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
 * Null until the first access, then holds the vector that every later read returns.
 */
private var _Loading: ImageVector? = null

public val HaloIcons.X16.Loading: ImageVector
    get() {
        if (_Loading != null) {
            return _Loading!!
        }
        // Same 16-unit viewport as the default 16 dp size, so one path unit equals one dp unless
        // the icon is resized.
        _Loading = ImageVector.Builder(
            name = "Small.Loading",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // EvenOdd fill on this single contour, which never crosses itself, fills the same area
            // that NonZero would: the band between the two arcs.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Starts at the centre of the top cap. The first curve rounds the cap to (8, 1),
                // the top of an outer arc of radius 7 around (8, 8).
                moveTo(7.25f, 1.75f)
                curveTo(7.25f, 1.336f, 7.586f, 1.0f, 8.0f, 1.0f)
                // These curves trace the outer edge clockwise through (15, 8) on the right and (8,
                // 15) at the bottom to (1, 8) on the left, covering 270 degrees.
                curveTo(9.384f, 1.0f, 10.738f, 1.411f, 11.889f, 2.18f)
                curveTo(13.04f, 2.949f, 13.937f, 4.042f, 14.467f, 5.321f)
                curveTo(14.997f, 6.6f, 15.136f, 8.008f, 14.866f, 9.366f)
                curveTo(14.595f, 10.724f, 13.929f, 11.971f, 12.95f, 12.95f)
                curveTo(11.971f, 13.929f, 10.724f, 14.595f, 9.366f, 14.866f)
                curveTo(8.008f, 15.136f, 6.6f, 14.997f, 5.321f, 14.467f)
                curveTo(4.042f, 13.937f, 2.949f, 13.04f, 2.18f, 11.889f)
                curveTo(1.411f, 10.738f, 1.0f, 9.384f, 1.0f, 8.0f)
                // A rounded cap of radius 0.75 joins the outer edge at x 1.0 to the inner edge at
                // x 2.5, so the band is 1.5 units thick.
                curveTo(1.0f, 7.586f, 1.336f, 7.25f, 1.75f, 7.25f)
                curveTo(2.164f, 7.25f, 2.5f, 7.586f, 2.5f, 8.0f)
                // The inner arc, of radius 5.5, runs back counterclockwise from (2.5, 8) to (8,
                // 2.5), which leaves the top-left quarter open.
                curveTo(2.5f, 9.088f, 2.823f, 10.151f, 3.427f, 11.056f)
                curveTo(4.031f, 11.96f, 4.89f, 12.665f, 5.895f, 13.081f)
                curveTo(6.9f, 13.498f, 8.006f, 13.606f, 9.073f, 13.394f)
                curveTo(10.14f, 13.182f, 11.12f, 12.658f, 11.889f, 11.889f)
                curveTo(12.658f, 11.12f, 13.182f, 10.14f, 13.394f, 9.073f)
                curveTo(13.606f, 8.006f, 13.498f, 6.9f, 13.081f, 5.895f)
                curveTo(12.665f, 4.89f, 11.96f, 4.031f, 11.056f, 3.427f)
                curveTo(10.151f, 2.823f, 9.088f, 2.5f, 8.0f, 2.5f)
                // The last curve rounds the starting cap back to (7.25, 1.75) before close.
                curveTo(7.586f, 2.5f, 7.25f, 2.164f, 7.25f, 1.75f)
                close()
            }
        }.build()
        return _Loading!!
    }

/*
 * Builds a 16 dp vector icon of a band that runs down from the top left, bends right and ends in a
 * right-pointing arrowhead, and stores it in a file-level variable so later reads return the same
 * ImageVector. The getter checks the cache, builds one filled path on the first read and returns
 * the stored value. Nothing here clears the cache.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

// Cached after the first build
private var cornerDownRightIcon: ImageVector? = null

public val HaloIcons.X16.CornerDownRight: ImageVector
    get() {
        // Kotlin won't smart-cast a mutable top-level property, so the null check is followed by
        // !! rather than a plain read.
        if (cornerDownRightIcon != null) {
            return cornerDownRightIcon!!
        }
        // The viewport matches the 16 dp default size, so one path unit is one dp when the icon is
        // drawn at its default size.
        cornerDownRightIcon = Builder(
            name = "Small.CornerDownRight", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // Only the fill is painted: stroke is null, so the stroke width, cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline traces a band 1.5 units wide: the stem spans x 3.25 to 4.75 and the
                // shaft spans y 8.75 to 10.25. Its rounded ends are arcs of radius 0.75 whose
                // control points sit 0.414 from the end points (0.75 × 0.552, the usual cubic
                // quarter-circle factor).
                moveTo(x = 4.0f, y = 3.25f)
                curveTo(x1 = 4.414f, y1 = 3.25f, x2 = 4.75f, y2 = 3.586f, x3 = 4.75f, y3 = 4.0f)
                lineTo(x = 4.75f, y = 7.5f)
                curveTo(x1 = 4.75f, y1 = 8.19f, x2 = 5.31f, y2 = 8.75f, x3 = 6.0f, y3 = 8.75f)
                // At x 10.189 the shaft meets the lower arm of the arrowhead, which climbs
                // diagonally back to 8.97, 7.53.
                horizontalLineTo(x = 10.189f)
                lineTo(x = 8.97f, y = 7.53f)
                curveTo(x1 = 8.677f, y1 = 7.237f, x2 = 8.677f, y2 = 6.763f, x3 = 8.97f, y3 = 6.47f)
                curveTo(x1 = 9.263f, y1 = 6.177f, x2 = 9.737f, y2 = 6.177f, x3 = 10.03f, y3 = 6.47f)
                // The rounded tip runs from y 8.97 to 10.03, symmetric about the shaft centre line
                // y = 9.5.
                lineTo(x = 12.53f, y = 8.97f)
                curveTo(x1 = 12.823f, y1 = 9.263f, x2 = 12.823f, y2 = 9.737f, x3 = 12.53f, y3 = 10.03f)
                lineTo(x = 10.03f, y = 12.53f)
                curveTo(x1 = 9.737f, y1 = 12.823f, x2 = 9.263f, y2 = 12.823f, x3 = 8.97f, y3 = 12.53f)
                curveTo(x1 = 8.677f, y1 = 12.237f, x2 = 8.677f, y2 = 11.763f, x3 = 8.97f, y3 = 11.47f)
                lineTo(x = 10.189f, y = 10.25f)
                horizontalLineTo(x = 6.0f)
                // Outer elbow of radius 2.75 (6.0 − 3.25); the inner elbow drawn earlier has
                // radius 1.25 (6.0 − 4.75), and the two differ by the 1.5 band width.
                curveTo(x1 = 4.481f, y1 = 10.25f, x2 = 3.25f, y2 = 9.019f, x3 = 3.25f, y3 = 7.5f)
                lineTo(x = 3.25f, y = 4.0f)
                curveTo(x1 = 3.25f, y1 = 3.586f, x2 = 3.586f, y2 = 3.25f, x3 = 4.0f, y3 = 3.25f)
                close()
            }
        }.build()
        return cornerDownRightIcon!!
    }

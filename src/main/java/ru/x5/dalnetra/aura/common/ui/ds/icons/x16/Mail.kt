/*
 * Draws a 16 by 16 dp envelope icon as one black, even-odd filled path, built the first time it is
 * read and cached in a private field. It has three subpaths: an outer rounded rectangle, an inner
 * rounded rectangle and a V-shaped flap. The getter returns the cached instance on every later
 * read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the first read of the Mail getter builds and stores the vector.
 */
private var _Mail: ImageVector? = null

val HaloIcons.X16.Mail: ImageVector
    get() {
        // Returns the stored vector when it exists, so the path data is built only once.
        _Mail?.let { return it }
        _Mail =
            ImageVector.Builder(
                name = "Small.Mail",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f,
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outer rectangle spans 0.25 to 15.75 with corner radius 2.75. The inner
                    // one spans 1.75 to 14.25, so the visible border is 1.5 units wide.
                    moveTo(3.0f, 1.25f)
                    curveTo(1.481f, 1.25f, 0.25f, 2.481f, 0.25f, 4.0f)
                    verticalLineTo(12.0f)
                    curveTo(0.25f, 13.519f, 1.481f, 14.75f, 3.0f, 14.75f)
                    horizontalLineTo(13.0f)
                    curveTo(14.519f, 14.75f, 15.75f, 13.519f, 15.75f, 12.0f)
                    verticalLineTo(4.0f)
                    curveTo(15.75f, 2.481f, 14.519f, 1.25f, 13.0f, 1.25f)
                    horizontalLineTo(3.0f)
                    close()
                    moveTo(1.75f, 4.0f)
                    curveTo(1.75f, 3.31f, 2.31f, 2.75f, 3.0f, 2.75f)
                    horizontalLineTo(13.0f)
                    curveTo(13.69f, 2.75f, 14.25f, 3.31f, 14.25f, 4.0f)
                    verticalLineTo(12.0f)
                    curveTo(14.25f, 12.69f, 13.69f, 13.25f, 13.0f, 13.25f)
                    horizontalLineTo(3.0f)
                    curveTo(2.31f, 13.25f, 1.75f, 12.69f, 1.75f, 12.0f)
                    verticalLineTo(4.0f)
                    close()
                    // The flap runs from near the top-left inner corner down to a rounded point
                    // around (8, 8.15) and back up to the top-right corner. The short curve at y
                    // 6.95 to 7.017 rounds the inner side of that point.
                    moveTo(4.45f, 4.4f)
                    curveTo(4.119f, 4.151f, 3.649f, 4.219f, 3.4f, 4.55f)
                    curveTo(3.151f, 4.881f, 3.219f, 5.351f, 3.55f, 5.6f)
                    lineTo(6.95f, 8.15f)
                    curveTo(7.572f, 8.617f, 8.428f, 8.617f, 9.05f, 8.15f)
                    lineTo(12.45f, 5.6f)
                    curveTo(12.781f, 5.351f, 12.849f, 4.881f, 12.6f, 4.55f)
                    curveTo(12.351f, 4.219f, 11.881f, 4.151f, 11.55f, 4.4f)
                    lineTo(8.15f, 6.95f)
                    curveTo(8.061f, 7.017f, 7.939f, 7.017f, 7.85f, 6.95f)
                    lineTo(4.45f, 4.4f)
                    close()
                }
            }.build()
        // Safe to assert non-null because the field was assigned just before this line.
        return _Mail!!
    }

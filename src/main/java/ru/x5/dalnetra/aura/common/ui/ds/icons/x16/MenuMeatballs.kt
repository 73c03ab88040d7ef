/*
 * Builds a 16 by 16 dp image of three solid black dots in a horizontal row, once, and returns that
 * same instance on every later read of the extension property. The private var acts as the cache.
 * The getter returns it when it is set. Otherwise it builds the image and stores it before
 * returning.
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
 * Holds the built image and stays null until the first read of MenuMeatballs; being private to
 * this file, it is not shared with the other icons' caches.
 */
private var imageVector: ImageVector? = null

public val HaloIcons.X16.MenuMeatballs: ImageVector
    get() {
        if (imageVector != null) {
            return imageVector!!
        }
        // The viewport matches the default size, so one path unit equals one dp.
        imageVector = ImageVector.Builder(
            name = "Small.MenuMeatballs",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // EvenOdd is used here; since the three discs do not overlap, each one is filled
            // whatever direction it is traced in.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Left disc of radius 2 centred at (2,8); control points 1.105 from each end,
                // about 0.55 of the radius, make each cubic approximate a quarter circle.
                moveTo(0f, 8f)
                curveTo(0f, 6.895f, 0.895f, 6f, 2f, 6f)
                curveTo(3.105f, 6f, 4f, 6.895f, 4f, 8f)
                curveTo(4f, 9.105f, 3.105f, 10f, 2f, 10f)
                curveTo(0.895f, 10f, 0f, 9.105f, 0f, 8f)
                close()
                // Middle disc of the same radius centred at (8,8); edges at 4 and 6 leave a 2-unit
                // gap to the left disc.
                moveTo(6f, 8f)
                curveTo(6f, 6.895f, 6.895f, 6f, 8f, 6f)
                curveTo(9.105f, 6f, 10f, 6.895f, 10f, 8f)
                curveTo(10f, 9.105f, 9.105f, 10f, 8f, 10f)
                curveTo(6.895f, 10f, 6f, 9.105f, 6f, 8f)
                close()
                // Right disc centred at (14,8), touching the viewport's right edge at x=16.
                moveTo(14f, 6f)
                curveTo(12.895f, 6f, 12f, 6.895f, 12f, 8f)
                curveTo(12f, 9.105f, 12.895f, 10f, 14f, 10f)
                curveTo(15.105f, 10f, 16f, 9.105f, 16f, 8f)
                curveTo(16f, 6.895f, 15.105f, 6f, 14f, 6f)
                close()
            }
        }.build()
        return imageVector!!
    }

/*
 * Supplies a 16 by 16 dp vector icon as an extension property on HaloIcons.X16, built lazily and
 * kept in a file-private cache. If the cache is empty, the getter builds one black path with
 * even-odd fill on a 16-unit viewport, stores it and returns it. Otherwise it returns the stored
 * ImageVector without rebuilding.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of Music. After that it holds the built vector, so later reads skip
 * the builder.
 */
private var cachedMusic: ImageVector? = null

public val HaloIcons.X16.Music: ImageVector
    get() {
        if (cachedMusic != null) {
            return cachedMusic!!
        }
        cachedMusic = Builder(
            name = "Small.Music", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Traces one closed outline: a stem at x 5 down to an ellipse centred at (3.5,
                // 11), a slanted band across to x 13–14, a second stem and an ellipse centred at
                // (11.5, 12), then back up to the start.
                moveTo(5.562f, 1.504f)
                curveTo(5.42f, 1.486f, 5.277f, 1.53f, 5.169f, 1.625f)
                curveTo(5.062f, 1.72f, 5.0f, 1.857f, 5.0f, 2.0f)
                verticalLineTo(9.4f)
                // The ellipse control offsets use the 0.552 cubic-circle factor: 2.5 × 0.552 ≈
                // 1.381 horizontally (4.881 − 3.5) and 2 × 0.552 ≈ 1.105 vertically (12.105 − 11).
                curveTo(4.582f, 9.149f, 4.063f, 9.0f, 3.5f, 9.0f)
                curveTo(2.119f, 9.0f, 1.0f, 9.895f, 1.0f, 11.0f)
                curveTo(1.0f, 12.105f, 2.119f, 13.0f, 3.5f, 13.0f)
                curveTo(4.881f, 13.0f, 6.0f, 12.105f, 6.0f, 11.0f)
                verticalLineTo(4.066f)
                // This inner edge drops 0.875 over 7 units. The outer edge from (5.562, 1.504) to
                // (13.562, 2.504) has the same 1-in-8 slope, so the band keeps an even thickness.
                lineTo(13.0f, 4.941f)
                verticalLineTo(10.4f)
                curveTo(12.582f, 10.149f, 12.063f, 10.0f, 11.5f, 10.0f)
                curveTo(10.119f, 10.0f, 9.0f, 10.895f, 9.0f, 12.0f)
                curveTo(9.0f, 13.105f, 10.119f, 14.0f, 11.5f, 14.0f)
                curveTo(12.881f, 14.0f, 14.0f, 13.105f, 14.0f, 12.0f)
                verticalLineTo(3.0f)
                curveTo(14.0f, 2.748f, 13.812f, 2.535f, 13.562f, 2.504f)
                lineTo(5.562f, 1.504f)

                close()
            }
        }.build()
        return cachedMusic!!
    }

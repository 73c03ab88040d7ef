/*
 * Builds a 16-by-16 vector icon once and serves it as an extension property on HaloIcons.X16,
 * using a file-private cache. Its single black path holds two solid shapes. The first is a
 * 1.5-unit-thick U-shaped band, open at the top, with rounded ends and corners. The second is a
 * horizontal pill-shaped bar inside it.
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
 * Stays null until Stock1 is first read; from then on every read returns this same instance and
 * the path is not rebuilt.
 */
private var cachedStock1: ImageVector? = null

public val HaloIcons.X16.Stock1: ImageVector
    get() {
        if (cachedStock1 != null) {
            return cachedStock1!!
        }
        // Viewport and default size are both 16, so one path unit is 1dp at default size; drawn at
        // 24dp, the 8-unit-wide bar becomes 12dp.
        cachedStock1 = ImageVector.Builder(
            name = "Small.Stock1",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Both subpaths come out solid under even-odd fill because the bar does not touch the
            // U's band; a later subpath drawn across either one would cut a hole instead.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Each curveTo is a quarter circle whose control offset is the radius times about
                // 0.552. The 0.75-radius end caps give 0.414, the 1.75 outer corners give 0.967
                // and the 0.25 inner corners give 0.138.
                moveTo(2.75f, 5.0f)
                curveTo(2.75f, 4.586f, 2.414f, 4.25f, 2.0f, 4.25f)
                curveTo(1.586f, 4.25f, 1.25f, 4.586f, 1.25f, 5.0f)
                verticalLineTo(13.0f)
                curveTo(1.25f, 13.967f, 2.033f, 14.75f, 3.0f, 14.75f)
                lineTo(13.0f, 14.75f)
                curveTo(13.967f, 14.75f, 14.75f, 13.967f, 14.75f, 13.0f)
                verticalLineTo(5.0f)
                curveTo(14.75f, 4.586f, 14.414f, 4.25f, 14.0f, 4.25f)
                curveTo(13.586f, 4.25f, 13.25f, 4.586f, 13.25f, 5.0f)
                verticalLineTo(13.0f)
                curveTo(13.25f, 13.138f, 13.138f, 13.25f, 13.0f, 13.25f)
                lineTo(3.0f, 13.25f)
                curveTo(2.862f, 13.25f, 2.75f, 13.138f, 2.75f, 13.0f)
                verticalLineTo(5.0f)
                close()
                // The bar spans x 4 to 12 and y 10 to 12, with radius-1 ends (offset 0.552). It
                // sits 1.25 units clear of the inner bottom edge at y 13.25 and of the inner side
                // walls at x 2.75 and 13.25.
                moveTo(5.0f, 10.0f)
                curveTo(4.448f, 10.0f, 4.0f, 10.448f, 4.0f, 11.0f)
                curveTo(4.0f, 11.552f, 4.448f, 12.0f, 5.0f, 12.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 12.0f, 12.0f, 11.552f, 12.0f, 11.0f)
                curveTo(12.0f, 10.448f, 11.552f, 10.0f, 11.0f, 10.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()
        return cachedStock1!!
    }

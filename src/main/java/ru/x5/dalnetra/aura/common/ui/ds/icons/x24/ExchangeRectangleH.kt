/*
 * Lazily builds a 24dp icon and serves it through an extension property on HaloIcons.X24. The icon
 * shows two opposing horizontal arrows, each with a tail that bends at a right angle. The first
 * read runs ImageVector.Builder over one black even-odd path and stores the result in a
 * file-private variable. Every later read returns that stored instance, so the path commands run
 * only once per cache fill.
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

/**
 * Null until the getter first builds the vector. Nothing in this file resets it afterwards.
 */
private var cachedExchangeRectangleH: ImageVector? = null

public val HaloIcons.X24.ExchangeRectangleH: ImageVector
    get() {
        // Copying the cache into a local lets the null check smart-cast it to a non-null
        // ImageVector for the early return.
        val current = cachedExchangeRectangleH
        if (current != null) return current

        // A 24 by 24 viewport at 24dp default size makes one path unit equal one dp when the icon
        // is drawn at its default size.
        return ImageVector.Builder(
            name = "Medium.ExchangeRectangleH",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black and stroke is null, so the stroke alpha, cap, join and
            // width arguments have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath is the upper arrow. Its head points left with the tip near (4,
                // 7). Its shaft runs right between y 6 and 8, then bends down to a rounded end at
                // (19, 12).
                moveTo(8.707f, 4.707f)
                curveTo(9.098f, 4.317f, 9.098f, 3.683f, 8.707f, 3.293f)
                curveTo(8.317f, 2.902f, 7.683f, 2.902f, 7.293f, 3.293f)
                lineTo(4.293f, 6.293f)
                curveTo(3.902f, 6.683f, 3.902f, 7.317f, 4.293f, 7.707f)
                lineTo(7.293f, 10.707f)
                curveTo(7.683f, 11.098f, 8.317f, 11.098f, 8.707f, 10.707f)
                curveTo(9.098f, 10.317f, 9.098f, 9.683f, 8.707f, 9.293f)
                // Here the head's lower diagonal meets the shaft. Going up-left at 45 degrees from
                // (8.707, 9.293) to y 8 drops x by 1.293, giving 7.414.
                lineTo(7.414f, 8f)
                lineTo(16f, 8f)
                curveTo(17.105f, 8f, 18f, 8.895f, 18f, 10f)
                verticalLineTo(11f)
                curveTo(18f, 11.552f, 18.448f, 12f, 19f, 12f)
                curveTo(19.552f, 12f, 20f, 11.552f, 20f, 11f)
                verticalLineTo(10f)
                curveTo(20f, 7.791f, 18.209f, 6f, 16f, 6f)
                lineTo(7.414f, 6f)
                lineTo(8.707f, 4.707f)
                close()
                // The second subpath is the first mirrored through the centre (12, 12). Each point
                // (x, y) maps to (24 - x, 24 - y), so (8.707, 4.707) becomes (15.293, 19.293),
                // which puts the head on the right near (20, 17).
                moveTo(15.293f, 19.293f)
                curveTo(14.902f, 19.683f, 14.902f, 20.317f, 15.293f, 20.707f)
                curveTo(15.683f, 21.098f, 16.317f, 21.098f, 16.707f, 20.707f)
                lineTo(19.707f, 17.707f)
                curveTo(20.098f, 17.317f, 20.098f, 16.683f, 19.707f, 16.293f)
                lineTo(16.707f, 13.293f)
                curveTo(16.317f, 12.902f, 15.683f, 12.902f, 15.293f, 13.293f)
                curveTo(14.902f, 13.683f, 14.902f, 14.317f, 15.293f, 14.707f)
                lineTo(16.586f, 16f)
                lineTo(8f, 16f)
                curveTo(6.895f, 16f, 6f, 15.105f, 6f, 14f)
                verticalLineTo(13f)
                curveTo(6f, 12.448f, 5.552f, 12f, 5f, 12f)
                curveTo(4.448f, 12f, 4f, 12.448f, 4f, 13f)
                verticalLineTo(14f)
                curveTo(4f, 16.209f, 5.791f, 18f, 8f, 18f)
                // 16.586 is 24 - 7.414, the mirrored counterpart of where the upper arrow's head
                // meets its shaft.
                horizontalLineTo(16.586f)
                lineTo(15.293f, 19.293f)
                close()
            }
        }.build().also { cachedExchangeRectangleH = it }
    }

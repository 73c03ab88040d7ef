/*
 * Lazily builds and caches a 16-by-16 vector icon on HaloIcons.X16 in the same way as Stock1 and
 * Stock2. The path draws the same U-shaped band with three equal pill bars stacked inside it. The
 * bars sit at y 4 to 6, 7 to 9 and 10 to 12, so they are 1 unit apart. They all span x 4 to 12.
 * The built ImageVector is kept in a file-private variable and reused on every later read.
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
 * Null until Stock3 is first read; every later read returns this same instance.
 */
private var cachedStock3: ImageVector? = null

public val HaloIcons.X16.Stock3: ImageVector
    get() {
        if (cachedStock3 != null) {
            return cachedStock3!!
        }
        // One path unit equals 1dp at the 16dp default size, so each bar is 8dp wide and 2dp tall
        // there.
        cachedStock3 = ImageVector.Builder(
            name = "Small.Stock3",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // All four subpaths are disjoint, so even-odd fill paints each one solid. A new shape
            // placed over an existing one would cut a hole in it rather than add to it.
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
                // Top bar, y 4 to 6. It rises above the U's end caps (which start at y 4.25), but
                // at x 4 to 12 it stays clear of the side walls at x 1.25 to 2.75 and 13.25 to
                // 14.75.
                moveTo(5.0f, 4.0f)
                curveTo(4.448f, 4.0f, 4.0f, 4.448f, 4.0f, 5.0f)
                curveTo(4.0f, 5.552f, 4.448f, 6.0f, 5.0f, 6.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 6.0f, 12.0f, 5.552f, 12.0f, 5.0f)
                curveTo(12.0f, 4.448f, 11.552f, 4.0f, 11.0f, 4.0f)
                horizontalLineTo(5.0f)
                close()
                // This U is identical to Stock1's. The end caps use radius 0.75 (offset 0.414),
                // the outer corners 1.75 (offset 0.967) and the inner corners 0.25 (offset 0.138).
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
                // Bottom bar, y 10 to 12, 1.25 units above the inner bottom edge at y 13.25.
                moveTo(5.0f, 10.0f)
                curveTo(4.448f, 10.0f, 4.0f, 10.448f, 4.0f, 11.0f)
                curveTo(4.0f, 11.552f, 4.448f, 12.0f, 5.0f, 12.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 12.0f, 12.0f, 11.552f, 12.0f, 11.0f)
                curveTo(12.0f, 10.448f, 11.552f, 10.0f, 11.0f, 10.0f)
                horizontalLineTo(5.0f)
                close()
                // The middle bar, y 7 to 9, is drawn last, so subpath order differs from vertical
                // order. With one fill color and no overlaps, the order does not change what is
                // rendered.
                moveTo(4.0f, 8.0f)
                curveTo(4.0f, 7.448f, 4.448f, 7.0f, 5.0f, 7.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 7.0f, 12.0f, 7.448f, 12.0f, 8.0f)
                curveTo(12.0f, 8.552f, 11.552f, 9.0f, 11.0f, 9.0f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 9.0f, 4.0f, 8.552f, 4.0f, 8.0f)
                close()
            }
        }.build()
        return cachedStock3!!
    }

/*
 * Lazily builds and caches a 16-by-16 vector icon exposed on HaloIcons.X16, following the same
 * build-once pattern as Stock1. The path draws the same U-shaped band as Stock1, with two stacked
 * pill bars inside it instead of one. The first read builds the ImageVector and stores it in the
 * file-private variable. Every later read returns that stored instance.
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
 * Null only until the first read of Stock2; after that the getter returns this instance without
 * touching the builder again.
 */
private var cachedStock2: ImageVector? = null

public val HaloIcons.X16.Stock2: ImageVector
    get() {
        if (cachedStock2 != null) {
            return cachedStock2!!
        }
        // Because the 16-unit viewport matches the 16dp default size, path coordinates read
        // directly as dp when the icon is drawn at its default size.
        cachedStock2 = ImageVector.Builder(
            name = "Small.Stock2",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // The two bars are traced in opposite directions. Since no subpaths overlap, the
            // even-odd rule fills each of them solid regardless of winding.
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
                // The U starts at the top of the left end cap and runs down the inner edge first,
                // the reverse of Stock1's order. It still encloses the same band from x 1.25 to
                // 14.75, with the bottom between y 13.25 and 14.75.
                moveTo(2.0f, 4.25f)
                curveTo(2.414f, 4.25f, 2.75f, 4.586f, 2.75f, 5.0f)
                verticalLineTo(13.0f)
                curveTo(2.75f, 13.138f, 2.862f, 13.25f, 3.0f, 13.25f)
                lineTo(13.0f, 13.25f)
                curveTo(13.138f, 13.25f, 13.25f, 13.138f, 13.25f, 13.0f)
                verticalLineTo(5.0f)
                curveTo(13.25f, 4.586f, 13.586f, 4.25f, 14.0f, 4.25f)
                curveTo(14.414f, 4.25f, 14.75f, 4.586f, 14.75f, 5.0f)
                verticalLineTo(13.0f)
                curveTo(14.75f, 13.967f, 13.967f, 14.75f, 13.0f, 14.75f)
                lineTo(3.0f, 14.75f)
                curveTo(2.033f, 14.75f, 1.25f, 13.967f, 1.25f, 13.0f)
                verticalLineTo(5.0f)
                curveTo(1.25f, 4.586f, 1.586f, 4.25f, 2.0f, 4.25f)
                close()
                // Lower bar, y 10 to 12, starting from its left midpoint; the radius-1 ends use
                // control offset 0.552.
                moveTo(4.0f, 11.0f)
                curveTo(4.0f, 10.448f, 4.448f, 10.0f, 5.0f, 10.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 10.0f, 12.0f, 10.448f, 12.0f, 11.0f)
                curveTo(12.0f, 11.552f, 11.552f, 12.0f, 11.0f, 12.0f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 12.0f, 4.0f, 11.552f, 4.0f, 11.0f)
                close()
                // Upper bar, y 7 to 9. It leaves a 1-unit gap above the lower bar, so the two
                // never merge.
                moveTo(5.0f, 7.0f)
                curveTo(4.448f, 7.0f, 4.0f, 7.448f, 4.0f, 8.0f)
                curveTo(4.0f, 8.552f, 4.448f, 9.0f, 5.0f, 9.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 9.0f, 12.0f, 8.552f, 12.0f, 8.0f)
                curveTo(12.0f, 7.448f, 11.552f, 7.0f, 11.0f, 7.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()
        return cachedStock2!!
    }

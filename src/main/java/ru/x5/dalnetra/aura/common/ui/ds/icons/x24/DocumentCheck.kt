/*
 * Builds a 24 by 24 vector image the first time it is read and caches it for later reads through
 * an extension property on HaloIcons.X24. One black even-odd path holds three subpaths: a page
 * outline with a cut top-right corner, a filled circle of radius 6 centred at 17,18, and a check
 * mark that even-odd filling cuts out of that circle.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cache for the built image; it stays null until the first read.
 */
private var _documentCheck: ImageVector? = null

val HaloIcons.X24.DocumentCheck: ImageVector
    get() {
        // Skips rebuilding once the cache holds an image.
        if (_documentCheck != null) return _documentCheck!!

        _documentCheck = ImageVector.Builder(
            name = "Medium.DocumentCheck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Page outline drawn as one closed band two units wide: the inner left edge runs
                // down, a rounded cap turns it, and the outer edges run back up and around the
                // top.
                moveTo(x = 7f, y = 4.001f)
                curveTo(x1 = 6.448f, y1 = 4.001f, x2 = 6f, y2 = 4.449f, x3 = 6f, y3 = 5.001f)
                verticalLineTo(y = 19.001f)
                curveTo(x1 = 6f, y1 = 19.553f, x2 = 6.448f, y2 = 20.001f, x3 = 7f, y3 = 20.001f)
                horizontalLineTo(x = 9f)
                // Two curves of radius 1 round off the bottom end, so the outline stops at x 10
                // and stays clear of the circle, which starts at x 11.
                curveTo(x1 = 9.552f, y1 = 20.001f, x2 = 10f, y2 = 20.449f, x3 = 10f, y3 = 21.001f)
                curveTo(x1 = 10f, y1 = 21.553f, x2 = 9.552f, y2 = 22.001f, x3 = 9f, y3 = 22.001f)
                horizontalLineTo(x = 7f)
                curveTo(x1 = 5.343f, y1 = 22.001f, x2 = 4f, y2 = 20.658f, x3 = 4f, y3 = 19.001f)
                verticalLineTo(y = 5.001f)
                curveTo(x1 = 4f, y1 = 3.344f, x2 = 5.343f, y2 = 2.001f, x3 = 7f, y3 = 2.001f)
                horizontalLineTo(x = 13.172f)
                // Cut corner: a curve and a straight diagonal lead from 13.172,2.001 down to the
                // right edge at y 8.829.
                curveTo(x1 = 13.967f, y1 = 2.001f, x2 = 14.73f, y2 = 2.317f, x3 = 15.293f, y3 = 2.88f)
                lineTo(x = 19.121f, y = 6.707f)
                curveTo(x1 = 19.684f, y1 = 7.27f, x2 = 20f, y2 = 8.033f, x3 = 20f, y3 = 8.829f)
                verticalLineTo(y = 10f)
                curveTo(x1 = 20f, y1 = 10.552f, x2 = 19.552f, y2 = 11f, x3 = 19f, y3 = 11f)
                // A rounded cap ends the right edge at y 11, one unit above the top of the circle
                // at y 12.
                curveTo(x1 = 18.448f, y1 = 11f, x2 = 18f, y2 = 10.552f, x3 = 18f, y3 = 10f)
                verticalLineTo(y = 9f)
                horizontalLineTo(x = 15f)
                // The inner corner of the fold has radius 2, because the 1.105 offsets are 2 times
                // 0.552.
                curveTo(x1 = 13.895f, y1 = 9f, x2 = 13f, y2 = 8.105f, x3 = 13f, y3 = 7f)
                verticalLineTo(y = 4.001f)
                horizontalLineTo(x = 7f)
                close()
                // Circle drawn as four curves; 3.314 is 6 times 0.552, the offset that
                // approximates a quarter circle of radius 6.
                moveTo(x = 17f, y = 24f)
                curveTo(x1 = 20.314f, y1 = 24f, x2 = 23f, y2 = 21.314f, x3 = 23f, y3 = 18f)
                curveTo(x1 = 23f, y1 = 14.686f, x2 = 20.314f, y2 = 12f, x3 = 17f, y3 = 12f)
                curveTo(x1 = 13.686f, y1 = 12f, x2 = 11f, y2 = 14.686f, x3 = 11f, y3 = 18f)
                curveTo(x1 = 11f, y1 = 21.314f, x2 = 13.686f, y2 = 24f, x3 = 17f, y3 = 24f)
                close()
                // Check mark drawn as a rounded stroke that lies entirely within the circle, so
                // even-odd filling leaves it transparent against the disc.
                moveTo(x = 19.848f, y = 16.53f)
                curveTo(x1 = 20.141f, y1 = 16.062f, x2 = 19.998f, y2 = 15.445f, x3 = 19.53f, y3 = 15.152f)
                curveTo(x1 = 19.062f, y1 = 14.859f, x2 = 18.445f, y2 = 15.002f, x3 = 18.152f, y3 = 15.47f)
                lineTo(x = 16.318f, y = 18.404f)
                lineTo(x = 15.707f, y = 17.793f)
                curveTo(x1 = 15.317f, y1 = 17.402f, x2 = 14.683f, y2 = 17.402f, x3 = 14.293f, y3 = 17.793f)
                curveTo(x1 = 13.902f, y1 = 18.183f, x2 = 13.902f, y2 = 18.817f, x3 = 14.293f, y3 = 19.207f)
                lineTo(x = 15.793f, y = 20.707f)
                curveTo(x1 = 16.008f, y1 = 20.923f, x2 = 16.31f, y2 = 21.028f, x3 = 16.613f, y3 = 20.994f)
                curveTo(x1 = 16.916f, y1 = 20.959f, x2 = 17.187f, y2 = 20.788f, x3 = 17.348f, y3 = 20.53f)
                lineTo(x = 19.848f, y = 16.53f)
                close()
            }
        }.build()

        // Every read after the first returns this same cached object.
        return _documentCheck!!
    }

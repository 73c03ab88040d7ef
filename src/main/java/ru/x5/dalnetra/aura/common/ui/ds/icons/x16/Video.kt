/*
 * Supplies a 16 × 16 dp video-camera glyph as an ImageVector extension on HaloIcons.X16. The
 * getter first checks a file-private cache. Only when the cache is empty does it trace one closed
 * black outline and store the result, so later reads return that same instance.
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

private var cachedVideo: ImageVector? = null

/** Video icon, 16 × 16 dp; built once and cached. */
val HaloIcons.X16.Video: ImageVector
    get() {
        // Copying the mutable top-level var into a local lets the null check smart-cast it to a
        // non-null ImageVector.
        val existing = cachedVideo
        if (existing != null) return existing

        val vector = ImageVector.Builder(
            name = "Small.Video",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        )
        .path(
            fill = SolidColor(Color.Black),
            stroke = null,
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // One contour draws both shapes: it leaves the body's right edge at x = 11, runs out
            // to the lens end at x = 16 (y 4.042 to 11.958) and back, then goes round the body, a
            // rounded box from x 0 to 11 and y 3 to 13.
            moveTo(11f, 10.857f)
            verticalLineTo(10.844f)
            lineTo(14.713f, 11.958f)
            curveTo(15.015f, 12.049f, 15.343f, 11.991f, 15.597f, 11.802f)
            curveTo(15.851f, 11.614f, 16f, 11.316f, 16f, 11f)
            verticalLineTo(5f)
            curveTo(16f, 4.684f, 15.851f, 4.386f, 15.597f, 4.198f)
            curveTo(15.343f, 4.009f, 15.015f, 3.951f, 14.713f, 4.042f)
            lineTo(11f, 5.156f)
            verticalLineTo(5.143f)
            curveTo(11f, 3.914f, 9.968f, 3f, 8.8f, 3f)
            horizontalLineTo(2.2f)
            curveTo(1.032f, 3f, 0f, 3.914f, 0f, 5.143f)
            verticalLineTo(10.857f)
            curveTo(0f, 12.086f, 1.032f, 13f, 2.2f, 13f)
            horizontalLineTo(8.8f)
            curveTo(9.968f, 13f, 11f, 12.086f, 11f, 10.857f)
            close()
        }
        .build()

        cachedVideo = vector
        return vector
    }

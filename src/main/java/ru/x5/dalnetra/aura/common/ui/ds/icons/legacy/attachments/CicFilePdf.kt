/*
 * Builds a 24-by-24 vector icon from two filled paths, a coloured outline shape and a white glyph
 * drawn over it, and memoises the result in a file-private variable. The extension getter on
 * LegacyIcons.Attachments checks that variable first, and only when it is null runs
 * ImageVector.Builder, adds the paths in drawing order and stores the built vector, so later reads
 * get the stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

/**
 * Null until the first read of the getter builds the icon; after that, reads return this stored
 * vector instead of building again.
 */
private var cachedFilePdf: ImageVector? = null

public val LegacyIcons.Attachments.FilePdf: ImageVector
    get() {
        // A non-null cache returns at once and skips the builder; a null cache falls through to
        // building.
        cachedFilePdf?.let { return it }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size.
        return ImageVector.Builder(
            name = "CicFilePdf",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Drawn first, so the white path added after it paints on top. The outline spans x 2
            // to 22 and the full height 0 to 24, with radius-2 rounded corners except at the top
            // right.
            path(
                fill = SolidColor(Color(0xFFE6341C)),
            ) {
                moveTo(2.0f, 2.0f)
                curveTo(2.0f, 0.895f, 2.895f, 0.0f, 4.0f, 0.0f)
                horizontalLineTo(15.751f)
                curveTo(16.261f, 0.0f, 16.752f, 0.195f, 17.123f, 0.545f)
                // These two straight segments form the slanted top-right edge, from about (17.1,
                // 0.5) down to (21.4, 4.6), before the right side drops to y 22.
                lineTo(19.273f, 2.571f)
                lineTo(21.372f, 4.551f)
                curveTo(21.773f, 4.929f, 22.0f, 5.455f, 22.0f, 6.006f)
                verticalLineTo(22.0f)
                curveTo(22.0f, 23.105f, 21.105f, 24.0f, 20.0f, 24.0f)
                horizontalLineTo(4.0f)
                curveTo(2.895f, 24.0f, 2.0f, 23.105f, 2.0f, 22.0f)
                verticalLineTo(2.0f)
                close()
            }
            // EvenOdd filling paints a point only if it is crossed an odd number of times, so
            // areas where the later subpaths overlap the first are left unpainted and the outline
            // colour shows through, whatever direction each subpath runs.
            path(
                fill = SolidColor(Color.White),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(10.229f, 9.365f)
                curveTo(10.237f, 9.326f, 10.242f, 9.305f, 10.244f, 9.3f)
                curveTo(9.862f, 8.046f, 9.02f, 4.065f, 11.252f, 4.001f)
                curveTo(13.483f, 3.936f, 12.029f, 9.041f, 12.029f, 9.041f)
                curveTo(12.667f, 11.446f, 15.217f, 13.191f, 15.217f, 13.191f)
                curveTo(16.033f, 12.945f, 20.597f, 12.402f, 19.934f, 14.806f)
                curveTo(19.259f, 17.184f, 14.337f, 14.948f, 14.337f, 14.948f)
                curveTo(11.252f, 15.181f, 8.931f, 16.008f, 8.931f, 16.008f)
                curveTo(7.12f, 19.42f, 5.017f, 20.868f, 4.162f, 19.472f)
                curveTo(3.104f, 17.714f, 7.567f, 15.362f, 7.567f, 15.362f)
                curveTo(9.669f, 11.913f, 10.142f, 9.761f, 10.229f, 9.365f)
                close()
                // Second subpath; with even-odd filling, any area it shares with the first subpath
                // is cut out of the white glyph.
                moveTo(11.332f, 10.748f)
                curveTo(11.3f, 10.682f, 11.283f, 10.646f, 11.277f, 10.644f)
                curveTo(10.639f, 12.751f, 9.364f, 14.987f, 9.364f, 14.987f)
                curveTo(10.716f, 14.418f, 13.687f, 13.824f, 13.687f, 13.824f)
                curveTo(12.147f, 12.45f, 11.511f, 11.123f, 11.332f, 10.748f)
                close()
                moveTo(16.288f, 14.16f)
                curveTo(17.027f, 13.953f, 19.259f, 14.354f, 19.169f, 14.78f)
                curveTo(19.093f, 15.207f, 16.288f, 14.16f, 16.288f, 14.16f)
                close()
                moveTo(7.273f, 16.538f)
                curveTo(6.598f, 18.141f, 5.437f, 19.123f, 5.144f, 19.123f)
                curveTo(4.851f, 19.123f, 6.037f, 17.055f, 7.273f, 16.538f)
                close()
                // Last subpath of the glyph; once it closes, build() produces the vector that the
                // getter stores in the cache.
                moveTo(11.253f, 7.394f)
                curveTo(11.267f, 7.5f, 11.277f, 7.568f, 11.277f, 7.581f)
                curveTo(11.277f, 7.568f, 11.291f, 7.504f, 11.313f, 7.403f)
                curveTo(11.446f, 6.8f, 11.867f, 4.891f, 11.277f, 4.802f)
                curveTo(10.884f, 4.747f, 11.164f, 6.759f, 11.253f, 7.394f)
                close()
            }
        }.build().also { cachedFilePdf = it }
    }

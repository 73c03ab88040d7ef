/*
 * Lazily builds a 24 by 24 vector icon of a filled page with a W-shaped glyph drawn over it,
 * exposed as an extension property on LegacyIcons.Attachments. The first read of FileWord builds
 * the ImageVector and stores it in the file-private cicFileWord field, and later reads skip the
 * builder and return that stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

val LegacyIcons.Attachments.FileWord: ImageVector
    get() {
        // A non-null field means the vector was already built, so it is returned directly and the
        // builder below is skipped.
        if (cicFileWord != null) {
            return cicFileWord!!
        }
        // The 24-unit viewport matches the 24 dp default size, so at default size one path unit
        // equals one dp.
        cicFileWord = Builder(name = "CicFileWord", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The page body has no stroke, so it can run right to the viewport edges, x from 2 to
            // 22 and y from 0 to 24, with rounded corners and a bevelled top-right corner from
            // (15.751, 0) down to (22, 6.006).
            path(fill = SolidColor(Color(0xFF1E88E5)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(2.0f, 2.0f)
                curveTo(2.0f, 0.895f, 2.895f, 0.0f, 4.0f, 0.0f)
                horizontalLineTo(15.751f)
                curveTo(16.261f, 0.0f, 16.752f, 0.195f, 17.123f, 0.545f)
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
            // The glyph is drawn after the body, so it paints on top of it, and its whole W
            // outline is one closed path that runs up the left stroke, zigzags across the top and
            // returns along the lower edge.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(8.757f, 18.112f)
                curveTo(8.505f, 18.112f, 8.3f, 18.051f, 8.141f, 17.93f)
                curveTo(7.992f, 17.809f, 7.87f, 17.617f, 7.777f, 17.356f)
                lineTo(4.851f, 9.082f)
                curveTo(4.748f, 8.783f, 4.767f, 8.531f, 4.907f, 8.326f)
                curveTo(5.056f, 8.121f, 5.304f, 8.018f, 5.649f, 8.018f)
                curveTo(5.901f, 8.018f, 6.097f, 8.079f, 6.237f, 8.2f)
                curveTo(6.377f, 8.312f, 6.489f, 8.494f, 6.573f, 8.746f)
                lineTo(9.093f, 16.222f)
                // This short horizontal step at y 16.222, like the matching one further on, gives
                // the inner valley a flat bottom about 0.56 wide (9.093 to 8.533) instead of a
                // point.
                horizontalLineTo(8.533f)
                lineTo(11.165f, 8.76f)
                curveTo(11.258f, 8.508f, 11.375f, 8.321f, 11.515f, 8.2f)
                curveTo(11.655f, 8.079f, 11.837f, 8.018f, 12.061f, 8.018f)
                curveTo(12.285f, 8.018f, 12.462f, 8.079f, 12.593f, 8.2f)
                curveTo(12.724f, 8.321f, 12.836f, 8.513f, 12.929f, 8.774f)
                lineTo(15.477f, 16.222f)
                horizontalLineTo(14.987f)
                lineTo(17.549f, 8.746f)
                curveTo(17.633f, 8.503f, 17.745f, 8.321f, 17.885f, 8.2f)
                curveTo(18.025f, 8.079f, 18.216f, 8.018f, 18.459f, 8.018f)
                curveTo(18.758f, 8.018f, 18.977f, 8.121f, 19.117f, 8.326f)
                curveTo(19.257f, 8.531f, 19.276f, 8.783f, 19.173f, 9.082f)
                lineTo(16.219f, 17.37f)
                curveTo(16.126f, 17.622f, 16.004f, 17.809f, 15.855f, 17.93f)
                curveTo(15.706f, 18.051f, 15.505f, 18.112f, 15.253f, 18.112f)
                curveTo(15.001f, 18.112f, 14.8f, 18.051f, 14.651f, 17.93f)
                curveTo(14.502f, 17.809f, 14.38f, 17.617f, 14.287f, 17.356f)
                // Rising to (11.851, 10.412) and stepping right to 12.173 gives the underside of
                // the middle peak a flat top about 0.32 wide, below its outer tip near y 8.018.
                lineTo(11.851f, 10.412f)
                horizontalLineTo(12.173f)
                lineTo(9.709f, 17.37f)
                curveTo(9.616f, 17.622f, 9.494f, 17.809f, 9.345f, 17.93f)
                curveTo(9.205f, 18.051f, 9.009f, 18.112f, 8.757f, 18.112f)
                close()
            }
        }
            .build()
        return cicFileWord!!
    }

private var cicFileWord: ImageVector? = null

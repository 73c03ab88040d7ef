/*
 * Lazily builds a 24 by 24 vector icon of a page outline with a rounded play triangle on it,
 * exposed as an extension property on LegacyIcons.Attachments. The first read builds the
 * ImageVector and stores it in the file-private cicFileVideo field, and later reads return that
 * stored instance.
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

val LegacyIcons.Attachments.FileVideo: ImageVector
    get() {
        // A non-null field means the vector is already built, so path construction is skipped and
        // the cached instance is returned.
        if (cicFileVideo != null) {
            return cicFileVideo!!
        }
        cicFileVideo = Builder(name = "CicFileVideo", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The outline sits 0.25 inside the viewport on every side (0.25 to 23.75), so its
            // 0.5-wide stroke, centred on the path, ends exactly at the 0 and 24 edges.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = SolidColor(Color(0xFFCFD4DC)),
                    strokeLineWidth = 0.5f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(20.0f, 23.75f)
                horizontalLineTo(4.0f)
                curveTo(3.034f, 23.75f, 2.25f, 22.966f, 2.25f, 22.0f)
                verticalLineTo(2.0f)
                curveTo(2.25f, 1.033f, 3.034f, 0.25f, 4.0f, 0.25f)
                horizontalLineTo(15.751f)
                curveTo(16.198f, 0.25f, 16.627f, 0.421f, 16.952f, 0.727f)
                lineTo(19.101f, 2.753f)
                lineTo(21.201f, 4.733f)
                curveTo(21.551f, 5.063f, 21.75f, 5.524f, 21.75f, 6.006f)
                verticalLineTo(22.0f)
                curveTo(21.75f, 22.966f, 20.966f, 23.75f, 20.0f, 23.75f)
                close()
            }
            // Unstroked play triangle with vertices near (7.5, 7.67), (7.5, 16.33) and (16.5, 12),
            // each corner rounded by a short curve rather than a sharp join.
            path(fill = SolidColor(Color(0xFFB4BBC6)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(16.5f, 11.134f)
                curveTo(17.167f, 11.519f, 17.167f, 12.481f, 16.5f, 12.866f)
                lineTo(9.0f, 17.196f)
                curveTo(8.333f, 17.581f, 7.5f, 17.1f, 7.5f, 16.33f)
                lineTo(7.5f, 7.67f)
                curveTo(7.5f, 6.9f, 8.333f, 6.419f, 9.0f, 6.804f)
                lineTo(16.5f, 11.134f)
                close()
            }
        }
            .build()
        // The non-null assertion holds because the field was assigned just above.
        return cicFileVideo!!
    }

private var cicFileVideo: ImageVector? = null

/*
 * Builds a 16 by 16 vector icon once and caches it in the private field _video. The first read
 * creates the ImageVector with one filled path and stores it, and every later read returns that
 * same instance. The path is one closed contour: a rounded body spanning x 0 to 11 and y 3 to 13,
 * joined on the right by a flared section that reaches x 16 between y 4 and 12.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.Video: ImageVector
    get() {
        // A non-null field means the vector was already built, so it is returned without
        // rebuilding.
        if (_video != null) {
            return _video!!
        }
        // The viewport equals the default size, so one path unit is one dp at 16 dp; drawn at 24
        // dp, each unit becomes 1.5 dp.
        _video = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Video",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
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
                // The coordinates are absolute; the outline traces the right flare first, then
                // goes round the rounded body back to its start.
                moveTo(11f, 10.8571f)
                verticalLineTo(10.844f)
                lineTo(14.7127f, 11.9578f)
                curveTo(15.0154f, 12.0486f, 15.3433f, 11.991f, 15.5969f, 11.8023f)
                curveTo(15.8505f, 11.6136f, 16f, 11.3161f, 16f, 11f)
                verticalLineTo(4.99998f)
                curveTo(16f, 4.68388f, 15.8505f, 4.38639f, 15.5969f, 4.19769f)
                curveTo(15.3433f, 4.009f, 15.0154f, 3.95133f, 14.7127f, 4.04216f)
                lineTo(11f, 5.15595f)
                verticalLineTo(5.14285f)
                curveTo(11f, 3.91396f, 9.96849f, 2.99999f, 8.8f, 2.99999f)
                horizontalLineTo(2.2f)
                curveTo(1.03151f, 2.99999f, 0f, 3.91396f, 0f, 5.14285f)
                verticalLineTo(10.8571f)
                curveTo(0f, 12.086f, 1.03151f, 13f, 2.2f, 13f)
                horizontalLineTo(8.8f)
                curveTo(9.96849f, 13f, 11f, 12.086f, 11f, 10.8571f)
                close()
            }
        }.build()

        // The field is non-null here because it was assigned just above.
        return _video!!
    }

private var _video: ImageVector? = null

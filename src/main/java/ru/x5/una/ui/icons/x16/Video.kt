/*
 * Builds a 16 by 16 dp video-camera icon as one filled closed path and exposes it as an extension
 * property on UnaIcons.x16. The getter builds the vector on first access and returns the stored
 * instance afterwards. A private preview renders it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            UnaIcons.x16.Video,
            contentDescription = null
        )
    }
}

/**
 * Stays null until the getter first runs; after that, every call returns this instance.
 */
private var _video: ImageVector? = null

val UnaIcons.x16.Video: ImageVector
    get() {
        if (_video != null) {
            return _video!!
        }

        _video = Builder(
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
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The path starts on the body's right edge and draws the lens wedge. The wedge
                // widens from about y 5.16 to 10.84 where it meets the body at x 11, to y 4 to 12
                // at its outer side at x 16.
                moveTo(11.0f, 10.8571f)
                verticalLineTo(10.844f)
                lineTo(14.7127f, 11.9578f)
                curveTo(15.0154f, 12.0486f, 15.3433f, 11.991f, 15.5969f, 11.8023f)
                curveTo(15.8505f, 11.6136f, 16.0f, 11.3161f, 16.0f, 11.0f)
                verticalLineTo(4.99998f)
                curveTo(16.0f, 4.68388f, 15.8505f, 4.38639f, 15.5969f, 4.19769f)
                curveTo(15.3433f, 4.009f, 15.0154f, 3.95133f, 14.7127f, 4.04216f)
                lineTo(11.0f, 5.15595f)
                verticalLineTo(5.14285f)
                // The body is a rectangle from x 0 to 11 and y 3 to 13. Its corners are rounded
                // over roughly 2.2 units, and the path closes back at the starting point.
                curveTo(11.0f, 3.91396f, 9.96849f, 2.99999f, 8.8f, 2.99999f)
                horizontalLineTo(2.2f)
                curveTo(1.03151f, 2.99999f, 0.0f, 3.91396f, 0.0f, 5.14285f)
                verticalLineTo(10.8571f)
                curveTo(0.0f, 12.086f, 1.03151f, 13.0f, 2.2f, 13.0f)
                horizontalLineTo(8.8f)
                curveTo(9.96849f, 13.0f, 11.0f, 12.086f, 11.0f, 10.8571f)
                close()
            }
        }
            .build()

        return _video!!
    }

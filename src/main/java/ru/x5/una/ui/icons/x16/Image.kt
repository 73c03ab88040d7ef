/*
 * Lazily builds and caches the 16 by 16 filled vector returned by UnaIcons.x16.Image, and previews
 * it. The first read of the getter assembles four subpaths, stores them in _image and returns
 * them. Later reads return the stored instance. The shape comes from even-odd fill rather than
 * strokes, so nested subpaths alternate between filled and empty.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the getter's first read; only that getter assigns it.
 */
private var _image: ImageVector? = null

public val UnaIcons.x16.Image: ImageVector
    get() {
        val current = _image
        if (current != null) {
            return current
        }
        val built = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Image",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Outer rounded square spanning 1.25 to 14.75 on both axes, with corner radius 4 -
            // 1.25 = 2.75. It is enclosed once, so it is filled.
            moveTo(1.25f, 4f)
            curveTo(1.25f, 2.48122f, 2.48122f, 1.25f, 4f, 1.25f)
            horizontalLineTo(12f)
            curveTo(13.5188f, 1.25f, 14.75f, 2.48122f, 14.75f, 4f)
            verticalLineTo(12f)
            curveTo(14.75f, 13.5188f, 13.5188f, 14.75f, 12f, 14.75f)
            horizontalLineTo(4f)
            curveTo(2.48122f, 14.75f, 1.25f, 13.5188f, 1.25f, 12f)
            verticalLineTo(4f)
            close()
            // The inner contour spans 2.75 to 13.25, leaving a 1.5-unit frame. Its bottom edge is
            // a diagonal rising to a peak at (10.67, 5.92). The area it covers is enclosed twice,
            // so it is empty.
            moveTo(4f, 2.75f)
            curveTo(3.30964f, 2.75f, 2.75f, 3.30964f, 2.75f, 4f)
            verticalLineTo(12f)
            curveTo(2.75f, 12.4147f, 2.95199f, 12.7823f, 3.26297f, 13.0097f)
            lineTo(10.1363f, 6.13634f)
            curveTo(10.277f, 5.99568f, 10.4678f, 5.91667f, 10.6667f, 5.91667f)
            curveTo(10.8656f, 5.91667f, 11.0563f, 5.99568f, 11.197f, 6.13634f)
            lineTo(13.25f, 8.18934f)
            verticalLineTo(4f)
            curveTo(13.25f, 3.30964f, 12.6904f, 2.75f, 12f, 2.75f)
            horizontalLineTo(4f)
            close()
            // This region lies below a second diagonal through (10.67, 7.73) and is enclosed
            // twice, so it is empty. The band between the two diagonals stays filled.
            moveTo(12f, 13.25f)
            horizontalLineTo(5.14399f)
            lineTo(10.6667f, 7.72733f)
            lineTo(13.25f, 10.3107f)
            verticalLineTo(12f)
            curveTo(13.25f, 12.6904f, 12.6904f, 13.25f, 12f, 13.25f)
            close()
            // Radius-1 circle around (6, 6) made of four cubic arcs. It sits inside the inner
            // contour and is enclosed three times, so it is filled.
            moveTo(6f, 7f)
            curveTo(6.55228f, 7f, 7f, 6.55228f, 7f, 6f)
            curveTo(7f, 5.44772f, 6.55228f, 5f, 6f, 5f)
            curveTo(5.44772f, 5f, 5f, 5.44772f, 5f, 6f)
            curveTo(5f, 6.55228f, 5.44772f, 7f, 6f, 7f)
            close()
        }.build()
        _image = built
        return built
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            modifier = Modifier.size(32.dp),
            imageVector = UnaIcons.x16.Image,
            contentDescription = "Icon",
            tint = Color.Black,
        )
    }
}

/*
 * Builds a 24×24 vector icon once, exposes it as an extension property on UnaIcons.x24, and
 * previews it. The first read runs ImageVector.Builder with a single even-odd filled path and
 * stores the result in a file-private variable, and later reads return that stored instance. The
 * path draws a rounded-square frame split by slanted gaps, and its inner contours are cut out as
 * holes.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.ImageBroken: ImageVector
    get() {
        // A null value means the vector has not been built yet. Only this getter assigns the cache
        // and nothing clears it, so edits to the path show up only in a fresh process.
        if (_imageBroken != null) {
            return _imageBroken!!
        }
        // The viewport and the default size are both 24, so at the default size one path unit
        // equals one dp.
        _imageBroken = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ImageBroken",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // material3 Icon replaces this black fill with its tint, so the fill shows only where
            // the vector is drawn untinted, for example through Image. EvenOdd leaves any area
            // enclosed an even number of times empty, and that rule turns the nested contours into
            // holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the top part of the frame. Each corner is a radius-4 quarter circle
                // drawn as a cubic Bézier whose control points sit 4 × 0.55228 ≈ 2.20914 from the
                // corner, so 6 − 2.20914 = 3.79086.
                moveTo(2.0f, 6.0f)
                curveTo(2.0f, 3.79086f, 3.79086f, 2.0f, 6.0f, 2.0f)
                horizontalLineTo(18.0f)
                curveTo(20.2091f, 2.0f, 22.0f, 3.79086f, 22.0f, 6.0f)
                verticalLineTo(11.334f)
                // The outer and inner right edges stop at different heights, 11.334 and 11.934,
                // which gives a slanted cut. The left side is cut the same way at 7.50628 and
                // 8.61739.
                lineTo(20.0f, 11.934f)
                verticalLineTo(6.0f)
                curveTo(20.0f, 4.89543f, 19.1046f, 4.0f, 18.0f, 4.0f)
                horizontalLineTo(6.0f)
                curveTo(4.89543f, 4.0f, 4.0f, 4.89543f, 4.0f, 6.0f)
                verticalLineTo(7.50628f)
                lineTo(2.0f, 8.61739f)
                verticalLineTo(6.0f)
                close()
                // This contour encloses the whole lower area, from the right cut at y 13.6122
                // round the bottom corners back up to the left cut near y 11.342.
                moveTo(22.0f, 15.7204f)
                lineTo(22.0f, 15.7204f)
                verticalLineTo(13.6122f)
                lineTo(15.3147f, 15.8407f)
                lineTo(8.75262f, 8.34116f)
                curveTo(8.43708f, 7.98054f, 7.91008f, 7.89444f, 7.49617f, 8.13588f)
                lineTo(2.00005f, 11.342f)
                verticalLineTo(12.0492f)
                lineTo(2.0f, 12.0493f)
                verticalLineTo(18.0f)
                curveTo(2.0f, 20.2091f, 3.79086f, 22.0f, 6.0f, 22.0f)
                horizontalLineTo(18.0f)
                curveTo(20.2091f, 22.0f, 22.0f, 20.2091f, 22.0f, 18.0f)
                verticalLineTo(15.7204f)
                close()
                // The next two contours lie inside the lower contour, so the even-odd rule makes
                // them holes and leaves 2-unit borders.
                moveTo(20.0f, 16.3871f)
                lineTo(15.3163f, 17.9483f)
                curveTo(14.9341f, 18.0757f, 14.5128f, 17.9614f, 14.2475f, 17.6582f)
                lineTo(12.1515f, 15.2627f)
                lineTo(7.41421f, 20.0f)
                horizontalLineTo(18.0f)
                curveTo(19.1046f, 20.0f, 20.0f, 19.1046f, 20.0f, 18.0f)
                verticalLineTo(16.3871f)
                close()
                moveTo(10.8315f, 13.7542f)
                lineTo(8.31681f, 10.8803f)
                curveTo(8.03499f, 10.7779f, 7.78271f, 10.6139f, 7.57623f, 10.4046f)
                lineTo(4.0f, 12.4907f)
                verticalLineTo(18.0f)
                curveTo(4.0f, 18.7021f, 4.36182f, 19.3198f, 4.90917f, 19.6766f)
                lineTo(10.8315f, 13.7542f)
                close()
                // This is a separate filled shape. Its rounded top is an arc of radius 1 around
                // (16, 10): 16 ± 0.70711 and 10 − 0.70711 = 9.29289 are that circle's 45° points.
                moveTo(14.8563f, 12.5579f)
                lineTo(13.5364f, 11.0494f)
                lineTo(15.2929f, 9.29289f)
                curveTo(15.6834f, 8.90237f, 16.3166f, 8.90237f, 16.7071f, 9.29289f)
                lineTo(19.4986f, 12.0844f)
                lineTo(17.3229f, 12.7371f)
                lineTo(16.0f, 11.4142f)
                lineTo(14.8563f, 12.5579f)
                close()
            }
        }.build()
        return _imageBroken!!
    }

/**
 * This is the getter's cache. It is private to the file, so no other code can reset it.
 */
private var _imageBroken: ImageVector? = null

/**
 * Renders the icon inside UnaThemeV2 at its default 24 dp. A null contentDescription marks it as
 * decorative for accessibility services.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ImageBroken, contentDescription = null)
    }
}

/*
 * Builds a 24 by 24 dp vector icon as a Compose ImageVector and exposes it as an extension
 * property on HaloIcons.X24. The getter builds the icon on its first read, stores it in a
 * file-private variable and returns that same instance on every later read. The icon is one
 * even-odd filled path in opaque black, made of three subpaths: a diagonal bar, a band on one side
 * of it and a separate piece on the other side.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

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
 * Null until the getter first runs, then holds the built icon for all later reads.
 */
private var cloudCrossedCache: ImageVector? = null

/**
 * Path: Medium.CloudCrossed
 */
val HaloIcons.X24.CloudCrossed: ImageVector
    get() {
        if (cloudCrossedCache != null) {
            return cloudCrossedCache!!
        }

        // A 24 by 24 viewport at a 24 dp default size maps one path unit to 1 dp.
        cloudCrossedCache = ImageVector.Builder(
            name = "Medium.CloudCrossed",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null, so no outline is drawn and the stroke arguments have no visible
            // effect. EvenOdd leaves unfilled any area enclosed by two subpaths.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath traces the bar and a band together. The bar's edges lie on y −
                // x ≈ −1.418 (the long lineTo back to this point) and on y − x ≈ 1.41 (5.202 −
                // 3.792, 19.996 − 18.586).
                moveTo(3.707f, 2.289f)
                curveTo(3.317f, 1.899f, 2.684f, 1.899f, 2.293f, 2.289f)
                curveTo(1.903f, 2.68f, 1.903f, 3.313f, 2.293f, 3.704f)
                lineTo(3.792f, 5.202f)
                curveTo(3.689f, 5.295f, 3.588f, 5.391f, 3.49f, 5.49f)
                curveTo(2.301f, 6.678f, 1.491f, 8.193f, 1.163f, 9.842f)
                curveTo(0.835f, 11.491f, 1.004f, 13.2f, 1.647f, 14.753f)
                curveTo(2.29f, 16.306f, 3.38f, 17.634f, 4.778f, 18.568f)
                curveTo(6.175f, 19.501f, 7.819f, 20.0f, 9.5f, 20.0f)
                horizontalLineTo(18.5f)
                curveTo(18.529f, 20.0f, 18.558f, 19.999f, 18.586f, 19.996f)
                lineTo(20.293f, 21.704f)
                curveTo(20.684f, 22.094f, 21.317f, 22.094f, 21.707f, 21.704f)
                curveTo(22.098f, 21.313f, 22.098f, 20.68f, 21.707f, 20.289f)
                // This edge runs the bar's full length back to the start: 18 units in both x and y
                // (21.707 − 3.707, 20.289 − 2.289), so it is a 45° line.
                lineTo(3.707f, 2.289f)
                close()
                // The second subpath lies inside the first. EvenOdd cuts out its area, leaving a
                // painted band 2 units wide: the bottom is at y 18 against 20, and the left side
                // is near x 3 against 1.
                moveTo(16.59f, 18.0f)
                // This edge lies on y − x ≈ 1.41 (18 − 16.59, 6.619 − 5.208), the same line as the
                // bar's edge, so the cut-out stops exactly at the bar.
                lineTo(5.208f, 6.619f)
                curveTo(5.104f, 6.71f, 5.002f, 6.805f, 4.904f, 6.904f)
                curveTo(3.995f, 7.813f, 3.376f, 8.971f, 3.125f, 10.232f)
                curveTo(2.874f, 11.493f, 3.003f, 12.8f, 3.495f, 13.988f)
                curveTo(3.987f, 15.175f, 4.82f, 16.19f, 5.889f, 16.905f)
                curveTo(6.958f, 17.619f, 8.214f, 18.0f, 9.5f, 18.0f)
                horizontalLineTo(16.59f)
                close()
                // The third subpath is a separate piece on the far side of the bar. Its three 45°
                // segments all lie on y − x = −4.125 (12.022 − 16.147, 16.348 − 20.473, 3.266 −
                // 7.391). That line is parallel to the bar, so an unfilled gap remains beside the
                // bar's −1.418 edge.
                moveTo(16.0f, 11.5f)
                curveTo(16.0f, 11.691f, 16.054f, 11.87f, 16.147f, 12.022f)
                lineTo(16.478f, 12.353f)
                curveTo(16.63f, 12.446f, 16.809f, 12.5f, 17.0f, 12.5f)
                curveTo(17.552f, 12.5f, 18.0f, 12.052f, 18.0f, 11.5f)
                curveTo(18.0f, 11.344f, 17.996f, 11.189f, 17.987f, 11.034f)
                curveTo(18.583f, 11.118f, 19.149f, 11.354f, 19.631f, 11.723f)
                curveTo(20.242f, 12.192f, 20.681f, 12.85f, 20.881f, 13.594f)
                curveTo(21.08f, 14.338f, 21.028f, 15.128f, 20.734f, 15.84f)
                curveTo(20.66f, 16.017f, 20.573f, 16.186f, 20.473f, 16.348f)
                lineTo(21.911f, 17.786f)
                curveTo(22.181f, 17.424f, 22.406f, 17.027f, 22.581f, 16.605f)
                curveTo(23.045f, 15.486f, 23.126f, 14.246f, 22.813f, 13.077f)
                curveTo(22.499f, 11.907f, 21.809f, 10.874f, 20.848f, 10.137f)
                curveTo(19.921f, 9.425f, 18.791f, 9.028f, 17.625f, 9.001f)
                curveTo(17.383f, 8.217f, 17.028f, 7.467f, 16.567f, 6.778f)
                curveTo(15.634f, 5.38f, 14.306f, 4.29f, 12.753f, 3.647f)
                curveTo(11.2f, 3.004f, 9.491f, 2.835f, 7.842f, 3.163f)
                curveTo(7.69f, 3.194f, 7.54f, 3.228f, 7.391f, 3.266f)
                lineTo(9.135f, 5.01f)
                curveTo(10.106f, 4.956f, 11.082f, 5.12f, 11.987f, 5.495f)
                curveTo(13.175f, 5.987f, 14.19f, 6.82f, 14.905f, 7.889f)
                curveTo(15.619f, 8.958f, 16.0f, 10.215f, 16.0f, 11.5f)
                close()
            }
        }.build()

        // This value is non-null because the assignment above has just set it.
        return cloudCrossedCache!!
    }

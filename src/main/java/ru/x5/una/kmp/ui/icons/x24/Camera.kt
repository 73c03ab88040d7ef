/*
 * Builds a 24 by 24 dp camera icon as a Compose ImageVector and exposes it as an extension
 * property on UnaIcons.x24. The getter creates the vector on the first read and stores it in a
 * file-private field. Later reads return that same instance. All shapes are subpaths of one black
 * path drawn with the even-odd rule, so how the subpaths nest decides which areas are filled.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.Camera: ImageVector
    get() {
        // Nothing in this file clears the field, so once it is set every read skips the builder.
        if (_camera != null) {
            return _camera!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        _camera = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Camera",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With EvenOdd a point is filled when it lies inside an odd number of subpaths. For
            // example, the lens centre (12, 13) lies inside four subpaths (both body edges and
            // both circles), so it stays empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner body edge, spanning x 3 to 21 and y 5 to 19. Everything inside it is also
                // inside the outer edge below, so it is cut out and only a 2-unit outline remains.
                moveTo(10.0704f, 5f)
                curveTo(9.73601f, 5f, 9.42378f, 5.1671f, 9.23832f, 5.4453f)
                lineTo(8.42578f, 6.6641f)
                curveTo(7.86939f, 7.4987f, 6.93269f, 8f, 5.92963f, 8f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 8f, 3f, 8.44772f, 3f, 9f)
                verticalLineTo(18f)
                curveTo(3f, 18.5523f, 3.44772f, 19f, 4f, 19f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 19f, 21f, 18.5523f, 21f, 18f)
                verticalLineTo(9f)
                curveTo(21f, 8.44772f, 20.5523f, 8f, 20f, 8f)
                horizontalLineTo(18.0704f)
                curveTo(17.0673f, 8f, 16.1306f, 7.4987f, 15.5742f, 6.6641f)
                lineTo(14.7617f, 5.4453f)
                curveTo(14.5762f, 5.1671f, 14.264f, 5f, 13.9296f, 5f)
                horizontalLineTo(12f)
                horizontalLineTo(10.0704f)
                close()
                moveTo(7.57422f, 4.3359f)
                curveTo(8.13061f, 3.5013f, 9.06731f, 3f, 10.0704f, 3f)
                horizontalLineTo(12f)
                horizontalLineTo(13.9296f)
                curveTo(14.9327f, 3f, 15.8694f, 3.5013f, 16.4258f, 4.3359f)
                lineTo(17.2383f, 5.5547f)
                curveTo(17.4238f, 5.8329f, 17.736f, 6f, 18.0704f, 6f)
                horizontalLineTo(20f)
                curveTo(21.6569f, 6f, 23f, 7.34315f, 23f, 9f)
                verticalLineTo(18f)
                curveTo(23f, 19.6569f, 21.6569f, 21f, 20f, 21f)
                horizontalLineTo(4f)
                curveTo(2.34315f, 21f, 1f, 19.6569f, 1f, 18f)
                verticalLineTo(9f)
                curveTo(1f, 7.34315f, 2.34315f, 6f, 4f, 6f)
                horizontalLineTo(5.92963f)
                curveTo(6.26399f, 6f, 6.57622f, 5.8329f, 6.76168f, 5.5547f)
                lineTo(7.57422f, 4.3359f)
                close()
                // Circle of radius 3 around (12, 13). Together with the radius-5 circle below, it
                // leaves a filled ring 2 units wide.
                moveTo(12f, 10f)
                curveTo(10.3431f, 10f, 9f, 11.3431f, 9f, 13f)
                curveTo(9f, 14.6569f, 10.3431f, 16f, 12f, 16f)
                curveTo(13.6569f, 16f, 15f, 14.6569f, 15f, 13f)
                curveTo(15f, 11.3431f, 13.6569f, 10f, 12f, 10f)
                close()
                moveTo(7f, 13f)
                curveTo(7f, 10.2386f, 9.23858f, 8f, 12f, 8f)
                curveTo(14.7614f, 8f, 17f, 10.2386f, 17f, 13f)
                curveTo(17f, 15.7614f, 14.7614f, 18f, 12f, 18f)
                curveTo(9.23858f, 18f, 7f, 15.7614f, 7f, 13f)
                close()
                // Dot of radius 1 at (19, 10). It lies inside both body edges, so this third
                // subpath makes it filled again.
                moveTo(19f, 11f)
                curveTo(19.5523f, 11f, 20f, 10.5523f, 20f, 10f)
                curveTo(20f, 9.44772f, 19.5523f, 9f, 19f, 9f)
                curveTo(18.4477f, 9f, 18f, 9.44772f, 18f, 10f)
                curveTo(18f, 10.5523f, 18.4477f, 11f, 19f, 11f)
                close()
            }
        }.build()

        return _camera!!
    }

/**
 * Holds the built vector and stays null only until the first read.
 */
private var _camera: ImageVector? = null

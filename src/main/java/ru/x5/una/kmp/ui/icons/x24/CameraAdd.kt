/*
 * Builds a 24 by 24 dp camera icon with a plus sign at its top-left corner as a Compose
 * ImageVector, exposed as an extension property on UnaIcons.x24. The first read builds the vector
 * and stores it in a file-private field, and later reads return that stored instance. Everything
 * is one black even-odd path: a plus, a body outline drawn as a single closed band, a lens ring
 * and a dot.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.CameraAdd: ImageVector
    get() {
        // A non-null field means the vector was already built, so it is returned without building
        // a new one.
        if (_cameraAdd != null) {
            return _cameraAdd!!
        }
        _cameraAdd = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CameraAdd",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With even-odd fill, a region is filled when it lies inside an odd number of
            // subpaths, so the direction each subpath is drawn in plays no part.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Plus sign centred at (3.5, 5.5), with arms 2 units thick and rounded ends,
                // spanning x 0 to 7 and y 2 to 9.
                moveTo(3.5f, 2f)
                curveTo(4.05228f, 2f, 4.5f, 2.44772f, 4.5f, 3f)
                verticalLineTo(4.5f)
                horizontalLineTo(6f)
                curveTo(6.55228f, 4.5f, 7f, 4.94772f, 7f, 5.5f)
                curveTo(7f, 6.05228f, 6.55228f, 6.5f, 6f, 6.5f)
                horizontalLineTo(4.5f)
                verticalLineTo(8f)
                curveTo(4.5f, 8.55228f, 4.05228f, 9f, 3.5f, 9f)
                curveTo(2.94772f, 9f, 2.5f, 8.55228f, 2.5f, 8f)
                verticalLineTo(6.5f)
                horizontalLineTo(1f)
                curveTo(0.447715f, 6.5f, 0f, 6.05228f, 0f, 5.5f)
                curveTo(0f, 4.94772f, 0.447715f, 4.5f, 1f, 4.5f)
                horizontalLineTo(2.5f)
                verticalLineTo(3f)
                curveTo(2.5f, 2.44772f, 2.94772f, 2f, 3.5f, 2f)
                close()
                // The body is one closed band between the inner edge (x 3 to 21) and the outer
                // edge (x 1 to 23). It starts at (10, 3) and is left open at the top-left corner,
                // left of x 10 and above y 12, which leaves room for the plus.
                moveTo(10f, 3f)
                curveTo(9.44772f, 3f, 9f, 3.44772f, 9f, 4f)
                curveTo(9f, 4.55228f, 9.44772f, 5f, 10f, 5f)
                horizontalLineTo(12f)
                horizontalLineTo(13.9296f)
                curveTo(14.264f, 5f, 14.5762f, 5.1671f, 14.7617f, 5.4453f)
                lineTo(15.5742f, 6.6641f)
                curveTo(16.1306f, 7.4987f, 17.0673f, 8f, 18.0704f, 8f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 8f, 21f, 8.44772f, 21f, 9f)
                verticalLineTo(18f)
                curveTo(21f, 18.5523f, 20.5523f, 19f, 20f, 19f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 19f, 3f, 18.5523f, 3f, 18f)
                // Rounded end of the band at y 12 on the left, joining inner edge x 3 to outer
                // edge x 1.
                verticalLineTo(12f)
                curveTo(3f, 11.4477f, 2.55228f, 11f, 2f, 11f)
                curveTo(1.44772f, 11f, 1f, 11.4477f, 1f, 12f)
                verticalLineTo(18f)
                curveTo(1f, 19.6569f, 2.34315f, 21f, 4f, 21f)
                horizontalLineTo(20f)
                curveTo(21.6569f, 21f, 23f, 19.6569f, 23f, 18f)
                verticalLineTo(9f)
                curveTo(23f, 7.34315f, 21.6569f, 6f, 20f, 6f)
                horizontalLineTo(18.0704f)
                curveTo(17.736f, 6f, 17.4238f, 5.8329f, 17.2383f, 5.5547f)
                lineTo(16.4258f, 4.3359f)
                curveTo(15.8694f, 3.5013f, 14.9327f, 3f, 13.9296f, 3f)
                horizontalLineTo(12f)
                horizontalLineTo(10f)
                close()
                moveTo(9f, 13f)
                curveTo(9f, 11.3431f, 10.3431f, 10f, 12f, 10f)
                curveTo(13.6569f, 10f, 15f, 11.3431f, 15f, 13f)
                curveTo(15f, 14.6569f, 13.6569f, 16f, 12f, 16f)
                curveTo(10.3431f, 16f, 9f, 14.6569f, 9f, 13f)
                close()
                // Circle of radius 5 around (12, 13). Points between it and the radius-3 circle
                // above lie inside one subpath and are filled, while the centre lies inside two
                // and stays empty.
                moveTo(12f, 8f)
                curveTo(9.23858f, 8f, 7f, 10.2386f, 7f, 13f)
                curveTo(7f, 15.7614f, 9.23858f, 18f, 12f, 18f)
                curveTo(14.7614f, 18f, 17f, 15.7614f, 17f, 13f)
                curveTo(17f, 10.2386f, 14.7614f, 8f, 12f, 8f)
                close()
                // Dot of radius 1 at (19, 10). The band does not enclose the body's inside, so
                // this single subpath is enough to make the dot filled.
                moveTo(20f, 10f)
                curveTo(20f, 10.5523f, 19.5523f, 11f, 19f, 11f)
                curveTo(18.4477f, 11f, 18f, 10.5523f, 18f, 10f)
                curveTo(18f, 9.44772f, 18.4477f, 9f, 19f, 9f)
                curveTo(19.5523f, 9f, 20f, 9.44772f, 20f, 10f)
                close()
            }
        }.build()

        return _cameraAdd!!
    }

private var _cameraAdd: ImageVector? = null

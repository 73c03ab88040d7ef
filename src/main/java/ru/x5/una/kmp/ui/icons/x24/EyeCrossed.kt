/*
 * Builds, on first read, a 24 by 24 dp crossed-out eye and caches it in a file-private variable.
 * One black path holds four closed subpaths; even-odd fill cuts a hole wherever a subpath lies
 * inside the first one, and the eye is split so its upper-left half stops short of the slash.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the getter first builds the vector; later reads return that same instance.
 */
private var _eyeCrossed: ImageVector? = null

val UnaIcons.x24.EyeCrossed: ImageVector
    get() {
        if (_eyeCrossed != null) return _eyeCrossed!!
        
        _eyeCrossed = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EyeCrossed",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Slash plus the lower-right half of the eye: round caps of radius 1 around (21,
                // 3) and (3, 21), where 20.2929 = 21 - 0.7071, and edges on x + y = 22.59 and
                // 25.41, about 2 units apart. Between the caps the contour follows the eye's outer
                // edge through (23.3, 12) and (12, 19).
                moveTo(20.2929f, 2.29289f)
                curveTo(20.6834f, 1.90237f, 21.3166f, 1.90237f, 21.7071f, 2.29289f)
                curveTo(22.0976f, 2.68342f, 22.0976f, 3.31658f, 21.7071f, 3.70711f)
                lineTo(18.6103f, 6.80387f)
                curveTo(20.3552f, 7.83629f, 21.8376f, 9.2647f, 22.9335f, 10.9645f)
                curveTo(23.3401f, 11.5952f, 23.3401f, 12.4048f, 22.9335f, 13.0355f)
                curveTo(20.6214f, 16.6218f, 16.5888f, 19f, 12.0001f, 19f)
                curveTo(10.3398f, 19f, 8.75234f, 18.6887f, 7.29281f, 18.1214f)
                lineTo(3.70711f, 21.7071f)
                curveTo(3.31658f, 22.0976f, 2.68342f, 22.0976f, 2.29289f, 21.7071f)
                curveTo(1.90237f, 21.3166f, 1.90237f, 20.6834f, 2.29289f, 20.2929f)
                lineTo(20.2929f, 2.29289f)
                close()
                // Lower-right part of the pupil circle, radius 4 about (12, 12), cut off by a
                // chord on the slash's lower edge; it lies inside the first subpath, so even-odd
                // leaves it clear.
                moveTo(9.96805f, 15.4462f)
                curveTo(10.5636f, 15.7981f, 11.2582f, 16f, 12.0001f, 16f)
                curveTo(14.2092f, 16f, 16.0001f, 14.2091f, 16.0001f, 12f)
                curveTo(16.0001f, 11.2582f, 15.7981f, 10.5635f, 15.4462f, 9.968f)
                lineTo(9.96805f, 15.4462f)
                close()
                // Crescent between the radius 6 iris edge through (18, 12) and the eye's inner
                // edge through (21.22, 12); it is also a hole inside the first subpath.
                moveTo(16.8908f, 8.52344f)
                curveTo(17.5892f, 9.50426f, 18f, 10.7042f, 18f, 12f)
                curveTo(18f, 13.5799f, 17.3894f, 15.0172f, 16.3912f, 16.0888f)
                curveTo(18.3729f, 15.2251f, 20.0512f, 13.7943f, 21.2213f, 12f)
                curveTo(20.2019f, 10.4368f, 18.7968f, 9.14953f, 17.1414f, 8.27277f)
                lineTo(16.8908f, 8.52344f)
                close()
                // Upper-left half, apart from the slash: three straight cuts on x + y = 19.88,
                // about 1.9 units from the slash, join the radius 4 and radius 6 arcs to the eye's
                // inner and outer edges.
                moveTo(12.0001f, 5f)
                curveTo(12.8961f, 5f, 13.7708f, 5.09067f, 14.6157f, 5.26329f)
                lineTo(11.8771f, 8.00185f)
                curveTo(9.76568f, 8.06558f, 8.06563f, 9.76563f, 8.0019f, 11.8771f)
                lineTo(6.2296f, 13.6494f)
                curveTo(6.0801f, 13.1253f, 6.00005f, 12.572f, 6.00005f, 12f)
                curveTo(6.00005f, 10.4201f, 6.61068f, 8.98283f, 7.60881f, 7.91132f)
                curveTo(5.62717f, 8.775f, 3.94897f, 10.2057f, 2.7789f, 12f)
                curveTo(3.44138f, 13.0159f, 4.26675f, 13.9152f, 5.21786f, 14.6611f)
                lineTo(3.7951f, 16.0839f)
                curveTo(2.73328f, 15.2189f, 1.81087f, 14.1898f, 1.06668f, 13.0355f)
                curveTo(0.660063f, 12.4048f, 0.660064f, 11.5952f, 1.06668f, 10.9645f)
                curveTo(3.37884f, 7.37818f, 7.41144f, 5f, 12.0001f, 5f)
                close()
            }
        }.build()
        
        return _eyeCrossed!!
    }

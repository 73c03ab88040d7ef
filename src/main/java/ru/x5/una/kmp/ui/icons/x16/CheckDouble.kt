/*
 * Builds on first read a 16 by 16 double-tick icon and caches it in a private variable, so later
 * reads reuse one ImageVector. A single even-odd filled path holds two closed subpaths: a full
 * tick on the left, and a lone diagonal bar on the right that reads as the second tick's long arm.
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

public val UnaIcons.x16.CheckDouble: ImageVector
    get() {
        // A cached vector is returned at once; only a null cache leads to the build below.
        if (_checkDouble != null) return _checkDouble!!
        _checkDouble = ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckDouble",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f,
            ).apply {
                path(
                    fill = SolidColor(Color(0xff000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The first subpath is a full tick: its long arm ends at x 11.5303 and its
                    // short arm reaches down to about x 0.16.
                    moveTo(11.5303f, 5.53033f)
                    curveTo(11.8232f, 5.23744f, 11.8232f, 4.76256f, 11.5303f, 4.46967f)
                    curveTo(11.2375f, 4.17678f, 10.7626f, 4.17678f, 10.4697f, 4.46967f)
                    lineTo(4.46079f, 10.4786f)
                    lineTo(1.48811f, 7.93056f)
                    curveTo(1.17362f, 7.66099f, 0.700142f, 7.69741f, 0.430576f, 8.01191f)
                    curveTo(0.161009f, 8.3264f, 0.19743f, 8.79988f, 0.511925f, 9.06944f)
                    lineTo(4.01192f, 12.0694f)
                    curveTo(4.30948f, 12.3245f, 4.75323f, 12.3074f, 5.03035f, 12.0303f)
                    lineTo(11.5303f, 5.53033f)
                    close()
                    // The second subpath is only a bar from the top right down to about (8, 12).
                    // It runs parallel to the first tick's long arm, shifted 4 units right
                    // (11.5303 to 15.5303), and each of its ends is rounded by a pair of curves.
                    moveTo(15.5303f, 5.53033f)
                    curveTo(15.8232f, 5.23744f, 15.8232f, 4.76256f, 15.5303f, 4.46967f)
                    curveTo(15.2374f, 4.17678f, 14.7626f, 4.17678f, 14.4697f, 4.46967f)
                    lineTo(7.96967f, 10.9697f)
                    curveTo(7.67678f, 11.2626f, 7.67678f, 11.7374f, 7.96967f, 12.0303f)
                    curveTo(8.26256f, 12.3232f, 8.73744f, 12.3232f, 9.03033f, 12.0303f)
                    lineTo(15.5303f, 5.53033f)
                    close()
                }
            }
            .build()
        return _checkDouble!!
    }

private var _checkDouble: ImageVector? = null

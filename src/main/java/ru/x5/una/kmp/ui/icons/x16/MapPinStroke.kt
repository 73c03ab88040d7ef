/*
 * Provides a 16 by 16 map pin outline as a lazily built Compose ImageVector on the UnaIcons.x16
 * namespace. The getter builds the vector once from three closed contours filled even-odd, stores
 * it in a private file-level variable, and returns that same instance on every later read.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.MapPinStroke: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (_mapPinStroke != null) return _mapPinStroke!!
        _mapPinStroke = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MapPinStroke",
            defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f
        ).apply {
            // Even-odd fill counts the contours that enclose a point: at (8,2) one contour does,
            // so it is painted; at (8,3) two do, so it is a hole; at (8,6) three do, so the centre
            // dot is painted again.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(11.5f, 6.25f)
                curveTo(11.5f, 6.51008f, 11.4053f, 6.95154f, 11.1441f, 7.58101f)
                curveTo(10.8928f, 8.187f, 10.5316f, 8.86303f, 10.1087f, 9.55888f)
                curveTo(9.4302f, 10.6754f, 8.63751f, 11.77f, 8.0f, 12.6019f)
                curveTo(7.36249f, 11.77f, 6.5698f, 10.6754f, 5.89125f, 9.55888f)
                curveTo(5.46835f, 8.86303f, 5.10724f, 8.187f, 4.85586f, 7.58101f)
                curveTo(4.59475f, 6.95154f, 4.5f, 6.51008f, 4.5f, 6.25f)
                curveTo(4.5f, 4.10913f, 6.13513f, 2.5f, 8.0f, 2.5f)
                curveTo(9.86487f, 2.5f, 11.5f, 4.10913f, 11.5f, 6.25f)
                close()
                moveTo(13.0f, 6.25f)
                curveTo(13.0f, 8.44716f, 10.1289f, 12.3388f, 8.73799f, 14.0953f)
                curveTo(8.35654f, 14.577f, 7.64346f, 14.577f, 7.26201f, 14.0953f)
                curveTo(5.8711f, 12.3388f, 3.0f, 8.44716f, 3.0f, 6.25f)
                curveTo(3.0f, 3.35051f, 5.23858f, 1.0f, 8.0f, 1.0f)
                curveTo(10.7614f, 1.0f, 13.0f, 3.35051f, 13.0f, 6.25f)
                close()
                // Circle of radius 2 around (8,6); the 1.10457 control offsets are the usual cubic
                // approximation of a quarter arc.
                moveTo(8.0f, 8.0f)
                curveTo(9.10457f, 8.0f, 10.0f, 7.10457f, 10.0f, 6.0f)
                curveTo(10.0f, 4.89543f, 9.10457f, 4.0f, 8.0f, 4.0f)
                curveTo(6.89543f, 4.0f, 6.0f, 4.89543f, 6.0f, 6.0f)
                curveTo(6.0f, 7.10457f, 6.89543f, 8.0f, 8.0f, 8.0f)
                close()
            }
        }.build()
        return _mapPinStroke!!
    }

private var _mapPinStroke: ImageVector? = null

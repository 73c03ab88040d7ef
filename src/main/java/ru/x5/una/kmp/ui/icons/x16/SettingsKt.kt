/*
 * Lazily builds and caches a 16 by 16 dp icon, exposed on UnaIcons.x16, of a rounded hexagon frame
 * around a ring. The getter fills a file-private field on first access and returns that instance
 * afterwards. All four contours share one even-odd path, so their overlap decides which areas are
 * filled.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon after the first read; null before it.
 */
private var _settings: ImageVector? = null

public val UnaIcons.x16.Settings: ImageVector
    get() {
        // Returns the cached vector so the path is constructed only once.
        if (_settings != null) {
            return _settings!!
        }
        _settings = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Settings",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Even-odd fill counts overlapping subpaths: at the center (8, 8) a point is inside
            // all four contours (even, so empty), while at (8, 6) it is inside the outer hexagon,
            // the inner hexagon and only the large circle (odd, so filled).
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Outer hexagon with rounded corners, spanning x 1.18787 to 14.8122.
                moveTo(9.37504f, 0.927831f)
                curveTo(8.52419f, 0.436591f, 7.4759f, 0.43659f, 6.62504f, 0.927831f)
                lineTo(2.56287f, 3.27313f)
                curveTo(1.71201f, 3.76437f, 1.18787f, 4.67222f, 1.18787f, 5.6547f)
                verticalLineTo(10.3453f)
                curveTo(1.18787f, 11.3278f, 1.71201f, 12.2356f, 2.56287f, 12.7269f)
                lineTo(6.62504f, 15.0722f)
                curveTo(7.4759f, 15.5634f, 8.52419f, 15.5634f, 9.37504f, 15.0722f)
                lineTo(13.4372f, 12.7269f)
                curveTo(14.2881f, 12.2356f, 14.8122f, 11.3278f, 14.8122f, 10.3453f)
                verticalLineTo(5.6547f)
                curveTo(14.8122f, 4.67222f, 14.2881f, 3.76437f, 13.4372f, 3.27313f)
                lineTo(9.37504f, 0.927831f)
                close()
                // Inner hexagon inset by 1.5 units on each side; with the outer one it leaves a
                // frame 1.5 wide.
                moveTo(7.37504f, 2.22687f)
                curveTo(7.7618f, 2.00358f, 8.23829f, 2.00358f, 8.62504f, 2.22687f)
                lineTo(12.6872f, 4.57217f)
                curveTo(13.074f, 4.79546f, 13.3122f, 5.20812f, 13.3122f, 5.6547f)
                verticalLineTo(10.3453f)
                curveTo(13.3122f, 10.7919f, 13.074f, 11.2045f, 12.6872f, 11.4278f)
                lineTo(8.62504f, 13.7731f)
                curveTo(8.23829f, 13.9964f, 7.7618f, 13.9964f, 7.37504f, 13.7731f)
                lineTo(3.31287f, 11.4278f)
                curveTo(2.92611f, 11.2045f, 2.68787f, 10.7919f, 2.68787f, 10.3453f)
                verticalLineTo(5.6547f)
                curveTo(2.68787f, 5.20812f, 2.92611f, 4.79546f, 3.31287f, 4.57217f)
                lineTo(7.37504f, 2.22687f)
                close()
                // Small circle of radius 1.25 around (8, 8); because even-odd ignores contour
                // order, it still cuts the hole even though it is drawn before the larger circle.
                moveTo(6.75f, 8.0f)
                curveTo(6.75f, 7.30964f, 7.30965f, 6.75f, 8.0f, 6.75f)
                curveTo(8.69036f, 6.75f, 9.25f, 7.30964f, 9.25f, 8.0f)
                curveTo(9.25f, 8.69036f, 8.69036f, 9.25f, 8.0f, 9.25f)
                curveTo(7.30965f, 9.25f, 6.75f, 8.69036f, 6.75f, 8.0f)
                close()
                // Circle of radius 2.75 around (8, 8), drawn inside the hexagon hole, so the area
                // between the two circles forms the filled ring.
                moveTo(8.0f, 5.25f)
                curveTo(6.48122f, 5.25f, 5.25f, 6.48122f, 5.25f, 8.0f)
                curveTo(5.25f, 9.51878f, 6.48122f, 10.75f, 8.0f, 10.75f)
                curveTo(9.51879f, 10.75f, 10.75f, 9.51878f, 10.75f, 8.0f)
                curveTo(10.75f, 6.48122f, 9.51879f, 5.25f, 8.0f, 5.25f)
                close()
            }
        }
            .build()
        return _settings!!
    }

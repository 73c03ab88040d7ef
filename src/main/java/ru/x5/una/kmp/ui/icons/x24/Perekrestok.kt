/*
 * Builds a 24 by 24 dp black vector icon on the first read and caches it in a file-private
 * variable, using the same check, build, store and return steps on every call. The path has four
 * closed contours placed above, below, right and left of the point (12, 12). Each one starts near
 * that centre, runs a straight edge outward, loops back through three cubic curves and returns
 * along a second straight edge.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until the getter first builds the icon; nothing outside this file can assign it.
 */
private var perekrestok: ImageVector? = null

/**
 * Returns the cached vector when present; otherwise builds it once and stores it.
 */
val UnaIcons.x24.Perekrestok: ImageVector get() {
    if (perekrestok != null) {
        return perekrestok!!
    }
    perekrestok = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Perekrestok", defaultWidth = 24.0.dp, defaultHeight
    		= 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        path(fill = SolidColor(Color(0xFF000000)), pathFillType = EvenOdd) {
            // Upper contour: from just above the centre it angles up and right, then curves round
            // through the top of the viewport.
            moveTo(12.0f, 10.9398f)
            lineTo(14.6186f, 8.32117f)
            curveTo(16.0641f, 6.87566f, 16.0641f, 4.53114f, 14.6186f, 3.08477f)
            curveTo(13.1723f, 1.63841f, 10.8278f, 1.63841f, 9.38225f, 3.08477f)
            curveTo(7.93588f, 4.53114f, 7.93588f, 6.87566f, 9.38225f, 8.32117f)
            lineTo(12.0f, 10.9398f)
            close()
            // Lower contour, the mirror of the upper one below the centre.
            moveTo(12.0009f, 13.0602f)
            lineTo(9.38225f, 15.6788f)
            curveTo(7.93588f, 17.1252f, 7.93588f, 19.4697f, 9.38225f, 20.9152f)
            curveTo(10.8286f, 22.3616f, 13.1731f, 22.3616f, 14.6186f, 20.9152f)
            curveTo(16.065f, 19.4697f, 16.065f, 17.1243f, 14.6186f, 15.6788f)
            lineTo(12.0009f, 13.0602f)
            close()
            // Right-hand contour, reaching out to about x 22.36.
            moveTo(15.6788f, 14.6186f)
            lineTo(13.0602f, 12.0f)
            lineTo(15.6788f, 9.38224f)
            curveTo(17.1252f, 7.93587f, 19.4697f, 7.93587f, 20.9152f, 9.38224f)
            curveTo(22.3616f, 10.8286f, 22.3616f, 13.1731f, 20.9152f, 14.6186f)
            curveTo(19.4697f, 16.065f, 17.1252f, 16.065f, 15.6788f, 14.6186f)
            close()
            // Left-hand contour, reaching out to about x 1.64.
            moveTo(10.9398f, 12.0009f)
            lineTo(8.32117f, 9.38224f)
            curveTo(6.87566f, 7.93587f, 4.53114f, 7.93587f, 3.08477f, 9.38224f)
            curveTo(1.63841f, 10.8286f, 1.63841f, 13.1731f, 3.08477f, 14.6186f)
            curveTo(4.53114f, 16.065f, 6.87566f, 16.065f, 8.32117f, 14.6186f)
            lineTo(10.9398f, 12.0009f)
            close()
        }
    }
        .build()
    // Non-null here because it was assigned just before.
    return perekrestok!!
}

/*
 * Provides a 16 by 16 speech bubble with two text lines as a Compose ImageVector on UnaIcons.x16.
 * The getter builds four closed contours once, keeps the result in a private file-level variable
 * and returns that same instance on later reads.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.MessageBubbleLinesH: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (_messageBubbleLinesH != null) return _messageBubbleLinesH!!
        _messageBubbleLinesH = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubbleLinesH",
            defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f
        ).apply {
            // Even-odd fill paints the band between the inner and outer bubble contours and leaves
            // the area inside the inner contour empty. It paints the two bars again, since each
            // bar point lies within three contours.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(12.7257f, 10.0579f)
                curveTo(12.4906f, 10.4156f, 12.4194f, 10.8567f, 12.5302f, 11.2701f)
                // These two straight segments cut the inner outline's tail notch toward the lower
                // right corner, matching the tail point of the outer contour at (13.5,14.5).
                lineTo(12.9393f, 12.7968f)
                lineTo(10.6856f, 12.193f)
                curveTo(10.4066f, 12.1182f, 10.1119f, 12.1256f, 9.83697f, 12.2142f)
                curveTo(9.26522f, 12.3986f, 8.64751f, 12.5f, 8.0f, 12.5f)
                curveTo(4.85581f, 12.5f, 2.5f, 10.1587f, 2.5f, 7.5f)
                curveTo(2.5f, 4.84132f, 4.85581f, 2.5f, 8.0f, 2.5f)
                curveTo(11.1442f, 2.5f, 13.5f, 4.84132f, 13.5f, 7.5f)
                curveTo(13.5f, 8.43116f, 13.2208f, 9.3047f, 12.7257f, 10.0579f)
                close()
                moveTo(13.9791f, 10.8819f)
                curveTo(14.6268f, 9.89663f, 15.0f, 8.73879f, 15.0f, 7.5f)
                curveTo(15.0f, 3.91015f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.13401f, 1.0f, 1.0f, 3.91015f, 1.0f, 7.5f)
                curveTo(1.0f, 11.0899f, 4.13401f, 14.0f, 8.0f, 14.0f)
                curveTo(8.80472f, 14.0f, 9.57772f, 13.8739f, 10.2973f, 13.6418f)
                lineTo(13.5f, 14.5f)
                curveTo(14.1936f, 14.6858f, 14.8283f, 14.0512f, 14.6425f, 13.3576f)
                lineTo(13.9791f, 10.8819f)
                close()
                // The lower bar runs from x 5.25 to 8.75 at y 9 and is 1.5 tall with round ends of
                // radius 0.75, so it is 2 units shorter than the upper bar's 5.25 to 10.75.
                moveTo(5.25f, 9.0f)
                curveTo(5.25f, 8.58579f, 5.58579f, 8.25f, 6.0f, 8.25f)
                horizontalLineTo(8.0f)
                curveTo(8.41421f, 8.25f, 8.75f, 8.58579f, 8.75f, 9.0f)
                curveTo(8.75f, 9.41421f, 8.41421f, 9.75f, 8.0f, 9.75f)
                horizontalLineTo(6.0f)
                curveTo(5.58579f, 9.75f, 5.25f, 9.41421f, 5.25f, 9.0f)
                close()
                moveTo(6.0f, 5.25f)
                curveTo(5.58579f, 5.25f, 5.25f, 5.58579f, 5.25f, 6.0f)
                curveTo(5.25f, 6.41421f, 5.58579f, 6.75f, 6.0f, 6.75f)
                horizontalLineTo(10.0f)
                curveTo(10.4142f, 6.75f, 10.75f, 6.41421f, 10.75f, 6.0f)
                curveTo(10.75f, 5.58579f, 10.4142f, 5.25f, 10.0f, 5.25f)
                horizontalLineTo(6.0f)
                close()
            }
        }.build()
        return _messageBubbleLinesH!!
    }

/**
 * Holds the built vector; it stays null until the getter is first read.
 */
private var _messageBubbleLinesH: ImageVector? = null

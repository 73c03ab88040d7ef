/*
 * Defines a 16 by 16 speech-bubble icon with two horizontal text lines, exposed as an extension
 * property on UnaIcons.x16. The getter builds the ImageVector once, keeps it in a file-private
 * field and returns that instance on later reads. The shape is a single even-odd path of four
 * closed contours, so which areas are painted depends on how the contours nest. The preview
 * renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.MessageBubbleLinesH: ImageVector
    get() {
        // Null until the first build; after that the stored vector is returned without rebuilding.
        val current = _messageBubbleLinesH
        if (current != null) {
            return current
        }

        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubbleLinesH",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        )
            .addPath(
                pathData = PathBuilder().apply {
                    // Inner outline of the bubble, spanning 2.5 to 13.5 across and 2.5 to 12.5
                    // down, with a notch toward (12.9393, 12.7968) for the tail. It lies wholly
                    // inside the outer contour, so even-odd fill paints only the band between the
                    // two, a ring about 1.5 wide.
                    moveTo(12.7257f, 10.0579f)
                    curveTo(12.4906f, 10.4156f, 12.4194f, 10.8567f, 12.5302f, 11.2701f)
                    lineTo(12.9393f, 12.7968f)
                    lineTo(10.6856f, 12.193f)
                    curveTo(10.4066f, 12.1182f, 10.1119f, 12.1256f, 9.83697f, 12.2142f)
                    curveTo(9.26522f, 12.3986f, 8.64751f, 12.5f, 8f, 12.5f)
                    curveTo(4.85581f, 12.5f, 2.5f, 10.1587f, 2.5f, 7.5f)
                    curveTo(2.5f, 4.84132f, 4.85581f, 2.5f, 8f, 2.5f)
                    curveTo(11.1442f, 2.5f, 13.5f, 4.84132f, 13.5f, 7.5f)
                    curveTo(13.5f, 8.43116f, 13.2208f, 9.3047f, 12.7257f, 10.0579f)
                    close()
                    // Outer outline, from (1, 1) to (15, 14); the tail's tip near (13.5, 14.5) is
                    // rounded off by the curve through (14.1936, 14.6858) before the edge returns
                    // to (13.9791, 10.8819).
                    moveTo(13.9791f, 10.8819f)
                    curveTo(14.6268f, 9.89663f, 15.0f, 8.73879f, 15f, 7.5f)
                    curveTo(15f, 3.91015f, 11.866f, 1f, 8f, 1f)
                    curveTo(4.13401f, 1f, 1f, 3.91015f, 1f, 7.5f)
                    curveTo(1f, 11.0899f, 4.13401f, 14f, 8f, 14f)
                    curveTo(8.80472f, 14f, 9.57772f, 13.8739f, 10.2973f, 13.6418f)
                    lineTo(13.5f, 14.5f)
                    curveTo(14.1936f, 14.6858f, 14.8283f, 14.0512f, 14.6425f, 13.3576f)
                    lineTo(13.9791f, 10.8819f)
                    close()
                    // Shorter text line: a pill from x 5.25 to 8.75, 1.5 tall, with end caps of
                    // radius 0.75 (control offset 0.41421). It sits inside both outlines, so a
                    // point in it is enclosed by three contours, an odd count, and is painted,
                    // while the rest of the interior is enclosed by two and stays empty.
                    moveTo(5.25f, 9f)
                    curveTo(5.25f, 8.58579f, 5.58579f, 8.25f, 6f, 8.25f)
                    horizontalLineTo(8f)
                    curveTo(8.41421f, 8.25f, 8.75f, 8.58579f, 8.75f, 9f)
                    curveTo(8.75f, 9.41421f, 8.41421f, 9.75f, 8f, 9.75f)
                    horizontalLineTo(6f)
                    curveTo(5.58579f, 9.75f, 5.25f, 9.41421f, 5.25f, 9f)
                    close()
                    // Longer text line above it, from x 5.25 to 10.75, with the same height and
                    // caps.
                    moveTo(6f, 5.25f)
                    curveTo(5.58579f, 5.25f, 5.25f, 5.58579f, 5.25f, 6f)
                    curveTo(5.25f, 6.41421f, 5.58579f, 6.75f, 6f, 6.75f)
                    horizontalLineTo(10f)
                    curveTo(10.4142f, 6.75f, 10.75f, 6.41421f, 10.75f, 6f)
                    curveTo(10.75f, 5.58579f, 10.4142f, 5.25f, 10f, 5.25f)
                    horizontalLineTo(6f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF_000000))
            )
            .build()
            .also { _messageBubbleLinesH = it }
    }

// Backing field for MessageBubbleLinesH
private var _messageBubbleLinesH: ImageVector? = null

// region Previews
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(UnaIcons.x16.MessageBubbleLinesH, "")
    }
}
// endregion

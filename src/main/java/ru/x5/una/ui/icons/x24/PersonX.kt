/*
 * Builds a 24 by 24 vector icon on the first read of UnaIcons.x24.PersonX and returns that same
 * ImageVector on every later read. One black path with even-odd fill holds four closed subpaths:
 * two circles with a shared centre, a curved band below them and a diagonal cross at the lower
 * right. A private preview draws the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built icon; it stays null until the first read of PersonX.
 */
private var _personX: ImageVector? = null

val UnaIcons.x24.PersonX: ImageVector
    get() {
        // Later reads skip the builder and return the cached instance.
        if (_personX != null) {
            return _personX!!
        }
        // The viewport matches the default size, so at 24.dp one path unit is one dp.
        _personX = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PersonX",
            defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight =
                24f
        ).apply {
            // EvenOdd leaves the area covered by both circles unfilled, so together they draw a
            // ring rather than a solid disc.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner circle with centre (12, 8) and radius 3, drawn as four cubic quarter arcs
                // whose handles are about 0.5523 of the radius: 12 + 1.6569 = 13.6569.
                moveTo(9.00002f, 8.0f)
                curveTo(9.00002f, 6.34315f, 10.3432f, 5.0f, 12.0f, 5.0f)
                curveTo(13.6569f, 5.0f, 15.0f, 6.34315f, 15.0f, 8.0f)
                curveTo(15.0f, 9.65685f, 13.6569f, 11.0f, 12.0f, 11.0f)
                curveTo(10.3432f, 11.0f, 9.00002f, 9.65685f, 9.00002f, 8.0f)
                close()
                // Outer circle with the same centre and radius 5, so the ring is 2 units wide.
                moveTo(12.0f, 3.0f)
                curveTo(9.2386f, 3.0f, 7.00002f, 5.23858f, 7.00002f, 8.0f)
                curveTo(7.00002f, 10.7614f, 9.2386f, 13.0f, 12.0f, 13.0f)
                curveTo(14.7614f, 13.0f, 17.0f, 10.7614f, 17.0f, 8.0f)
                curveTo(17.0f, 5.23858f, 14.7614f, 3.0f, 12.0f, 3.0f)
                close()
                // Band 2 units wide with round ends; the end cap from (5.93785, 19.5) to (4.2058,
                // 18.5) spans exactly 2.
                moveTo(8.55588f, 14.6851f)
                curveTo(10.3863f, 13.9269f, 12.4157f, 13.7939f, 14.3294f, 14.3067f)
                curveTo(14.8629f, 14.4496f, 15.1794f, 14.9979f, 15.0365f, 15.5314f)
                curveTo(14.8936f, 16.0649f, 14.3452f, 16.3815f, 13.8118f, 16.2385f)
                curveTo(12.3233f, 15.8397f, 10.7449f, 15.9432f, 9.32124f, 16.5328f)
                curveTo(7.8976f, 17.1225f, 6.70832f, 18.1655f, 5.93785f, 19.5f)
                curveTo(5.6617f, 19.9783f, 5.05011f, 20.1422f, 4.57182f, 19.866f)
                curveTo(4.09353f, 19.5899f, 3.92965f, 18.9783f, 4.2058f, 18.5f)
                curveTo(5.1964f, 16.7842f, 6.72548f, 15.4433f, 8.55588f, 14.6851f)
                close()
                // Cross centred at (19, 19); its inner corners sit 1.4142 units from the centre,
                // and each arm ends in a rounded cap.
                moveTo(21.7071f, 16.2929f)
                curveTo(22.0977f, 16.6834f, 22.0977f, 17.3166f, 21.7071f, 17.7071f)
                lineTo(20.4142f, 19.0f)
                lineTo(21.7071f, 20.2929f)
                curveTo(22.0977f, 20.6834f, 22.0977f, 21.3166f, 21.7071f, 21.7071f)
                curveTo(21.3166f, 22.0976f, 20.6834f, 22.0976f, 20.2929f, 21.7071f)
                lineTo(19.0f, 20.4142f)
                lineTo(17.7071f, 21.7071f)
                curveTo(17.3166f, 22.0976f, 16.6834f, 22.0976f, 16.2929f, 21.7071f)
                curveTo(15.9024f, 21.3166f, 15.9024f, 20.6834f, 16.2929f, 20.2929f)
                lineTo(17.5858f, 19.0f)
                lineTo(16.2929f, 17.7071f)
                curveTo(15.9024f, 17.3166f, 15.9024f, 16.6834f, 16.2929f, 16.2929f)
                curveTo(16.6834f, 15.9024f, 17.3166f, 15.9024f, 17.7071f, 16.2929f)
                lineTo(19.0f, 17.5858f)
                lineTo(20.2929f, 16.2929f)
                curveTo(20.6834f, 15.9024f, 21.3166f, 15.9024f, 21.7071f, 16.2929f)
                close()
            }
        }.build()

        return _personX!!
    }

/**
 * Preview for design tools only; a null contentDescription gives the image no accessibility label.
 */
@Composable
@Preview
@Suppress("ktlint")
private fun IconPreview(): Unit = UnaThemeV2 {
    Image(imageVector = UnaIcons.x24.PersonX, contentDescription = null)
}

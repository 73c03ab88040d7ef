/*
 * Defines a 24 by 24 dp vector icon made of two A-shaped outlines: a tall one on the left and a
 * shorter one on the right, each with a triangular hole. The extension getter builds the
 * ImageVector on its first read and stores it in the private file-level _text field. Every later
 * read returns that same instance. The preview function at the end only wraps an empty body in
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Reads _text as the cache, so the path data below is turned into an ImageVector at most once per
 * stored value.
 */
val UnaIcons.x24.Text: ImageVector
    get() {
        // Once _text has been set, the getter returns at this point and skips the builder.
        if (_text != null) {
            return _text!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at the default
        // size.
        _text =
            Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Text",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // With the EvenOdd fill type, each triangle drawn inside a larger outline is left
                // unfilled, which forms the holes.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Draws the tall outline. It starts left of the rounded apex and runs down the
                    // left leg to a rounded foot near y 21. It then climbs to the crossbar at y 16
                    // (x 4.975 to 10.025) and comes back down the right leg.
                    moveTo(9.44614f, 4.87809f)
                    curveTo(8.96012f, 2.82601f, 6.03985f, 2.82599f, 5.55382f, 4.87809f)
                    lineTo(2.0269f, 19.7695f)
                    curveTo(1.89962f, 20.3069f, 2.2321f, 20.8458f, 2.76952f, 20.9731f)
                    curveTo(3.30693f, 21.1004f, 3.84578f, 20.7679f, 3.97306f, 20.2305f)
                    lineTo(4.97502f, 16.0f)
                    horizontalLineTo(10.0249f)
                    lineTo(11.0269f, 20.2305f)
                    curveTo(11.1542f, 20.7679f, 11.693f, 21.1004f, 12.2304f, 20.9731f)
                    curveTo(12.7679f, 20.8458f, 13.1003f, 20.3069f, 12.9731f, 19.7695f)
                    lineTo(9.44614f, 4.87809f)
                    close()
                    // Traces the hole of the tall shape: its apex is at (7.5, 5.339) and its base
                    // lies on y 14 from x 5.449 to 9.551.
                    moveTo(9.55127f, 14.0f)
                    lineTo(7.49998f, 5.33902f)
                    lineTo(5.4487f, 14.0f)
                    horizontalLineTo(9.55127f)
                    close()
                    // Draws the shorter outline, from a rounded apex near y 11.6 down to feet near
                    // y 21, with its crossbar at y 18 (x 16.53 to 19.47).
                    moveTo(19.9403f, 11.638f)
                    curveTo(19.4353f, 9.61813f, 16.5647f, 9.61811f, 16.0597f, 11.638f)
                    lineTo(14.0298f, 19.7575f)
                    curveTo(13.8959f, 20.2933f, 14.2217f, 20.8362f, 14.7574f, 20.9701f)
                    curveTo(15.2932f, 21.1041f, 15.8362f, 20.7783f, 15.9701f, 20.2425f)
                    lineTo(16.5308f, 18.0f)
                    horizontalLineTo(19.4692f)
                    lineTo(20.0298f, 20.2425f)
                    curveTo(20.1638f, 20.7783f, 20.7067f, 21.1041f, 21.2425f, 20.9701f)
                    curveTo(21.7783f, 20.8362f, 22.1041f, 20.2933f, 21.9701f, 19.7575f)
                    lineTo(19.9403f, 11.638f)
                    close()
                    // Traces the hole of the short shape: apex at (18, 12.12), base on y 16 from x
                    // 17.03 to 18.97.
                    moveTo(18f, 12.1231f)
                    lineTo(18.9692f, 16.0f)
                    horizontalLineTo(17.0308f)
                    lineTo(18f, 12.1231f)
                    close()
                }
            }.build()
        return _text!!
    }

/**
 * Stays null until the getter's first call and is private to this file.
 */
@Suppress("ObjectPropertyName")
private var _text: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
    }
}

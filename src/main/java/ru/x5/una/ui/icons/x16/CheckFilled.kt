/*
 * Defines a 16-by-16 icon on UnaIcons.x16: a filled disc with a check mark cut out of it. The
 * first read builds it and caches it in a file-private variable, and later reads return the cached
 * instance. The cut-out comes from the even-odd fill rule on a single path, not from a second
 * color. A preview renders it inside the theme.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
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
 * Null until the getter's first call stores the built vector here.
 */
private var _checkFilled: ImageVector? = null

val UnaIcons.x16.CheckFilled: ImageVector
    get() {
        if (_checkFilled != null) {
            return _checkFilled!!
        }
        _checkFilled = ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckFilled",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16f,
                viewportHeight = 16f
            )
            .apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Disc of radius 7.75 around (8, 8); the control offset 4.2802 is 7.75 times
                    // about 0.5523, approximating each quarter circle.
                    moveTo(0.25f, 8.0f)
                    curveTo(0.25f, 3.71979f, 3.71979f, 0.25f, 8.0f, 0.25f)
                    curveTo(12.2802f, 0.25f, 15.75f, 3.71979f, 15.75f, 8.0f)
                    curveTo(15.75f, 12.2802f, 12.2802f, 15.75f, 8.0f, 15.75f)
                    curveTo(3.71979f, 15.75f, 0.25f, 12.2802f, 0.25f, 8.0f)
                    close()
                    // The check lies inside the disc, so its points fall within two contours, an
                    // even count, and stay transparent, letting the background show through the
                    // mark.
                    moveTo(11.5303f, 6.53033f)
                    curveTo(11.8232f, 6.23744f, 11.8232f, 5.76256f, 11.5303f, 5.46967f)
                    curveTo(11.2374f, 5.17678f, 10.7625f, 5.17678f, 10.4696f, 5.46967f)
                    lineTo(6.99997f, 8.93934f)
                    lineTo(5.5303f, 7.46967f)
                    curveTo(5.23741f, 7.17678f, 4.76253f, 7.17678f, 4.46964f, 7.46967f)
                    curveTo(4.17675f, 7.76256f, 4.17675f, 8.23744f, 4.46964f, 8.53033f)
                    lineTo(6.46964f, 10.5303f)
                    curveTo(6.76253f, 10.8232f, 7.23741f, 10.8232f, 7.5303f, 10.5303f)
                    lineTo(11.5303f, 6.53033f)
                    close()
                }
            }
            .build()

        // The `!!` is needed because the mutable top-level variable cannot be smart-cast; later
        // reads return at the null check above.
        return _checkFilled!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 { Icon(imageVector = UnaIcons.x16.CheckFilled, contentDescription = null) }
}

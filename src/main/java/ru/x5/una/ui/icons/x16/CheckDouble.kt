/*
 * Defines a 16-by-16 icon made of two check-mark-shaped subpaths as an extension property on
 * UnaIcons.x16. The first read builds it with ImageVector.Builder and stores it in a file-private
 * variable, and every later read returns that cached instance. Both shapes sit in one black path
 * filled with the even-odd rule. A preview draws it inside the theme.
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
 * Holds the built vector after the first read; null before that, and the getter tests it to decide
 * whether to build.
 */
private var _checkDouble: ImageVector? = null

val UnaIcons.x16.CheckDouble: ImageVector
    get() {
        if (_checkDouble != null) {
            return _checkDouble!!
        }
        // Viewport 16 equals the 16dp default size, so path coordinates map one to one onto dp
        // unless the icon is drawn at another size.
        _checkDouble = ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckDouble",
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
                    // First mark: a rounded cap near (11, 5), a long arm down to (4.46, 10.48),
                    // then a short arm ending in a rounded cap near (0.5, 8.5).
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
                    // Second stroke runs from a rounded cap near (15, 5) down to a rounded end
                    // near (8.5, 11.5); under EvenOdd fill any area it shared with the first mark
                    // would be left unpainted.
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

@Preview
@Composable
private fun IconPreview() {
    // With no tint given, Icon falls back to the local content color, which replaces the path's
    // black fill.
    UnaThemeV2 { Icon(imageVector = UnaIcons.x16.CheckDouble, contentDescription = null) }
}

/*
 * Builds the plain lightning bolt icon at 24 dp on first read and keeps it in a private field for
 * later reads. It is one closed subpath using the same bolt vertices that FlashAuto and FlashOff
 * trim around a disc or a bar.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.FlashOn: ImageVector
    get() {
        if (_flashOn != null) return _flashOn!!
        _flashOn = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FlashOn",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the fill is set, so the stroke and fill type keep the builder defaults. With a
            // single non-crossing subpath, the fill rule does not change the result.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(14.1581f, 3.79873f)
                curveTo(14.3645f, 2.9665f, 13.3673f, 2.69061f, 12.8137f, 3.42677f)
                lineTo(6.20599f, 12.2133f)
                curveTo(5.80661f, 12.7443f, 6.01643f, 13.3827f, 6.59036f, 13.3827f)
                horizontalLineTo(11.5326f)
                lineTo(9.84185f, 20.2013f)
                curveTo(9.63549f, 21.0335f, 10.6327f, 21.3094f, 11.1863f, 20.5732f)
                lineTo(17.794f, 11.7867f)
                curveTo(18.1934f, 11.2557f, 17.9836f, 10.6173f, 17.4096f, 10.6173f)
                horizontalLineTo(12.4674f)
                lineTo(14.1581f, 3.79873f)
                close()
            }
        }.build()
        return _flashOn!!
    }

private var _flashOn: ImageVector? = null

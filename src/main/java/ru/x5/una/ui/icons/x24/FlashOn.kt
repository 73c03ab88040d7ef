/*
 * Defines a 24 dp flash-on icon as an ImageVector extension property on UnaIcons.x24, drawn as a
 * single filled lightning-bolt outline. The getter builds the vector on first read and caches it
 * in the file-private _flashOn, then returns that same instance on every later read. A preview
 * composable renders it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.FlashOn: ImageVector
    get() {
        // The !! is needed because Kotlin does not smart-cast a mutable top-level property. The
        // cached vector is returned as it is, without being rebuilt.
        if (_flashOn != null) {
            return _flashOn!!
        }
        _flashOn = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FlashOn", defaultWidth = 24.0.dp, defaultHeight =
                    24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The bolt is a single closed outline, so the default fill type is used here instead
            // of EvenOdd.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // The outline goes from the top tip down to the left notch at (6.59, 13.38),
                // across to x 11.53, and down to the bottom tip. It then goes up to the right
                // notch at (17.41, 10.62), across to x 12.47, and back to the top tip.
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
        }
            .build()
        return _flashOn!!
    }

/**
 * Stores the built bolt and stays null until UnaIcons.x24.FlashOn is first read.
 */
private var _flashOn: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Icon tints the vector itself, and a null contentDescription marks the icon as
        // decorative.
        Icon(imageVector = UnaIcons.x24.FlashOn, contentDescription = null)
    }
}

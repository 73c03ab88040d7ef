/*
 * Builds a 24 dp black icon on the first read of the property and caches it in a private
 * file-level field, so later reads reuse one ImageVector. A single even-odd path holds three
 * things: a lightning bolt cut open around a disc, the disc itself, and a glyph punched out of the
 * disc with an inner island filled back in.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.FlashAuto: ImageVector
    get() {
        // The first read builds and stores the vector, and each later read returns the stored one
        // without rebuilding.
        if (_flashAuto != null) return _flashAuto!!
        _flashAuto = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FlashAuto",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling turns the glyph subpath into a hole in the disc and turns the last
            // small subpath back into a filled island inside that hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f, strokeLineWidth = 0f, pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(14.1581f, 3.79873f)
                curveTo(14.3645f, 2.9665f, 13.3673f, 2.69061f, 12.8137f, 3.42677f)
                lineTo(6.20599f, 12.2133f)
                curveTo(5.80661f, 12.7443f, 6.01643f, 13.3827f, 6.59036f, 13.3827f)
                horizontalLineTo(11.5326f)
                // From here on, the bolt edge follows an arc of radius 5 around (15, 17). Both
                // (15, 12) and (17.2372, 12.5272) lie 5 from that centre, which leaves a 1-unit
                // gap around the radius-4 disc.
                lineTo(11.5278f, 13.4023f)
                curveTo(12.4272f, 12.5341f, 13.6512f, 12f, 15f, 12f)
                curveTo(15.8042f, 12f, 16.564f, 12.1899f, 17.2372f, 12.5272f)
                lineTo(17.794f, 11.7867f)
                curveTo(18.1934f, 11.2557f, 17.9836f, 10.6173f, 17.4096f, 10.6173f)
                horizontalLineTo(12.4674f)
                lineTo(14.1581f, 3.79873f)
                close()
                // The bolt's bottom tip is a separate piece. Its curve ends at (11.3244, 20.3897),
                // also 5 from (15, 17), so it stops on the same arc.
                moveTo(9.84185f, 20.2013f)
                lineTo(10.2485f, 18.5612f)
                curveTo(10.4742f, 19.2485f, 10.8449f, 19.87f, 11.3244f, 20.3897f)
                lineTo(11.1863f, 20.5732f)
                curveTo(10.6327f, 21.3094f, 9.63549f, 21.0335f, 9.84185f, 20.2013f)
                close()
                // Four cubic arcs draw a circle of radius 4 centred on (15, 17). Each control
                // offset of 2.2091 is 4 × 0.5523, the usual cubic approximation of a quarter
                // circle.
                moveTo(19f, 17f)
                curveTo(19f, 19.2091f, 17.2091f, 21f, 15f, 21f)
                curveTo(12.7909f, 21f, 11f, 19.2091f, 11f, 17f)
                curveTo(11f, 14.7909f, 12.7909f, 13f, 15f, 13f)
                curveTo(17.2091f, 13f, 19f, 14.7909f, 19f, 17f)
                close()
                moveTo(13.3958f, 19.2639f)
                curveTo(13.6076f, 19.2639f, 13.7256f, 19.1597f, 13.809f, 18.8889f)
                lineTo(14.1354f, 17.9097f)
                horizontalLineTo(15.8506f)
                lineTo(16.177f, 18.8889f)
                curveTo(16.2569f, 19.1563f, 16.3819f, 19.2639f, 16.5937f, 19.2639f)
                curveTo(16.8194f, 19.2639f, 16.9687f, 19.132f, 16.9687f, 18.9236f)
                curveTo(16.9687f, 18.8368f, 16.9479f, 18.7431f, 16.9097f, 18.6285f)
                lineTo(15.6076f, 14.9445f)
                curveTo(15.4895f, 14.5938f, 15.3194f, 14.4445f, 15.0034f, 14.4445f)
                curveTo(14.6874f, 14.4445f, 14.5173f, 14.5972f, 14.3958f, 14.9445f)
                lineTo(13.0937f, 18.6285f)
                curveTo(13.0486f, 18.7604f, 13.0277f, 18.8507f, 13.0277f, 18.934f)
                curveTo(13.0277f, 19.1354f, 13.177f, 19.2639f, 13.3958f, 19.2639f)
                close()
                moveTo(14.3229f, 17.3056f)
                lineTo(14.9756f, 15.3021f)
                horizontalLineTo(15.0138f)
                lineTo(15.6631f, 17.3056f)
                horizontalLineTo(14.3229f)
                close()
            }
        }.build()
        return _flashAuto!!
    }

/**
 * Stays null until the first read of FlashAuto and holds the built icon afterwards.
 */
private var _flashAuto: ImageVector? = null

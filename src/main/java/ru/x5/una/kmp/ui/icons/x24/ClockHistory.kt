/*
 * Supplies a 24 by 24 vector icon as an extension property on UnaIcons.x24, built once on first
 * read and then served from a private file-level cache. Its single black even-odd path holds two
 * closed subpaths drawn with absolute lines and cubic curves in viewport coordinates.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

@Suppress("UnusedReceiverParameter")
val UnaIcons.x24.ClockHistory: ImageVector
    get() {
        // Returns the cached icon when present; !! is required since Kotlin does not smart-cast a
        // mutable top-level var after checking it.
        if (_clockHistory != null) return _clockHistory!!
        // The first argument names the vector; the next two are its default size in dp and the
        // last two its viewport, so coordinates such as 11.0 map to 11dp when drawn at 24dp.
        _clockHistory = ImageVector.Builder(
            "ru.x5.una.ui.theme.v2.UnaThemeV2.ClockHistory",
            24.dp,
            24.dp,
            24f,
            24f
        ).apply {
            // Fill colour is ARGB with alpha FF, so opaque black; EvenOdd fills a point only when
            // it is enclosed by an odd number of subpath boundaries.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Each curveTo takes two control points and then the end point; the previous
                // command's end point is the curve's start.
                moveTo(11.0f, 3.00122f)
                curveTo(11.0f, 2.44894f, 11.4477f, 2.00122f, 12.0f, 2.00122f)
                curveTo(14.0894f, 2.00122f, 16.1264f, 2.65571f, 17.8248f, 3.87275f)
                curveTo(19.5232f, 5.0898f, 20.7977f, 6.80828f, 21.4693f, 8.78683f)
                curveTo(22.1409f, 10.7654f, 22.1759f, 12.9046f, 21.5694f, 14.9041f)
                curveTo(20.9629f, 16.9035f, 19.7453f, 18.6628f, 18.0876f, 19.9348f)
                curveTo(16.43f, 21.2067f, 14.4155f, 21.9275f, 12.3272f, 21.9959f)
                curveTo(10.2389f, 22.0642f, 8.1816f, 21.4767f, 6.44429f, 20.3159f)
                curveTo(4.70699f, 19.1551f, 3.37694f, 17.4792f, 2.64094f, 15.5237f)
                curveTo(2.05855f, 13.9763f, 1.87126f, 12.3154f, 2.08639f, 10.6895f)
                lineTo(1.09586f, 10.1912f)
                curveTo(0.752025f, 10.0182f, 0.724383f, 9.53786f, 1.04611f, 9.32658f)
                lineTo(4.36997f, 7.14374f)
                curveTo(4.69169f, 6.93245f, 5.12149f, 7.14868f, 5.14361f, 7.53294f)
                lineTo(5.37207f, 11.5029f)
                curveTo(5.39418f, 11.8872f, 4.99203f, 12.1513f, 4.64819f, 11.9783f)
                lineTo(4.00745f, 11.6559f)
                curveTo(3.96116f, 12.7278f, 4.13066f, 13.804f, 4.51275f, 14.8192f)
                curveTo(5.10155f, 16.3836f, 6.16559f, 17.7243f, 7.55544f, 18.653f)
                curveTo(8.94528f, 19.5816f, 10.5911f, 20.0516f, 12.2617f, 19.9969f)
                curveTo(13.9324f, 19.9422f, 15.544f, 19.3656f, 16.8701f, 18.348f)
                curveTo(18.1962f, 17.3305f, 19.1703f, 15.9231f, 19.6555f, 14.3235f)
                curveTo(20.1407f, 12.7239f, 20.1127f, 11.0125f, 19.5754f, 9.42971f)
                curveTo(19.0381f, 7.84687f, 18.0185f, 6.47209f, 16.6598f, 5.49845f)
                curveTo(15.3011f, 4.52481f, 13.6715f, 4.00122f, 12.0f, 4.00122f)
                curveTo(11.4477f, 4.00122f, 11.0f, 3.55351f, 11.0f, 3.00122f)
                close()
                // Second subpath begins here as a fresh moveTo after close() ended the first.
                moveTo(9.4453f, 6.66795f)
                curveTo(9.90483f, 6.3616f, 10.5257f, 6.48577f, 10.832f, 6.9453f)
                lineTo(13.832f, 11.4453f)
                curveTo(14.0736f, 11.8076f, 14.0529f, 12.2846f, 13.7809f, 12.6247f)
                lineTo(11.7809f, 15.1247f)
                curveTo(11.4359f, 15.556f, 10.8066f, 15.6259f, 10.3753f, 15.2809f)
                curveTo(9.94404f, 14.9359f, 9.87412f, 14.3066f, 10.2191f, 13.8753f)
                lineTo(11.7623f, 11.9463f)
                lineTo(9.16795f, 8.0547f)
                curveTo(8.86159f, 7.59517f, 8.98577f, 6.9743f, 9.4453f, 6.66795f)
                close()
            }
        }.build()
        // Assignment above guarantees non-null here; !! only satisfies the compiler.
        return _clockHistory!!
    }

/**
 * Backing cache; null until the first read of ClockHistory.
 */
private var _clockHistory: ImageVector? = null

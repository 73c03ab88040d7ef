/*
 * Supplies a 24-dp vector icon as an extension property on HaloIcons.X24. It is built on first
 * access and cached in a private file-level variable. The getter returns the cached ImageVector
 * when it is set. Otherwise it runs ImageVector.Builder once with a single black even-odd path,
 * stores the result and returns it. The path holds four closed subpaths, and even-odd filling
 * makes the nested ones cut holes out of the enclosing outline instead of adding to it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Every read after the first returns the same ImageVector instance, because nothing in this file
 * resets the cache once it is filled.
 */
public val HaloIcons.X24.Sticker: ImageVector
    get() {
        // Fast path that skips building when the cache is filled; the !! holds because the check
        // has just passed and only this getter assigns the variable.
        if (_Sticker != null) {
            return _Sticker!!
        }
        // The 24x24 viewport matches the 24-dp default size, so one path unit maps to one dp at
        // the default size.
        _Sticker = Builder(
            name = "Medium.Sticker", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // Even-odd fill decides coverage by counting contour crossings. A point enclosed only
            // by the outer contour is crossed once and filled, while a point also inside one of
            // the inner contours is crossed twice and left empty.
            path(
                fill = SolidColor(Color(0xFF000000)), pathFillType = EvenOdd,
            ) {
                // First inner contour: from the right side near x 19.9 it follows an arc of radius
                // 8 around (12, 10.759) down to x 4 on the left, then returns through the middle,
                // making a hole in the lower part.
                moveTo(19.837f, 12.371f)
                curveTo(19.091f, 16.017f, 15.866f, 18.759f, 12.0f, 18.759f)
                curveTo(7.582f, 18.759f, 4.0f, 15.177f, 4.0f, 10.759f)
                curveTo(4.0f, 9.182f, 4.456f, 7.712f, 5.244f, 6.472f)
                curveTo(5.545f, 5.998f, 5.895f, 5.558f, 6.287f, 5.159f)
                curveTo(6.813f, 4.622f, 7.101f, 4.499f, 7.193f, 4.474f)
                curveTo(7.255f, 4.5f, 7.487f, 4.62f, 7.927f, 5.12f)
                curveTo(8.387f, 5.644f, 8.849f, 6.311f, 9.434f, 7.156f)
                lineTo(9.434f, 7.156f)
                curveTo(9.564f, 7.344f, 9.7f, 7.541f, 9.843f, 7.746f)
                curveTo(10.589f, 8.815f, 11.481f, 10.046f, 12.572f, 11.159f)
                curveTo(13.653f, 12.261f, 15.157f, 12.329f, 16.079f, 12.291f)
                curveTo(16.958f, 12.254f, 17.924f, 12.079f, 18.695f, 11.939f)
                curveTo(18.805f, 11.92f, 18.912f, 11.9f, 19.013f, 11.882f)
                curveTo(19.387f, 11.816f, 19.693f, 11.767f, 19.941f, 11.734f)
                curveTo(19.915f, 11.949f, 19.88f, 12.162f, 19.837f, 12.371f)
                close()
                // Second inner contour, a hole in the upper right through points such as (14.0,
                // 9.759) and (10.0, 4.5), kept apart from the first hole by the filled band
                // between them.
                moveTo(19.523f, 9.772f)
                curveTo(19.142f, 9.826f, 18.739f, 9.899f, 18.328f, 9.973f)
                curveTo(16.639f, 10.278f, 14.829f, 10.604f, 14.0f, 9.759f)
                curveTo(12.864f, 8.6f, 11.941f, 7.265f, 11.105f, 6.055f)
                curveTo(10.72f, 5.499f, 10.354f, 4.97f, 9.995f, 4.497f)
                curveTo(9.999f, 4.499f, 10.003f, 4.501f, 10.008f, 4.502f)
                curveTo(11.061f, 4.933f, 12.163f, 5.541f, 13.387f, 6.216f)
                lineTo(13.388f, 6.216f)
                curveTo(13.762f, 6.423f, 14.149f, 6.636f, 14.549f, 6.852f)
                curveTo(15.157f, 7.181f, 15.712f, 7.466f, 16.222f, 7.728f)
                lineTo(16.222f, 7.728f)
                curveTo(17.259f, 8.26f, 18.108f, 8.696f, 18.837f, 9.208f)
                curveTo(19.133f, 9.417f, 19.356f, 9.603f, 19.523f, 9.772f)
                close()
                // Outer contour: its lower half is an arc of radius 10 around (12, 10.759) from x
                // 2 to x 22, so it encloses both inner contours and forms the icon's outer edge.
                moveTo(22.0f, 10.755f)
                curveTo(21.997f, 8.446f, 19.697f, 7.263f, 16.986f, 5.87f)
                lineTo(16.986f, 5.87f)
                curveTo(16.5f, 5.62f, 16.001f, 5.364f, 15.5f, 5.093f)
                curveTo(15.142f, 4.899f, 14.783f, 4.701f, 14.425f, 4.503f)
                lineTo(14.424f, 4.503f)
                curveTo(11.573f, 2.93f, 8.746f, 1.37f, 6.73f, 2.259f)
                curveTo(6.057f, 2.677f, 5.437f, 3.173f, 4.883f, 3.734f)
                curveTo(4.875f, 3.742f, 4.867f, 3.75f, 4.859f, 3.759f)
                curveTo(3.769f, 4.87f, 2.937f, 6.234f, 2.459f, 7.756f)
                curveTo(2.288f, 8.297f, 2.163f, 8.859f, 2.087f, 9.436f)
                curveTo(2.03f, 9.868f, 2.0f, 10.31f, 2.0f, 10.759f)
                curveTo(2.0f, 10.759f, 2.0f, 10.759f, 2.0f, 10.759f)
                curveTo(2.0f, 16.282f, 6.477f, 20.759f, 12.0f, 20.759f)
                curveTo(17.523f, 20.759f, 22.0f, 16.282f, 22.0f, 10.759f)
                curveTo(22.0f, 10.757f, 22.0f, 10.756f, 22.0f, 10.755f)
                close()
                // A tiny fourth contour about 0.015 units wide near (7.22, 4.47); under even-odd
                // it only toggles coverage inside that sliver.
                moveTo(7.226f, 4.468f)
                curveTo(7.226f, 4.468f, 7.221f, 4.469f, 7.212f, 4.469f)
                curveTo(7.222f, 4.467f, 7.227f, 4.467f, 7.226f, 4.468f)
                close()
            }
        }
            .build()
        // Returns the instance just stored, so the first call and later calls yield the same
        // object.
        return _Sticker!!
    }

/**
 * Backing cache for the getter, null until the first read and assigned only by the getter.
 */
private var _Sticker: ImageVector? = null

/*
 * Defines a 16×16 sad-face vector icon as an extension property on UnaIcons.x16. The icon is built
 * on first read with the Compose ImageVector builder and kept in a file-private field, so later
 * reads reuse one instance. The drawing is one black path with even-odd fill: two concentric
 * circles form a ring, two small circles form eyes, and a closed curved band forms a downturned
 * mouth. A preview composable renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Returns the cached vector when there is one. Otherwise it builds the vector, stores it in
 * _emojiSad and returns the stored value, so every read after the first gets the same ImageVector
 * object.
 */
val UnaIcons.x16.EmojiSad: ImageVector
    get() {
        if (_emojiSad != null) {
            return _emojiSad!!
        }
        // The viewport matches the 16dp default size, so at default size one path unit is one dp.
        _emojiSad = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EmojiSad", defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // The fill is opaque black. Even-odd fill paints a region only when an odd number of
            // subpaths enclose it, which turns the two outer circles into a ring instead of a
            // solid disc.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Inner circle of radius 5.5 around (8, 8), drawn as four cubic quarter-arcs. The
                // control offset 3.0376 is 5.5 × 0.5523, the usual constant for approximating a
                // circle with Bézier curves.
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.0f)
                curveTo(2.5f, 4.96243f, 4.96243f, 2.5f, 8.0f, 2.5f)
                curveTo(11.0376f, 2.5f, 13.5f, 4.96243f, 13.5f, 8.0f)
                close()
                // Outer circle of radius 7 around (8, 8). The band between the two circles is
                // enclosed once and filled; the area inside both is enclosed twice and stays
                // empty.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
                // Left eye: a radius-1 circle centred at (6, 7). It lies inside the inner circle,
                // so it is enclosed once and filled.
                moveTo(6.0f, 8.0f)
                curveTo(6.55228f, 8.0f, 7.0f, 7.55228f, 7.0f, 7.0f)
                curveTo(7.0f, 6.44772f, 6.55228f, 6.0f, 6.0f, 6.0f)
                curveTo(5.44772f, 6.0f, 5.0f, 6.44772f, 5.0f, 7.0f)
                curveTo(5.0f, 7.55228f, 5.44772f, 8.0f, 6.0f, 8.0f)
                close()
                // Right eye: a radius-1 circle centred at (10, 7), mirroring the left eye across x
                // = 8.
                moveTo(11.0f, 7.0f)
                curveTo(11.0f, 7.55228f, 10.5523f, 8.0f, 10.0f, 8.0f)
                curveTo(9.44771f, 8.0f, 9.0f, 7.55228f, 9.0f, 7.0f)
                curveTo(9.0f, 6.44772f, 9.44771f, 6.0f, 10.0f, 6.0f)
                curveTo(10.5523f, 6.0f, 11.0f, 6.44772f, 11.0f, 7.0f)
                close()
                // Mouth: a closed band whose upper edge peaks at y = 9 and lower edge at y = 10.5
                // in the middle, with rounded caps near (5.7, 10.7) and (10.3, 10.7). The corners
                // sit lower than the middle, so it reads as a frown.
                moveTo(7.04329f, 10.6903f)
                curveTo(7.3466f, 10.5647f, 7.67169f, 10.5f, 8.0f, 10.5f)
                curveTo(8.3283f, 10.5f, 8.65339f, 10.5647f, 8.95671f, 10.6903f)
                curveTo(9.26002f, 10.8159f, 9.53562f, 11.0001f, 9.76777f, 11.2322f)
                curveTo(10.0607f, 11.5251f, 10.5355f, 11.5251f, 10.8284f, 11.2322f)
                curveTo(11.1213f, 10.9393f, 11.1213f, 10.4645f, 10.8284f, 10.1716f)
                curveTo(10.457f, 9.80014f, 10.016f, 9.5055f, 9.53073f, 9.30448f)
                curveTo(9.04543f, 9.10346f, 8.52529f, 9.0f, 8.0f, 9.0f)
                curveTo(7.47471f, 9.0f, 6.95457f, 9.10346f, 6.46926f, 9.30448f)
                curveTo(5.98396f, 9.5055f, 5.54301f, 9.80014f, 5.17157f, 10.1716f)
                curveTo(4.87868f, 10.4645f, 4.87868f, 10.9393f, 5.17157f, 11.2322f)
                curveTo(5.46447f, 11.5251f, 5.93934f, 11.5251f, 6.23223f, 11.2322f)
                curveTo(6.46438f, 11.0001f, 6.73998f, 10.8159f, 7.04329f, 10.6903f)
                close()
            }
        }
            .build()
        // Non-null here because the assignment above has just run.
        return _emojiSad!!
    }

/**
 * Preview only. Material3 Icon tints with the current content colour by default, so the on-screen
 * colour comes from the theme rather than the black fill.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.EmojiSad, contentDescription = null)
    }
}

/**
 * Backing cache for the getter; it stays null until the first read builds the vector.
 */
private var _emojiSad: ImageVector? = null

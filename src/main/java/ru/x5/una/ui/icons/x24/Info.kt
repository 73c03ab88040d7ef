/*
 * Defines a 24dp info icon as a lazily built vector image. It shows a circular outline around a
 * slanted "i" glyph. The icon getter builds the vector on its first read and stores it in a
 * file-level cache. Every later read returns that same instance. A preview renders the icon inside
 * the theme so it can be checked in the IDE.
 */
package ru.x5.una.ui.icons.x24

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
 * Holds the built icon once it has been created. It stays null until the getter is first read and
 * is private, so only this file can set it.
 */
private var cachedInfo: ImageVector? = null

val UnaIcons.x24.Info: ImageVector
    get() {
        // Skips rebuilding when the cache is already set. Path construction then happens only on
        // the first read.
        if (cachedInfo != null) return cachedInfo!!

        // The viewport is 24 by 24 units, which matches the 24dp default size. At default size,
        // one path unit maps to one dp.
        cachedInfo = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Info",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The even-odd fill rule means a region is painted only when it lies inside an odd
            // number of subpaths. The black fill only defines the shape, because the Material3
            // Icon call replaces it with its tint.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeLineWidth = 0f, pathFillType = PathFillType.EvenOdd) {
                // Draws the inner circle of radius 8, centred at (12, 12.0012), as four cubic
                // quarter arcs.
                moveTo(4f, 12.0012f)
                curveTo(4f, 7.58294f, 7.58172f, 4.00122f, 12f, 4.00122f)
                curveTo(16.4183f, 4.00122f, 20f, 7.58294f, 20f, 12.0012f)
                curveTo(20f, 16.4195f, 16.4183f, 20.0012f, 12f, 20.0012f)
                curveTo(7.58172f, 20.0012f, 4f, 16.4195f, 4f, 12.0012f)
                close()
                // Draws the outer circle of radius 10 around the same centre. Under even-odd
                // filling, a point such as (12, 3) lies inside only this circle and is painted.
                // The centre lies inside both circles and stays hollow, which leaves a ring 2
                // units wide.
                moveTo(12f, 2.00122f)
                curveTo(6.47715f, 2.00122f, 2f, 6.47837f, 2f, 12.0012f)
                curveTo(2f, 17.5241f, 6.47715f, 22.0012f, 12f, 22.0012f)
                curveTo(17.5228f, 22.0012f, 22f, 17.5241f, 22f, 12.0012f)
                curveTo(22f, 6.47837f, 17.5228f, 2.00122f, 12f, 2.00122f)
                close()
                // Draws the italic stem of the "i", tracing from its lower right. It sits inside
                // both circles, so it is inside three subpaths and is painted.
                moveTo(13.6922f, 17.3916f)
                lineTo(13.8503f, 16.7062f)
                curveTo(13.7685f, 16.747f, 13.6365f, 16.7936f, 13.4556f, 16.8466f)
                curveTo(13.2741f, 16.8996f, 13.1108f, 16.9266f, 12.9673f, 16.9266f)
                curveTo(12.6616f, 16.9266f, 12.4464f, 16.8735f, 12.3215f, 16.7667f)
                curveTo(12.1974f, 16.6599f, 12.1356f, 16.459f, 12.1356f, 16.1647f)
                curveTo(12.1356f, 16.0481f, 12.1542f, 15.8743f, 12.1933f, 15.6469f)
                curveTo(12.2311f, 15.4179f, 12.2746f, 15.2144f, 12.323f, 15.0364f)
                lineTo(12.9133f, 12.8204f)
                curveTo(12.9711f, 12.617f, 13.0107f, 12.3934f, 13.032f, 12.1494f)
                curveTo(13.0538f, 11.9059f, 13.064f, 11.7355f, 13.064f, 11.6388f)
                curveTo(13.064f, 11.1715f, 12.9095f, 10.7923f, 12.6005f, 10.4998f)
                curveTo(12.2914f, 10.2075f, 11.8514f, 10.0613f, 11.2811f, 10.0613f)
                curveTo(10.9637f, 10.0613f, 10.6282f, 10.1211f, 10.2731f, 10.2406f)
                curveTo(9.91807f, 10.3598f, 9.54687f, 10.5033f, 9.15852f, 10.671f)
                lineTo(9f, 11.3569f)
                curveTo(9.11572f, 11.3116f, 9.25355f, 11.2627f, 9.41482f, 11.2122f)
                curveTo(9.57537f, 11.1619f, 9.73287f, 11.1358f, 9.88612f, 11.1358f)
                curveTo(10.199f, 11.1358f, 10.4098f, 11.1924f, 10.5202f, 11.3038f)
                curveTo(10.6307f, 11.4156f, 10.6861f, 11.6143f, 10.6861f, 11.8985f)
                curveTo(10.6861f, 12.0556f, 10.6686f, 12.2301f, 10.6322f, 12.4199f)
                curveTo(10.5963f, 12.6108f, 10.5515f, 12.8126f, 10.4987f, 13.0257f)
                lineTo(9.9059f, 15.2507f)
                curveTo(9.85316f, 15.4845f, 9.81462f, 15.6936f, 9.79038f, 15.8794f)
                curveTo(9.76634f, 16.0649f, 9.75478f, 16.247f, 9.75478f, 16.424f)
                curveTo(9.75478f, 16.8813f, 9.91412f, 17.2583f, 10.2327f, 17.5558f)
                curveTo(10.5512f, 17.852f, 10.9979f, 18.0012f, 11.5722f, 18.0012f)
                curveTo(11.9461f, 18.0012f, 12.2743f, 17.9494f, 12.5568f, 17.8452f)
                curveTo(12.8389f, 17.7413f, 13.2178f, 17.5902f, 13.6922f, 17.3916f)
                close()
                // Draws the dot of the "i" as a near-circle. Its centre is about (12.59, 7.40) and
                // its radius is about 1.4. Being inside both circles, it is also painted.
                moveTo(13.587f, 8.38956f)
                curveTo(13.8628f, 8.11843f, 14f, 7.78869f, 14f, 7.40258f)
                curveTo(14f, 7.01734f, 13.863f, 6.68695f, 13.587f, 6.41238f)
                curveTo(13.312f, 6.13856f, 12.9804f, 6.00122f, 12.5928f, 6.00122f)
                curveTo(12.2039f, 6.00122f, 11.8711f, 6.13824f, 11.5934f, 6.41238f)
                curveTo(11.3157f, 6.68695f, 11.1765f, 7.01724f, 11.1765f, 7.40258f)
                curveTo(11.1765f, 7.78869f, 11.3157f, 8.11832f, 11.5934f, 8.38956f)
                curveTo(11.8716f, 8.66166f, 12.2038f, 8.79782f, 12.5928f, 8.79782f)
                curveTo(12.9805f, 8.79782f, 13.312f, 8.66166f, 13.587f, 8.38956f)
                close()
            }
        }.build()

        // The cache was assigned just above, so the non-null assertion holds here.
        return cachedInfo!!
    }

/**
 * Preview only, and never called at runtime. The null content description marks the icon as
 * decorative in the preview.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Info, contentDescription = null)
    }
}

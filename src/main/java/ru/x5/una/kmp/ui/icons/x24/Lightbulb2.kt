/*
 * Builds a 24×24 black outline lightbulb icon and caches it in a private top-level variable. On
 * its first read the getter assembles one even-odd path, stores the result in _lightbulb2 and
 * returns that instance on later reads. The first two subpaths nest. The inner contour, a bulb of
 * radius 5 around (12, 9) with a notch for the stem, lies inside the outer contour, a radius-7
 * bulb with a neck down to y 18. Even-odd filling leaves only the band between them painted. A
 * separate base cap is drawn below the neck.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Lightbulb2: ImageVector
    get() {
        // Cached after the first build, so the path is assembled only once.
        if (_lightbulb2 != null) return _lightbulb2!!
        _lightbulb2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Lightbulb2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner contour: its notch climbs from y 16 to a rounded top at (12, 9) between x
                // 11 and 13. The 2-unit column it leaves inside the outer contour is outside this
                // hole, so it fills as a filament stem.
                moveTo(15.4344f, 12.6339f)
                curveTo(16.401f, 11.7199f, 17f, 10.4315f, 17f, 9f)
                curveTo(17f, 6.23858f, 14.7614f, 4f, 12f, 4f)
                curveTo(9.23858f, 4f, 7f, 6.23858f, 7f, 9f)
                curveTo(7f, 10.4315f, 7.59898f, 11.7199f, 8.56563f, 12.6339f)
                curveTo(9.31899f, 13.3462f, 10f, 14.438f, 10f, 15.7887f)
                verticalLineTo(16f)
                horizontalLineTo(11f)
                verticalLineTo(10f)
                curveTo(11f, 9.44771f, 11.4477f, 9f, 12f, 9f)
                curveTo(12.5523f, 9f, 13f, 9.44771f, 13f, 10f)
                verticalLineTo(16f)
                horizontalLineTo(14f)
                verticalLineTo(15.7887f)
                curveTo(14f, 14.438f, 14.681f, 13.3463f, 15.4344f, 12.6339f)
                close()
                // Outer contour: a radius-7 arc around (12, 9) with a neck from x 8 to 16 that
                // ends at y 18 in rounded corners.
                moveTo(16.8085f, 14.0871f)
                curveTo(16.3334f, 14.5363f, 16f, 15.1349f, 16f, 15.7887f)
                verticalLineTo(16f)
                curveTo(16f, 17.1046f, 15.1046f, 18f, 14f, 18f)
                horizontalLineTo(10f)
                curveTo(8.89543f, 18f, 8f, 17.1046f, 8f, 16f)
                verticalLineTo(15.7887f)
                curveTo(8f, 15.1349f, 7.66659f, 14.5363f, 7.19153f, 14.0871f)
                curveTo(5.84201f, 12.8111f, 5f, 11.0039f, 5f, 9f)
                curveTo(5f, 5.13401f, 8.13401f, 2f, 12f, 2f)
                curveTo(15.866f, 2f, 19f, 5.13401f, 19f, 9f)
                curveTo(19f, 11.0039f, 18.158f, 12.8111f, 16.8085f, 14.0871f)
                close()
                // Base cap spans y 19–22 and narrows from 8 units wide at the top (x 8–16) to 4.8
                // at the bottom (x 9.6–14.4). It does not overlap the bulb, so even-odd fills it
                // solid.
                moveTo(15f, 19f)
                curveTo(15.3603f, 19f, 15.6927f, 19.1938f, 15.8702f, 19.5073f)
                curveTo(16.0477f, 19.8208f, 16.0429f, 20.2056f, 15.8575f, 20.5145f)
                lineTo(15.2575f, 21.5145f)
                curveTo(15.0768f, 21.8157f, 14.7513f, 22f, 14.4f, 22f)
                horizontalLineTo(9.6f)
                curveTo(9.24874f, 22f, 8.92323f, 21.8157f, 8.74251f, 21.5145f)
                lineTo(8.14251f, 20.5145f)
                curveTo(7.95715f, 20.2056f, 7.95229f, 19.8208f, 8.1298f, 19.5073f)
                curveTo(8.30731f, 19.1938f, 8.63973f, 19f, 9f, 19f)
                horizontalLineTo(15f)
                close()
            }
        }.build()
        return _lightbulb2!!
    }

/**
 * Holds the built icon; it stays null until the getter first runs.
 */
private var _lightbulb2: ImageVector? = null

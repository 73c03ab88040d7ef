/*
 * Exposes a 16dp image glyph on UnaIcons.x16, built on the first read and cached in a file-private
 * variable. One black even-odd path combines a rounded outer frame, two hollow areas cut inside it
 * and a small dot. The overlap counts leave a 1.5-unit frame, a diagonal mountain band and the dot
 * filled.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.Image: ImageVector
    get() = _image ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Image",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).addPath(
        pathData = PathBuilder().apply {
            // Outer rounded square from 1.25 to 14.75 with corner radius 2.75. Any point inside it
            // lies within this one subpath, which alone would fill it.
            moveTo(1.25f, 4.0f)
            curveTo(1.25f, 2.48122f, 2.48122f, 1.25f, 4.0f, 1.25f)
            horizontalLineTo(12.0f)
            curveTo(13.5188f, 1.25f, 14.75f, 2.48122f, 14.75f, 4.0f)
            verticalLineTo(12.0f)
            curveTo(14.75f, 13.5188f, 13.5188f, 14.75f, 12.0f, 14.75f)
            horizontalLineTo(4.0f)
            curveTo(2.48122f, 14.75f, 1.25f, 13.5188f, 1.25f, 12.0f)
            verticalLineTo(4.0f)
            close()

            // Upper hollow. It runs down the inner left edge, then along the line x + y ≈ 16.27 to
            // the peak at (10.67, 5.92), and down to the right edge at y 8.19.
            moveTo(4.0f, 2.75f)
            curveTo(3.30964f, 2.75f, 2.75f, 3.30964f, 2.75f, 4.0f)
            verticalLineTo(12.0f)
            curveTo(2.75f, 12.4147f, 2.95199f, 12.7823f, 3.26297f, 13.0097f)
            lineTo(10.1363f, 6.13634f)
            curveTo(10.277f, 5.99568f, 10.4678f, 5.91667f, 10.6667f, 5.91667f)
            curveTo(10.8656f, 5.91667f, 11.0563f, 5.99568f, 11.197f, 6.13634f)
            lineTo(13.25f, 8.18934f)
            verticalLineTo(4.0f)
            curveTo(13.25f, 3.30964f, 12.6904f, 2.75f, 12.0f, 2.75f)
            horizontalLineTo(4.0f)
            close()

            // Lower-right hollow; its upper edges lie on x + y ≈ 18.39 and x − y ≈ 2.94. The gap
            // to the upper hollow is 2.12 / √2 = 1.5 units on the left slope (16.27 to 18.39) and
            // on the right slope (5.06 to 2.94), so the mountain band matches the frame width.
            moveTo(12.0f, 13.25f)
            horizontalLineTo(5.14399f)
            lineTo(10.6667f, 7.72733f)
            lineTo(13.25f, 10.3107f)
            verticalLineTo(12.0f)
            curveTo(13.25f, 12.6904f, 12.6904f, 13.25f, 12.0f, 13.25f)
            close()

            // Dot of radius 1 about (6, 6) inside the upper hollow. It lies within three subpaths,
            // an odd count, so it is filled.
            moveTo(6.0f, 7.0f)
            curveTo(6.55228f, 7.0f, 7.0f, 6.55228f, 7.0f, 6.0f)
            curveTo(7.0f, 5.44772f, 6.55228f, 5.0f, 6.0f, 5.0f)
            curveTo(5.44772f, 5.0f, 5.0f, 5.44772f, 5.0f, 6.0f)
            curveTo(5.0f, 6.55228f, 5.44772f, 7.0f, 6.0f, 7.0f)
            close()
        }.nodes,
        fill = SolidColor(Color.Black),
        pathFillType = PathFillType.EvenOdd
    ).build().also { _image = it }

/**
 * Holds the built vector; null until Image is first read.
 */
private var _image: ImageVector? = null

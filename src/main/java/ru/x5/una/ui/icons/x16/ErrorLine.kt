/*
 * Lazily builds a 16×16 black vector icon of a circle crossed by a diagonal bar and exposes it as
 * an extension property on UnaIcons.x16. The first read of the getter builds the ImageVector and
 * stores it in a file-private variable, and later reads return that same instance. A private
 * preview draws the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the getter's first call, then holds the built icon for the rest of the process.
 */
private var _errorLine: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // ContentScale.None draws the vector at its 16dp default size with no scaling.
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x16.ErrorLine,
            contentDescription = "Error",
            contentScale = ContentScale.None
        )
    }
}

public val UnaIcons.x16.ErrorLine: ImageVector
    get() {
        if (_errorLine != null) return _errorLine!!

        // The 16×16 viewport maps to 16dp, so one path unit is one dp.
        _errorLine = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ErrorLine",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // All three subpaths share this one path, so EvenOdd decides the holes: an area is
            // painted only if an odd number of subpaths cover it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the lower-right inner piece, bounded by an arc of radius 5.5 around
                // (8,8) and the chord from (4.68,12.38) to (12.38,4.68).
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(6.75165f, 13.5f, 5.60043f, 13.0841f, 4.67736f, 12.3833f)
                lineTo(12.3833f, 4.67736f)
                curveTo(13.0841f, 5.60043f, 13.5f, 6.75165f, 13.5f, 8.0f)
                close()
                // This is the upper-left inner piece, bounded by the chord from (3.62,11.32) to
                // (11.32,3.62). The band between the two chords is the bar.
                moveTo(3.6167f, 11.3226f)
                lineTo(11.3226f, 3.6167f)
                curveTo(10.3996f, 2.9159f, 9.24835f, 2.5f, 8.0f, 2.5f)
                curveTo(4.96243f, 2.5f, 2.5f, 4.96243f, 2.5f, 8.0f)
                curveTo(2.5f, 9.24835f, 2.9159f, 10.3996f, 3.6167f, 11.3226f)
                close()
                // This is the outer circle, radius 7 around (8,8) through (15,8), (8,15), (1,8)
                // and (8,1). The two inner pieces lie inside it, so they become holes, leaving a
                // 1.5-wide ring plus the diagonal bar.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
            }
        }.build()

        // Non-null because of the assignment just above.
        return _errorLine!!
    }

/*
 * Builds a 16×16 vector icon on first read and keeps it in a file-private cache, so later reads
 * return the same ImageVector instead of rebuilding it. The single filled path is made of ten
 * closed subpaths: two concentric circles that the even-odd rule turns into a ring, and eight
 * rounded bars set around it at 45° steps. The getter checks the cache, builds and stores the
 * vector if it is empty, and returns the stored value. A preview composable renders the icon
 * inside UnaThemeV2 for the IDE.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x16.SunOutline: ImageVector
    get() {
        // Returning early here means the builder below runs only while the cache is empty; without
        // it every read would allocate and build a fresh vector.
        if (_sunOutline != null) {
            return _sunOutline!!
        }
        // The viewport matches the default size, so one path unit is one dp; for example, the
        // point (8, 8) lands at the centre of a 16dp icon.
        _sunOutline = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SunOutline",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Only the fill draws, since stroke is null, and even-odd filling matters here: the
            // two circles below overlap, so the band between them is filled while the inner disc
            // is left empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top bar, 1.5 units wide (x 7.34 to 8.84) and spanning y 0.50 to 3.52, with both
                // ends rounded by arcs of radius 0.75.
                moveTo(8.09361f, 0.497833f)
                curveTo(8.50783f, 0.497833f, 8.84361f, 0.83362f, 8.84361f, 1.24783f)
                verticalLineTo(2.76622f)
                curveTo(8.84361f, 3.18043f, 8.50783f, 3.51622f, 8.09361f, 3.51622f)
                curveTo(7.6794f, 3.51622f, 7.34361f, 3.18043f, 7.34361f, 2.76622f)
                verticalLineTo(1.24783f)
                curveTo(7.34361f, 0.83362f, 7.6794f, 0.497833f, 8.09361f, 0.497833f)
                close()
                // Inner circle, centred at (8, 8) with radius 2.45 (8 − 5.55); under even-odd it
                // becomes the hole of the ring.
                moveTo(7.99996f, 5.55f)
                curveTo(6.64686f, 5.55f, 5.54996f, 6.6469f, 5.54996f, 8f)
                curveTo(5.54996f, 9.3531f, 6.64686f, 10.45f, 7.99996f, 10.45f)
                curveTo(9.35306f, 10.45f, 10.45f, 9.3531f, 10.45f, 8f)
                curveTo(10.45f, 6.6469f, 9.35306f, 5.55f, 7.99996f, 5.55f)
                close()
                // Outer circle, radius 3.95 (8 − 4.05), so the ring is 3.95 − 2.45 = 1.5 units
                // thick, the same width as the bars.
                moveTo(4.04996f, 8f)
                curveTo(4.04996f, 5.81848f, 5.81843f, 4.05f, 7.99996f, 4.05f)
                curveTo(10.1815f, 4.05f, 11.95f, 5.81848f, 11.95f, 8f)
                curveTo(11.95f, 10.1815f, 10.1815f, 11.95f, 7.99996f, 11.95f)
                curveTo(5.81843f, 11.95f, 4.04996f, 10.1815f, 4.04996f, 8f)
                close()
                // Bottom bar, mirroring the top one across y = 8 and spanning y 12.48 to 15.50.
                moveTo(8.84361f, 13.2284f)
                curveTo(8.84361f, 12.8141f, 8.50783f, 12.4784f, 8.09361f, 12.4784f)
                curveTo(7.6794f, 12.4784f, 7.34361f, 12.8141f, 7.34361f, 13.2284f)
                verticalLineTo(14.7467f)
                curveTo(7.34361f, 15.161f, 7.6794f, 15.4967f, 8.09361f, 15.4967f)
                curveTo(8.50783f, 15.4967f, 8.84361f, 15.161f, 8.84361f, 14.7467f)
                verticalLineTo(13.2284f)
                close()
                // Lower-right diagonal bar, a capsule running at 45° between the centres near
                // (11.7, 11.5) and (12.8, 12.6), with rounded ends.
                moveTo(13.3302f, 13.1403f)
                curveTo(13.0373f, 13.4332f, 12.5624f, 13.4332f, 12.2695f, 13.1403f)
                lineTo(11.1958f, 12.0667f)
                curveTo(10.903f, 11.7738f, 10.903f, 11.2989f, 11.1958f, 11.006f)
                curveTo(11.4887f, 10.7131f, 11.9636f, 10.7131f, 12.2565f, 11.006f)
                lineTo(13.3302f, 12.0797f)
                curveTo(13.6231f, 12.3726f, 13.6231f, 12.8475f, 13.3302f, 13.1403f)
                close()
                // Upper-left diagonal bar, the point mirror of the previous one through the
                // centre.
                moveTo(3.79805f, 4.66886f)
                curveTo(4.09094f, 4.96176f, 4.56582f, 4.96176f, 4.85871f, 4.66886f)
                curveTo(5.1516f, 4.37597f, 5.1516f, 3.9011f, 4.85871f, 3.6082f)
                lineTo(3.78505f, 2.53454f)
                curveTo(3.49216f, 2.24165f, 3.01728f, 2.24165f, 2.72439f, 2.53454f)
                curveTo(2.4315f, 2.82744f, 2.4315f, 3.30231f, 2.72439f, 3.5952f)
                lineTo(3.79805f, 4.66886f)
                close()
                // Right bar, spanning x 12.48 to 15.50 around the line y = 7.90.
                moveTo(15.4994f, 7.90358f)
                curveTo(15.4994f, 8.3178f, 15.1636f, 8.65358f, 14.7494f, 8.65358f)
                horizontalLineTo(13.231f)
                curveTo(12.8168f, 8.65358f, 12.481f, 8.3178f, 12.481f, 7.90358f)
                curveTo(12.481f, 7.48937f, 12.8168f, 7.15358f, 13.231f, 7.15358f)
                horizontalLineTo(14.7494f)
                curveTo(15.1636f, 7.15358f, 15.4994f, 7.48937f, 15.4994f, 7.90358f)
                close()
                // Left bar, spanning x 0.50 to 3.52 on the same line.
                moveTo(2.7689f, 8.65358f)
                curveTo(3.18312f, 8.65358f, 3.5189f, 8.3178f, 3.5189f, 7.90358f)
                curveTo(3.5189f, 7.48937f, 3.18312f, 7.15358f, 2.7689f, 7.15358f)
                horizontalLineTo(1.25052f)
                curveTo(0.836305f, 7.15358f, 0.500519f, 7.48937f, 0.500519f, 7.90358f)
                curveTo(0.500519f, 8.3178f, 0.836305f, 8.65358f, 1.25052f, 8.65358f)
                horizontalLineTo(2.7689f)
                close()
                // Upper-right and lower-left diagonal bars complete the eight, mirroring the two
                // diagonals above across x = 8.
                moveTo(13.3302f, 2.66697f)
                curveTo(13.6231f, 2.95986f, 13.6231f, 3.43474f, 13.3302f, 3.72763f)
                lineTo(12.2565f, 4.80129f)
                curveTo(11.9636f, 5.09418f, 11.4887f, 5.09418f, 11.1958f, 4.80129f)
                curveTo(10.903f, 4.5084f, 10.903f, 4.03352f, 11.1958f, 3.74063f)
                lineTo(12.2695f, 2.66697f)
                curveTo(12.5624f, 2.37408f, 13.0373f, 2.37408f, 13.3302f, 2.66697f)
                close()
                moveTo(4.85871f, 12.1991f)
                curveTo(5.1516f, 11.9062f, 5.1516f, 11.4313f, 4.85871f, 11.1384f)
                curveTo(4.56582f, 10.8455f, 4.09094f, 10.8455f, 3.79805f, 11.1384f)
                lineTo(2.72439f, 12.2121f)
                curveTo(2.4315f, 12.505f, 2.4315f, 12.9799f, 2.72439f, 13.2727f)
                curveTo(3.01728f, 13.5656f, 3.49216f, 13.5656f, 3.78505f, 13.2727f)
                lineTo(4.85871f, 12.1991f)
                close()
            }
        }.build()
        // The non-null assertion holds because the cache was assigned just above.
        return _sunOutline!!
    }

/**
 * Null until the first read of the property; being private, it can be set only by the getter in
 * this file.
 */
private var _sunOutline: ImageVector? = null

/**
 * Preview only; contentDescription is null, so the image gets no accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.SunOutline, contentDescription = null)
    }
}

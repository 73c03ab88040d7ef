/*
 * Builds a 16 by 16 dp vector the first time the Camera extension property is read and caches it
 * in a file-private field, so each later read returns that same ImageVector. One black path with
 * even-odd fill stacks four closed subpaths. An inner and an outer body outline leave a 1.5-unit
 * frame with a raised part along the top. Two circles centred at (8, 8.6875) leave a ring between
 * them.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read of Camera; set there and never cleared by this code.
 */
private var _camera: ImageVector? = null

val UnaIcons.x16.Camera: ImageVector
    get() {
        if (_camera != null) {
            return _camera!!
        }
        _camera = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Camera",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Stroke is null, so only the fill settings affect the drawing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner body outline, inset 1.5 units from the outer one that follows (x 1.75
                // against 0.25, bottom 13.4375 against 14.9375); nested inside it, this area is
                // covered twice and stays empty.
                moveTo(5.63458f, 3.06406f)
                curveTo(5.86566f, 2.71203f, 6.25846f, 2.5f, 6.67956f, 2.5f)
                horizontalLineTo(9.32044f)
                curveTo(9.74154f, 2.5f, 10.1343f, 2.71203f, 10.3654f, 3.06406f)
                lineTo(10.7959f, 3.71988f)
                curveTo(11.2947f, 4.47981f, 12.1427f, 4.9375f, 13.0517f, 4.9375f)
                curveTo(13.7135f, 4.9375f, 14.25f, 5.47401f, 14.25f, 6.13583f)
                verticalLineTo(12.1875f)
                curveTo(14.25f, 12.8779f, 13.6904f, 13.4375f, 13.0f, 13.4375f)
                horizontalLineTo(3.0f)
                curveTo(2.30964f, 13.4375f, 1.75f, 12.8779f, 1.75f, 12.1875f)
                verticalLineTo(6.13583f)
                curveTo(1.75f, 5.47401f, 2.28651f, 4.9375f, 2.94833f, 4.9375f)
                curveTo(3.85735f, 4.9375f, 4.70527f, 4.47981f, 5.20409f, 3.71988f)
                lineTo(5.63458f, 3.06406f)
                close()
                moveTo(6.67956f, 1.0f)
                curveTo(5.75314f, 1.0f, 4.88898f, 1.46646f, 4.3806f, 2.24094f)
                lineTo(3.95011f, 2.89675f)
                curveTo(3.72859f, 3.23424f, 3.35202f, 3.4375f, 2.94833f, 3.4375f)
                curveTo(1.45808f, 3.4375f, 0.25f, 4.64558f, 0.25f, 6.13583f)
                verticalLineTo(12.1875f)
                curveTo(0.25f, 13.7063f, 1.48122f, 14.9375f, 3.0f, 14.9375f)
                horizontalLineTo(13.0f)
                curveTo(14.5188f, 14.9375f, 15.75f, 13.7063f, 15.75f, 12.1875f)
                verticalLineTo(6.13583f)
                curveTo(15.75f, 4.64558f, 14.5419f, 3.4375f, 13.0517f, 3.4375f)
                curveTo(12.648f, 3.4375f, 12.2714f, 3.23424f, 12.0499f, 2.89675f)
                lineTo(11.6194f, 2.24094f)
                curveTo(11.111f, 1.46646f, 10.2469f, 1.0f, 9.32044f, 1.0f)
                horizontalLineTo(6.67956f)
                close()
                // Circle of radius 2.25 with control offset 1.24264, about 0.552 times the radius;
                // it lies inside the body hole and the larger circle, so it is covered four times
                // and stays empty.
                moveTo(5.75f, 8.6875f)
                curveTo(5.75f, 7.44486f, 6.75736f, 6.4375f, 8.0f, 6.4375f)
                curveTo(9.24264f, 6.4375f, 10.25f, 7.44486f, 10.25f, 8.6875f)
                curveTo(10.25f, 9.93014f, 9.24264f, 10.9375f, 8.0f, 10.9375f)
                curveTo(6.75736f, 10.9375f, 5.75f, 9.93014f, 5.75f, 8.6875f)
                close()
                // Circle of radius 3.75 with control offset 2.0711; the band between radius 2.25
                // and 3.75 is covered three times and is filled.
                moveTo(8.0f, 4.9375f)
                curveTo(5.92893f, 4.9375f, 4.25f, 6.61643f, 4.25f, 8.6875f)
                curveTo(4.25f, 10.7586f, 5.92893f, 12.4375f, 8.0f, 12.4375f)
                curveTo(10.0711f, 12.4375f, 11.75f, 10.7586f, 11.75f, 8.6875f)
                curveTo(11.75f, 6.61643f, 10.0711f, 4.9375f, 8.0f, 4.9375f)
                close()
            }
        }.build()

        // The field was assigned just above, so this returns the newly built vector.
        return _camera!!
    }

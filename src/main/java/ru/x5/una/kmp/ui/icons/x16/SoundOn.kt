/*
 * Provides a 16 by 16 dp speaker icon with two sound waves as an extension property on
 * UnaIcons.x16, built once on first read and then served from a file-private cache. Three paths go
 * into the builder in order: a filled even-odd speaker, then two stroked, unfilled arcs.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.SoundOn: ImageVector
    get() {
        if (_soundOn != null) {
            return _soundOn!!
        }
        _soundOn = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SoundOn", defaultWidth = 16.dp, defaultHeight =
                16.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Speaker box: x from 1 to 2.5, y from 4.43 to 11.57, with its two left corners
                // rounded by radius 1.
                moveTo(1.0f, 5.42842f)
                verticalLineTo(10.5673f)
                curveTo(1.0f, 11.1196f, 1.44772f, 11.5673f, 2.0f, 11.5673f)
                horizontalLineTo(2.5f)
                verticalLineTo(4.42842f)
                horizontalLineTo(2.0f)
                curveTo(1.44772f, 4.42842f, 1.0f, 4.87614f, 1.0f, 5.42842f)
                close()
                // The cone starts at x = 3.5, leaving a 1-unit unfilled gap after the box, and
                // flares to rounded corners near (8.5, 2.1) and (8.5, 13.9) before its right edge
                // at x = 10.
                moveTo(3.5f, 4.42842f)
                verticalLineTo(11.5673f)
                horizontalLineTo(4.0f)
                lineTo(8.54573f, 13.8853f)
                curveTo(9.21106f, 14.2246f, 10.0f, 13.7413f, 10.0f, 12.9944f)
                verticalLineTo(3.00132f)
                curveTo(10.0f, 2.25448f, 9.21106f, 1.77119f, 8.54573f, 2.11045f)
                lineTo(4.0f, 4.42842f)
                horizontalLineTo(3.5f)
                close()
            }
            // Stroke only, 1.5 units wide with round caps; half the width lies outside the line,
            // so the outer arc reaching x = 15 paints up to x = 15.75, still inside the 16-unit
            // viewport.
            path(
                fill = null, stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Four cubic segments approximate a quarter circle of radius 5 about (10, 8), from
                // (13.54, 11.54) through (15, 8) to (13.54, 4.46).
                moveTo(13.5355f, 11.5355f)
                curveTo(13.9998f, 11.0712f, 14.3681f, 10.52f, 14.6194f, 9.91342f)
                curveTo(14.8707f, 9.30679f, 15.0f, 8.65661f, 15.0f, 8.0f)
                curveTo(15.0f, 7.34339f, 14.8707f, 6.69321f, 14.6194f, 6.08658f)
                curveTo(14.3681f, 5.47995f, 13.9998f, 4.92876f, 13.5355f, 4.46446f)
            }
            path(
                fill = null, stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Same quarter-circle shape at radius 2 about (11, 8), running from (12.41, 9.41)
                // through (13, 8) to (12.41, 6.59).
                moveTo(12.4142f, 9.41421f)
                curveTo(12.5999f, 9.2285f, 12.7472f, 9.00802f, 12.8478f, 8.76537f)
                curveTo(12.9483f, 8.52272f, 13.0f, 8.26264f, 13.0f, 8.0f)
                curveTo(13.0f, 7.73736f, 12.9483f, 7.47728f, 12.8478f, 7.23463f)
                curveTo(12.7472f, 6.99198f, 12.5999f, 6.7715f, 12.4142f, 6.58579f)
            }
        }.build()
        return _soundOn!!
    }

private var _soundOn: ImageVector? = null

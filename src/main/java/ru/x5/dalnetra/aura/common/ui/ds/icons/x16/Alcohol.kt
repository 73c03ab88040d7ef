/*
 * Exposes a 16×16 dp icon drawn as one black, even-odd filled path: an outlined cup on a
 * 1.5-unit-wide stem with a rounded foot. The getter builds the ImageVector on first read, stores
 * it in the private field at the bottom, and returns that same instance on every later call.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Alcohol: ImageVector
    get() {
        if (_Alcohol != null) return _Alcohol!!
        _Alcohol = Builder(
            name = "Small.Alcohol", defaultWidth = 16.0.dp, defaultHeight =
            16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // EvenOdd matters here: the second subpath lies inside the first, so it is left
            // unpainted, turning a solid cup into an outline with 1.5-unit walls, such as the
            // outer rim at y 1.25 against the inner rim at y 2.75.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd
            ) {
                // Outer contour: up the left bowl wall, across the rim, down the right wall to the
                // stem, down the stem to the foot, round the foot, and back up the stem's left
                // edge at x 7.25.
                moveTo(7.25f, 10.697f)
                curveTo(4.502f, 10.306f, 2.475f, 7.797f, 2.772f, 4.949f)
                lineTo(3.087f, 1.922f)
                curveTo(3.127f, 1.54f, 3.449f, 1.25f, 3.833f, 1.25f)
                horizontalLineTo(12.167f)
                curveTo(12.551f, 1.25f, 12.873f, 1.54f, 12.913f, 1.922f)
                lineTo(13.228f, 4.949f)
                curveTo(13.525f, 7.797f, 11.498f, 10.306f, 8.75f, 10.697f)
                verticalLineTo(13.25f)
                horizontalLineTo(11.0f)
                // Each foot end is two quarter-arcs of radius 0.75 about (11, 14) here and (5, 14)
                // below, so the 1.5-unit-tall foot is pill-shaped.
                curveTo(11.414f, 13.25f, 11.75f, 13.586f, 11.75f, 14.0f)
                curveTo(11.75f, 14.414f, 11.414f, 14.75f, 11.0f, 14.75f)
                horizontalLineTo(8.0f)
                horizontalLineTo(5.0f)
                curveTo(4.586f, 14.75f, 4.25f, 14.414f, 4.25f, 14.0f)
                curveTo(4.25f, 13.586f, 4.586f, 13.25f, 5.0f, 13.25f)
                horizontalLineTo(7.25f)
                verticalLineTo(10.697f)
                close()
                // Inner contour, the hollow of the bowl: a flat top at y 2.75, with its lowest
                // point at (8, 9.25).
                moveTo(4.264f, 5.105f)
                curveTo(4.033f, 7.321f, 5.772f, 9.25f, 8.0f, 9.25f)
                curveTo(10.229f, 9.25f, 11.967f, 7.321f, 11.736f, 5.105f)
                lineTo(11.491f, 2.75f)
                horizontalLineTo(4.509f)
                lineTo(4.264f, 5.105f)
                close()
            }
        }
            .build()
        return _Alcohol!!
    }

private var _Alcohol: ImageVector? = null

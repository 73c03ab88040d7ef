/*
 * Draws a 20×20 icon made of two filled, rounded L-shaped bars, one in each opposite corner. The
 * icon is built lazily on first access and then reused.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

internal val TwoCheckMarks: ImageVector
    get() {
        // The first read builds the vector and stores it in _Union, and every later read returns
        // that same instance.
        if (_Union != null) {
            return _Union!!
        }
        // The viewport matches the default size, so one path unit equals one dp.
        _Union = ImageVector.Builder(
            name = "Union", defaultWidth = 20.dp, defaultHeight = 20.dp,
            viewportWidth = 20f, viewportHeight = 20f
        ).apply {
            // There is no stroke, so the colour comes from the fill alone and tint can override
            // it.
            path(
                fill = SolidColor(Color(0xFF7B8F9E)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // First bar: a horizontal arm spans x 0–5 at y 12–14 and turns down into a
                // vertical arm at x 6–8 that runs to y 20.
                moveTo(5.0f, 11.999f)
                curveTo(6.657f, 11.999f, 8.0f, 13.342f, 8.0f, 14.999f)
                verticalLineTo(18.999f)
                curveTo(8.0f, 19.551f, 7.552f, 19.999f, 7.0f, 19.999f)
                curveTo(6.448f, 19.999f, 6.0f, 19.551f, 6.0f, 18.999f)
                verticalLineTo(14.999f)
                curveTo(6.0f, 14.447f, 5.552f, 13.999f, 5.0f, 13.999f)
                horizontalLineTo(1.0f)
                curveTo(0.448f, 13.999f, -0.0f, 13.551f, 0.0f, 12.999f)
                curveTo(0.0f, 12.447f, 0.448f, 11.999f, 1.0f, 11.999f)
                horizontalLineTo(5.0f)
                close()
                // Second bar mirrors the first: a vertical arm at x 12–14 runs from y 0 to 5, then
                // turns right along y 6–8 out to x 20.
                moveTo(13.0f, 0.0f)
                curveTo(13.552f, 0.0f, 14.0f, 0.448f, 14.0f, 1.0f)
                verticalLineTo(5.0f)
                curveTo(14.0f, 5.552f, 14.448f, 6.0f, 15.0f, 6.0f)
                horizontalLineTo(19.0f)
                curveTo(19.552f, 6.0f, 20.0f, 6.448f, 20.0f, 7.0f)
                curveTo(20.0f, 7.552f, 19.552f, 8.0f, 19.0f, 8.0f)
                horizontalLineTo(15.0f)
                curveTo(13.343f, 8.0f, 12.0f, 6.657f, 12.0f, 5.0f)
                verticalLineTo(1.0f)
                curveTo(12.0f, 0.448f, 12.448f, 0.0f, 13.0f, 0.0f)
                close()
            }
        }.build()
        return _Union!!
    }

/**
 * This cache is set only by the TwoCheckMarks getter.
 */
private var _Union: ImageVector? = null

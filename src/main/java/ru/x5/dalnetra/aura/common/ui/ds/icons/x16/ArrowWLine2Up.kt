/*
 * Builds a 16×16 dp vector icon once, on first access, and reuses the same ImageVector on every
 * later access through the private variable at the bottom. It draws a single black filled path in
 * a 16×16 viewport with two closed subpaths. The first is an up-pointing arrow whose tip reaches y
 * 4.63. The second is a rounded horizontal bar near the top spanning x 3 to 12.229 and y 2 to
 * 3.338.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/** Arrow pointing up towards a horizontal line. */
public val HaloIcons.X16.ArrowWLine2Up: ImageVector
    get() {
        // A non-null cached value means the vector was already built, so it is returned without
        // rebuilding.
        if (_ArrowWLine2Up != null) return _ArrowWLine2Up!!
        _ArrowWLine2Up = ImageVector.Builder(
            name = "Small.ArrowWLine2Up",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Stroke is null, so only the fill renders and the stroke settings have no effect.
            // NonZero filling keeps the arrow and the bar solid as two independent shapes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Arrow pointing up
                moveTo(7.615f, 4.63f)
                // The arrow starts at its tip (7.615, 4.63), which sits about 1.3 units below the
                // bar's bottom edge at y 3.338.
                curveTo(7.792f, 4.63f, 7.963f, 4.7f, 8.088f, 4.825f)
                lineTo(11.376f, 8.113f)
                lineTo(11.461f, 8.218f)
                curveTo(11.633f, 8.477f, 11.604f, 8.831f, 11.376f, 9.06f)
                curveTo(11.115f, 9.321f, 10.69f, 9.321f, 10.429f, 9.06f)
                lineTo(8.284f, 6.915f)
                // This is the right edge of the shaft, going down to y 13.189. The next two curves
                // round the bottom end with a radius of about 0.67, reaching y 13.858.
                verticalLineTo(13.189f)
                curveTo(8.284f, 13.559f, 7.984f, 13.858f, 7.615f, 13.858f)
                curveTo(7.246f, 13.858f, 6.945f, 13.559f, 6.945f, 13.189f)
                verticalLineTo(6.915f)
                // After the shaft's left edge climbs back to y 6.915, this line goes out to the
                // left barb.
                lineTo(4.801f, 9.06f)
                lineTo(4.695f, 9.146f)
                curveTo(4.436f, 9.317f, 4.082f, 9.288f, 3.854f, 9.06f)
                curveTo(3.593f, 8.798f, 3.592f, 8.375f, 3.854f, 8.113f)
                lineTo(7.142f, 4.825f)
                lineTo(7.243f, 4.742f)
                curveTo(7.352f, 4.669f, 7.482f, 4.63f, 7.615f, 4.63f)
                close()

                // Horizontal line on top
                moveTo(11.694f, 2.014f)
                curveTo(11.999f, 2.076f, 12.229f, 2.346f, 12.229f, 2.669f)
                curveTo(12.229f, 2.992f, 11.999f, 3.262f, 11.694f, 3.324f)
                lineTo(11.56f, 3.338f)
                // This is the bar's bottom edge, running left to x 3.669, where the following
                // curves round the left end with a radius of about 0.669.
                horizontalLineTo(3.669f)
                curveTo(3.3f, 3.338f, 3f, 3.038f, 3f, 2.669f)
                curveTo(3f, 2.3f, 3.3f, 2f, 3.669f, 2f)
                horizontalLineTo(11.56f)
                lineTo(11.694f, 2.014f)
                close()
            }
        }.build()
        // The assignment just above guarantees a non-null value here.
        return _ArrowWLine2Up!!
    }

/**
 * Holds the cached vector. It stays null until the getter's first call builds and stores it.
 */
private var _ArrowWLine2Up: ImageVector? = null

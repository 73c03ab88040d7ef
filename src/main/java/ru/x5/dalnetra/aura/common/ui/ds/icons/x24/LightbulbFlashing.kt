/*
 * Builds a 24 by 24 dp lightbulb vector icon with four diagonal and two side rays, and exposes it
 * as an extension property on HaloIcons.X24. The property builds the image on its first read and
 * keeps it in a file-private variable, so later reads return the same instance. The icon is one
 * black even-odd path made of ten closed subpaths. Contours that lie inside the bulb outline
 * become holes, which turns the bulb into a ring.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon. It stays null until the getter first runs, and only this file can write to
 * it.
 */
private var _LightbulbFlashing: ImageVector? = null

/**
 * Each read after the first skips the builder and returns the cached vector.
 */
public val HaloIcons.X24.LightbulbFlashing: ImageVector
    get() {
        if (_LightbulbFlashing != null) {
            return _LightbulbFlashing!!
        }
        // The viewport is 24 by 24 and the default size is 24 dp, so one path unit maps to one dp
        // at default size.
        _LightbulbFlashing = ImageVector.Builder(
            name = "Medium.LightbulbFlashing",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The path is filled only. With stroke set to null, the stroke width, cap, join and
            // miter values have no visible effect. EvenOdd fill is what makes the nested contours
            // below render as holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Rounded bar above the bulb, 2 units wide from y 1 to 4. The 0.552 control
                // offsets approximate a quarter circle of radius 1; for example, the curve from
                // (13,2) to (12,1) uses controls (13,1.448) and (12.552,1).
                moveTo(13.0f, 2.0f)
                curveTo(13.0f, 1.448f, 12.552f, 1.0f, 12.0f, 1.0f)
                curveTo(11.448f, 1.0f, 11.0f, 1.448f, 11.0f, 2.0f)
                verticalLineTo(3.0f)
                curveTo(11.0f, 3.552f, 11.448f, 4.0f, 12.0f, 4.0f)
                curveTo(12.552f, 4.0f, 13.0f, 3.552f, 13.0f, 3.0f)
                verticalLineTo(2.0f)
                close()
                // Inner outline of the glass, spanning 7 to 17 on both axes, which cuts a hole
                // inside the outer outline at 77. Its lower edge turns inward around a filled
                // stroke that runs from the rounded cap at (11,12) to (13,14) down to y 17. That
                // stroke lies outside this contour, so it stays solid inside the hole.
                moveTo(15.434f, 15.634f)
                curveTo(16.401f, 14.72f, 17.0f, 13.432f, 17.0f, 12.0f)
                curveTo(17.0f, 9.239f, 14.761f, 7.0f, 12.0f, 7.0f)
                curveTo(9.239f, 7.0f, 7.0f, 9.239f, 7.0f, 12.0f)
                curveTo(7.0f, 13.432f, 7.599f, 14.72f, 8.566f, 15.634f)
                curveTo(8.949f, 15.996f, 9.314f, 16.457f, 9.579f, 17.0f)
                horizontalLineTo(10.78f)
                lineTo(10.024f, 13.216f)
                curveTo(10.015f, 13.178f, 10.009f, 13.139f, 10.005f, 13.099f)
                curveTo(9.993f, 12.982f, 10.002f, 12.868f, 10.029f, 12.76f)
                curveTo(10.065f, 12.613f, 10.134f, 12.479f, 10.227f, 12.366f)
                curveTo(10.319f, 12.253f, 10.437f, 12.159f, 10.574f, 12.095f)
                curveTo(10.675f, 12.047f, 10.785f, 12.016f, 10.901f, 12.005f)
                curveTo(10.941f, 12.001f, 10.981f, 11.999f, 11.021f, 12.0f)
                horizontalLineTo(13.0f)
                curveTo(13.552f, 12.0f, 14.0f, 12.448f, 14.0f, 13.0f)
                curveTo(14.0f, 13.552f, 13.552f, 14.0f, 13.0f, 14.0f)
                horizontalLineTo(12.22f)
                lineTo(12.82f, 17.0f)
                horizontalLineTo(14.421f)
                curveTo(14.686f, 16.457f, 15.051f, 15.996f, 15.434f, 15.634f)
                close()
                // Rectangle from x 10 to 14 and y 19 to 21 inside the base. It sits within the
                // outer outline, so even-odd fill renders it as a hole and leaves a 2-unit rim
                // around it.
                moveTo(11.979f, 19.0f)
                curveTo(11.992f, 19.0f, 12.005f, 19.0f, 12.019f, 19.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(11.979f)
                close()
                // Outer bulb outline: a circle of radius 7 centred at (12,12) whose lower sides
                // narrow into a base from x 8 to 16 that reaches down to y 23 with rounded corners
                // of radius 2.
                moveTo(16.809f, 17.087f)
                curveTo(16.333f, 17.536f, 16.0f, 18.135f, 16.0f, 18.789f)
                verticalLineTo(21.0f)
                curveTo(16.0f, 22.105f, 15.105f, 23.0f, 14.0f, 23.0f)
                horizontalLineTo(10.0f)
                curveTo(8.895f, 23.0f, 8.0f, 22.105f, 8.0f, 21.0f)
                verticalLineTo(18.789f)
                curveTo(8.0f, 18.135f, 7.667f, 17.536f, 7.192f, 17.087f)
                curveTo(5.842f, 15.811f, 5.0f, 14.004f, 5.0f, 12.0f)
                curveTo(5.0f, 8.134f, 8.134f, 5.0f, 12.0f, 5.0f)
                curveTo(15.866f, 5.0f, 19.0f, 8.134f, 19.0f, 12.0f)
                curveTo(19.0f, 14.004f, 18.158f, 15.811f, 16.809f, 17.087f)
                close()
                // Left ray, a rounded bar from x 1 to 4 centred on y 12.
                moveTo(2.0f, 11.0f)
                curveTo(1.448f, 11.0f, 1.0f, 11.448f, 1.0f, 12.0f)
                curveTo(1.0f, 12.552f, 1.448f, 13.0f, 2.0f, 13.0f)
                horizontalLineTo(3.0f)
                curveTo(3.552f, 13.0f, 4.0f, 12.552f, 4.0f, 12.0f)
                curveTo(4.0f, 11.448f, 3.552f, 11.0f, 3.0f, 11.0f)
                horizontalLineTo(2.0f)
                close()
                // Right ray, mirroring the left one from x 20 to 23.
                moveTo(20.0f, 12.0f)
                curveTo(20.0f, 11.448f, 20.448f, 11.0f, 21.0f, 11.0f)
                horizontalLineTo(22.0f)
                curveTo(22.552f, 11.0f, 23.0f, 11.448f, 23.0f, 12.0f)
                curveTo(23.0f, 12.552f, 22.552f, 13.0f, 22.0f, 13.0f)
                horizontalLineTo(21.0f)
                curveTo(20.448f, 13.0f, 20.0f, 12.552f, 20.0f, 12.0f)
                close()
                // Upper-right diagonal ray, a rounded capsule between about (18.3,5.7) and
                // (20.2,3.8).
                moveTo(20.207f, 3.793f)
                curveTo(20.598f, 4.183f, 20.598f, 4.817f, 20.207f, 5.207f)
                lineTo(19.707f, 5.707f)
                curveTo(19.317f, 6.098f, 18.683f, 6.098f, 18.293f, 5.707f)
                curveTo(17.902f, 5.317f, 17.902f, 4.683f, 18.293f, 4.293f)
                lineTo(18.793f, 3.793f)
                curveTo(19.183f, 3.402f, 19.817f, 3.402f, 20.207f, 3.793f)
                close()
                // Lower-right diagonal ray, the upper-right one mirrored across y 12.
                moveTo(18.793f, 20.207f)
                curveTo(19.183f, 20.598f, 19.817f, 20.598f, 20.207f, 20.207f)
                curveTo(20.598f, 19.817f, 20.598f, 19.183f, 20.207f, 18.793f)
                lineTo(19.707f, 18.293f)
                curveTo(19.317f, 17.902f, 18.683f, 17.902f, 18.293f, 18.293f)
                curveTo(17.902f, 18.683f, 17.902f, 19.317f, 18.293f, 19.707f)
                lineTo(18.793f, 20.207f)
                close()
                // Upper-left diagonal ray, the upper-right one mirrored across x 12.
                moveTo(3.793f, 3.793f)
                curveTo(4.183f, 3.402f, 4.817f, 3.402f, 5.207f, 3.793f)
                lineTo(5.707f, 4.293f)
                curveTo(6.098f, 4.683f, 6.098f, 5.317f, 5.707f, 5.707f)
                curveTo(5.317f, 6.098f, 4.683f, 6.098f, 4.293f, 5.707f)
                lineTo(3.793f, 5.207f)
                curveTo(3.402f, 4.817f, 3.402f, 4.183f, 3.793f, 3.793f)
                close()
                // Lower-left diagonal ray, which completes the four-way symmetric set.
                moveTo(3.793f, 18.793f)
                curveTo(3.402f, 19.183f, 3.402f, 19.817f, 3.793f, 20.207f)
                curveTo(4.183f, 20.598f, 4.817f, 20.598f, 5.207f, 20.207f)
                lineTo(5.707f, 19.707f)
                curveTo(6.098f, 19.317f, 6.098f, 18.683f, 5.707f, 18.293f)
                curveTo(5.317f, 17.902f, 4.683f, 17.902f, 4.293f, 18.293f)
                lineTo(3.793f, 18.793f)
                close()
            }
        }.build()

        // The assignment above makes the variable non-null, so this assertion holds on the first
        // call.
        return _LightbulbFlashing!!
    }

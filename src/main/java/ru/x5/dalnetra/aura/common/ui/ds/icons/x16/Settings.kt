/*
 * Supplies the 16 dp settings glyph as a Compose ImageVector that is built once and then reused.
 * The getter checks the private backing variable. Only on the first read does it build a single
 * black filled path from four closed subpaths, store it there and return it. Later reads return
 * that stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Extension property on HaloIcons.X16, read as HaloIcons.X16.Settings. It keeps no state of its
 * own and relies on _Settings.
 */
public val HaloIcons.X16.Settings: ImageVector
    get() {
        if (_Settings != null) {
            return _Settings!!
        }
        // The 16 by 16 viewport matches the 16 dp default size, so one path unit maps to one dp at
        // default size.
        _Settings = Builder(
            name = "Small.Settings", defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // With EvenOdd fill, each nested subpath cuts a hole in the one around it. The outer
            // rounded hexagon minus the inner one leaves a frame about 1.5 units wide. The 2.75
            // radius circle minus the 1.25 radius circle leaves a ring of the same width, centred
            // on (8, 8).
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
                moveTo(9.375f, 0.928f)
                curveTo(8.524f, 0.437f, 7.476f, 0.437f, 6.625f, 0.928f)
                lineTo(2.563f, 3.273f)
                curveTo(1.712f, 3.764f, 1.188f, 4.672f, 1.188f, 5.655f)
                verticalLineTo(10.345f)
                curveTo(1.188f, 11.328f, 1.712f, 12.236f, 2.563f, 12.727f)
                lineTo(6.625f, 15.072f)
                curveTo(7.476f, 15.564f, 8.524f, 15.564f, 9.375f, 15.072f)
                lineTo(13.437f, 12.727f)
                curveTo(14.288f, 12.236f, 14.812f, 11.328f, 14.812f, 10.345f)
                verticalLineTo(5.655f)
                curveTo(14.812f, 4.672f, 14.288f, 3.764f, 13.437f, 3.273f)
                lineTo(9.375f, 0.928f)
                close()
                // Inner contour, inset 1.5 units from the outer one (x 1.188 versus 2.688),
                // forming the hole of the frame.
                moveTo(7.375f, 2.227f)
                curveTo(7.762f, 2.004f, 8.238f, 2.004f, 8.625f, 2.227f)
                lineTo(12.687f, 4.572f)
                curveTo(13.074f, 4.796f, 13.312f, 5.208f, 13.312f, 5.655f)
                verticalLineTo(10.345f)
                curveTo(13.312f, 10.792f, 13.074f, 11.205f, 12.687f, 11.428f)
                lineTo(8.625f, 13.773f)
                curveTo(8.238f, 13.997f, 7.762f, 13.997f, 7.375f, 13.773f)
                lineTo(3.313f, 11.428f)
                curveTo(2.926f, 11.205f, 2.688f, 10.792f, 2.688f, 10.345f)
                verticalLineTo(5.655f)
                curveTo(2.688f, 5.208f, 2.926f, 4.796f, 3.313f, 4.572f)
                lineTo(7.375f, 2.227f)
                close()
                // Radius 1.25 circle drawn as four quarter curves. With even-odd fill, its order
                // relative to the larger circle does not change the result.
                moveTo(6.75f, 8.0f)
                curveTo(6.75f, 7.31f, 7.31f, 6.75f, 8.0f, 6.75f)
                curveTo(8.69f, 6.75f, 9.25f, 7.31f, 9.25f, 8.0f)
                curveTo(9.25f, 8.69f, 8.69f, 9.25f, 8.0f, 9.25f)
                curveTo(7.31f, 9.25f, 6.75f, 8.69f, 6.75f, 8.0f)
                close()
                moveTo(8.0f, 5.25f)
                curveTo(6.481f, 5.25f, 5.25f, 6.481f, 5.25f, 8.0f)
                curveTo(5.25f, 9.519f, 6.481f, 10.75f, 8.0f, 10.75f)
                curveTo(9.519f, 10.75f, 10.75f, 9.519f, 10.75f, 8.0f)
                curveTo(10.75f, 6.481f, 9.519f, 5.25f, 8.0f, 5.25f)
                close()
            }
        }
            .build()
        return _Settings!!
    }

/**
 * Backing cache for Settings. It is null until the first read and is not reset anywhere in this
 * code.
 */
private var _Settings: ImageVector? = null

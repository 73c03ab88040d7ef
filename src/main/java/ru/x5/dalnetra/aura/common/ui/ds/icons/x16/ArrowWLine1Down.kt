/*
 * Defines a 16 by 16 dp vector icon as an extension property on HaloIcons.X16 that is built on
 * first read and then kept in a file-private field. The getter checks that field, and only while
 * it is null does it run ImageVector.Builder with one black-filled path. The path has two closed
 * subpaths: a downward arrow with a rounded tail, and a rounded horizontal bar above it. Every
 * later read returns the same ImageVector instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of the property; nothing in this file sets it back to null.
 */
private var _ArrowWLine1Down: ImageVector? = null

public val HaloIcons.X16.ArrowWLine1Down: ImageVector
    get() {
        // Fast path that skips rebuilding the path on every read.
        if (_ArrowWLine1Down != null) {
            return _ArrowWLine1Down!!
        }
        // Viewport and default size are both 16, so one path unit equals 1 dp at default size;
        // drawn at 24 dp, every coordinate scales by 1.5.
        _ArrowWLine1Down = Builder(
            name = "Small.ArrowWLine1Down",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Stroke is null, so only the fill is drawn and the stroke width, cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Arrow outline starts at the top of the shaft, centred on x 7.615, rounds over to
                // its right edge and runs down to where the right head arm begins.
                moveTo(7.615f, 4.63f)
                curveTo(7.984f, 4.63f, 8.284f, 4.93f, 8.284f, 5.299f)
                verticalLineTo(11.573f)
                lineTo(10.429f, 9.429f)
                lineTo(10.534f, 9.343f)
                curveTo(10.794f, 9.171f, 11.147f, 9.2f, 11.376f, 9.429f)
                curveTo(11.637f, 9.69f, 11.637f, 10.114f, 11.376f, 10.375f)
                // Lower edge of the right arm, running to the tip, whose lowest point is (7.615,
                // 13.858).
                lineTo(8.088f, 13.662f)
                curveTo(7.963f, 13.788f, 7.792f, 13.858f, 7.615f, 13.858f)
                curveTo(7.438f, 13.858f, 7.267f, 13.788f, 7.142f, 13.662f)
                lineTo(3.854f, 10.375f)
                lineTo(3.769f, 10.269f)
                curveTo(3.597f, 10.01f, 3.625f, 9.657f, 3.854f, 9.429f)
                curveTo(4.082f, 9.2f, 4.436f, 9.171f, 4.695f, 9.343f)
                lineTo(4.801f, 9.429f)
                lineTo(6.945f, 11.573f)
                // Left edge of the shaft going back up; the shaft is 8.284 - 6.945 = 1.339 units
                // wide.
                verticalLineTo(5.299f)
                curveTo(6.945f, 4.929f, 7.246f, 4.63f, 7.615f, 4.63f)
                close()
                // Bar spans x 3.0 to about 12.229 and y 2.0 to 3.338, so a 1.292 unit gap
                // separates it from the arrow's top at y 4.63.
                moveTo(11.694f, 2.014f)
                curveTo(11.999f, 2.076f, 12.228f, 2.346f, 12.229f, 2.669f)
                curveTo(12.229f, 2.992f, 11.999f, 3.262f, 11.694f, 3.324f)
                lineTo(11.56f, 3.338f)
                horizontalLineTo(3.669f)
                curveTo(3.3f, 3.338f, 3.0f, 3.038f, 3.0f, 2.669f)
                curveTo(3.0f, 2.3f, 3.3f, 2.0f, 3.669f, 2.0f)
                horizontalLineTo(11.56f)
                lineTo(11.694f, 2.014f)
                close()
            }
        }.build()

        // The field was assigned just above, so the assertion holds on this path.
        return _ArrowWLine1Down!!
    }

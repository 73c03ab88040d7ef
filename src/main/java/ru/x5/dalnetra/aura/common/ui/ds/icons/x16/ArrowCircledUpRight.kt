/*
 * Supplies a 16 by 16 dp icon of a ring with an arrow inside it pointing up and to the right,
 * built once and then reused. The getter reads the file-private field at the end of the file. Only
 * while that field is null does it run ImageVector.Builder, store the result and return it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.ArrowCircledUpRight: ImageVector
    get() {
        // The field is set only here and never cleared, so every call after the first returns the
        // same instance without rebuilding.
        if (_ArrowCircledUpRight != null) {
            return _ArrowCircledUpRight!!
        }
        // The viewport equals the default size, so one path unit is one dp.
        _ArrowCircledUpRight = ImageVector.Builder(
            name = "Small.ArrowCircledUpRight",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Outer circle of radius 7 around (8, 8). Each quarter arc puts its control points
                // 3.866 from its ends, which is 7 times the usual 0.5523 cubic circle factor.
                moveTo(8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.134f, 15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.134f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.134f, 4.134f, 1.0f, 8.0f, 1.0f)
                close()
                // Inner circle of radius 5.5, with control offset 3.038, traced in the opposite
                // direction. Under the default non-zero fill it cuts a hole and leaves a ring 1.5
                // wide.
                moveTo(8.0f, 2.5f)
                curveTo(4.962f, 2.5f, 2.5f, 4.962f, 2.5f, 8.0f)
                curveTo(2.5f, 11.038f, 4.962f, 13.5f, 8.0f, 13.5f)
                curveTo(11.038f, 13.5f, 13.5f, 11.038f, 13.5f, 8.0f)
                curveTo(13.5f, 4.962f, 11.038f, 2.5f, 8.0f, 2.5f)
                close()
                // Arrow outline: a rounded head corner near (10.7, 5.3) with two short legs, and a
                // shaft running diagonally down-left to a rounded end near (5.1, 10.9).
                moveTo(10.331f, 4.893f)
                curveTo(10.539f, 4.885f, 10.741f, 4.965f, 10.888f, 5.112f)
                curveTo(11.035f, 5.259f, 11.113f, 5.461f, 11.106f, 5.669f)
                lineTo(10.972f, 9.575f)
                curveTo(10.957f, 9.989f, 10.61f, 10.312f, 10.196f, 10.298f)
                curveTo(9.783f, 10.283f, 9.459f, 9.937f, 9.473f, 9.523f)
                lineTo(9.542f, 7.52f)
                lineTo(6.174f, 10.888f)
                curveTo(5.881f, 11.18f, 5.406f, 11.18f, 5.113f, 10.888f)
                curveTo(4.82f, 10.595f, 4.82f, 10.12f, 5.113f, 9.827f)
                lineTo(8.482f, 6.458f)
                lineTo(6.477f, 6.526f)
                horizontalLineTo(6.4f)
                curveTo(6.021f, 6.501f, 5.716f, 6.191f, 5.702f, 5.803f)
                curveTo(5.689f, 5.415f, 5.972f, 5.086f, 6.349f, 5.034f)
                lineTo(6.426f, 5.028f)
                lineTo(10.331f, 4.893f)
                close()
            }
        }.build()
        return _ArrowCircledUpRight!!
    }

private var _ArrowCircledUpRight: ImageVector? = null

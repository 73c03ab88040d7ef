/*
 * Supplies a 16 by 16 dp black icon of a leftward arrow beside a vertical bar, as an extension
 * property on HaloIcons.X16. The first read builds the vector and stores it in a private
 * file-level variable, and each later read returns the stored instance without rebuilding.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until first access; after that it holds the single built vector.
 */
private var _ArrowWLine2Left: ImageVector? = null

val HaloIcons.X16.ArrowWLine2Left: ImageVector
    get() {
        // Returns the stored vector when one already exists.
        if (_ArrowWLine2Left != null) return _ArrowWLine2Left!!
        _ArrowWLine2Left = ImageVector.Builder(
            name = "Small.ArrowWLine2Left", defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f
        ).apply {
            // Both shapes are drawn in opaque black from a single path using the default fill
            // type.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = DefaultFillType) {
                // The first subpath is the vertical bar on the left, spanning x 2.0 to 3.338 and y
                // 3.0 to 12.229, with top and bottom rounded to a radius of about 0.669.
                moveTo(2.669f, 3.0f)
                curveTo(3.038f, 3.0f, 3.338f, 3.3f, 3.338f, 3.669f)
                verticalLineTo(11.56f)
                curveTo(3.338f, 11.929f, 3.038f, 12.229f, 2.669f, 12.229f)
                curveTo(2.299f, 12.228f, 2.0f, 11.929f, 2.0f, 11.56f)
                verticalLineTo(3.669f)
                curveTo(2.0f, 3.3f, 2.3f, 3.0f, 2.669f, 3.0f)
                close()
                // The second subpath begins near the top of the arrowhead, and the horizontal
                // shaft between y 6.945 and 8.284 runs right to a rounded end at x 13.858. It then
                // returns along the lower wing to the tip, whose point is rounded around (4.63,
                // 7.615).
                moveTo(8.218f, 3.769f)
                curveTo(8.477f, 3.597f, 8.831f, 3.625f, 9.06f, 3.854f)
                curveTo(9.321f, 4.115f, 9.321f, 4.539f, 9.06f, 4.801f)
                lineTo(6.915f, 6.945f)
                horizontalLineTo(13.189f)
                lineTo(13.324f, 6.959f)
                curveTo(13.629f, 7.021f, 13.858f, 7.292f, 13.858f, 7.615f)
                curveTo(13.858f, 7.938f, 13.629f, 8.208f, 13.324f, 8.271f)
                lineTo(13.189f, 8.284f)
                horizontalLineTo(6.915f)
                lineTo(9.06f, 10.429f)
                curveTo(9.321f, 10.69f, 9.321f, 11.115f, 9.06f, 11.376f)
                curveTo(8.831f, 11.604f, 8.477f, 11.633f, 8.218f, 11.461f)
                lineTo(8.113f, 11.376f)
                lineTo(4.825f, 8.088f)
                curveTo(4.7f, 7.963f, 4.63f, 7.792f, 4.63f, 7.615f)
                curveTo(4.63f, 7.438f, 4.7f, 7.267f, 4.825f, 7.142f)
                lineTo(8.113f, 3.854f)
                lineTo(8.218f, 3.769f)
                close()
            }
        }.build()
        // The vector was assigned just above, so the non-null assertion holds.
        return _ArrowWLine2Left!!
    }

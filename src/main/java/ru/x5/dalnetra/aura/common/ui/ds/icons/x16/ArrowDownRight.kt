/*
 * Supplies a 16 by 16 dp icon of an arrow pointing down and to the right, built lazily and kept in
 * the file-private field at the end.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.ArrowDownRight: ImageVector
    get() {
        // Once the field has been assigned, this early return skips the builder on every later
        // access.
        if (_ArrowDownRight != null) {
            return _ArrowDownRight!!
        }
        _ArrowDownRight = ImageVector.Builder(
            name = "Small.ArrowDownRight",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Begins at the rounded upper-left end of the diagonal shaft, which runs to the
                // inner corner at (10.741, 9.679).
                moveTo(3.22f, 3.22f)
                curveTo(3.512f, 2.927f, 3.987f, 2.927f, 4.28f, 3.22f)
                lineTo(10.741f, 9.679f)
                // Right leg, 1.5 thick (x 10.741 to 12.241), with a round cap at its top near y
                // 4.1.
                verticalLineTo(4.855f)
                curveTo(10.741f, 4.441f, 11.077f, 4.105f, 11.491f, 4.105f)
                curveTo(11.905f, 4.106f, 12.241f, 4.441f, 12.241f, 4.855f)
                verticalLineTo(11.491f)
                // Rounds the outer corner at (12.241, 12.241); then the bottom leg runs left to a
                // capped end near x 4.1, and the diagonal returns to the start.
                curveTo(12.241f, 11.905f, 11.905f, 12.241f, 11.491f, 12.241f)
                horizontalLineTo(4.855f)
                curveTo(4.441f, 12.241f, 4.105f, 11.905f, 4.105f, 11.491f)
                curveTo(4.105f, 11.077f, 4.441f, 10.741f, 4.855f, 10.741f)
                horizontalLineTo(9.679f)
                lineTo(3.22f, 4.28f)
                curveTo(2.927f, 3.987f, 2.927f, 3.512f, 3.22f, 3.22f)
                close()
            }
        }.build()
        return _ArrowDownRight!!
    }

private var _ArrowDownRight: ImageVector? = null

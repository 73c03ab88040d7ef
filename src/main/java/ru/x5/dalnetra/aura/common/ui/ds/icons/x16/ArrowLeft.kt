package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.ArrowLeft: ImageVector
    get() {
        if (_ArrowLeft != null) return _ArrowLeft!!
        _ArrowLeft = ImageVector.Builder(
            name = "Small.ArrowLeft", defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f,
        ).apply {
            // The outline starts at the upper arm end, 6.47 by 3.47, and goes down to the shaft at
            // 4.811, 7.25. The shaft runs to a rounded end at x 13.75 and back along y 8.75, then
            // the path draws the lower arm to its cap near 7, 12 and turns at the rounded tip near
            // 2.2, 8.
            path(
                pathBuilder = {
                    moveTo(6.47f, 3.47f)
                    curveTo(6.763f, 3.177f, 7.237f, 3.177f, 7.53f, 3.47f)
                    curveTo(7.823f, 3.763f, 7.823f, 4.237f, 7.53f, 4.53f)
                    lineTo(4.811f, 7.25f)
                    horizontalLineTo(13.0f)
                    curveTo(13.414f, 7.25f, 13.75f, 7.586f, 13.75f, 8.0f)
                    curveTo(13.75f, 8.414f, 13.414f, 8.75f, 13.0f, 8.75f)
                    horizontalLineTo(4.811f)
                    lineTo(7.53f, 11.47f)
                    curveTo(7.823f, 11.763f, 7.823f, 12.237f, 7.53f, 12.53f)
                    curveTo(7.237f, 12.823f, 6.763f, 12.823f, 6.47f, 12.53f)
                    lineTo(2.47f, 8.53f)
                    curveTo(2.177f, 8.237f, 2.177f, 7.763f, 2.47f, 7.47f)
                    lineTo(6.47f, 3.47f)
                    close()
                },
                fill = SolidColor(Color.Black),
            )
        }.build()
        return _ArrowLeft!!
    }

/**
 * Cache for the built arrow, left null until the getter first runs.
 */
private var _ArrowLeft: ImageVector? = null

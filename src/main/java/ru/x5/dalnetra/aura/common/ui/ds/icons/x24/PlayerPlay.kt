/*
 * Builds a 24 by 24 dp icon of a single black right-pointing shape on first read of
 * HaloIcons.X24.PlayerPlay and caches it for later reads.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _PlayerPlay: ImageVector? = null

public val HaloIcons.X24.PlayerPlay: ImageVector
    get() {
        if (_PlayerPlay != null) {
            return _PlayerPlay!!
        }
        _PlayerPlay = ImageVector.Builder(
            name = "Medium.PlayerPlay",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // No fill type is given, so the Compose default nonzero rule applies to this single
            // closed path.
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // The path starts on a straight left edge at x 7 and runs to a rounded point near
                // x 22, y 12.4. Curves round the two left corners.
                moveTo(7.0f, 19.291f)
                verticalLineTo(4.711f)
                curveTo(7.0f, 3.937f, 7.843f, 3.456f, 8.509f, 3.851f)
                lineTo(21.469f, 11.525f)
                curveTo(22.14f, 11.922f, 22.118f, 12.901f, 21.43f, 13.267f)
                lineTo(8.47f, 20.174f)
                curveTo(7.804f, 20.529f, 7.0f, 20.046f, 7.0f, 19.291f)
                close()
            }
        }.build()
        return _PlayerPlay!!
    }

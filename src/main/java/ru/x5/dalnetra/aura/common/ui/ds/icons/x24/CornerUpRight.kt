/*
 * Builds a 24 dp icon of an arrow that points right from a bent corner, the first time the
 * property is read, and caches it privately. It is the left icon's shape reflected across x = 12.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.CornerUpRight: ImageVector
    get() {
        // A non-null cached icon is returned directly, skipping the builder.
        val current = _CornerUpRight
        if (current != null) return current
        val built = ImageVector.Builder(
            name = "Medium.CornerUpRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // The trace starts on the upper diagonal of the arrowhead, whose tip is at (21,
                // 9). It follows the shaft left to x 8, curves down the stroke at x 3–5 to its
                // rounded foot at y 21, and returns.
                moveTo(14.293f, 3.293f)
                curveTo(14.683f, 2.902f, 15.317f, 2.902f, 15.707f, 3.293f)
                lineTo(20.707f, 8.293f)
                curveTo(20.895f, 8.48f, 21f, 8.735f, 21f, 9f)
                curveTo(21f, 9.265f, 20.895f, 9.52f, 20.707f, 9.707f)
                lineTo(15.707f, 14.707f)
                curveTo(15.317f, 15.098f, 14.683f, 15.098f, 14.293f, 14.707f)
                curveTo(13.902f, 14.317f, 13.902f, 13.683f, 14.293f, 13.293f)
                lineTo(17.586f, 10f)
                horizontalLineTo(8f)
                curveTo(6.343f, 10f, 5f, 11.343f, 5f, 13f)
                lineTo(5f, 20f)
                curveTo(5f, 20.552f, 4.552f, 21f, 4f, 21f)
                curveTo(3.448f, 21f, 3f, 20.552f, 3f, 20f)
                lineTo(3f, 13f)
                curveTo(3f, 10.239f, 5.239f, 8f, 8f, 8f)
                horizontalLineTo(17.586f)
                lineTo(14.293f, 4.707f)
                curveTo(13.902f, 4.317f, 13.902f, 3.683f, 14.293f, 3.293f)
                close()
            }
        }.build()
        // Caching here makes every later read return this same instance.
        _CornerUpRight = built
        return built
    }

/**
 * This is null until the first read of the property builds the icon.
 */
private var _CornerUpRight: ImageVector? = null

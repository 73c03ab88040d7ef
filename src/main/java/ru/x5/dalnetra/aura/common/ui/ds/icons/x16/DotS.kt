/*
 * Builds a black filled circle of radius 2 centred at (8, 8) in a 16dp viewport. It is built once
 * on first read, then served from the file-private cache.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var cachedDotS: ImageVector? = null

public val HaloIcons.X16.DotS: ImageVector
    get() {
        cachedDotS?.let { return it }
        return ImageVector.Builder(
            name = "Small.DotS",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).addPath(
            pathData = PathBuilder().apply {
                moveTo(6.0f, 8.0f)
                // One cubic per quadrant. The control points are offset by 1.105, that is 2 ×
                // 0.5523, the quarter-circle Bézier factor for radius 2.
                curveTo(6.0f, 6.895f, 6.895f, 6.0f, 8.0f, 6.0f)
                curveTo(9.105f, 6.0f, 10.0f, 6.895f, 10.0f, 8.0f)
                curveTo(10.0f, 9.105f, 9.105f, 10.0f, 8.0f, 10.0f)
                curveTo(6.895f, 10.0f, 6.0f, 9.105f, 6.0f, 8.0f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black),
        ).build().also { cachedDotS = it }
    }

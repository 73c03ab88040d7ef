/*
 * Builds a black filled circle of radius 5 centred at (8, 8) in a 16dp viewport. It caches the
 * built ImageVector in the file-private field and returns it on every later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var cachedDotL: ImageVector? = null

public val HaloIcons.X16.DotL: ImageVector
    get() {
        cachedDotL?.let { return it }
        return ImageVector.Builder(
            name = "Small.DotL",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).addPath(
            pathData = PathBuilder().apply {
                moveTo(3.0f, 8.0f)
                // Each of the four cubics draws one quarter of the circle. Control points sit
                // 2.761 from the quadrant ends, which is 5 × 0.5523, the standard Bézier
                // quarter-circle factor.
                curveTo(3.0f, 5.239f, 5.239f, 3.0f, 8.0f, 3.0f)
                curveTo(10.761f, 3.0f, 13.0f, 5.239f, 13.0f, 8.0f)
                curveTo(13.0f, 10.761f, 10.761f, 13.0f, 8.0f, 13.0f)
                curveTo(5.239f, 13.0f, 3.0f, 10.761f, 3.0f, 8.0f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black),
        ).build().also { cachedDotL = it }
    }

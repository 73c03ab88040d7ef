/*
 * Builds a black filled circle of radius 4 centred at (8, 8) in a 16dp viewport. It stores the
 * ImageVector on the first read and hands back that same instance afterwards.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var cachedDotM: ImageVector? = null

public val HaloIcons.X16.DotM: ImageVector
    get() {
        cachedDotM?.let { return it }
        return ImageVector.Builder(
            name = "Small.DotM",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).addPath(
            pathData = PathBuilder().apply {
                moveTo(4.0f, 8.0f)
                // Four cubics each trace one quadrant. The 2.209 offset of each control point is 4
                // × 0.5523, which keeps the curve close to a true circle of radius 4.
                curveTo(4.0f, 5.791f, 5.791f, 4.0f, 8.0f, 4.0f)
                curveTo(10.209f, 4.0f, 12.0f, 5.791f, 12.0f, 8.0f)
                curveTo(12.0f, 10.209f, 10.209f, 12.0f, 8.0f, 12.0f)
                curveTo(5.791f, 12.0f, 4.0f, 10.209f, 4.0f, 8.0f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black),
        ).build().also { cachedDotM = it }
    }

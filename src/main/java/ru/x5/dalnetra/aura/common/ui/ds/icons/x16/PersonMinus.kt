/*
 * Builds the 16 dp PersonMinus icon and exposes it as an extension property on HaloIcons.X16: a
 * head ring and a one-sided shoulder arc beside a horizontal bar. The first read of the getter
 * builds the ImageVector and stores it in a file-private cache. Later reads return that cached
 * instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until PersonMinus is first read.
 */
private var personMinusCache: ImageVector? = null

val HaloIcons.X16.PersonMinus: ImageVector
    get() {
        if (personMinusCache != null) {
            return personMinusCache!!
        }
        personMinusCache = ImageVector.Builder(
            name = "Small.PersonMinus",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000))
            ) {
                // Bar from x 10 to 14, 1.5 thick and centred at y 12.667. Each end is a semicircle
                // of radius 0.75 made from two curves.
                moveTo(14f, 11.917f)
                curveTo(14.414f, 11.917f, 14.75f, 12.253f, 14.75f, 12.667f)
                curveTo(14.75f, 13.081f, 14.414f, 13.417f, 14f, 13.417f)
                horizontalLineTo(10f)
                curveTo(9.586f, 13.417f, 9.25f, 13.081f, 9.25f, 12.667f)
                curveTo(9.25f, 12.253f, 9.586f, 11.917f, 10f, 11.917f)
                horizontalLineTo(14f)
                close()
                // Shoulder arc rising from the lower left to end near (9.6, 10.2), above the bar's
                // top edge at y 11.917, so the two shapes do not touch.
                moveTo(5.672f, 9.713f)
                curveTo(6.909f, 9.201f, 8.281f, 9.11f, 9.574f, 9.457f)
                curveTo(9.975f, 9.564f, 10.212f, 9.976f, 10.105f, 10.376f)
                curveTo(9.997f, 10.776f, 9.586f, 11.013f, 9.186f, 10.906f)
                curveTo(8.211f, 10.645f, 7.178f, 10.713f, 6.246f, 11.099f)
                curveTo(5.372f, 11.461f, 4.633f, 12.083f, 4.128f, 12.88f)
                lineTo(4.03f, 13.042f)
                lineTo(3.989f, 13.106f)
                curveTo(3.766f, 13.414f, 3.342f, 13.51f, 3.006f, 13.316f)
                curveTo(2.67f, 13.122f, 2.541f, 12.707f, 2.697f, 12.36f)
                lineTo(2.732f, 12.292f)
                lineTo(2.862f, 12.077f)
                curveTo(3.531f, 11.02f, 4.512f, 10.193f, 5.672f, 9.713f)
                close()
                // Head outer circle of radius 3.75 around (8, 4.333), drawn clockwise. Under the
                // default non-zero fill, the following circle of radius 2.25, drawn the other way,
                // cancels its middle into a ring.
                moveTo(8f, 0.583f)
                curveTo(10.071f, 0.583f, 11.75f, 2.262f, 11.75f, 4.333f)
                curveTo(11.75f, 6.404f, 10.071f, 8.083f, 8f, 8.083f)
                curveTo(5.929f, 8.083f, 4.25f, 6.404f, 4.25f, 4.333f)
                curveTo(4.25f, 2.262f, 5.929f, 0.583f, 8f, 0.583f)
                close()
                moveTo(8f, 2.083f)
                curveTo(6.758f, 2.083f, 5.75f, 3.091f, 5.75f, 4.333f)
                curveTo(5.75f, 5.576f, 6.758f, 6.583f, 8f, 6.583f)
                curveTo(9.243f, 6.583f, 10.25f, 5.576f, 10.25f, 4.333f)
                curveTo(10.25f, 3.091f, 9.243f, 2.083f, 8f, 2.083f)
                close()
            }
        }.build()
        // Non-null because the cache was assigned just above.
        return personMinusCache!!
    }

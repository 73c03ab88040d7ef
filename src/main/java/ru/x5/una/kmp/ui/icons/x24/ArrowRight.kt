/*
 * Supplies a right-pointing arrow as an extension property on UnaIcons.x24, drawn as one closed
 * outline filled solid black. The vector is built on the first read and stored, so later reads
 * return that same instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until ArrowRight is first read; the getter fills it then and never clears it.
 */
private var cachedArrowRight: ImageVector? = null

val UnaIcons.x24.ArrowRight: ImageVector
    get() {
        if (cachedArrowRight != null) return cachedArrowRight!!
        // A 24.dp default size over a 24-unit viewport makes one path unit 1dp, so drawn at 48dp
        // each unit becomes 2dp.
        cachedArrowRight = ImageVector.Builder(
            "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowRight",
            24.dp,
            24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                        moveTo(12.2929f, 5.29289f)
                        curveTo(12.6834f, 4.90237f, 13.3166f, 4.90237f, 13.7071f, 5.29289f)
                        lineTo(19.7071f, 11.2929f)
                        // This pair of curves rounds the arrow tip at (20, 12), where the two head
                        // edges meet at 45 degrees.
                        curveTo(19.8946f, 11.4804f, 20f, 11.7348f, 20f, 12f)
                        curveTo(20f, 12.2652f, 19.8946f, 12.5196f, 19.7071f, 12.7071f)
                        lineTo(13.7071f, 18.7071f)
                        curveTo(13.3166f, 19.0976f, 12.6834f, 19.0976f, 12.2929f, 18.7071f)
                        curveTo(11.9024f, 18.3166f, 11.9024f, 17.6834f, 12.2929f, 17.2929f)
                        lineTo(16.5858f, 13f)
                        lineTo(5f, 13f)
                        // Control offsets of about 0.5523 approximate a radius-1 half circle
                        // around (5, 12), which rounds the tail of the 2-unit-thick shaft.
                        curveTo(4.44772f, 13f, 4f, 12.5523f, 4f, 12f)
                        curveTo(4f, 11.4477f, 4.44772f, 11f, 5f, 11f)
                        lineTo(16.5858f, 11f)
                        lineTo(12.2929f, 6.70711f)
                        curveTo(11.9024f, 6.31658f, 11.9024f, 5.68342f, 12.2929f, 5.29289f)
                        close()
                    }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build()
        return cachedArrowRight!!
    }

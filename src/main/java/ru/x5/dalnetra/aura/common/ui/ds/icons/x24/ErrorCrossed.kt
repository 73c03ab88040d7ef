/*
 * Caches a 24-by-24 vector icon built on first read, then returns that instance. The even-odd path
 * cuts the inner radius-8 disc into two pieces beside a straight diagonal strip. The area inside
 * the radius-10 circle but outside both pieces forms the ring plus a bar across it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var errorCrossedIcon: ImageVector? = null

val HaloIcons.X24.ErrorCrossed: ImageVector
    get() {
        if (errorCrossedIcon != null) return errorCrossedIcon!!

        val path1Fill = SolidColor(Color(0xFF000000))

        errorCrossedIcon = ImageVector.Builder(
            name = "Medium.Error1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathBuilder().apply {
                // Lower-right piece, bounded by the straight edge x + y = 25.414 from (7.207,
                // 18.207) to (18.32, 7.094); the short curves round its corners.
                moveTo(20f, 12f)
                curveTo(20f, 16.418f, 16.418f, 20f, 12f, 20f)
                curveTo(10.147f, 20f, 8.44f, 19.37f, 7.084f, 18.312f)
                curveTo(7.127f, 18.281f, 7.168f, 18.246f, 7.207f, 18.207f)
                lineTo(18.32f, 7.094f)
                curveTo(19.373f, 8.449f, 20f, 10.151f, 20f, 12f)
                close()
                // Upper-left piece, bounded by x + y = 22.586; the two edges are 2.828 / √2 = 2
                // units apart, matching the ring thickness.
                moveTo(16.906f, 5.68f)
                curveTo(15.551f, 4.627f, 13.849f, 4f, 12f, 4f)
                curveTo(7.582f, 4f, 4f, 7.582f, 4f, 12f)
                curveTo(4f, 13.853f, 4.63f, 15.56f, 5.688f, 16.916f)
                curveTo(5.719f, 16.873f, 5.754f, 16.832f, 5.793f, 16.793f)
                lineTo(16.906f, 5.68f)
                close()
                // Outer radius-10 circle; points inside it and outside both pieces are crossed
                // once, so the ring and the diagonal strip fill together.
                moveTo(22f, 12f)
                curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = path1Fill,
        ).build()

        return errorCrossedIcon!!
    }

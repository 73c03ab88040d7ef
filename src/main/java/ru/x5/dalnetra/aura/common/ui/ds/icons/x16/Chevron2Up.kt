/*
 * Builds a 16-unit Compose vector of two stacked upward-pointing chevrons and keeps it in a
 * file-private cache. The getter constructs the path only on the first read and returns that same
 * ImageVector on every later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until Chevron2Up is first read, then holds the built vector from that point on.
 */
private var cachedChevron2Up: ImageVector? = null

val HaloIcons.X16.Chevron2Up: ImageVector
    get() {
        // On a cache hit the getter returns here without rebuilding the path.
        cachedChevron2Up?.let { return it }

        // The viewport is 16x16 at 16.dp, so one path unit equals one dp.
        cachedChevron2Up = ImageVector.Builder("Small.Chevron2Up", 16.dp, 16.dp, 16f, 16f).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The lower chevron has a rounded apex at the top and arms reaching about x
                    // 4.1 and 11.9. Its inner notch at (8.0, 9.06) gives the stroke its thickness.
                    moveTo(7.47f, 7.47f)
                    curveTo(7.763f, 7.177f, 8.238f, 7.177f, 8.53f, 7.47f)
                    lineTo(11.864f, 10.803f)
                    lineTo(11.915f, 10.861f)
                    curveTo(12.155f, 11.155f, 12.138f, 11.589f, 11.864f, 11.863f)
                    curveTo(11.59f, 12.138f, 11.155f, 12.155f, 10.861f, 11.915f)
                    lineTo(10.804f, 11.863f)
                    lineTo(8.0f, 9.06f)
                    lineTo(5.197f, 11.863f)
                    curveTo(4.905f, 12.156f, 4.43f, 12.156f, 4.137f, 11.863f)
                    curveTo(3.844f, 11.571f, 3.844f, 11.096f, 4.137f, 10.803f)
                    lineTo(7.47f, 7.47f)
                    close()
                    // The upper chevron repeats the lower outline shifted up by 3.333 units, so
                    // the notch at 9.06 becomes 5.727.
                    moveTo(7.47f, 4.137f)
                    curveTo(7.763f, 3.844f, 8.238f, 3.844f, 8.53f, 4.137f)
                    lineTo(11.864f, 7.47f)
                    lineTo(11.915f, 7.528f)
                    curveTo(12.155f, 7.822f, 12.139f, 8.256f, 11.864f, 8.53f)
                    curveTo(11.59f, 8.805f, 11.155f, 8.822f, 10.861f, 8.582f)
                    lineTo(10.804f, 8.53f)
                    lineTo(8.0f, 5.727f)
                    lineTo(5.197f, 8.53f)
                    curveTo(4.905f, 8.823f, 4.43f, 8.823f, 4.137f, 8.53f)
                    curveTo(3.844f, 8.238f, 3.844f, 7.763f, 4.137f, 7.47f)
                    lineTo(7.47f, 4.137f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        // The property was assigned just above, so the non-null assertion holds here.
        return cachedChevron2Up!!
    }

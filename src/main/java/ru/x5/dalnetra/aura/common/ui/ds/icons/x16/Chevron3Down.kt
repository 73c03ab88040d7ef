/*
 * Builds a 16-unit Compose vector of three stacked downward-pointing chevrons and caches it in a
 * file-private variable. Only the first read of Chevron3Down constructs the path, and every later
 * read returns the same ImageVector. Each chevron is one closed subpath, and all three are filled
 * together as a single black path.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of Chevron3Down, then holds the built vector.
 */
private var cachedChevron3Down: ImageVector? = null

val HaloIcons.X16.Chevron3Down: ImageVector
    get() {
        // If a vector is already cached, it is returned here and the path is not built again.
        cachedChevron3Down?.let { return it }

        // Because the 16x16 viewport matches the 16.dp size, path coordinates map directly to dp.
        cachedChevron3Down = ImageVector.Builder("Small.Chevron3Down", 16.dp, 16.dp, 16f, 16f).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The bottom chevron starts at its right arm end and runs down to a rounded
                    // apex near y 14. It comes back up through the inner notch at (8.0, 12.273).
                    moveTo(10.804f, 9.47f)
                    curveTo(11.097f, 9.177f, 11.571f, 9.177f, 11.864f, 9.47f)
                    curveTo(12.157f, 9.763f, 12.157f, 10.238f, 11.864f, 10.531f)
                    lineTo(8.53f, 13.863f)
                    curveTo(8.238f, 14.156f, 7.763f, 14.156f, 7.47f, 13.863f)
                    lineTo(4.137f, 10.531f)
                    curveTo(3.844f, 10.238f, 3.844f, 9.763f, 4.137f, 9.47f)
                    curveTo(4.43f, 9.177f, 4.904f, 9.177f, 5.197f, 9.47f)
                    lineTo(8.0f, 12.273f)
                    lineTo(10.804f, 9.47f)
                    close()
                    // The middle chevron is traced from its left arm end, with its notch at (8.0,
                    // 8.939). That is 3.334 units above the bottom notch.
                    moveTo(4.137f, 6.136f)
                    curveTo(4.43f, 5.844f, 4.905f, 5.843f, 5.197f, 6.136f)
                    lineTo(8.0f, 8.939f)
                    lineTo(10.804f, 6.136f)
                    curveTo(11.097f, 5.844f, 11.572f, 5.843f, 11.864f, 6.136f)
                    curveTo(12.157f, 6.429f, 12.157f, 6.904f, 11.864f, 7.197f)
                    lineTo(8.53f, 10.53f)
                    curveTo(8.237f, 10.822f, 7.763f, 10.822f, 7.47f, 10.53f)
                    lineTo(4.137f, 7.197f)
                    curveTo(3.844f, 6.904f, 3.844f, 6.429f, 4.137f, 6.136f)
                    close()
                    // The top chevron's notch sits at (8.0, 5.606), another 3.333 units up, so the
                    // three are evenly spaced.
                    moveTo(10.804f, 2.803f)
                    curveTo(11.097f, 2.51f, 11.572f, 2.51f, 11.864f, 2.803f)
                    curveTo(12.157f, 3.096f, 12.157f, 3.571f, 11.864f, 3.864f)
                    lineTo(8.53f, 7.197f)
                    curveTo(8.238f, 7.489f, 7.763f, 7.489f, 7.47f, 7.197f)
                    lineTo(4.137f, 3.864f)
                    curveTo(3.844f, 3.571f, 3.844f, 3.096f, 4.137f, 2.803f)
                    curveTo(4.43f, 2.51f, 4.905f, 2.51f, 5.197f, 2.803f)
                    lineTo(8.0f, 5.606f)
                    lineTo(10.804f, 2.803f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        // The cache was filled on the line above, so the non-null assertion holds.
        return cachedChevron3Down!!
    }

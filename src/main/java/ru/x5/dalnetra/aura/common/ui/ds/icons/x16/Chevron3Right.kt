/*
 * Provides a 16 by 16 dp black vector of three right-pointing chevrons as an extension property on
 * HaloIcons.X16. It is built once, on first read, and kept in a file-private field. The getter
 * checks that field. Only when the field is null does it run ImageVector.Builder with a single
 * filled path holding three closed outlines. It then stores and returns the result, so later reads
 * get the same instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of Chevron3Right; afterwards it holds the built vector that every
 * later read returns.
 */
private var cachedChevron3Right: ImageVector? = null

public val HaloIcons.X16.Chevron3Right: ImageVector
    get() {
        if (cachedChevron3Right != null) {
            return cachedChevron3Right!!
        }

        // The viewport equals the dp size, so one path unit maps to one dp at the default size.
        val image = ImageVector.Builder(
            name = "Small.Chevron3Right",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Each chevron is a filled outline about 1.5 units thick with rounded ends and tip,
            // not a stroke. The three copies differ only by an x shift of 3.333, starting at x
            // 2.803, 6.136 and 9.47, so the rightmost tip reaches about x 14.1.
            path(fill = SolidColor(Color(0xff000000))) {
                moveTo(2.803f, 4.137f)
                curveTo(3.096f, 3.844f, 3.571f, 3.844f, 3.864f, 4.137f)
                lineTo(7.197f, 7.47f)
                curveTo(7.489f, 7.763f, 7.489f, 8.237f, 7.197f, 8.53f)
                lineTo(3.864f, 11.864f)
                curveTo(3.571f, 12.157f, 3.096f, 12.157f, 2.803f, 11.864f)
                curveTo(2.51f, 11.572f, 2.51f, 11.097f, 2.803f, 10.804f)
                lineTo(5.606f, 8f)
                lineTo(2.803f, 5.197f)
                curveTo(2.51f, 4.905f, 2.51f, 4.43f, 2.803f, 4.137f)
                close()
                moveTo(6.136f, 4.137f)
                curveTo(6.429f, 3.844f, 6.904f, 3.844f, 7.197f, 4.137f)
                lineTo(10.53f, 7.47f)
                curveTo(10.822f, 7.763f, 10.822f, 8.237f, 10.53f, 8.53f)
                lineTo(7.197f, 11.864f)
                curveTo(6.904f, 12.157f, 6.429f, 12.157f, 6.136f, 11.864f)
                curveTo(5.843f, 11.572f, 5.844f, 11.097f, 6.136f, 10.804f)
                lineTo(8.939f, 8f)
                lineTo(6.136f, 5.197f)
                curveTo(5.843f, 4.905f, 5.844f, 4.43f, 6.136f, 4.137f)
                close()
                moveTo(9.47f, 4.137f)
                curveTo(9.763f, 3.844f, 10.238f, 3.844f, 10.531f, 4.137f)
                lineTo(13.863f, 7.47f)
                curveTo(14.156f, 7.763f, 14.156f, 8.238f, 13.863f, 8.53f)
                lineTo(10.531f, 11.864f)
                curveTo(10.238f, 12.157f, 9.763f, 12.157f, 9.47f, 11.864f)
                curveTo(9.177f, 11.571f, 9.177f, 11.097f, 9.47f, 10.804f)
                lineTo(12.273f, 8f)
                lineTo(9.47f, 5.197f)
                curveTo(9.177f, 4.904f, 9.177f, 4.43f, 9.47f, 4.137f)
                close()
            }
        }.build()

        cachedChevron3Right = image
        return image
    }

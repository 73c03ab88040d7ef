/*
 * Supplies a 16 by 16 dp black vector of three up-pointing chevrons stacked vertically, exposed as
 * an extension property on HaloIcons.X16. The first read builds a single filled path with three
 * closed outlines through ImageVector.Builder and saves it in a file-private field. Any read after
 * that finds the field non-null and returns the saved instance without rebuilding.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon once the getter has run; null means nothing is built yet.
 */
private var cachedChevron3Up: ImageVector? = null

public val HaloIcons.X16.Chevron3Up: ImageVector
    get() {
        if (cachedChevron3Up != null) {
            return cachedChevron3Up!!
        }

        val image = ImageVector.Builder(
            name = "Small.Chevron3Up",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // One path holds all three chevrons. Each outline is the same shape moved up by 3.333
            // units, with apex outlines starting at y 8.803, 5.47 and 2.137, so the top one
            // reaches about y 1.9 and the bottom one about y 13.5.
            path(fill = SolidColor(Color(0xff000000))) {
                moveTo(7.47f, 8.803f)
                curveTo(7.763f, 8.51f, 8.238f, 8.51f, 8.53f, 8.803f)
                lineTo(11.864f, 12.136f)
                // The short line and curve around (11.915, 12.193) round the lower-right end of
                // each arm. The matching step at (10.804, 13.196) leads into the inner edge, which
                // meets the left arm at the inner apex (8, 10.393).
                lineTo(11.915f, 12.193f)
                curveTo(12.155f, 12.488f, 12.138f, 12.922f, 11.864f, 13.196f)
                curveTo(11.59f, 13.471f, 11.155f, 13.488f, 10.861f, 13.248f)
                lineTo(10.804f, 13.196f)
                lineTo(8f, 10.393f)
                lineTo(5.197f, 13.196f)
                curveTo(4.905f, 13.489f, 4.43f, 13.489f, 4.137f, 13.196f)
                curveTo(3.844f, 12.903f, 3.844f, 12.429f, 4.137f, 12.136f)
                lineTo(7.47f, 8.803f)
                close()
                moveTo(7.47f, 5.47f)
                curveTo(7.763f, 5.177f, 8.238f, 5.177f, 8.53f, 5.47f)
                lineTo(11.864f, 8.803f)
                lineTo(11.915f, 8.861f)
                curveTo(12.155f, 9.155f, 12.138f, 9.589f, 11.864f, 9.863f)
                curveTo(11.59f, 10.138f, 11.155f, 10.155f, 10.861f, 9.915f)
                lineTo(10.804f, 9.863f)
                lineTo(8f, 7.06f)
                lineTo(5.197f, 9.863f)
                curveTo(4.905f, 10.156f, 4.43f, 10.156f, 4.137f, 9.863f)
                curveTo(3.844f, 9.571f, 3.844f, 9.096f, 4.137f, 8.803f)
                lineTo(7.47f, 5.47f)
                close()
                moveTo(7.47f, 2.137f)
                curveTo(7.763f, 1.844f, 8.238f, 1.844f, 8.53f, 2.137f)
                lineTo(11.864f, 5.47f)
                lineTo(11.915f, 5.528f)
                curveTo(12.155f, 5.822f, 12.139f, 6.256f, 11.864f, 6.53f)
                curveTo(11.59f, 6.805f, 11.155f, 6.822f, 10.861f, 6.582f)
                lineTo(10.804f, 6.53f)
                lineTo(8f, 3.727f)
                lineTo(5.197f, 6.53f)
                curveTo(4.905f, 6.823f, 4.43f, 6.823f, 4.137f, 6.53f)
                curveTo(3.844f, 6.238f, 3.844f, 5.763f, 4.137f, 5.47f)
                lineTo(7.47f, 2.137f)
                close()
            }
        }.build()

        cachedChevron3Up = image
        return image
    }

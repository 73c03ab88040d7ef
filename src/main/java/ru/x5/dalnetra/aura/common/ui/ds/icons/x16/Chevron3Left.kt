/*
 * Builds a 16-unit Compose vector of three left-pointing chevrons side by side and caches it in a
 * file-private variable. The Chevron3Left getter builds the path once and returns the stored
 * ImageVector on every later read. Each chevron is a closed subpath filled in black.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null before the first read of Chevron3Left, after which it keeps the built vector.
 */
private var cachedChevron3Left: ImageVector? = null

val HaloIcons.X16.Chevron3Left: ImageVector
    get() {
        // A cached vector short-circuits the getter, so the path is built no more than once per
        // process.
        cachedChevron3Left?.let { return it }

        // The viewport equals the 16.dp size, so one path unit is one dp.
        cachedChevron3Left = ImageVector.Builder("Small.Chevron3Left", 16.dp, 16.dp, 16f, 16f).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The leftmost chevron starts at the top arm end (5.47, 4.137). Its tip
                    // reaches about x 1.9 at y 8, and its inner notch is at (3.727, 8.0).
                    moveTo(5.47f, 4.137f)
                    curveTo(5.763f, 3.844f, 6.238f, 3.844f, 6.53f, 4.137f)
                    curveTo(6.823f, 4.43f, 6.823f, 4.905f, 6.53f, 5.197f)
                    lineTo(3.727f, 8.0f)
                    lineTo(6.53f, 10.804f)
                    // A short line plus two curves round off the lower arm's end, while the upper
                    // arm end uses curves only.
                    lineTo(6.582f, 10.861f)
                    curveTo(6.822f, 11.155f, 6.805f, 11.59f, 6.53f, 11.864f)
                    curveTo(6.256f, 12.139f, 5.822f, 12.155f, 5.528f, 11.915f)
                    lineTo(5.47f, 11.864f)
                    lineTo(2.137f, 8.53f)
                    curveTo(1.844f, 8.237f, 1.844f, 7.763f, 2.137f, 7.47f)
                    lineTo(5.47f, 4.137f)
                    close()
                    // The second chevron is the first one shifted right by 3.333 units, so the
                    // notch moves from 3.727 to 7.06.
                    moveTo(8.803f, 4.137f)
                    curveTo(9.096f, 3.844f, 9.571f, 3.844f, 9.863f, 4.137f)
                    curveTo(10.156f, 4.43f, 10.156f, 4.905f, 9.863f, 5.197f)
                    lineTo(7.06f, 8.0f)
                    lineTo(9.863f, 10.804f)
                    lineTo(9.915f, 10.861f)
                    curveTo(10.155f, 11.155f, 10.138f, 11.59f, 9.863f, 11.864f)
                    curveTo(9.589f, 12.138f, 9.155f, 12.155f, 8.861f, 11.915f)
                    lineTo(8.803f, 11.864f)
                    lineTo(5.47f, 8.53f)
                    curveTo(5.177f, 8.238f, 5.177f, 7.763f, 5.47f, 7.47f)
                    lineTo(8.803f, 4.137f)
                    close()
                    // The third chevron is shifted a further 3.333 units, putting its notch at
                    // 10.393 and its arm ends at x 13.196.
                    moveTo(12.136f, 4.137f)
                    curveTo(12.429f, 3.844f, 12.903f, 3.844f, 13.196f, 4.137f)
                    curveTo(13.489f, 4.43f, 13.489f, 4.905f, 13.196f, 5.197f)
                    lineTo(10.393f, 8.0f)
                    lineTo(13.196f, 10.804f)
                    lineTo(13.248f, 10.861f)
                    curveTo(13.488f, 11.155f, 13.471f, 11.59f, 13.196f, 11.864f)
                    curveTo(12.922f, 12.138f, 12.488f, 12.155f, 12.193f, 11.915f)
                    lineTo(12.136f, 11.864f)
                    lineTo(8.803f, 8.53f)
                    curveTo(8.51f, 8.238f, 8.51f, 7.763f, 8.803f, 7.47f)
                    lineTo(12.136f, 4.137f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        // The variable was just assigned, so the non-null assertion holds.
        return cachedChevron3Left!!
    }

/*
 * Builds a 24 by 24 dp vector of two stacked chevrons pointing down the first time
 * UnaIcons.x24.Chevron2Down is read. It keeps the result in a file-private cache, so every later
 * read returns the same ImageVector instance. The getter checks the cache first; otherwise it
 * assembles one even-odd filled path from two closed outlines, stores the result and returns it. A
 * preview renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs, then holds the built vector for as long as the process lives.
 */
private var cachedChevron2Down: ImageVector? = null

val UnaIcons.x24.Chevron2Down: ImageVector
    get() {
        if (cachedChevron2Down != null) {
            // The double-bang is needed because Kotlin cannot smart-cast a mutable top-level var
            // after a null check.
            return cachedChevron2Down!!
        }

        // The default size equals the viewport, so one path unit maps to one dp.
        val chevron2Down = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron2Down",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Upper chevron: the curves round off the two arm ends and the tip, and the point
                // (12, 10.5858) is the inner corner of the V.
                moveTo(7.70711f, 6.29289f)
                curveTo(7.31658f, 5.90237f, 6.68342f, 5.90237f, 6.29289f, 6.29289f)
                curveTo(5.90237f, 6.68342f, 5.90237f, 7.31658f, 6.29289f, 7.70711f)
                lineTo(11.2929f, 12.7071f)
                curveTo(11.6834f, 13.0976f, 12.3166f, 13.0976f, 12.7071f, 12.7071f)
                lineTo(17.7071f, 7.70711f)
                curveTo(18.0976f, 7.31658f, 18.0976f, 6.68342f, 17.7071f, 6.29289f)
                curveTo(17.3166f, 5.90237f, 16.6834f, 5.90237f, 16.2929f, 6.29289f)
                lineTo(12.0f, 10.5858f)
                lineTo(7.70711f, 6.29289f)
                close()
                // The lower chevron repeats the upper one shifted 5 units down, so 6.29289 becomes
                // 11.2929 and 10.5858 becomes 15.5858.
                moveTo(7.70711f, 11.2929f)
                curveTo(7.31658f, 10.9024f, 6.68342f, 10.9024f, 6.29289f, 11.2929f)
                curveTo(5.90237f, 11.6834f, 5.90237f, 12.3166f, 6.29289f, 12.7071f)
                lineTo(11.2929f, 17.7071f)
                curveTo(11.6834f, 18.0976f, 12.3166f, 18.0976f, 12.7071f, 17.7071f)
                lineTo(17.7071f, 12.7071f)
                curveTo(18.0976f, 12.3166f, 18.0976f, 11.6834f, 17.7071f, 11.2929f)
                curveTo(17.3166f, 10.9024f, 16.6834f, 10.9024f, 16.2929f, 11.2929f)
                lineTo(12.0f, 15.5858f)
                lineTo(7.70711f, 11.2929f)
                close()
            }
        }.build()

        // Stored only after a successful build, so a failed build leaves the cache null and the
        // next read tries again.
        cachedChevron2Down = chevron2Down

        return chevron2Down
    }

/**
 * This preview is private, so each icon file in the package can declare its own IconPreview
 * without a clash.
 */
@Composable
@Preview(showBackground = true)
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.Chevron2Down,
            contentDescription = "Chevron down"
        )
    }
}

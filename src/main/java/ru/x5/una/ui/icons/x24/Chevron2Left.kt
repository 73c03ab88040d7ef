/*
 * Lazily builds and caches a 24 dp double-chevron icon pointing left, exposed as
 * UnaIcons.x24.Chevron2Left. The first read draws two closed V outlines into a single even-odd
 * filled path, saves the built ImageVector in a private file-level variable and returns it. Later
 * reads skip the builder and return that stored instance. A private preview shows the icon under
 * UnaThemeV2.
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
 * Stays null until the first read of the property, then holds the built vector from then on.
 */
private var cachedChevron2Left: ImageVector? = null

val UnaIcons.x24.Chevron2Left: ImageVector
    get() {
        if (cachedChevron2Left != null) {
            // The non-null assertion is required because a mutable top-level var is not smart-cast
            // by the preceding check.
            return cachedChevron2Left!!
        }

        // A 24 dp default over a 24-unit viewport gives one path unit per dp.
        val chevron2Left = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron2Left",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Left chevron: the tip sits at the small-x side near x 6.29289, and the inner
                // corner of the V is at (8.41421, 12).
                moveTo(12.7071f, 7.70708f)
                curveTo(13.0976f, 7.31655f, 13.0976f, 6.68339f, 12.7071f, 6.29286f)
                curveTo(12.3166f, 5.90234f, 11.6834f, 5.90234f, 11.2929f, 6.29286f)
                lineTo(6.29289f, 11.2929f)
                curveTo(5.90237f, 11.6834f, 5.90237f, 12.3166f, 6.29289f, 12.7071f)
                lineTo(11.2929f, 17.7071f)
                curveTo(11.6834f, 18.0976f, 12.3166f, 18.0976f, 12.7071f, 17.7071f)
                curveTo(13.0976f, 17.3166f, 13.0976f, 16.6834f, 12.7071f, 16.2929f)
                lineTo(8.41421f, 12.0f)
                lineTo(12.7071f, 7.70708f)
                close()
                // The right chevron is the left one shifted 5 units along x, so 6.29289 becomes
                // 11.2929 and 8.41421 becomes 13.4142.
                moveTo(17.7071f, 7.70708f)
                curveTo(18.0976f, 7.31655f, 18.0976f, 6.68339f, 17.7071f, 6.29286f)
                curveTo(17.3166f, 5.90234f, 16.6834f, 5.90234f, 16.2929f, 6.29286f)
                lineTo(11.2929f, 11.2929f)
                curveTo(10.9024f, 11.6834f, 10.9024f, 12.3166f, 11.2929f, 12.7071f)
                lineTo(16.2929f, 17.7071f)
                curveTo(16.6834f, 18.0976f, 17.3166f, 18.0976f, 17.7071f, 17.7071f)
                curveTo(18.0976f, 17.3166f, 18.0976f, 16.6834f, 17.7071f, 16.2929f)
                lineTo(13.4142f, 12.0f)
                lineTo(17.7071f, 7.70708f)
                close()
            }
        }.build()

        // The cache is written only after build returns, so an exception during building leaves it
        // empty for the next attempt.
        cachedChevron2Left = chevron2Left

        return chevron2Left
    }

/**
 * Kept private, so the identically named previews in sibling icon files do not clash.
 */
@Composable
@Preview(showBackground = true)
private fun IconPreview() {
    UnaThemeV2 {
        Icon(UnaIcons.x24.Chevron2Left, contentDescription = "Chevron left")
    }
}

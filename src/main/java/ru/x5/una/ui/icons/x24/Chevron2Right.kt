/*
 * Creates, on first access, a 24 dp icon of two chevrons side by side pointing right, and caches
 * it for UnaIcons.x24.Chevron2Right. The getter returns the cached ImageVector when present.
 * Otherwise it builds one even-odd path made of two closed V shapes, records the result in the
 * file-private variable and hands it back. The preview at the end draws the icon within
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
 * Remains null before the first access; after it, the same built vector is returned on every read.
 */
private var cachedChevron2Right: ImageVector? = null

val UnaIcons.x24.Chevron2Right: ImageVector
    get() {
        if (cachedChevron2Right != null) {
            // A smart cast is not allowed on a mutable top-level var, hence the explicit non-null
            // assertion.
            return cachedChevron2Right!!
        }

        // The default size matches the viewport, so coordinates below are in dp at natural size.
        val chevron2Right = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron2Right",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // First chevron: the arms start at x 6.29289, meet at a tip near x 12.7071, and
                // the inner corner of the V lies at (10.5858, 12).
                moveTo(7.70711f, 6.29286f)
                curveTo(7.31658f, 5.90234f, 6.68342f, 5.90234f, 6.29289f, 6.29286f)
                curveTo(5.90237f, 6.68339f, 5.90237f, 7.31655f, 6.29289f, 7.70708f)
                lineTo(10.5858f, 12.0f)
                lineTo(6.29289f, 16.2929f)
                curveTo(5.90237f, 16.6834f, 5.90237f, 17.3166f, 6.29289f, 17.7071f)
                curveTo(6.68342f, 18.0976f, 7.31658f, 18.0976f, 7.70711f, 17.7071f)
                lineTo(12.7071f, 12.7071f)
                curveTo(13.0976f, 12.3166f, 13.0976f, 11.6834f, 12.7071f, 11.2929f)
                lineTo(7.70711f, 6.29286f)
                close()
                // The second chevron is the first shifted 5 units right, so 10.5858 becomes
                // 15.5858 and 12.7071 becomes 17.7071.
                moveTo(12.7071f, 6.29286f)
                curveTo(12.3166f, 5.90234f, 11.6834f, 5.90234f, 11.2929f, 6.29286f)
                curveTo(10.9024f, 6.68339f, 10.9024f, 7.31655f, 11.2929f, 7.70708f)
                lineTo(15.5858f, 12.0f)
                lineTo(11.2929f, 16.2929f)
                curveTo(10.9024f, 16.6834f, 10.9024f, 17.3166f, 11.2929f, 17.7071f)
                curveTo(11.6834f, 18.0976f, 12.3166f, 18.0976f, 12.7071f, 17.7071f)
                lineTo(17.7071f, 12.7071f)
                curveTo(18.0976f, 12.3166f, 18.0976f, 11.6834f, 17.7071f, 11.2929f)
                lineTo(12.7071f, 6.29286f)
                close()
            }
        }.build()

        // Assigned only once build has completed, so a thrown exception never leaves a partial
        // vector cached.
        cachedChevron2Right = chevron2Right

        return chevron2Right
    }

/**
 * Private, so the other icon files can reuse the name IconPreview in the same package.
 */
@Composable
@Preview(showBackground = true)
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.Chevron2Right,
            contentDescription = "Chevron right"
        )
    }
}

/*
 * Supplies a 16×16 vector icon as an extension property on UnaIcons.x16, building the ImageVector
 * on first read and keeping it in a file-private variable so later reads return the same object.
 * The shape is four closed subpaths filled with the even-odd rule, and a light/dark preview draws
 * it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs and never reset, so it acts as a build-once cache.
 */
private var _eye: ImageVector? = null

public val UnaIcons.x16.Eye: ImageVector
    get() {
        if (_eye != null) {
            return _eye!!
        }
        _eye = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Eye",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The black fill shows only where nothing tints the vector; Material3 Icon recolours
            // it with its tint, which defaults to the current content colour.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Under even-odd each nested contour flips filled and empty: this inner lens (y
                // from 4.75 to 11.25 at x = 8) lies inside the larger lens at 45, so it becomes a
                // hole and leaves only an outline band.
                moveTo(1.99823f, 7.93158f)
                curveTo(3.30371f, 6.00985f, 5.50487f, 4.75f, 8.00006f, 4.75f)
                curveTo(10.4952f, 4.75f, 12.6964f, 6.00985f, 14.0019f, 7.93158f)
                curveTo(14.0302f, 7.97321f, 14.0302f, 8.02679f, 14.0019f, 8.06842f)
                curveTo(12.6964f, 9.99015f, 10.4952f, 11.25f, 8.00006f, 11.25f)
                curveTo(5.50487f, 11.25f, 3.30371f, 9.99015f, 1.99823f, 8.06842f)
                curveTo(1.96995f, 8.02679f, 1.96995f, 7.97321f, 1.99823f, 7.93158f)
                close()
                moveTo(8.00006f, 3.25f)
                curveTo(4.98711f, 3.25f, 2.33022f, 4.77349f, 0.75745f, 7.08869f)
                curveTo(0.383544f, 7.6391f, 0.383544f, 8.3609f, 0.75745f, 8.91131f)
                curveTo(2.33022f, 11.2265f, 4.98711f, 12.75f, 8.00006f, 12.75f)
                curveTo(11.013f, 12.75f, 13.6699f, 11.2265f, 15.2427f, 8.91131f)
                curveTo(15.6166f, 8.3609f, 15.6166f, 7.6391f, 15.2427f, 7.08869f)
                curveTo(13.6699f, 4.77349f, 11.013f, 3.25f, 8.00006f, 3.25f)
                close()
                // Circle of radius 1.25 around (8, 8), drawn as four quarter curves; it lies
                // inside the radius-2.75 circle at 59 and is cut out of it, leaving a ring.
                moveTo(6.75f, 8.0f)
                curveTo(6.75f, 7.30964f, 7.30964f, 6.75f, 8.0f, 6.75f)
                curveTo(8.69036f, 6.75f, 9.25f, 7.30964f, 9.25f, 8.0f)
                curveTo(9.25f, 8.69036f, 8.69036f, 9.25f, 8.0f, 9.25f)
                curveTo(7.30964f, 9.25f, 6.75f, 8.69036f, 6.75f, 8.0f)
                close()
                // This radius-2.75 circle sits inside the inner-lens hole, so even-odd fills it
                // again.
                moveTo(8.0f, 5.25f)
                curveTo(6.48122f, 5.25f, 5.25f, 6.48122f, 5.25f, 8.0f)
                curveTo(5.25f, 9.51878f, 6.48122f, 10.75f, 8.0f, 10.75f)
                curveTo(9.51878f, 10.75f, 10.75f, 9.51878f, 10.75f, 8.0f)
                curveTo(10.75f, 6.48122f, 9.51878f, 5.25f, 8.0f, 5.25f)
                close()
            }
        }.build()

        return _eye!!
    }

@PreviewLightDark
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Scaling by 3 only enlarges the drawing, not the measured 16dp size; a null
        // contentDescription marks the icon as decorative.
        Icon(
            modifier = Modifier.scale(3f),
            imageVector = UnaIcons.x16.Eye,
            contentDescription = null,
        )
    }
}

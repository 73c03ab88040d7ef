/*
 * Defines a 24 by 24 filled circle with a check mark cut out of it, as an ImageVector extension on
 * UnaIcons.x24. The vector is built on first read, cached in a private file-level variable and
 * previewed under UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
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

val UnaIcons.x24.CheckFilled: ImageVector
    get() {
        // Returns the cached vector after the first build; the !! is required because the mutable
        // top-level var cannot be smart cast.
        if (_checkFilled != null) {
            return _checkFilled!!
        }
        _checkFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd is what turns the check into a hole. A point inside the check outline is
            // enclosed by both subpaths, an even count, so it stays unfilled, while the rest of
            // the disc is enclosed once and filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath uses four curves to approximate a circle of radius 10 centred
                // at (12, 11.9965), since 22 minus 12 is 10.
                moveTo(22.0f, 11.9965f)
                curveTo(22.0f, 17.5193f, 17.5228f, 21.9965f, 12.0f, 21.9965f)
                curveTo(6.47715f, 21.9965f, 2.0f, 17.5193f, 2.0f, 11.9965f)
                curveTo(2.0f, 6.47361f, 6.47715f, 1.99646f, 12.0f, 1.99646f)
                curveTo(17.5228f, 1.99646f, 22.0f, 6.47361f, 22.0f, 11.9965f)
                close()
                // The second subpath is the check outline, which lies entirely inside the circle.
                moveTo(17.7071f, 9.70357f)
                curveTo(18.0976f, 9.31304f, 18.0976f, 8.67988f, 17.7071f, 8.28935f)
                curveTo(17.3166f, 7.89883f, 16.6834f, 7.89883f, 16.2929f, 8.28935f)
                lineTo(10.4477f, 14.1346f)
                lineTo(7.65079f, 11.7372f)
                curveTo(7.23147f, 11.3778f, 6.60017f, 11.4263f, 6.24074f, 11.8457f)
                curveTo(5.88132f, 12.265f, 5.92988f, 12.8963f, 6.34921f, 13.2557f)
                lineTo(9.84921f, 16.2557f)
                curveTo(10.2459f, 16.5958f, 10.8376f, 16.5731f, 11.2071f, 16.2036f)
                lineTo(17.7071f, 9.70357f)
                close()
            }
        }.build()

        return _checkFilled!!
    }

@Suppress("ObjectPropertyName")
private var _checkFilled: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.CheckFilled, contentDescription = null)
    }
}

/*
 * Builds a 16 by 16 exclamation-in-a-disc icon on first read of UnaIcons.x16.ExclamationFilled and
 * returns the same ImageVector on every later read. The getter checks a file-private cache, and
 * only when it is empty does it describe one path and store the built vector. The disc, the bar
 * and the dot are all subpaths of that single path. The even-odd fill turns the bar and dot into
 * see-through holes in the disc.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector once the getter first runs; null means it has not been built yet.
 */
private var _exclamationFilled: ImageVector? = null
public val UnaIcons.x16.ExclamationFilled: ImageVector
    get() {
        // Returning early here keeps the path from being rebuilt on each access.
        if (_exclamationFilled != null) {
            return _exclamationFilled!!
        }
        // A 16 dp default size over a 16-unit viewport maps one path unit to one dp at the default
        // size.
        _exclamationFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ExclamationFilled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // The fill is plain black, which a tinting caller such as Icon replaces with its tint.
            // Even-odd means the bar and dot, which lie inside the disc, are crossed twice and so
            // stay unpainted.
            addPath(
                pathData = PathData {
                    // Outer disc of radius 7 around (8, 8), drawn as four cubic quarter arcs; the
                    // control offset 3.866 is 7 times about 0.5523, e.g. 8 + 3.866 = 11.866.
                    moveTo(8.0f, 15.0f)
                    curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                    curveTo(15.0f, 4.13401f, 11.866f, 1.0f, 8.0f, 1.0f)
                    curveTo(4.13401f, 1.0f, 1.0f, 4.13401f, 1.0f, 8.0f)
                    curveTo(1.0f, 11.866f, 4.13401f, 15.0f, 8.0f, 15.0f)
                    close()
                    // Vertical bar 2 wide from y 4 to y 9, with round ends of radius 1.
                    moveTo(8.0f, 4.0f)
                    curveTo(8.55228f, 4.0f, 9.0f, 4.44772f, 9.0f, 5.0f)
                    verticalLineTo(8.0f)
                    curveTo(9.0f, 8.55229f, 8.55228f, 9.0f, 8.0f, 9.0f)
                    curveTo(7.44772f, 9.0f, 7.0f, 8.55229f, 7.0f, 8.0f)
                    verticalLineTo(5.0f)
                    curveTo(7.0f, 4.44772f, 7.44772f, 4.0f, 8.0f, 4.0f)
                    close()
                    // Dot of radius 1 centred at (8, 11), below the bar.
                    moveTo(7.0f, 11.0f)
                    curveTo(7.0f, 10.4477f, 7.44772f, 10.0f, 8.0f, 10.0f)
                    curveTo(8.55229f, 10.0f, 9.0f, 10.4477f, 9.0f, 11.0f)
                    curveTo(9.0f, 11.5523f, 8.55228f, 12.0f, 8.0f, 12.0f)
                    curveTo(7.44771f, 12.0f, 7.0f, 11.5523f, 7.0f, 11.0f)
                    close()
                },
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _exclamationFilled!!
    }

@Preview
@Composable
private fun IconPreview() {
    // The preview wraps the icon in the theme so it renders with that theme's content colour.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.ExclamationFilled, contentDescription = null)
    }
}

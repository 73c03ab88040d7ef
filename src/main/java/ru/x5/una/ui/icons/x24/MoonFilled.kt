/*
 * Defines a filled 24 by 24 icon as an extension on UnaIcons.x24, plus a preview in UnaThemeV2.
 * The icon is built once on first access and cached in a file-private field. Its one closed path
 * joins a large outer arc and a smaller inner arc, leaving a crescent.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.MoonFilled, contentDescription = null)
    }
}

public val UnaIcons.x24.MoonFilled: ImageVector
    get() {
        // Returns the cached vector when present. The !! is required because a mutable top-level
        // var cannot be smart-cast.
        if (_moonFilled != null) {
            return _moonFilled!!
        }
        _moonFilled = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MoonFilled", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Outer arc has radius 10 around (11, 12). It runs from the bottom (11, 22)
                // through the right edge to the top (11, 2), with control offset 5.5228 = 10 ×
                // 0.5523.
                moveTo(11.0f, 22.0f)
                curveTo(16.5228f, 22.0f, 21.0f, 17.5228f, 21.0f, 12.0f)
                curveTo(21.0f, 6.47715f, 16.5228f, 2.0f, 11.0f, 2.0f)
                curveTo(10.067f, 2.0f, 9.1638f, 2.12778f, 8.30702f, 2.36678f)
                // Inner arc has radius 8 around (5.9055, 10), with offset 4.4183 = 8 × 0.5523. It
                // runs from its right point (13.9055, 10) to its bottom (5.9055, 18). This concave
                // edge carves the crescent.
                curveTo(11.5519f, 3.38667f, 13.9055f, 6.41851f, 13.9055f, 10.0001f)
                curveTo(13.9055f, 14.4183f, 10.3238f, 18.0001f, 5.90548f, 18.0001f)
                curveTo(4.67751f, 18.0001f, 3.51416f, 17.7234f, 2.47437f, 17.229f)
                // Final curve returns to the start point (11, 22), so close() adds no visible
                // segment.
                curveTo(4.23362f, 20.0913f, 7.39389f, 22.0f, 11.0f, 22.0f)
                close()
            }
        }
            .build()
        return _moonFilled!!
    }

private var _moonFilled: ImageVector? = null

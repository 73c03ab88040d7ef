/*
 * Provides a 24 by 24 dp vector icon as an extension property on UnaIcons.x24, built on first read
 * and then kept in a file-private variable. The getter returns the stored vector if there is one;
 * otherwise it builds a single even-odd path, stores the result and returns it. The path is a
 * rounded square frame with two vertical bars inside it. A private preview shows the icon inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.Diagram: ImageVector
    get() {
        // Later reads return the same instance without rebuilding; the !! is needed because a
        // mutable top-level var cannot be smart-cast after a null check.
        if (_diagram != null) {
            return _diagram!!
        }
        _diagram = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Diagram", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill counts outline crossings, so path direction does not matter: (12, 12)
            // lies inside the outer and inner square outlines only, two crossings, and stays
            // empty, while (8, 15) is also inside the left bar, three crossings, and is filled.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Inner outline spans 4 to 20 on both axes and becomes the hole of the frame; its
                // corner curves use 0.5523 handle offsets, the usual cubic approximation of a
                // quarter circle of radius 1.
                moveTo(5.00006f, 4f)
                curveTo(4.44777f, 4f, 4.00006f, 4.44772f, 4.00006f, 5f)
                verticalLineTo(19f)
                curveTo(4.00006f, 19.5523f, 4.44777f, 20f, 5.00006f, 20f)
                horizontalLineTo(12.0001f)
                horizontalLineTo(19.0001f)
                curveTo(19.5523f, 20f, 20.0001f, 19.5523f, 20.0001f, 19f)
                verticalLineTo(12f)
                verticalLineTo(5f)
                curveTo(20.0001f, 4.44772f, 19.5523f, 4f, 19.0001f, 4f)
                horizontalLineTo(5.00006f)
                close()
                // Outer outline spans 2 to 22 with corners of radius 3, which leaves a frame 2
                // units thick around the hole.
                moveTo(2.00006f, 5f)
                curveTo(2.00006f, 3.34315f, 3.3432f, 2f, 5.00006f, 2f)
                horizontalLineTo(19.0001f)
                curveTo(20.6569f, 2f, 22.0001f, 3.34315f, 22.0001f, 5f)
                verticalLineTo(12f)
                verticalLineTo(19f)
                curveTo(22.0001f, 20.6569f, 20.6569f, 22f, 19.0001f, 22f)
                horizontalLineTo(12.0001f)
                horizontalLineTo(5.00006f)
                curveTo(3.3432f, 22f, 2.00006f, 20.6569f, 2.00006f, 19f)
                verticalLineTo(5f)
                close()
                // Left bar, x 6 to 11 and y 11 to 19, lies inside the hole and so is filled again.
                moveTo(6f, 12f)
                curveTo(6f, 11.4477f, 6.44772f, 11f, 7f, 11f)
                horizontalLineTo(10f)
                curveTo(10.5523f, 11f, 11f, 11.4477f, 11f, 12f)
                verticalLineTo(18f)
                curveTo(11f, 18.5523f, 10.5523f, 19f, 10f, 19f)
                horizontalLineTo(7f)
                curveTo(6.44772f, 19f, 6f, 18.5523f, 6f, 18f)
                verticalLineTo(12f)
                close()
                // Right bar, x 13 to 18 and y 7 to 19, is taller than the left one and is traced
                // in the opposite direction, which even-odd fill ignores.
                moveTo(14f, 7f)
                curveTo(13.4477f, 7f, 13f, 7.44771f, 13f, 8f)
                verticalLineTo(18f)
                curveTo(13f, 18.5523f, 13.4477f, 19f, 14f, 19f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 19f, 18f, 18.5523f, 18f, 18f)
                verticalLineTo(8f)
                curveTo(18f, 7.44772f, 17.5523f, 7f, 17f, 7f)
                horizontalLineTo(14f)
                close()
            }
        }.build()
        return _diagram!!
    }

/**
 * Holds the built vector; it is null until the getter first runs, and only that getter writes it.
 */
private var _diagram: ImageVector? = null

/**
 * Design-time preview only; Material3 Icon with its default tint replaces the black fill with the
 * current content color, and the null description gives the icon no accessibility label.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Diagram, contentDescription = null)
    }
}

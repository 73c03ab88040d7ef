/*
 * Defines a second 24 by 24 dp icon on UnaIcons.x24 that is built lazily and stored in a
 * file-private variable, so only the first read pays for construction. Its single even-odd path
 * holds a rounded square frame and three bars of rising and falling height. The bars stand on the
 * same baseline at y 19, one unit apart. A private preview renders it under UnaThemeV2.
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

public val UnaIcons.x24.Diagram2: ImageVector
    get() {
        // A non-null cache means the vector already exists; the !! is required since the top-level
        // var cannot be smart-cast.
        if (_diagram2 != null) {
            return _diagram2!!
        }
        _diagram2 = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Diagram2", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With even-odd fill a point is painted only when it sits inside an odd number of
            // outlines: (9.5, 16) lies between the left and middle bars inside just the two square
            // outlines and stays empty, while (12, 10) is inside the middle bar as well, three
            // outlines, and is painted.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Inner square, 4 to 20 with corner radius 1, cut out of the outer one to form the
                // frame.
                moveTo(4.00006f, 5f)
                curveTo(4.00006f, 4.44772f, 4.44777f, 4f, 5.00006f, 4f)
                horizontalLineTo(19.0001f)
                curveTo(19.5523f, 4f, 20.0001f, 4.44772f, 20.0001f, 5f)
                verticalLineTo(12f)
                verticalLineTo(19f)
                curveTo(20.0001f, 19.5523f, 19.5523f, 20f, 19.0001f, 20f)
                horizontalLineTo(12.0001f)
                horizontalLineTo(5.00006f)
                curveTo(4.44777f, 20f, 4.00006f, 19.5523f, 4.00006f, 19f)
                verticalLineTo(5f)
                close()
                // Outer square, 2 to 22 with corner radius 3; together with the inner outline it
                // gives a 2-unit border.
                moveTo(5.00006f, 2f)
                curveTo(3.3432f, 2f, 2.00006f, 3.34315f, 2.00006f, 5f)
                verticalLineTo(19f)
                curveTo(2.00006f, 20.6569f, 3.3432f, 22f, 5.00006f, 22f)
                horizontalLineTo(12.0001f)
                horizontalLineTo(19.0001f)
                curveTo(20.6569f, 22f, 22.0001f, 20.6569f, 22.0001f, 19f)
                verticalLineTo(12f)
                verticalLineTo(5f)
                curveTo(22.0001f, 3.34315f, 20.6569f, 2f, 19.0001f, 2f)
                horizontalLineTo(5.00006f)
                close()
                // Right bar, x 15 to 19 from y 12, of middle height.
                moveTo(16f, 12f)
                curveTo(15.4477f, 12f, 15f, 12.4477f, 15f, 13f)
                verticalLineTo(18f)
                curveTo(15f, 18.5523f, 15.4477f, 19f, 16f, 19f)
                horizontalLineTo(18f)
                curveTo(18.5523f, 19f, 19f, 18.5523f, 19f, 18f)
                verticalLineTo(13f)
                curveTo(19f, 12.4477f, 18.5523f, 12f, 18f, 12f)
                horizontalLineTo(16f)
                close()
                // Left bar, x 5 to 9 from y 14, the shortest; it starts one unit from the frame's
                // inner edge at x 4.
                moveTo(5f, 15f)
                curveTo(5f, 14.4477f, 5.44772f, 14f, 6f, 14f)
                horizontalLineTo(8f)
                curveTo(8.55228f, 14f, 9f, 14.4477f, 9f, 15f)
                verticalLineTo(18f)
                curveTo(9f, 18.5523f, 8.55228f, 19f, 8f, 19f)
                horizontalLineTo(6f)
                curveTo(5.44772f, 19f, 5f, 18.5523f, 5f, 18f)
                verticalLineTo(15f)
                close()
                // Middle bar, x 10 to 14 from y 7, the tallest, leaving one-unit gaps to both
                // neighbours.
                moveTo(11f, 7f)
                curveTo(10.4477f, 7f, 10f, 7.44771f, 10f, 8f)
                verticalLineTo(18f)
                curveTo(10f, 18.5523f, 10.4477f, 19f, 11f, 19f)
                horizontalLineTo(13f)
                curveTo(13.5523f, 19f, 14f, 18.5523f, 14f, 18f)
                verticalLineTo(8f)
                curveTo(14f, 7.44772f, 13.5523f, 7f, 13f, 7f)
                horizontalLineTo(11f)
                close()
            }
        }.build()
        return _diagram2!!
    }

/**
 * Stores the vector after the first build; null before then.
 */
private var _diagram2: ImageVector? = null

/**
 * Preview for the design tools only; the default tint of Icon overrides the black path color, and
 * the null content description leaves the icon unlabeled.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Diagram2, contentDescription = null)
    }
}

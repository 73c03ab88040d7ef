/*
 * Defines a 24 by 24 smartphone outline icon as an extension property on UnaIcons.x24, along with
 * an IDE preview. The property builds the ImageVector on its first read and stores it in a
 * file-private variable. Every later read returns that same instance without rebuilding.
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
 * Cache for the built vector. It is null until the first read of Smartphone and is never reset in
 * this file.
 */
private var _smartphone: ImageVector? = null

val UnaIcons.x24.Smartphone: ImageVector
    get() {
        if (_smartphone != null) {
            return _smartphone!!
        }
        _smartphone = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Smartphone",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd fill cancels regions covered twice. The outer body and the inner contour
            // overlap everywhere except a 2-unit frame. The dot and slot lie inside both, are
            // covered three times, and so are filled again.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner contour: a rectangle from (7,4) to (17,20) with radius-1 corners. 0.44772
                // is 1 minus 0.55228, the cubic control offset that approximates a quarter circle.
                moveTo(8f, 4f)
                curveTo(7.44772f, 4f, 7f, 4.44772f, 7f, 5f)
                verticalLineTo(19f)
                curveTo(7f, 19.5523f, 7.44772f, 20f, 8f, 20f)
                horizontalLineTo(16f)
                curveTo(16.5523f, 20f, 17f, 19.5523f, 17f, 19f)
                verticalLineTo(5f)
                curveTo(17f, 4.44772f, 16.5523f, 4f, 16f, 4f)
                horizontalLineTo(8f)
                close()
                // Outer contour: a rectangle from (5,2) to (19,22) with radius-3 corners, e.g. 5 −
                // 3 × 0.55228 = 3.34315.
                moveTo(5f, 5f)
                curveTo(5f, 3.34315f, 6.34315f, 2f, 8f, 2f)
                horizontalLineTo(16f)
                curveTo(17.6569f, 2f, 19f, 3.34315f, 19f, 5f)
                verticalLineTo(19f)
                curveTo(19f, 20.6569f, 17.6569f, 22f, 16f, 22f)
                horizontalLineTo(8f)
                curveTo(6.34315f, 22f, 5f, 20.6569f, 5f, 19f)
                verticalLineTo(5f)
                close()
                // Circle of radius 1 centred at (12,18), built from four quarter-circle curves.
                moveTo(13f, 18f)
                curveTo(13f, 18.5523f, 12.5523f, 19f, 12f, 19f)
                curveTo(11.4477f, 19f, 11f, 18.5523f, 11f, 18f)
                curveTo(11f, 17.4477f, 11.4477f, 17f, 12f, 17f)
                curveTo(12.5523f, 17f, 13f, 17.4477f, 13f, 18f)
                close()
                // Capsule from x 10 to 14 and y 5 to 6, with half-unit round ends.
                moveTo(10.5f, 5f)
                curveTo(10.2239f, 5f, 10f, 5.22386f, 10f, 5.5f)
                curveTo(10f, 5.77614f, 10.2239f, 6f, 10.5f, 6f)
                horizontalLineTo(13.5f)
                curveTo(13.7761f, 6f, 14f, 5.77614f, 14f, 5.5f)
                curveTo(14f, 5.22386f, 13.7761f, 5f, 13.5f, 5f)
                horizontalLineTo(10.5f)
                close()
            }
        }.build()
        return _smartphone!!
    }


@Preview
@Composable
private fun IconPreview() {
    // Icon tints with the current content colour by default, so the black fill set in the path is
    // not necessarily the colour shown.
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.Smartphone,
            contentDescription = "Smartphone"
        )
    }
}

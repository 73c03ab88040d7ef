/*
 * Defines a 16 dp ring icon as an extension property on UnaIcons.x16, built from vector path data
 * on first read and kept in a file-private variable so that later reads return the same
 * ImageVector instance. A preview composable renders the icon inside UnaThemeV2 for the design
 * tool.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * Cache behind the getter below: it starts null, and only the getter writes to it, always with a
 * built vector.
 */
@Suppress("ObjectPropertyName")
private var _circle: ImageVector? = null

val UnaIcons.x16.Circle: ImageVector
    get() {
        // Once the vector exists, the getter returns it instead of rebuilding the path data.
        if (_circle != null) {
            return _circle!!
        }
        // The 16 by 16 viewport matches the 16 dp default size, so one path unit is one dp when
        // drawn at default size.
        _circle = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Circle",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Two concentric circles centred at (8, 8), of radius 5.5 and radius 7, each drawn as
            // four Bézier quarter arcs. EvenOdd fill leaves the inner disc empty, so only a ring
            // 1.5 units wide is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(8f, 13.5f)
                curveTo(11.0376f, 13.5f, 13.5f, 11.0376f, 13.5f, 8.00001f)
                curveTo(13.5f, 4.96244f, 11.0376f, 2.50001f, 8f, 2.50001f)
                curveTo(4.96243f, 2.50001f, 2.5f, 4.96244f, 2.5f, 8.00001f)
                curveTo(2.5f, 11.0376f, 4.96243f, 13.5f, 8f, 13.5f)
                close()
                moveTo(8f, 15f)
                curveTo(11.866f, 15f, 15f, 11.866f, 15f, 8.00001f)
                curveTo(15f, 4.13401f, 11.866f, 1.00001f, 8f, 1.00001f)
                curveTo(4.13401f, 1.00001f, 1f, 4.13401f, 1f, 8.00001f)
                curveTo(1f, 11.866f, 4.13401f, 15f, 8f, 15f)
                close()
            }
        }.build()

        return _circle!!
    }

/**
 * Shows the icon on white with 2 dp padding; the black tint takes the place of the path's own
 * black fill.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.Circle,
            contentDescription = null,
            modifier = Modifier.padding(2.dp),
            tint = Color(0xFF000000),
        )
    }
}

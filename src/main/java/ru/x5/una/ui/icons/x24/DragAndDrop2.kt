/*
 * Defines a 24×24 dp icon of four dots in a 2×2 grid as an extension property on UnaIcons.x24. The
 * getter builds the ImageVector once and keeps it in a file-private field, so later reads return
 * that same instance. A preview composable shows the icon under UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.DragAndDrop2: ImageVector
    get() {
        // Once the vector is cached, it is returned directly and the path is not rebuilt.
        if (_dragAndDrop2 != null) {
            return _dragAndDrop2!!
        }
        // A 24-unit viewport at 24 dp maps one path unit to one dp at the default size.
        _dragAndDrop2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DragAndDrop2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Black fill is replaced by the Icon's tint. Even-odd filling still fills every dot
            // completely because none of them overlap.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Radius-2 circles are made of four cubic curves each, centered at (8,8), (8,16),
                // (16,8) and (16,16), which leaves a 4-unit gap between neighboring dot edges.
                moveTo(8f, 6f)
                curveTo(6.89543f, 6f, 6f, 6.89543f, 6f, 8f)
                curveTo(6f, 9.10457f, 6.89543f, 10f, 8f, 10f)
                curveTo(9.10457f, 10f, 10f, 9.10457f, 10f, 8f)
                curveTo(10f, 6.89543f, 9.10457f, 6f, 8f, 6f)
                close()
                moveTo(8f, 14f)
                curveTo(6.89543f, 14f, 6f, 14.8954f, 6f, 16f)
                curveTo(6f, 17.1046f, 6.89543f, 18f, 8f, 18f)
                curveTo(9.10457f, 18f, 10f, 17.1046f, 10f, 16f)
                curveTo(10f, 14.8954f, 9.10457f, 14f, 8f, 14f)
                close()
                // This dot starts at its left point (14,8) rather than its top, which does not
                // change how it is filled.
                moveTo(14f, 8f)
                curveTo(14f, 6.89543f, 14.8954f, 6f, 16f, 6f)
                curveTo(17.1046f, 6f, 18f, 6.89543f, 18f, 8f)
                curveTo(18f, 9.10457f, 17.1046f, 10f, 16f, 10f)
                curveTo(14.8954f, 10f, 14f, 9.10457f, 14f, 8f)
                close()
                moveTo(16f, 14f)
                curveTo(14.8954f, 14f, 14f, 14.8954f, 14f, 16f)
                curveTo(14f, 17.1046f, 14.8954f, 18f, 16f, 18f)
                curveTo(17.1046f, 18f, 18f, 17.1046f, 18f, 16f)
                curveTo(18f, 14.8954f, 17.1046f, 14f, 16f, 14f)
                close()
            }
        }.build()
        // Assigned above, so the non-null read returns the new vector.
        return _dragAndDrop2!!
    }

/**
 * Cached vector, null before the first getter call.
 */
private var _dragAndDrop2: ImageVector? = null

/**
 * Preview of the icon in the app theme, with no content description.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.DragAndDrop2, contentDescription = null)
    }
}

/*
 * Defines a 24×24 dp icon of six dots, in two columns of three, as an extension property on
 * UnaIcons.x24. The getter builds the ImageVector on first access and stores it in a file-private
 * field, so later reads return that same instance without rebuilding the path. A preview
 * composable renders the icon inside the UnaThemeV2 theme.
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

public val UnaIcons.x24.DragAndDrop1: ImageVector
    get() {
        // A non-null field means the vector was already built, so the builder and path work is
        // skipped on every later read, including each recomposition.
        if (_dragAndDrop1 != null) {
            return _dragAndDrop1!!
        }
        // The viewport equals the default size, so one path unit is one dp when the icon is drawn
        // at its default 24 dp.
        _dragAndDrop1 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DragAndDrop1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black, and a Material3 Icon replaces it with its tint, which
            // defaults to the current content color. The six circles do not overlap, so even-odd
            // filling paints each one whole whatever its drawing direction.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Each dot is a circle of radius 2 built from four cubic quarter curves. Control
                // points sit 0.89543 from a quarter's corner, for example (8,4) to (6,6) via
                // (6.89543,4) and (6,4.89543). This dot is centered at (8,6).
                moveTo(8f, 4f)
                curveTo(6.89543f, 4f, 6f, 4.89543f, 6f, 6f)
                curveTo(6f, 7.10457f, 6.89543f, 8f, 8f, 8f)
                curveTo(9.10457f, 8f, 10f, 7.10457f, 10f, 6f)
                curveTo(10f, 4.89543f, 9.10457f, 4f, 8f, 4f)
                close()
                // Middle dot of the left column, centered at (8,12).
                moveTo(8f, 10f)
                curveTo(6.89543f, 10f, 6f, 10.8954f, 6f, 12f)
                curveTo(6f, 13.1046f, 6.89543f, 14f, 8f, 14f)
                curveTo(9.10457f, 14f, 10f, 13.1046f, 10f, 12f)
                curveTo(10f, 10.8954f, 9.10457f, 10f, 8f, 10f)
                close()
                // Bottom-left dot, centered at (8,18). It starts at its left point instead of its
                // top, which changes only the start point and not the shape.
                moveTo(6f, 18f)
                curveTo(6f, 16.8954f, 6.89543f, 16f, 8f, 16f)
                curveTo(9.10457f, 16f, 10f, 16.8954f, 10f, 18f)
                curveTo(10f, 19.1046f, 9.10457f, 20f, 8f, 20f)
                curveTo(6.89543f, 20f, 6f, 19.1046f, 6f, 18f)
                close()
                // The right column repeats the three centers shifted to x = 16, giving (16,6),
                // (16,12) and (16,18).
                moveTo(16f, 4f)
                curveTo(14.8954f, 4f, 14f, 4.89543f, 14f, 6f)
                curveTo(14f, 7.10457f, 14.8954f, 8f, 16f, 8f)
                curveTo(17.1046f, 8f, 18f, 7.10457f, 18f, 6f)
                curveTo(18f, 4.89543f, 17.1046f, 4f, 16f, 4f)
                close()
                moveTo(14f, 12f)
                curveTo(14f, 10.8954f, 14.8954f, 10f, 16f, 10f)
                curveTo(17.1046f, 10f, 18f, 10.8954f, 18f, 12f)
                curveTo(18f, 13.1046f, 17.1046f, 14f, 16f, 14f)
                curveTo(14.8954f, 14f, 14f, 13.1046f, 14f, 12f)
                close()
                moveTo(16f, 16f)
                curveTo(14.8954f, 16f, 14f, 16.8954f, 14f, 18f)
                curveTo(14f, 19.1046f, 14.8954f, 20f, 16f, 20f)
                curveTo(17.1046f, 20f, 18f, 19.1046f, 18f, 18f)
                curveTo(18f, 16.8954f, 17.1046f, 16f, 16f, 16f)
                close()
            }
        }.build()
        // The field was assigned just above, so it holds the newly built vector here.
        return _dragAndDrop1!!
    }

/**
 * Cache for the built vector, null until the getter first runs.
 */
private var _dragAndDrop1: ImageVector? = null

/**
 * Renders the icon for the IDE preview under the app theme, with no accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.DragAndDrop1, contentDescription = null)
    }
}

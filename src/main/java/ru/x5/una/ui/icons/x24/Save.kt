/*
 * Defines a 24×24 icon as an ImageVector extension property on UnaIcons.x24, plus a Compose
 * preview that renders it. The getter builds the vector on its first read, stores it in a
 * file-private variable and returns that same instance on every later read. Its single path uses
 * even-odd fill, so its four closed contours are filled or left empty by how deeply each one is
 * nested.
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

val UnaIcons.x24.Save: ImageVector
    get() {
        // Fast path: once _save has been assigned it never goes back to null, so the builder below
        // runs only on the first read. Nothing here locks, so concurrent first reads could each
        // build a vector.
        if (_save != null) {
            return _save!!
        }
        _save = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Save",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour: the 2..22 square with rounded corners, except the top-right
                // corner, which is cut by a diagonal from (17,2) to (22,7).
                moveTo(2.0f, 4.0f)
                curveTo(2.0f, 2.89543f, 2.89543f, 2.0f, 4.0f, 2.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(17.0f)
                curveTo(17.2652f, 2.0f, 17.5196f, 2.10536f, 17.7071f, 2.29289f)
                lineTo(21.7071f, 6.29289f)
                curveTo(21.8946f, 6.48043f, 22.0f, 6.73478f, 22.0f, 7.0f)
                verticalLineTo(20.0f)
                curveTo(22.0f, 21.1046f, 21.1046f, 22.0f, 20.0f, 22.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(4.0f)
                curveTo(2.89543f, 22.0f, 2.0f, 21.1046f, 2.0f, 20.0f)
                verticalLineTo(4.0f)
                close()
                // This rectangle lies inside the bottom block left filled by the next contour, so
                // even-odd fill turns it into a hole with a 2-unit border around it.
                moveTo(8.0f, 20.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(20.0f)
                close()
                // Inner contour set 2 units in from the outer one, with notches 6..18×12..20 at
                // the bottom and 6..15×4..9 at the top. The band between the two contours forms
                // the frame, and the notches stay filled because they lie outside this contour.
                moveTo(18.0f, 20.0f)
                verticalLineTo(14.0f)
                curveTo(18.0f, 12.8954f, 17.1046f, 12.0f, 16.0f, 12.0f)
                horizontalLineTo(8.0f)
                curveTo(6.89543f, 12.0f, 6.0f, 12.8954f, 6.0f, 14.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(4.0f)
                lineTo(6.0f, 4.0f)
                verticalLineTo(7.0f)
                curveTo(6.0f, 8.10457f, 6.89543f, 9.0f, 8.0f, 9.0f)
                horizontalLineTo(13.0f)
                curveTo(14.1046f, 9.0f, 15.0f, 8.10457f, 15.0f, 7.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(16.5858f)
                lineTo(20.0f, 7.41421f)
                verticalLineTo(20.0f)
                horizontalLineTo(18.0f)
                close()
                // A 5×3 rectangle inside the top notch's filled block (6..15×4..9), which even-odd
                // fill turns into a hole.
                moveTo(8.0f, 4.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(4.0f)
                close()
            }
        }.build()
        return _save!!
    }

/**
 * Cache for the getter above. Because it is private at top level, it is visible only in this file.
 */
private var _save: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Material3 Icon tints the vector with the current content colour instead of the black fill. A
    // null contentDescription gives the icon no accessibility label.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Save, contentDescription = null)
    }
}

/*
 * Builds a 16×16 vector icon lazily as a UnaIcons.x16 extension and caches it in a private
 * file-level field, so the path is built once and then reused. A single even-odd path draws a
 * rounded outline with bumps on the top and both sides. It cuts an inner rounded rectangle out of
 * that outline and fills two dots and a bar inside the hole. A preview shows the icon under the
 * theme.
 */
package ru.x5.una.ui.icons.x16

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

public val UnaIcons.x16.Robot: ImageVector
    get() {
        // A null field means the vector has not been built yet, so only the first read pays for
        // the builder.
        if (_robot != null) {
            // !! because a mutable top-level var cannot be smart-cast after the check.
            return _robot!!
        }
        _robot = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Robot",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Even-odd fill: the frame between the outline and the inner rectangle lies inside one
            // subpath and is filled. The hole lies inside two and stays empty. The dots and bar
            // lie inside three and are filled again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts where the top bump meets the flat top edge at y 2.58. It runs
                // around corners of radius 2.75 and side bumps reaching x 1 and x 15, then closes
                // over the bump whose top is at y 1.
                moveTo(6.04346f, 2.58333f)
                horizontalLineTo(4.66667f)
                curveTo(3.14788f, 2.58333f, 1.91667f, 3.81455f, 1.91667f, 5.33334f)
                verticalLineTo(6.31853f)
                curveTo(1.36512f, 6.67461f, 1f, 7.29466f, 1f, 8f)
                curveTo(1f, 8.70534f, 1.36512f, 9.32539f, 1.91667f, 9.68147f)
                verticalLineTo(12f)
                curveTo(1.91667f, 13.5188f, 3.14789f, 14.75f, 4.66667f, 14.75f)
                horizontalLineTo(11.3333f)
                curveTo(12.8521f, 14.75f, 14.0833f, 13.5188f, 14.0833f, 12f)
                verticalLineTo(9.68147f)
                curveTo(14.6349f, 9.32539f, 15f, 8.70533f, 15f, 8f)
                curveTo(15f, 7.29466f, 14.6349f, 6.67461f, 14.0833f, 6.31853f)
                verticalLineTo(5.33333f)
                curveTo(14.0833f, 3.81455f, 12.8521f, 2.58333f, 11.3333f, 2.58333f)
                horizontalLineTo(9.95654f)
                curveTo(9.76484f, 1.67875f, 8.96169f, 1f, 8f, 1f)
                curveTo(7.03831f, 1f, 6.23516f, 1.67875f, 6.04346f, 2.58333f)
                close()
                // Inner rounded rectangle from (3.42, 4.08) to (12.58, 13.25) with corner radius
                // 1.25, leaving a frame 1.5 wide on every side.
                moveTo(4.66667f, 4.08333f)
                curveTo(3.97631f, 4.08333f, 3.41667f, 4.64298f, 3.41667f, 5.33334f)
                verticalLineTo(12f)
                curveTo(3.41667f, 12.6904f, 3.97631f, 13.25f, 4.66667f, 13.25f)
                horizontalLineTo(11.3333f)
                curveTo(12.0237f, 13.25f, 12.5833f, 12.6904f, 12.5833f, 12f)
                verticalLineTo(5.33333f)
                curveTo(12.5833f, 4.64298f, 12.0237f, 4.08333f, 11.3333f, 4.08333f)
                horizontalLineTo(4.66667f)
                close()
                // Dot of radius 1 at (6, 7). The next subpath is the same dot at (10, 7).
                moveTo(7.00001f, 7f)
                curveTo(7.00001f, 7.55228f, 6.5523f, 8f, 6.00001f, 8f)
                curveTo(5.44773f, 8f, 5.00001f, 7.55228f, 5.00001f, 7f)
                curveTo(5.00001f, 6.44772f, 5.44773f, 6f, 6.00001f, 6f)
                curveTo(6.5523f, 6f, 7.00001f, 6.44772f, 7.00001f, 7f)
                close()
                moveTo(11f, 7f)
                curveTo(11f, 7.55228f, 10.5523f, 8f, 10f, 8f)
                curveTo(9.44773f, 8f, 9.00001f, 7.55228f, 9.00001f, 7f)
                curveTo(9.00001f, 6.44772f, 9.44773f, 6f, 10f, 6f)
                curveTo(10.5523f, 6f, 11f, 6.44772f, 11f, 7f)
                close()
                // Bar from x 5.25 to 10.75 and y 9.75 to 11.25, with round ends of radius 0.75.
                moveTo(6.00001f, 9.75f)
                curveTo(5.5858f, 9.75f, 5.25001f, 10.0858f, 5.25001f, 10.5f)
                curveTo(5.25001f, 10.9142f, 5.5858f, 11.25f, 6.00001f, 11.25f)
                horizontalLineTo(10f)
                curveTo(10.4142f, 11.25f, 10.75f, 10.9142f, 10.75f, 10.5f)
                curveTo(10.75f, 10.0858f, 10.4142f, 9.75f, 10f, 9.75f)
                horizontalLineTo(6.00001f)
                close()
            }
        }.build()

        return _robot!!
    }

private var _robot: ImageVector? = null

/**
 * Icon applies its default tint over the black fill, and the null contentDescription keeps the
 * preview icon decorative.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.Robot, contentDescription = null)
    }
}

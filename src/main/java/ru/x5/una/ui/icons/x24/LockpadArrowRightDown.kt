/*
 * Builds a 24 by 24 padlock icon whose lower right corner is opened up for a diagonal arrow
 * pointing down and right, and exposes it as an extension property on UnaIcons.x24. As in
 * LockpadArrowDown, the getter builds the vector once, stores it in the file-private
 * _lockpadArrowRightDown and returns that instance on each later read. Unlike LockpadArrowDown,
 * the body is drawn as one closed band instead of an outer and an inner rectangle. That is what
 * lets the outline stop short of the corner.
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

public val UnaIcons.x24.LockpadArrowRightDown: ImageVector
    get() {
        // Skips the build once the field holds a vector.
        if (_lockpadArrowRightDown != null) {
            return _lockpadArrowRightDown!!
        }
        _lockpadArrowRightDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadArrowRightDown", defaultWidth =
            24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Even-odd filling turns the second subpath into the hole in the shackle. The band and
            // the arrow do not overlap, so both are simply filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The shackle arch of radius 6 around (12, 7) and the outer right edge of the body
                // match LockpadArrowDown.
                moveTo(6.0f, 7.0f)
                curveTo(6.0f, 3.68629f, 8.68629f, 1.0f, 12.0f, 1.0f)
                curveTo(15.3137f, 1.0f, 18.0f, 3.68629f, 18.0f, 7.0f)
                verticalLineTo(9.0f)
                curveTo(18.0f, 9.04201f, 17.9974f, 9.08342f, 17.9924f, 9.12407f)
                curveTo(19.7215f, 9.56545f, 21.0f, 11.1334f, 21.0f, 13.0f)
                // The right wall stops at y 14 and turns back along a round cap of radius 1 to the
                // inner edge at x 19, which leaves the corner open.
                verticalLineTo(14.0f)
                curveTo(21.0f, 14.5523f, 20.5523f, 15.0f, 20.0f, 15.0f)
                curveTo(19.4477f, 15.0f, 19.0f, 14.5523f, 19.0f, 14.0f)
                verticalLineTo(13.0f)
                curveTo(19.0f, 11.8954f, 18.1046f, 11.0f, 17.0f, 11.0f)
                horizontalLineTo(7.0f)
                curveTo(5.89543f, 11.0f, 5.0f, 11.8954f, 5.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(5.0f, 20.1046f, 5.89543f, 21.0f, 7.0f, 21.0f)
                // The inner bottom edge ends at x 12, and a round cap returns to the outer edge at
                // y 23, so the band never closes around the lower right corner.
                horizontalLineTo(12.0f)
                curveTo(12.5523f, 21.0f, 13.0f, 21.4477f, 13.0f, 22.0f)
                curveTo(13.0f, 22.5523f, 12.5523f, 23.0f, 12.0f, 23.0f)
                horizontalLineTo(7.0f)
                curveTo(4.79086f, 23.0f, 3.0f, 21.2091f, 3.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(3.0f, 11.1334f, 4.27853f, 9.56545f, 6.00762f, 9.12407f)
                curveTo(6.00259f, 9.08342f, 6.0f, 9.04201f, 6.0f, 9.0f)
                verticalLineTo(7.0f)
                close()
                // Shackle hole from x 8 to 16, the same as in LockpadArrowDown.
                moveTo(16.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(7.0f)
                curveTo(8.0f, 4.79086f, 9.79086f, 3.0f, 12.0f, 3.0f)
                curveTo(14.2091f, 3.0f, 16.0f, 4.79086f, 16.0f, 7.0f)
                close()
                // Arrow: it starts at its corner tip near (21, 23) and runs the bottom leg left to
                // x 16. It then goes up the diagonal shaft from (17.59, 21) to a rounded end near
                // (14.29, 16.29), down again to (19, 19.59), and finally along the right leg from
                // y 18 back to the tip.
                moveTo(20.9999f, 21.9999f)
                curveTo(20.9999f, 22.5522f, 20.5522f, 22.9999f, 19.9999f, 22.9999f)
                lineTo(16.0f, 22.9999f)
                curveTo(15.4477f, 22.9999f, 15.0f, 22.5522f, 15.0f, 21.9999f)
                curveTo(15.0f, 21.4477f, 15.4477f, 20.9999f, 16.0f, 20.9999f)
                lineTo(17.5857f, 20.9999f)
                lineTo(14.2928f, 17.7071f)
                curveTo(13.9023f, 17.3166f, 13.9023f, 16.6834f, 14.2928f, 16.2929f)
                curveTo(14.6833f, 15.9024f, 15.3165f, 15.9024f, 15.707f, 16.2929f)
                lineTo(18.9999f, 19.5858f)
                lineTo(19.0f, 18.0f)
                curveTo(19.0f, 17.4477f, 19.4477f, 17.0f, 20.0f, 17.0f)
                curveTo(20.5523f, 17.0f, 21.0f, 17.4477f, 21.0f, 18.0f)
                lineTo(20.9999f, 21.9999f)
                close()
            }
        }
            .build()
        return _lockpadArrowRightDown!!
    }

/**
 * Holds the built vector; it stays null until the property is first read.
 */
private var _lockpadArrowRightDown: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Icon receives this string as the accessibility label in the preview.
        Icon(
            imageVector = UnaIcons.x24.LockpadArrowRightDown,
            contentDescription = "Provide a description for your new icon"
        )
    }
}

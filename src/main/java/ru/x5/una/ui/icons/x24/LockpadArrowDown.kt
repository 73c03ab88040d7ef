/*
 * Builds a 24 by 24 vector icon of a padlock with a downward arrow inside its body, and exposes it
 * as an extension property on UnaIcons.x24. The getter creates the ImageVector on first read and
 * stores it in the file-private _lockpadArrowDown, so each later read returns that same object. A
 * single even-odd path draws the whole shape, and its inner subpaths cut holes in the outer ones.
 * A preview composable renders the icon inside UnaThemeV2.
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

public val UnaIcons.x24.LockpadArrowDown: ImageVector
    get() {
        // Returns the stored vector when there is one; the build below runs only while the field
        // is still null.
        if (_lockpadArrowDown != null) {
            return _lockpadArrowDown!!
        }
        // Coordinates are in viewport units, which map one to one onto the 24 dp default size, so
        // x 12 is the horizontal centre.
        _lockpadArrowDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadArrowDown", defaultWidth =
            24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight =
            24.0f
        ).apply {
            // Black is only the source color, because Material3 Icon tints the vector with its
            // tint parameter, which defaults to LocalContentColor.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline: the shackle arch of radius 6 around (12, 7), then the body as a
                // rounded rectangle spanning x 3 to 21 and y about 9 to 23, with corners of radius
                // 4.
                moveTo(6.0f, 7.0f)
                curveTo(6.0f, 3.68629f, 8.68629f, 1.0f, 12.0f, 1.0f)
                curveTo(15.3137f, 1.0f, 18.0f, 3.68629f, 18.0f, 7.0f)
                verticalLineTo(9.0f)
                curveTo(18.0f, 9.04201f, 17.9974f, 9.08342f, 17.9924f, 9.12407f)
                curveTo(19.7215f, 9.56545f, 21.0f, 11.1334f, 21.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 21.2091f, 19.2091f, 23.0f, 17.0f, 23.0f)
                horizontalLineTo(7.0f)
                curveTo(4.79086f, 23.0f, 3.0f, 21.2091f, 3.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(3.0f, 11.1334f, 4.27853f, 9.56545f, 6.00762f, 9.12407f)
                curveTo(6.00259f, 9.08342f, 6.0f, 9.04201f, 6.0f, 9.0f)
                verticalLineTo(7.0f)
                close()
                // Shackle hole of radius 4, spanning x 8 to 16 and closed at y 9. Even-odd filling
                // leaves this region empty, so the arch is 2 units thick.
                moveTo(16.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(7.0f)
                curveTo(8.0f, 4.79086f, 9.79086f, 3.0f, 12.0f, 3.0f)
                curveTo(14.2091f, 3.0f, 16.0f, 4.79086f, 16.0f, 7.0f)
                close()
                // Hole inside the body, spanning x 5 to 19 and y 11 to 21, which leaves a 2 unit
                // wall. The arrow below lies wholly inside this hole, so even-odd filling paints
                // it again.
                moveTo(7.0f, 11.0f)
                curveTo(5.89543f, 11.0f, 5.0f, 11.8954f, 5.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(5.0f, 20.1046f, 5.89543f, 21.0f, 7.0f, 21.0f)
                horizontalLineTo(17.0f)
                curveTo(18.1046f, 21.0f, 19.0f, 20.1046f, 19.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(19.0f, 11.8954f, 18.1046f, 11.0f, 17.0f, 11.0f)
                horizontalLineTo(7.0f)
                close()
                // Downward arrow: a 2 unit wide shaft at x 11 to 13 runs from y 12 to about 16.59,
                // and two rounded diagonal strokes meet at the tip near (12, 20).
                moveTo(15.7071f, 16.7071f)
                lineTo(12.7071f, 19.7071f)
                curveTo(12.3166f, 20.0976f, 11.6834f, 20.0976f, 11.2929f, 19.7071f)
                lineTo(8.29289f, 16.7071f)
                curveTo(7.90237f, 16.3166f, 7.90237f, 15.6834f, 8.29289f, 15.2929f)
                curveTo(8.68342f, 14.9024f, 9.31658f, 14.9024f, 9.70711f, 15.2929f)
                lineTo(11.0f, 16.5858f)
                verticalLineTo(13.0f)
                curveTo(11.0f, 12.4477f, 11.4477f, 12.0f, 12.0f, 12.0f)
                curveTo(12.5523f, 12.0f, 13.0f, 12.4477f, 13.0f, 13.0f)
                verticalLineTo(16.5858f)
                lineTo(14.2929f, 15.2929f)
                curveTo(14.6834f, 14.9024f, 15.3166f, 14.9024f, 15.7071f, 15.2929f)
                curveTo(16.0976f, 15.6834f, 16.0976f, 16.3166f, 15.7071f, 16.7071f)
                close()
            }
        }
            .build()
        return _lockpadArrowDown!!
    }

/**
 * Cache for the built vector; it stays null until the getter first runs.
 */
private var _lockpadArrowDown: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Reading the property here runs the getter, so the preview also exercises the path
        // building.
        Icon(
            imageVector = UnaIcons.x24.LockpadArrowDown,
            contentDescription = "Provide a description for your new icon"
        )
    }
}

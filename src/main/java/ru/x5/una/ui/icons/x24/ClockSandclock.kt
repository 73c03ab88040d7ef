/*
 * Defines the 24dp sandclock icon as an extension property on UnaIcons.x24 and caches the built
 * ImageVector in a file-private nullable variable. The first read builds the vector and stores it;
 * later reads return that same instance. The single black path has three contours: an outer
 * outline of the top bar and glass walls, a hole for the upper chamber, and a separate bottom bar.
 * A private Compose preview draws the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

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
 * Getter that caches lazily: the cache is checked first, so the builder runs only while
 * _clockSandclock is still null.
 */
val UnaIcons.x24.ClockSandclock: ImageVector
    get() {
        if (_clockSandclock != null) {
            return _clockSandclock!!
        }
        // The 24-unit viewport maps one unit to one dp at the 24dp default size.
        _clockSandclock = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ClockSandclock",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd is needed here: the upper-chamber contour lies inside the outer contour and
            // runs the same clockwise direction, so NonZero would fill it; under EvenOdd it
            // becomes a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour: the top bar from x 4 to 20 at y 2 to 4 with round ends, then the
                // right wall, the lower wall stubs and the left wall, traced clockwise.
                moveTo(4.0f, 3.00061f)
                curveTo(4.0f, 2.44833f, 4.44772f, 2.00061f, 5.0f, 2.00061f)
                horizontalLineTo(19.0f)
                curveTo(19.5523f, 2.00061f, 20.0f, 2.44833f, 20.0f, 3.00061f)
                curveTo(20.0f, 3.5529f, 19.5523f, 4.00061f, 19.0f, 4.00061f)
                horizontalLineTo(18.0f)
                verticalLineTo(5.99997f)
                curveTo(18.0f, 6.80127f, 17.5978f, 8.47186f, 16.1165f, 9.75566f)
                // The right wall narrows to the neck at x ≈ 13.53, y = 12; the left side mirrors
                // it at 24 - 13.53 ≈ 10.47.
                lineTo(13.5269f, 12.0f)
                lineTo(16.1165f, 14.2443f)
                curveTo(17.5978f, 15.5281f, 18.0f, 17.1987f, 18.0f, 18.0f)
                verticalLineTo(20.0f)
                // The walls reach y = 20 only at x 16 to 18 and x 6 to 8, so the lower chamber
                // between the walls stays unfilled.
                horizontalLineTo(16.0f)
                verticalLineTo(18.0f)
                curveTo(16.0f, 17.6902f, 15.7868f, 16.6052f, 14.8066f, 15.7557f)
                lineTo(12.0f, 13.3233f)
                lineTo(9.19339f, 15.7557f)
                curveTo(8.21316f, 16.6052f, 8.0f, 17.6902f, 8.0f, 18.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(18.0f)
                curveTo(6.0f, 17.1987f, 6.40222f, 15.5281f, 7.88353f, 14.2443f)
                lineTo(10.4731f, 12.0f)
                lineTo(7.88353f, 9.75566f)
                curveTo(6.40222f, 8.47186f, 6.0f, 6.80127f, 6.0f, 5.99997f)
                verticalLineTo(4.00061f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 4.00061f, 4.0f, 3.5529f, 4.0f, 3.00061f)
                close()
                // Upper-chamber contour from x 8 to 16, tapering to a point at (12, 10.68);
                // because it sits inside the outer contour, it is cut out as a hole.
                moveTo(8.0f, 4.00061f)
                horizontalLineTo(16.0f)
                verticalLineTo(5.99997f)
                curveTo(16.0f, 6.30978f, 15.7868f, 7.39475f, 14.8066f, 8.24428f)
                lineTo(12.0f, 10.6767f)
                lineTo(9.19339f, 8.24428f)
                curveTo(8.21316f, 7.39475f, 8.0f, 6.30978f, 8.0f, 5.99997f)
                verticalLineTo(4.00061f)
                close()
                // Bottom bar from x 4 to 20 at y 20 to 22 with round left and right ends, a
                // separate contour that touches the wall stubs at y = 20.
                moveTo(5.0f, 20.0006f)
                curveTo(4.44772f, 20.0006f, 4.0f, 20.4483f, 4.0f, 21.0006f)
                curveTo(4.0f, 21.5529f, 4.44772f, 22.0006f, 5.0f, 22.0006f)
                horizontalLineTo(19.0f)
                curveTo(19.5523f, 22.0006f, 20.0f, 21.5529f, 20.0f, 21.0006f)
                curveTo(20.0f, 20.4483f, 19.5523f, 20.0006f, 19.0f, 20.0006f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()
        return _clockSandclock!!
    }

/**
 * Backing cache for the ClockSandclock getter; it stays null until the first read.
 */
private var _clockSandclock: ImageVector? = null

/**
 * Preview only: it is private to this file, so its name can match the preview in Clock.kt, and the
 * Black tint decides the drawn colour.
 */
@Composable
@Preview(name = "ClockSandclock", showBackground = true, group = "Preview", widthDp = 80, heightDp = 80)
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.ClockSandclock,
            contentDescription = null,
            tint = Color.Black,
            modifier = Modifier.padding(20.dp)
        )
    }
}

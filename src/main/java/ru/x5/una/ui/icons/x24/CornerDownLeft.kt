/*
 * Defines a 24×24 corner-down-left arrow icon as a Compose ImageVector extension on UnaIcons.x24,
 * with an IDE preview. The getter fills one closed even-odd subpath the first time it is read and
 * stores it in a private file-level field. It returns that instance on every later read.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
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

// Cached vector, built on first access.
private var _cornerDownLeft: ImageVector? = null

public val UnaIcons.x24.CornerDownLeft: ImageVector
    get() {
        // Returns the stored vector without rebuilding once it exists.
        if (_cornerDownLeft != null) {
            return _cornerDownLeft!!
        }
        _cornerDownLeft = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerDownLeft",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
            .apply {
                // The single subpath traces the outline of a 2-unit-wide stroke, so the fill rule
                // has no holes to resolve.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Starts at the top of the vertical bar (x 19–21), which has a round cap of
                    // radius 1 centred at (20, 4).
                    moveTo(20f, 3f)
                    curveTo(20.5523f, 3f, 21f, 3.44772f, 21f, 4f)
                    lineTo(21f, 11f)
                    // Outer bend of radius 5 around the centre (16, 11).
                    curveTo(21f, 13.7614f, 18.7614f, 16f, 16f, 16f)
                    // Bottom edge of the horizontal bar at y 16, running to where it meets the
                    // lower arrowhead arm.
                    horizontalLineTo(6.41421f)
                    // Lower arm runs at 45° to a round end of radius 1 centred at (9, 20). Here
                    // 0.70711 is 1/√2, the 45° offset of that radius.
                    lineTo(9.70711f, 19.2929f)
                    curveTo(10.0976f, 19.6834f, 10.0976f, 20.3166f, 9.70711f, 20.7071f)
                    curveTo(9.31658f, 21.0976f, 8.68342f, 21.0976f, 8.29289f, 20.7071f)
                    // Arrow tip, rounded with radius 1 around the centre (4, 15).
                    lineTo(3.29289f, 15.7071f)
                    curveTo(3.10536f, 15.5196f, 3f, 15.2652f, 3f, 15f)
                    curveTo(3f, 14.7348f, 3.10536f, 14.4804f, 3.29289f, 14.2929f)
                    // Upper arm rises to its round end centred at (9, 10), then turns in to the
                    // bar's top edge at y 14.
                    lineTo(8.29289f, 9.29289f)
                    curveTo(8.68342f, 8.90237f, 9.31658f, 8.90237f, 9.70711f, 9.29289f)
                    curveTo(10.0976f, 9.68342f, 10.0976f, 10.3166f, 9.70711f, 10.7071f)
                    lineTo(6.41421f, 14f)
                    horizontalLineTo(16f)
                    // Inner bend of radius 3 around the same centre (16, 11), then up the bar's
                    // inner edge to the cap.
                    curveTo(17.6569f, 14f, 19f, 12.6569f, 19f, 11f)
                    lineTo(19f, 4f)
                    curveTo(19f, 3.44772f, 19.4477f, 3f, 20f, 3f)
                    close()
                }
            }.build()

        // Assigned just above, so never null here.
        return _cornerDownLeft!!
    }

/**
 * Previews the icon inside UnaThemeV2 in the IDE.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x24.CornerDownLeft,
            contentDescription = "Corner Down Left",
        )
    }
}

/*
 * Builds a 16 by 16 outlined exclamation icon on first read of UnaIcons.x16.ExclamationStroke and
 * hands back the cached ImageVector afterwards. It uses the same lazy pattern as its filled
 * sibling: the getter checks a file-private field and builds the vector only while that field is
 * null. The outline comes from one path with two concentric circles under even-odd fill. The bar
 * and dot inside the inner circle are painted because each point there crosses three boundaries.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built vector; it stays null until the getter's first call.
 */
private var _exclamationStroke: ImageVector? = null
public val UnaIcons.x16.ExclamationStroke: ImageVector
    get() {
        // Returning the cached instance skips rebuilding the path on every read.
        if (_exclamationStroke != null) {
            return _exclamationStroke!!
        }
        // One viewport unit equals one dp at the 16 dp default size.
        _exclamationStroke = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ExclamationStroke",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Even-odd counts crossings: the ring lies inside only the outer circle (1, painted),
            // the gap inside both circles (2, empty), and the bar and dot inside three shapes (3,
            // painted). Black is a placeholder colour that Icon tinting overrides.
            addPath(
                pathData = PathData {
                    // Inner circle of radius 5.5 around (8, 8), spanning 2.5 to 13.5, built from
                    // four cubic arcs.
                    moveTo(8.00003f, 13.5f)
                    curveTo(11.0376f, 13.5f, 13.5f, 11.0376f, 13.5f, 8.0f)
                    curveTo(13.5f, 4.96243f, 11.0376f, 2.5f, 8.00003f, 2.5f)
                    curveTo(4.96246f, 2.5f, 2.50003f, 4.96243f, 2.50003f, 8.0f)
                    curveTo(2.50003f, 11.0376f, 4.96246f, 13.5f, 8.00003f, 13.5f)
                    close()
                    // Outer circle of radius 7; together with the inner circle it leaves a ring
                    // 1.5 wide.
                    moveTo(8.00003f, 15.0f)
                    curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                    curveTo(15.0f, 4.13401f, 11.866f, 1.0f, 8.00003f, 1.0f)
                    curveTo(4.13404f, 1.0f, 1.00003f, 4.13401f, 1.00003f, 8.0f)
                    curveTo(1.00003f, 11.866f, 4.13404f, 15.0f, 8.00003f, 15.0f)
                    close()
                    // Dot of radius 1 at (8, 11).
                    moveTo(7.0f, 11.0f)
                    curveTo(7.0f, 10.4477f, 7.44772f, 10.0f, 8.0f, 10.0f)
                    curveTo(8.55229f, 10.0f, 9.0f, 10.4477f, 9.0f, 11.0f)
                    curveTo(9.0f, 11.5523f, 8.55228f, 12.0f, 8.0f, 12.0f)
                    curveTo(7.44771f, 12.0f, 7.0f, 11.5523f, 7.0f, 11.0f)
                    close()
                    // Bar 1.5 wide from x 7.25 to 8.75, running between y 4.25 and 8.75, with
                    // round ends of radius 0.75.
                    moveTo(8.75f, 5.0f)
                    curveTo(8.75f, 4.58579f, 8.41421f, 4.25f, 8.0f, 4.25f)
                    curveTo(7.58579f, 4.25f, 7.25f, 4.58579f, 7.25f, 5.0f)
                    verticalLineTo(8.0f)
                    curveTo(7.25f, 8.41421f, 7.58579f, 8.75f, 8.0f, 8.75f)
                    curveTo(8.41421f, 8.75f, 8.75f, 8.41421f, 8.75f, 8.0f)
                    verticalLineTo(5.0f)
                    close()
                },
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()
        // Non-null here because the field was set just above.
        return _exclamationStroke!!
    }

@Preview
@Composable
private fun IconPreview() {
    // Preview of the icon inside the theme, using its default content colour.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.ExclamationStroke, contentDescription = null)
    }
}

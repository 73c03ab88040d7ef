/*
 * Lazily builds the 16×16 dp outlined pin for UnaIcons.x16.MapPinStroke on first access and caches
 * it in a private field. One black even-odd path has three contours: an inner teardrop, the outer
 * pin outline and a small circle. A point between the two outlines is inside one contour and is
 * filled, which gives a 1.5-unit rim. A point in the circle is inside all three, an odd count, so
 * the centre dot is also filled. A preview shows the icon in UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.MapPinStroke: ImageVector
    get() {
        // Once built, the cached vector is returned and the path below is skipped.
        if (_mapPinStroke != null) {
            return _mapPinStroke!!
        }
        _mapPinStroke = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MapPinStroke",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Stroke is null, so only the fill and its even-odd rule shape the result.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner teardrop from (11.5, 6.25) down to a tip at (8, 12.6), up the left side
                // and over the top at (8, 2.5). It sits 1.5 units inside the outer outline at the
                // sides (11.5 vs 13) and the top (2.5 vs 1).
                moveTo(11.5f, 6.25f)
                curveTo(11.5f, 6.51008f, 11.4053f, 6.95154f, 11.1441f, 7.58101f)
                curveTo(10.8928f, 8.187f, 10.5316f, 8.86303f, 10.1087f, 9.55888f)
                curveTo(9.4302f, 10.6754f, 8.63751f, 11.77f, 8.0f, 12.6019f)
                curveTo(7.36249f, 11.77f, 6.5698f, 10.6754f, 5.89125f, 9.55888f)
                curveTo(5.46835f, 8.86303f, 5.10724f, 8.187f, 4.85586f, 7.58101f)
                curveTo(4.59475f, 6.95154f, 4.5f, 6.51008f, 4.5f, 6.25f)
                curveTo(4.5f, 4.10913f, 6.13513f, 2.5f, 8.0f, 2.5f)
                curveTo(9.86487f, 2.5f, 11.5f, 4.10913f, 11.5f, 6.25f)
                close()
                // Outer outline with the same points as the filled pin's, traced in the opposite
                // direction; the even-odd rule ignores winding, so this does not change the fill.
                moveTo(13.0f, 6.25f)
                curveTo(13.0f, 8.44716f, 10.1289f, 12.3388f, 8.73799f, 14.0953f)
                curveTo(8.35654f, 14.577f, 7.64346f, 14.577f, 7.26201f, 14.0953f)
                curveTo(5.8711f, 12.3388f, 3.0f, 8.44716f, 3.0f, 6.25f)
                curveTo(3.0f, 3.35051f, 5.23858f, 1.0f, 8.0f, 1.0f)
                curveTo(10.7614f, 1.0f, 13.0f, 3.35051f, 13.0f, 6.25f)
                close()
                // Radius-2 circle at (8, 6). As the third nested contour it is filled, which gives
                // the dot inside the rim.
                moveTo(8.0f, 8.0f)
                curveTo(9.10457f, 8.0f, 10.0f, 7.10457f, 10.0f, 6.0f)
                curveTo(10.0f, 4.89543f, 9.10457f, 4.0f, 8.0f, 4.0f)
                curveTo(6.89543f, 4.0f, 6.0f, 4.89543f, 6.0f, 6.0f)
                curveTo(6.0f, 7.10457f, 6.89543f, 8.0f, 8.0f, 8.0f)
                close()
            }
        }.build()

        // The field was just assigned, so the assertion cannot fail on this path.
        return _mapPinStroke!!
    }

/**
 * Null until the getter's first call; nothing here resets it.
 */
private var _mapPinStroke: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    // Icon tints the black path with the theme's content colour. The null description marks it as
    // decorative.
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.MapPinStroke,
            contentDescription = null,
        )
    }
}

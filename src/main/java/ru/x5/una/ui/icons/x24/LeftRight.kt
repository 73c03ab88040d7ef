/*
 * Builds a 24 dp two-arrow vector icon, with an upper arrow pointing left and a lower arrow
 * pointing right, and exposes it as an extension property on UnaIcons.x24. The first read of the
 * getter builds the ImageVector and stores it in the file-private _leftRight, and later reads
 * return that same stored instance. A preview function renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.LeftRight: ImageVector
    get() {
        // Once _leftRight is set, every later read skips the builder and returns the same
        // ImageVector.
        if (_leftRight != null) {
            return _leftRight!!
        }
        // The viewport is 24 by 24 units, the same as the 24 dp default size, so each path
        // coordinate maps to one dp.
        _leftRight = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LeftRight", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The shape is filled in black with no stroke, so the stroke width, cap, join and
            // miter settings have no visible effect. When the icon is drawn through Icon, its
            // default tint replaces the black.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The upper arrow starts here. Its shaft is 2 units thick, running between y 6 and
                // y 8 from x 19 to x 7.41, and its right end is rounded with radius 1 around (19,
                // 7).
                moveTo(19.0f, 8.00114f)
                curveTo(19.5523f, 8.00114f, 20.0f, 7.55343f, 20.0f, 7.00114f)
                curveTo(20.0f, 6.44886f, 19.5523f, 6.00114f, 19.0f, 6.00114f)
                lineTo(7.41421f, 6.00114f)
                // This draws the arrowhead's upper arm out to (9.71, 3.71) and back to the tip
                // near (4.29, 7). The lower arm then returns to the shaft at (7.41, 8).
                lineTo(9.70711f, 3.70825f)
                curveTo(10.0976f, 3.31773f, 10.0976f, 2.68456f, 9.70711f, 2.29404f)
                curveTo(9.31658f, 1.90351f, 8.68342f, 1.90351f, 8.29289f, 2.29404f)
                lineTo(4.29289f, 6.29404f)
                curveTo(3.90237f, 6.68456f, 3.90237f, 7.31773f, 4.29289f, 7.70825f)
                lineTo(8.29289f, 11.7083f)
                curveTo(8.68342f, 12.0988f, 9.31658f, 12.0988f, 9.70711f, 11.7083f)
                curveTo(10.0976f, 11.3177f, 10.0976f, 10.6846f, 9.70711f, 10.294f)
                lineTo(7.41421f, 8.00114f)
                lineTo(19.0f, 8.00114f)
                close()
                // The lower arrow mirrors the upper one. Its shaft spans y 16 to y 18 from x 5 to
                // x 16.59, and its head points right, with the tip near (19.71, 17).
                moveTo(5.0f, 16.0011f)
                curveTo(4.44772f, 16.0011f, 4.0f, 16.4489f, 4.0f, 17.0011f)
                curveTo(4.0f, 17.5534f, 4.44772f, 18.0011f, 5.0f, 18.0011f)
                horizontalLineTo(16.5858f)
                lineTo(14.2929f, 20.294f)
                curveTo(13.9024f, 20.6846f, 13.9024f, 21.3177f, 14.2929f, 21.7083f)
                curveTo(14.6834f, 22.0988f, 15.3166f, 22.0988f, 15.7071f, 21.7083f)
                lineTo(19.7071f, 17.7082f)
                curveTo(20.0976f, 17.3177f, 20.0976f, 16.6846f, 19.7071f, 16.294f)
                lineTo(15.7071f, 12.294f)
                curveTo(15.3166f, 11.9035f, 14.6834f, 11.9035f, 14.2929f, 12.294f)
                curveTo(13.9024f, 12.6846f, 13.9024f, 13.3177f, 14.2929f, 13.7083f)
                lineTo(16.5858f, 16.0011f)
                lineTo(5.0f, 16.0011f)
                close()
            }
        }
        .build()
        // The non-null assertion cannot fail here because _leftRight was assigned just above.
        return _leftRight!!
    }

/**
 * This cache holds null until the first read of LeftRight and keeps the built icon after that.
 */
private var _leftRight: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.LeftRight, contentDescription = null)
    }
}

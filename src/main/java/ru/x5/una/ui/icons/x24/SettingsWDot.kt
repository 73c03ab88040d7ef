/*
 * Defines a 25-unit settings glyph with a dot at its top-right corner, built lazily as a Compose
 * ImageVector, plus a preview of it. The SettingsWDot getter builds the vector on its first read
 * and keeps it in the file-private _settingsWDot field. Every later read returns that same
 * instance. The first path draws the hexagon-and-ring outline shifted down one unit, with a notch
 * cut around the dot. The second path then paints the dot on top in its own colour.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * v2: Settings With Dot Icon
 */
val UnaIcons.x24.SettingsWDot: ImageVector
    get() {
        // Once _settingsWDot is set, the path data is never rebuilt.
        if (_settingsWDot != null) {
            return _settingsWDot!!
        }
        // The viewport is 25 so the dot fits against the right edge. At the same display size, the
        // hexagon therefore renders at 24/25 of the scale of the plain 24-unit glyph.
        _settingsWDot = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SettingsWDot",
                defaultWidth = 25.0.dp, defaultHeight = 25.0.dp, viewportWidth = 25.0f, viewportHeight = 25.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // The outline is a single closed contour. It starts where the notch meets the
                // outer edge, runs round the outer hexagon, crosses to the inner hexagon at the
                // notch and returns along the inner edge.
                moveTo(15.0143f, 3.58213f)
                lineTo(13.5f, 2.70783f)
                curveTo(12.5718f, 2.17193f, 11.4282f, 2.17193f, 10.5f, 2.70783f)
                lineTo(3.83972f, 6.55313f)
                curveTo(2.91152f, 7.08903f, 2.33972f, 8.07941f, 2.33972f, 9.15121f)
                verticalLineTo(16.8418f)
                curveTo(2.33972f, 17.9136f, 2.91152f, 18.904f, 3.83972f, 19.4399f)
                lineTo(10.5f, 23.2852f)
                curveTo(11.4282f, 23.8211f, 12.5718f, 23.8211f, 13.5f, 23.2852f)
                lineTo(20.1602f, 19.4399f)
                curveTo(21.0884f, 18.904f, 21.6602f, 17.9136f, 21.6602f, 16.8418f)
                verticalLineTo(9.96413f)
                // Both (21, 10) and (19.66, 9.85) lie about 6 units from the dot centre (21, 4),
                // so the notch leaves a 2-unit gap around the radius-4 dot.
                curveTo(21.4434f, 9.98787f, 21.2231f, 10.0f, 21.0f, 10.0f)
                curveTo(20.5394f, 10.0f, 20.091f, 9.94816f, 19.6602f, 9.84991f)
                verticalLineTo(16.8418f)
                curveTo(19.6602f, 17.1991f, 19.4696f, 17.5292f, 19.1602f, 17.7078f)
                lineTo(12.5f, 21.5531f)
                curveTo(12.1906f, 21.7318f, 11.8094f, 21.7318f, 11.5f, 21.5531f)
                lineTo(4.83972f, 17.7078f)
                curveTo(4.53032f, 17.5292f, 4.33972f, 17.1991f, 4.33972f, 16.8418f)
                verticalLineTo(9.15121f)
                curveTo(4.33972f, 8.79394f, 4.53032f, 8.46382f, 4.83972f, 8.28518f)
                lineTo(11.5f, 4.43988f)
                curveTo(11.8094f, 4.26125f, 12.1906f, 4.26125f, 12.5f, 4.43988f)
                // This is the other notch edge, which follows the same radius-6 arc through (15,
                // 4) back to the start point.
                lineTo(15.3784f, 6.10172f)
                curveTo(15.1337f, 5.44765f, 15.0f, 4.73947f, 15.0f, 4.00005f)
                curveTo(15.0f, 3.85956f, 15.0048f, 3.7202f, 15.0143f, 3.58213f)
                close()
                // These are circles of radius 2 and radius 4 centred on (12, 12.9965). Under
                // EvenOdd only the area inside the larger circle alone is filled, which leaves a
                // 2-unit ring.
                moveTo(12.0f, 10.9965f)
                curveTo(10.8954f, 10.9965f, 9.99998f, 11.8919f, 9.99998f, 12.9965f)
                curveTo(9.99998f, 14.1011f, 10.8954f, 14.9965f, 12.0f, 14.9965f)
                curveTo(13.1045f, 14.9965f, 14.0f, 14.1011f, 14.0f, 12.9965f)
                curveTo(14.0f, 11.8919f, 13.1045f, 10.9965f, 12.0f, 10.9965f)
                close()
                moveTo(7.99998f, 12.9965f)
                curveTo(7.99998f, 10.7874f, 9.79084f, 8.99651f, 12.0f, 8.99651f)
                curveTo(14.2091f, 8.99651f, 16.0f, 10.7874f, 16.0f, 12.9965f)
                curveTo(16.0f, 15.2056f, 14.2091f, 16.9965f, 12.0f, 16.9965f)
                curveTo(9.79084f, 16.9965f, 7.99998f, 15.2056f, 7.99998f, 12.9965f)
                close()
            }
            // The dot path is drawn after the outline so that it covers it, and it uses the
            // default fill type.
            path(fill = SolidColor(Color(0xFFE6341C))) {
                moveTo(21.0f, 4.0f)
                // The pen moves from (21, 4) to (17, 4). Two radius-4 arcs then go to (25, 4) and
                // back, tracing a full circle centred on (21, 4) that touches the top and right
                // viewport edges.
                moveToRelative(-4.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f)
                close()
            }
        }.build()
        // The assertion holds because the field was assigned just above.
        return _settingsWDot!!
    }

private var _settingsWDot: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        )
        {
            // At 32dp each viewport unit renders as 1.28dp.
            Image(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(32.dp),
                imageVector = UnaIcons.x24.SettingsWDot,
                contentDescription = "",
            )
        }
    }
}

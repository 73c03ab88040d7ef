/*
 * Supplies a 24 dp right-arrow icon whose shaft bends back through a half-loop into a lower bar,
 * as an extension property on UnaIcons.x24. The getter builds the vector on its first read, keeps
 * it in a private file-level variable and returns that instance on every later read. A preview
 * renders it inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.URight: ImageVector
    get() {
        // A non-null cache ends the getter here, so the path below is built only by a read that
        // finds the variable still null.
        if (_uRight != null) {
            return _uRight!!
        }
        // The viewport matches the default size, so one path unit is one dp when the icon is drawn
        // at 24 by 24.
        _uRight = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.URight", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Icon tints the vector, by default with the local content colour, so this black fill
            // does not normally show as black.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = EvenOdd) {
                // One closed outline starts on the arrowhead's upper arm; the rounded ends come
                // from curves offset by about 0.39 from the 45-degree joints.
                moveTo(14.2929f, 4.29289f)
                curveTo(13.9024f, 4.68342f, 13.9024f, 5.31658f, 14.2929f, 5.70711f)
                lineTo(16.5858f, 8.0f)
                lineTo(10.0f, 8.0f)
                // The half-loop runs around centre (10, 14) with outer radius 6 here and inner
                // radius 4 on the way back, joining the shaft at y 8 to 10 to the bar at y 18 to
                // 20.
                curveTo(6.68629f, 8.0f, 4.0f, 10.6863f, 4.0f, 14.0f)
                curveTo(4.0f, 17.3137f, 6.68629f, 20.0f, 10.0f, 20.0f)
                horizontalLineTo(15.0f)
                curveTo(15.5523f, 20.0f, 16.0f, 19.5523f, 16.0f, 19.0f)
                curveTo(16.0f, 18.4477f, 15.5523f, 18.0f, 15.0f, 18.0f)
                horizontalLineTo(10.0f)
                curveTo(7.79086f, 18.0f, 6.0f, 16.2091f, 6.0f, 14.0f)
                curveTo(6.0f, 11.7909f, 7.79086f, 10.0f, 10.0f, 10.0f)
                lineTo(16.5858f, 10.0f)
                lineTo(14.2929f, 12.2929f)
                curveTo(13.9024f, 12.6834f, 13.9024f, 13.3166f, 14.2929f, 13.7071f)
                curveTo(14.6834f, 14.0976f, 15.3166f, 14.0976f, 15.7071f, 13.7071f)
                // The arrow tip sits at x 20, y 9, midway between the shaft's edges at y 8 and 10.
                lineTo(19.7071f, 9.70711f)
                curveTo(20.0976f, 9.31658f, 20.0976f, 8.68342f, 19.7071f, 8.29289f)
                lineTo(15.7071f, 4.29289f)
                curveTo(15.3166f, 3.90237f, 14.6834f, 3.90237f, 14.2929f, 4.29289f)
                close()
            }
        }
                .build()
        return _uRight!!
    }

private var _uRight: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Row {
            Icon(
                modifier = Modifier.padding(12.dp),
                imageVector = UnaIcons.x24.URight,
                contentDescription = "URight icon",
            )
        }
    }
}

/*
 * Draws a 24-by-24 shelf icon: two shelf bars, each carrying two outlined boxes, built as one
 * even-odd path. The getter builds the ImageVector on first access, stores it in the private field
 * below, and returns that same instance afterwards. The preview composable renders it through the
 * theme at a larger size.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.size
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

public val UnaIcons.x24.ShelfPlanogram3: ImageVector
    get() {
        // A non-null cache means the path was already built, so it is reused rather than rebuilt.
        if (_shelfPlanogram3 != null) {
            return _shelfPlanogram3!!
        }
        // The viewport equals the default size, so one path unit is one dp at 24dp.
        _shelfPlanogram3 = Builder(name =
                "ru.x5.una.ui.theme.v2.UnaThemeV2.ShelfPlanogram3", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With EvenOdd, each later inner rectangle lies inside its outer shape and is cut out,
            // leaving box outlines. The black fill is replaced when a caller such as Icon applies
            // a tint.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = EvenOdd) {
                moveTo(3.0f, 4.0f)
                curveTo(3.0f, 3.44772f, 3.44772f, 3.0f, 4.0f, 3.0f)
                horizontalLineTo(7.0f)
                curveTo(7.55228f, 3.0f, 8.0f, 3.44772f, 8.0f, 4.0f)
                // Drops to the bar's top at y 9, crosses the gap from x 8 to x 10, then climbs the
                // second box.
                verticalLineTo(9.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(4.0f)
                curveTo(10.0f, 3.44772f, 10.4477f, 3.0f, 11.0f, 3.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 3.0f, 21.0f, 3.44772f, 21.0f, 4.0f)
                verticalLineTo(9.0f)
                // These two curves round the bar's right end between y 9 and 11; the mirrored pair
                // at its left end does the same.
                curveTo(21.5523f, 9.0f, 22.0f, 9.44772f, 22.0f, 10.0f)
                curveTo(22.0f, 10.5523f, 21.5523f, 11.0f, 21.0f, 11.0f)
                // The intermediate points add no corners; together they form one straight bottom
                // edge from x 21 back to x 3.
                horizontalLineTo(20.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(7.0f)
                horizontalLineTo(4.0f)
                horizontalLineTo(3.0f)
                curveTo(2.44772f, 11.0f, 2.0f, 10.5523f, 2.0f, 10.0f)
                curveTo(2.0f, 9.44772f, 2.44772f, 9.0f, 3.0f, 9.0f)
                verticalLineTo(4.0f)
                close()
                // This hole reaches down to y 9, so the bar's top edge serves as the box's bottom
                // wall.
                moveTo(19.0f, 9.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(19.0f)
                close()
                moveTo(6.0f, 5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(6.0f)
                close()
                // The lower shelf repeats the pattern, with its bar at y 19 to 21 and boxes rising
                // to y 13.
                moveTo(3.0f, 19.0f)
                curveTo(2.44772f, 19.0f, 2.0f, 19.4477f, 2.0f, 20.0f)
                curveTo(2.0f, 20.5523f, 2.44772f, 21.0f, 3.0f, 21.0f)
                horizontalLineTo(4.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(15.0f)
                horizontalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 21.0f, 22.0f, 20.5523f, 22.0f, 20.0f)
                curveTo(22.0f, 19.4477f, 21.5523f, 19.0f, 21.0f, 19.0f)
                verticalLineTo(14.0f)
                curveTo(21.0f, 13.4477f, 20.5523f, 13.0f, 20.0f, 13.0f)
                horizontalLineTo(15.0f)
                curveTo(14.4477f, 13.0f, 14.0f, 13.4477f, 14.0f, 14.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(14.0f)
                curveTo(12.0f, 13.4477f, 11.5523f, 13.0f, 11.0f, 13.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 13.0f, 3.0f, 13.4477f, 3.0f, 14.0f)
                verticalLineTo(19.0f)
                close()
                moveTo(16.0f, 19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(19.0f)
                close()
                moveTo(10.0f, 15.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(10.0f)
                close()
            }
        }
        .build()
        return _shelfPlanogram3!!
    }

/**
 * Stays null until the getter first runs.
 */
private var _shelfPlanogram3: ImageVector? = null

/**
 * Shows the icon at 64dp with a fixed tint; the null content description leaves it unlabelled for
 * accessibility.
 */
@Preview(apiLevel = 34)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            modifier = Modifier.size(64.dp),
            imageVector = UnaIcons.x24.ShelfPlanogram3,
            contentDescription = null,
            tint = Color(0xFF12367A))
    }
}

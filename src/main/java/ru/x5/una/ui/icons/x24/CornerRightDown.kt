/*
 * Lazily builds and caches a 24 by 24 dp filled vector icon: a bar that runs right from the left
 * edge, bends down, and ends in a downward arrowhead. The extension getter on UnaIcons.x24 checks
 * the file-private cache field, builds the ImageVector only on a read that finds the field empty,
 * then returns the stored instance. The private preview composable reads the getter inside the
 * theme to show the result.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.CornerRightDown: ImageVector
    get() {
        // A non-null field means the vector was already built, so later reads skip every path step
        // and share one instance.
        if (_cornerRightDown != null) {
            return _cornerRightDown!!
        }
        _cornerRightDown = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerRightDown", defaultWidth
                = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // One black fill with no stroke; Icon tints the drawn vector with its own colour, so
            // the black here is not what appears on screen.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The outline starts at the top-left of the horizontal bar, rounds the corner at
                // (16, 8) into the shaft, reaches the arrow tip near (15, 21), and climbs back up
                // the inner edge, so the shaft spans x 14 to 16.
                moveTo(4.0f, 3.0f)
                lineTo(11.0f, 3.0f)
                curveTo(13.7614f, 3.0f, 16.0f, 5.23858f, 16.0f, 8.0f)
                lineTo(16.0f, 17.5858f)
                lineTo(19.2929f, 14.2929f)
                curveTo(19.6834f, 13.9024f, 20.3166f, 13.9024f, 20.7071f, 14.2929f)
                curveTo(21.0976f, 14.6834f, 21.0976f, 15.3166f, 20.7071f, 15.7071f)
                lineTo(15.7071f, 20.7071f)
                curveTo(15.3166f, 21.0976f, 14.6834f, 21.0976f, 14.2929f, 20.7071f)
                lineTo(9.29289f, 15.7071f)
                curveTo(8.90237f, 15.3166f, 8.90237f, 14.6834f, 9.29289f, 14.2929f)
                curveTo(9.68342f, 13.9024f, 10.3166f, 13.9024f, 10.7071f, 14.2929f)
                lineTo(14.0f, 17.5858f)
                lineTo(14.0f, 8.0f)
                curveTo(14.0f, 6.34315f, 12.6569f, 5.0f, 11.0f, 5.0f)
                lineTo(4.0f, 5.0f)
                // These two curves form the rounded left cap of the bar between y 3 and y 5 before
                // close() returns to the start.
                curveTo(3.44772f, 5.0f, 3.0f, 4.55229f, 3.0f, 4.0f)
                curveTo(3.0f, 3.44772f, 3.44772f, 3.0f, 4.0f, 3.0f)
                close()
            }
        }
        .build()
        // The assignment above always stores a built vector, so the non-null assertion holds here.
        return _cornerRightDown!!
    }

private var _cornerRightDown: ImageVector? = null

@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Box {
            Icon(
                imageVector = UnaIcons.x24.CornerRightDown,
                contentDescription = null
            )
        }
    }
}

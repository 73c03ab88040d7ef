/*
 * Lazily builds and caches a 24 by 24 dp filled vector icon of an upward arrow whose shaft bends
 * at the bottom into a bar running left. The getter on UnaIcons.x24 fills the file-private cache
 * field on a read that finds it empty and returns the same vector afterwards. The private preview
 * composable shows it inside the theme.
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

public val UnaIcons.x24.CornerRightUp: ImageVector
    get() {
        // Once cached, the vector is returned without rebuilding any path.
        if (_cornerRightUp != null) {
            return _cornerRightUp!!
        }
        _cornerRightUp = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerRightUp", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Single black even-odd fill with no stroke; the on-screen colour comes from the tint
            // Icon applies.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The outline begins just left of the arrow tip near (15, 3), traces the right
                // side of the head, then runs down the shaft between x 14 and 16.
                moveTo(14.2929f, 3.29289f)
                curveTo(14.6834f, 2.90237f, 15.3166f, 2.90237f, 15.7071f, 3.29289f)
                lineTo(20.7071f, 8.29289f)
                curveTo(21.0976f, 8.68342f, 21.0976f, 9.31658f, 20.7071f, 9.70711f)
                curveTo(20.3166f, 10.0976f, 19.6834f, 10.0976f, 19.2929f, 9.70711f)
                lineTo(16.0f, 6.41421f)
                lineTo(16.0f, 16.0f)
                // This curve rounds the shaft into the bottom bar, which spans y 19 to 21 and ends
                // with a rounded cap at x 3.
                curveTo(16.0f, 18.7614f, 13.7614f, 21.0f, 11.0f, 21.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 21.0f, 3.0f, 20.5523f, 3.0f, 20.0f)
                curveTo(3.0f, 19.4477f, 3.44772f, 19.0f, 4.0f, 19.0f)
                horizontalLineTo(11.0f)
                curveTo(12.6569f, 19.0f, 14.0f, 17.6569f, 14.0f, 16.0f)
                lineTo(14.0f, 6.41421f)
                lineTo(10.7071f, 9.70711f)
                curveTo(10.3166f, 10.0976f, 9.68342f, 10.0976f, 9.29289f, 9.70711f)
                curveTo(8.90237f, 9.31658f, 8.90237f, 8.68342f, 9.29289f, 8.29289f)
                // Returns to the head's left edge so that close() seals a single outline.
                lineTo(14.2929f, 3.29289f)
                close()
            }
        }
        .build()
        // Always non-null here, since the branch above just assigned the built vector.
        return _cornerRightUp!!
    }

private var _cornerRightUp: ImageVector? = null

@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Box {
            Icon(
                imageVector = UnaIcons.x24.CornerRightUp,
                contentDescription = null
            )
        }
    }
}

/*
 * Lazily builds and caches a 24 by 24 dp filled vector icon of an arrow that points left from a
 * shaft rising out of the bottom-right. The getter on UnaIcons.x24 builds the ImageVector only on
 * a read that finds the file-private field empty and then serves the cached instance. The private
 * preview composable draws it inside the theme.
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

public val UnaIcons.x24.CornerUpLeft: ImageVector
    get() {
        // A cached vector is returned as is, so the path below runs at most once while the field
        // stays set.
        if (_cornerUpLeft != null) {
            return _cornerUpLeft!!
        }
        _cornerUpLeft = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerUpLeft", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Black even-odd fill without stroke; Icon recolours it by tint when drawn.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The outline starts at the bottom of the vertical shaft, which spans x 19 to 21,
                // and climbs to the corner rounded about (16, 13).
                moveTo(20.0f, 21.0f)
                curveTo(20.5523f, 21.0f, 21.0f, 20.5523f, 21.0f, 20.0f)
                lineTo(21.0f, 13.0f)
                curveTo(21.0f, 10.2386f, 18.7614f, 8.0f, 16.0f, 8.0f)
                // The horizontal bar runs left between y 8 and 10 into the arrowhead, whose tip
                // near (3, 9) is rounded by the two curves that follow.
                horizontalLineTo(6.41421f)
                lineTo(9.70711f, 4.70711f)
                curveTo(10.0976f, 4.31658f, 10.0976f, 3.68342f, 9.70711f, 3.29289f)
                curveTo(9.31658f, 2.90237f, 8.68342f, 2.90237f, 8.29289f, 3.29289f)
                lineTo(3.29289f, 8.29289f)
                curveTo(3.10536f, 8.48043f, 3.0f, 8.73478f, 3.0f, 9.0f)
                curveTo(3.0f, 9.26522f, 3.10536f, 9.51957f, 3.29289f, 9.70711f)
                lineTo(8.29289f, 14.7071f)
                curveTo(8.68342f, 15.0976f, 9.31658f, 15.0976f, 9.70711f, 14.7071f)
                curveTo(10.0976f, 14.3166f, 10.0976f, 13.6834f, 9.70711f, 13.2929f)
                lineTo(6.41421f, 10.0f)
                // After the lower edge of the head, the path returns right along the bar's bottom
                // and down the inner edge of the shaft.
                horizontalLineTo(16.0f)
                curveTo(17.6569f, 10.0f, 19.0f, 11.3431f, 19.0f, 13.0f)
                lineTo(19.0f, 20.0f)
                curveTo(19.0f, 20.5523f, 19.4477f, 21.0f, 20.0f, 21.0f)
                close()
            }
        }
        .build()
        // Non-null, as the preceding assignment has just stored the built vector.
        return _cornerUpLeft!!
    }

private var _cornerUpLeft: ImageVector? = null

@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Box {
            Icon(
                imageVector = UnaIcons.x24.CornerUpLeft,
                contentDescription = null
            )
        }
    }
}

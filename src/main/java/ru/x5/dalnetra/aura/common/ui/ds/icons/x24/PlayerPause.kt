/*
 * Builds a 24 by 24 dp icon of two equal black bars on first read of HaloIcons.X24.PlayerPause and
 * caches it in a file-private variable, so later reads skip the builder.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _PlayerPause: ImageVector? = null

public val HaloIcons.X24.PlayerPause: ImageVector
    get() {
        if (_PlayerPause != null) {
            return _PlayerPause!!
        }
        _PlayerPause = ImageVector.Builder(
            name = "Medium.PlayerPause",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd fill is set, but the two subpaths do not overlap, so both bars are filled as
            // solid shapes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first bar spans x 5 to 10 and y 4 to 20. Each corner curve covers 0.833
                // horizontally and 1 vertically, so the straight top edge runs from 5.833 to
                // 9.167.
                moveTo(5.833f, 4.0f)
                curveTo(5.373f, 4.0f, 5.0f, 4.448f, 5.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(5.0f, 19.552f, 5.373f, 20.0f, 5.833f, 20.0f)
                horizontalLineTo(9.167f)
                curveTo(9.627f, 20.0f, 10.0f, 19.552f, 10.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(10.0f, 4.448f, 9.627f, 4.0f, 9.167f, 4.0f)
                horizontalLineTo(5.833f)
                close()
                // The second bar repeats the first shifted 9 units right, to x 14 to 19, which
                // leaves a gap of 4 units between the bars.
                moveTo(14.833f, 4.0f)
                curveTo(14.373f, 4.0f, 14.0f, 4.448f, 14.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(14.0f, 19.552f, 14.373f, 20.0f, 14.833f, 20.0f)
                horizontalLineTo(18.167f)
                curveTo(18.627f, 20.0f, 19.0f, 19.552f, 19.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(19.0f, 4.448f, 18.627f, 4.0f, 18.167f, 4.0f)
                horizontalLineTo(14.833f)
                close()
            }
        }.build()
        return _PlayerPause!!
    }

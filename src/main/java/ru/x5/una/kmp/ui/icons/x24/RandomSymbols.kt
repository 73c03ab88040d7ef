/*
 * Builds a 24 by 24 icon of four small symbols in a two-by-two grid and caches it on first access.
 * The symbols are a rounded diamond, a ring, a square frame and a cross. All four are contours of
 * one black even-odd path. Under even-odd, an area enclosed twice is left empty, which is how the
 * ring and the frame get their holes.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon after the first read of the getter; null means it has not been built yet.
 */
private var _randomSymbols: ImageVector? =
    null

public val UnaIcons.x24.RandomSymbols: ImageVector
    get() {
        if(_randomSymbols != null) {
            return _randomSymbols!!
        }

        // The viewport matches the 24 dp default size, so one path unit is one dp at that size;
        // autoMirror false keeps the layout unflipped in right-to-left layouts.
        _randomSymbols = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.RandomSymbols",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            // With even-odd filling, a contour drawn inside another contour punches a hole instead
            // of adding more fill.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The top-right symbol is a diamond around (17, 7) whose four corners are rounded
                // by short curves.
                moveTo(16.2929f, 2.70711f)
                curveTo(16.6834f, 2.31658f, 17.3166f, 2.31658f, 17.7071f, 2.70711f)
                lineTo(21.293f, 6.29301f)
                curveTo(21.6835f, 6.68353f, 21.6835f, 7.3167f, 21.293f, 7.70722f)
                lineTo(17.7071f, 11.2931f)
                curveTo(17.3166f, 11.6837f, 16.6834f, 11.6837f, 16.2929f, 11.2931f)
                lineTo(12.707f, 7.70722f)
                curveTo(12.3165f, 7.3167f, 12.3165f, 6.68353f, 12.707f, 6.29301f)
                lineTo(16.2929f, 2.70711f)
                close()
                // The top-left ring's outer edge is a radius-4 circle around (7, 7).
                moveTo(7.0f, 3.0f)
                curveTo(4.79086f, 3.0f, 3.0f, 4.79086f, 3.0f, 7.0f)
                curveTo(3.0f, 9.20914f, 4.79086f, 11.0f, 7.0f, 11.0f)
                curveTo(9.20914f, 11.0f, 11.0f, 9.20914f, 11.0f, 7.0f)
                curveTo(11.0f, 4.79086f, 9.20914f, 3.0f, 7.0f, 3.0f)
                close()
                // This inner radius-2 circle lies inside the outer one, so even-odd leaves it
                // empty, producing a ring 2 units thick.
                moveTo(5.0f, 7.0f)
                curveTo(5.0f, 5.89543f, 5.89543f, 5.0f, 7.0f, 5.0f)
                curveTo(8.10457f, 5.0f, 9.0f, 5.89543f, 9.0f, 7.0f)
                curveTo(9.0f, 8.10457f, 8.10457f, 9.0f, 7.0f, 9.0f)
                curveTo(5.89543f, 9.0f, 5.0f, 8.10457f, 5.0f, 7.0f)
                close()
                // The bottom-right symbol's outer edge is a rounded square from 13 to 21 on both
                // axes.
                moveTo(14.0f, 12.9999f)
                curveTo(13.4477f, 12.9999f, 13.0f, 13.4476f, 13.0f, 13.9999f)
                verticalLineTo(19.9999f)
                curveTo(13.0f, 20.5522f, 13.4477f, 20.9999f, 14.0f, 20.9999f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 20.9999f, 21.0f, 20.5522f, 21.0f, 19.9999f)
                verticalLineTo(13.9999f)
                curveTo(21.0f, 13.4476f, 20.5523f, 12.9999f, 20.0f, 12.9999f)
                horizontalLineTo(14.0f)
                close()
                // This inner square from 15 to 19 is enclosed twice and stays empty, so the outer
                // square becomes a frame 2 units wide.
                moveTo(19.0f, 18.9999f)
                horizontalLineTo(15.0f)
                verticalLineTo(14.9999f)
                horizontalLineTo(19.0f)
                verticalLineTo(18.9999f)
                close()
                // The bottom-left symbol is a cross centered at (7, 17). Its two strokes have
                // rounded ends and meet at inner corners such as (7, 15.5857) and (8.41421,
                // 16.9999).
                moveTo(3.29289f, 13.2928f)
                curveTo(3.68342f, 12.9023f, 4.31658f, 12.9023f, 4.70711f, 13.2928f)
                lineTo(7.0f, 15.5857f)
                lineTo(9.29289f, 13.2928f)
                curveTo(9.68342f, 12.9023f, 10.3166f, 12.9023f, 10.7071f, 13.2928f)
                curveTo(11.0976f, 13.6833f, 11.0976f, 14.3165f, 10.7071f, 14.707f)
                lineTo(8.41421f, 16.9999f)
                lineTo(10.7071f, 19.2928f)
                curveTo(11.0976f, 19.6833f, 11.0976f, 20.3165f, 10.7071f, 20.707f)
                curveTo(10.3166f, 21.0975f, 9.68342f, 21.0975f, 9.29289f, 20.707f)
                lineTo(7.0f, 18.4141f)
                lineTo(4.70711f, 20.707f)
                curveTo(4.31658f, 21.0975f, 3.68342f, 21.0975f, 3.29289f, 20.707f)
                curveTo(2.90237f, 20.3165f, 2.90237f, 19.6833f, 3.29289f, 19.2928f)
                lineTo(5.58579f, 16.9999f)
                lineTo(3.29289f, 14.707f)
                curveTo(2.90237f, 14.3165f, 2.90237f, 13.6833f, 3.29289f, 13.2928f)
                close()
            }

        }.build()

        // The field was assigned just above, so this reads the freshly built vector.
        return _randomSymbols!!
    }

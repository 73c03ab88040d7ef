/*
 * Builds a 24 dp downward chevron ImageVector once and caches it behind an extension property on
 * UnaIcons.x24. The getter fills a private file-level slot on its first read and returns that same
 * instance on each later read.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until Chevron1Down is first read; afterwards it holds the built icon.
 */
private var _chevron1Down: ImageVector? = null

public val UnaIcons.x24.Chevron1Down: ImageVector
    get() {
        if (_chevron1Down != null) return _chevron1Down!!
        // The viewport units match the default dp size one to one, so at 24 dp every coordinate
        // below is in dp.
        _chevron1Down = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Down",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline is a V two units thick with round ends. Each arm runs at 45 degrees:
                // its outer edge lies on x + y = 28.41 and its inner edge on x + y = 25.59, a gap
                // of 2.83 / sqrt(2) = 2. The end caps are radius-1 arcs around (17, 10) and (7,
                // 10), and the tip arc is around (12, 15).
                moveTo(11.2929f, 15.7071f)
                curveTo(11.6834f, 16.0976f, 12.3166f, 16.0976f, 12.7071f, 15.7071f)
                lineTo(17.7071f, 10.7071f)
                curveTo(18.0976f, 10.3166f, 18.0976f, 9.68342f, 17.7071f, 9.29289f)
                curveTo(17.3166f, 8.90237f, 16.6834f, 8.90237f, 16.2929f, 9.29289f)
                // Inner corner of the V, sqrt(2) = 1.41 above the tip arc's centre at (12, 15).
                lineTo(12.0f, 13.5858f)
                lineTo(7.70711f, 9.29289f)
                curveTo(7.31658f, 8.90237f, 6.68342f, 8.90237f, 6.29289f, 9.29289f)
                curveTo(5.90237f, 9.68342f, 5.90237f, 10.3166f, 6.29289f, 10.7071f)
                lineTo(11.2929f, 15.7071f)
                close()
            }
        }.build()

        return _chevron1Down!!
    }

/*
 * Builds a 16 by 16 dp black vector icon once and caches it, following the same lazy getter and
 * private field pattern. It draws one even-odd path. The outer subpath joins three circles of
 * radius 2.75, centred at (4,4), (4,12) and (12,8), through a bar at x 7.25 to 8.75. Three smaller
 * circles then punch holes in them, leaving rings.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * On first use this builds the image and stores it in _Structure3, and every later call returns
 * the stored instance.
 */
val HaloIcons.X16.Structure3: ImageVector
    get() {
        if (_Structure3 != null) {
            return _Structure3!!
        }
        _Structure3 = Builder(name = "Small.Structure3", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // With even-odd fill, each inner circle lies inside its outer circle. For example, the
            // centre (4,4) is covered twice and stays empty, while (4,2) is covered once and is
            // painted.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The arc ends at 6.646 where each circle meets a stub to the bar. The consecutive
                // verticalLineTo steps run along one straight edge and add no visible corners.
                moveTo(4.0f, 1.25f)
                curveTo(2.481f, 1.25f, 1.25f, 2.481f, 1.25f, 4.0f)
                curveTo(1.25f, 5.519f, 2.481f, 6.75f, 4.0f, 6.75f)
                curveTo(5.259f, 6.75f, 6.32f, 5.904f, 6.646f, 4.75f)
                horizontalLineTo(7.25f)
                verticalLineTo(6.0f)
                verticalLineTo(8.0f)
                verticalLineTo(10.0f)
                verticalLineTo(11.25f)
                horizontalLineTo(6.646f)
                curveTo(6.32f, 10.096f, 5.259f, 9.25f, 4.0f, 9.25f)
                curveTo(2.481f, 9.25f, 1.25f, 10.481f, 1.25f, 12.0f)
                curveTo(1.25f, 13.519f, 2.481f, 14.75f, 4.0f, 14.75f)
                curveTo(5.259f, 14.75f, 6.32f, 13.904f, 6.646f, 12.75f)
                horizontalLineTo(8.0f)
                curveTo(8.199f, 12.75f, 8.39f, 12.671f, 8.53f, 12.53f)
                curveTo(8.671f, 12.39f, 8.75f, 12.199f, 8.75f, 12.0f)
                verticalLineTo(10.0f)
                verticalLineTo(8.75f)
                horizontalLineTo(9.354f)
                curveTo(9.68f, 9.904f, 10.741f, 10.75f, 12.0f, 10.75f)
                curveTo(13.519f, 10.75f, 14.75f, 9.519f, 14.75f, 8.0f)
                curveTo(14.75f, 6.481f, 13.519f, 5.25f, 12.0f, 5.25f)
                curveTo(10.741f, 5.25f, 9.68f, 6.096f, 9.354f, 7.25f)
                horizontalLineTo(8.75f)
                verticalLineTo(6.0f)
                verticalLineTo(4.0f)
                curveTo(8.75f, 3.586f, 8.414f, 3.25f, 8.0f, 3.25f)
                horizontalLineTo(6.646f)
                curveTo(6.32f, 2.096f, 5.259f, 1.25f, 4.0f, 1.25f)
                close()
                // This hole has radius 1.25 around (4,4), which leaves a ring 1.5 units thick.
                moveTo(5.25f, 4.0f)
                curveTo(5.25f, 3.31f, 4.69f, 2.75f, 4.0f, 2.75f)
                curveTo(3.31f, 2.75f, 2.75f, 3.31f, 2.75f, 4.0f)
                curveTo(2.75f, 4.69f, 3.31f, 5.25f, 4.0f, 5.25f)
                curveTo(4.69f, 5.25f, 5.25f, 4.69f, 5.25f, 4.0f)
                close()
                // This hole has the same radius and is centred at (4,12) for the lower circle.
                moveTo(4.0f, 10.75f)
                curveTo(4.69f, 10.75f, 5.25f, 11.31f, 5.25f, 12.0f)
                curveTo(5.25f, 12.69f, 4.69f, 13.25f, 4.0f, 13.25f)
                curveTo(3.31f, 13.25f, 2.75f, 12.69f, 2.75f, 12.0f)
                curveTo(2.75f, 11.31f, 3.31f, 10.75f, 4.0f, 10.75f)
                close()
                // This hole is centred at (12,8) and spans 10.75 to 13.25 inside the right circle.
                moveTo(10.75f, 8.0f)
                curveTo(10.75f, 7.31f, 11.31f, 6.75f, 12.0f, 6.75f)
                curveTo(12.69f, 6.75f, 13.25f, 7.31f, 13.25f, 8.0f)
                curveTo(13.25f, 8.69f, 12.69f, 9.25f, 12.0f, 9.25f)
                curveTo(11.31f, 9.25f, 10.75f, 8.69f, 10.75f, 8.0f)
                close()
            }
        }
        .build()
        return _Structure3!!
    }

/**
 * The field is null until the first access and is kept for the life of the process.
 */
private var _Structure3: ImageVector? = null

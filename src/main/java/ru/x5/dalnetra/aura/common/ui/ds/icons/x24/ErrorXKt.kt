/*
 * Builds a 24 dp black ring with a diagonal cross inside and caches it in a file-private field, so
 * only the first read does the building and every later read returns the same ImageVector.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until ErrorX is first read, then set once by the getter and never reset.
 */
private var _Error: ImageVector? = null

public val HaloIcons.X24.ErrorX: ImageVector
    get() {
        if (_Error != null) {
            return _Error!!
        }
        _Error = ImageVector.Builder(
            name = "Medium.Error",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // There is no stroke, so only the fill is drawn, and EvenOdd fills a point only when
            // an odd number of the three contours enclose it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of radius 8 about (12, 12), built from four quarter arcs; the
                // control offset 4.418 is about 8 × 0.5523, the usual cubic circle factor.
                moveTo(x = 12.0f, y = 20.0f)
                curveTo(16.418f, 20.0f, 20.0f, 16.418f, 20.0f, 12.0f)
                curveTo(20.0f, 7.582f, 16.418f, 4.0f, 12.0f, 4.0f)
                curveTo(7.582f, 4.0f, 4.0f, 7.582f, 4.0f, 12.0f)
                curveTo(4.0f, 16.418f, 7.582f, 20.0f, 12.0f, 20.0f)
                close()
                // Outer circle of radius 10 (offset 5.523): the 2-unit band between the circles
                // lies inside one contour and fills, while the inner disc lies inside two and
                // stays empty.
                moveTo(12.0f, 22.0f)
                curveTo(17.523f, 22.0f, 22.0f, 17.523f, 22.0f, 12.0f)
                curveTo(22.0f, 6.477f, 17.523f, 2.0f, 12.0f, 2.0f)
                curveTo(6.477f, 2.0f, 2.0f, 6.477f, 2.0f, 12.0f)
                curveTo(2.0f, 17.523f, 6.477f, 22.0f, 12.0f, 22.0f)
                close()
                // Cross of two rounded 45° bars inside the inner circle, so it is enclosed three
                // times and filled; 10.586 = 12 − 1.414 sets each bar edge 1 unit from its
                // diagonal.
                moveTo(8.293f, 8.293f)
                curveTo(8.683f, 7.902f, 9.317f, 7.902f, 9.707f, 8.293f)
                lineTo(12.0f, 10.586f)
                lineTo(14.293f, 8.293f)
                curveTo(14.683f, 7.902f, 15.317f, 7.902f, 15.707f, 8.293f)
                curveTo(16.098f, 8.683f, 16.098f, 9.317f, 15.707f, 9.707f)
                lineTo(13.414f, 12.0f)
                lineTo(15.707f, 14.293f)
                curveTo(16.098f, 14.683f, 16.098f, 15.317f, 15.707f, 15.707f)
                curveTo(15.317f, 16.098f, 14.683f, 16.098f, 14.293f, 15.707f)
                lineTo(12.0f, 13.414f)
                lineTo(9.707f, 15.707f)
                curveTo(9.317f, 16.098f, 8.683f, 16.098f, 8.293f, 15.707f)
                curveTo(7.902f, 15.317f, 7.902f, 14.683f, 8.293f, 14.293f)
                lineTo(10.586f, 12.0f)
                lineTo(8.293f, 9.707f)
                curveTo(7.902f, 9.317f, 7.902f, 8.683f, 8.293f, 8.293f)
                close()
            }
        }.build()
        return _Error!!
    }

/*
 * Supplies a 24 by 24 icon of four filled circles in a two by two grid. The vector is built on the
 * first read of the property and stored in a private field. Every later read returns that same
 * instance.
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
 * Null until the getter first runs; after that it holds the shared vector. Only the getter below
 * writes it.
 */
private var _dragAndDrop2: ImageVector? = null

val UnaIcons.x24.DragAndDrop2: ImageVector
    get() {
        if (_dragAndDrop2 != null) {
            // The not-null assertion is needed because Kotlin never smart-casts a mutable
            // top-level property after a null check.
            return _dragAndDrop2!!
        }
        // The 24 by 24 viewport matches the 24dp default size, so one path unit is one dp at
        // default size.
        _dragAndDrop2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DragAndDrop2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Fill only: the stroke is null with zero width. The circles do not overlap, so the
            // even-odd rule leaves each one fully filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Each circle has radius 2 and is drawn as four cubic quarter arcs, with control
                // points 1.10457 from the arc ends. For the circle centred at (8, 8), that puts
                // the control points at 6.89543 and 9.10457.
                moveTo(8.0f, 6.0f)
                curveTo(6.89543f, 6.0f, 6.0f, 6.89543f, 6.0f, 8.0f)
                curveTo(6.0f, 9.10457f, 6.89543f, 10.0f, 8.0f, 10.0f)
                curveTo(9.10457f, 10.0f, 10.0f, 9.10457f, 10.0f, 8.0f)
                curveTo(10.0f, 6.89543f, 9.10457f, 6.0f, 8.0f, 6.0f)
                close()
                moveTo(8.0f, 14.0f)
                curveTo(6.89543f, 14.0f, 6.0f, 14.8954f, 6.0f, 16.0f)
                curveTo(6.0f, 17.1046f, 6.89543f, 18.0f, 8.0f, 18.0f)
                curveTo(9.10457f, 18.0f, 10.0f, 17.1046f, 10.0f, 16.0f)
                curveTo(10.0f, 14.8954f, 9.10457f, 14.0f, 8.0f, 14.0f)
                close()
                moveTo(14.0f, 8.0f)
                curveTo(14.0f, 6.89543f, 14.8954f, 6.0f, 16.0f, 6.0f)
                curveTo(17.1046f, 6.0f, 18.0f, 6.89543f, 18.0f, 8.0f)
                curveTo(18.0f, 9.10457f, 17.1046f, 10.0f, 16.0f, 10.0f)
                curveTo(14.8954f, 10.0f, 14.0f, 9.10457f, 14.0f, 8.0f)
                close()
                moveTo(16.0f, 14.0f)
                curveTo(14.8954f, 14.0f, 14.0f, 14.8954f, 14.0f, 16.0f)
                curveTo(14.0f, 17.1046f, 14.8954f, 18.0f, 16.0f, 18.0f)
                curveTo(17.1046f, 18.0f, 18.0f, 17.1046f, 18.0f, 16.0f)
                curveTo(18.0f, 14.8954f, 17.1046f, 14.0f, 16.0f, 14.0f)
                close()
            }
        }.build()
        return _dragAndDrop2!!
    }

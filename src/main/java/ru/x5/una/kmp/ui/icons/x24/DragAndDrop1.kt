/*
 * Provides a 24 dp icon on UnaIcons.x24 made of six filled black dots of radius 2, set in two
 * columns and three rows within a single path. The ImageVector is built on the first read of the
 * property and kept in a file-private variable, so later reads return the cached instance.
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

private var _dragAndDrop1: ImageVector? = null

val UnaIcons.x24.DragAndDrop1: ImageVector
    get() {
        if (_dragAndDrop1 != null) return _dragAndDrop1!!
        _dragAndDrop1 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DragAndDrop1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd filling fills every dot here because the circles never overlap: their
            // centres are 6 apart and their radii are 2. That means the mixed drawing directions
            // of the subpaths make no difference.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Each dot is made of four cubic curves, one per quarter. Their control points sit
                // 1.10457 from the ends, which is 0.55228 times the radius and approximates a
                // circle; this first dot is centred at (8,6) and starts from its top.
                moveTo(8f, 4f)
                curveTo(6.89543f, 4f, 6f, 4.89543f, 6f, 6f)
                curveTo(6f, 7.10457f, 6.89543f, 8f, 8f, 8f)
                curveTo(9.10457f, 8f, 10f, 7.10457f, 10f, 6f)
                curveTo(10f, 4.89543f, 9.10457f, 4f, 8f, 4f)
                close()
                moveTo(8f, 10f)
                curveTo(6.89543f, 10f, 6f, 10.8954f, 6f, 12f)
                curveTo(6f, 13.1046f, 6.89543f, 14f, 8f, 14f)
                curveTo(9.10457f, 14f, 10f, 13.1046f, 10f, 12f)
                curveTo(10f, 10.8954f, 9.10457f, 10f, 8f, 10f)
                close()
                // This dot, centred at (8,18), starts from its left edge and runs top, right,
                // bottom, the opposite direction to the dots that start at their top.
                moveTo(6f, 18f)
                curveTo(6f, 16.8954f, 6.89543f, 16f, 8f, 16f)
                curveTo(9.10457f, 16f, 10f, 16.8954f, 10f, 18f)
                curveTo(10f, 19.1046f, 9.10457f, 20f, 8f, 20f)
                curveTo(6.89543f, 20f, 6f, 19.1046f, 6f, 18f)
                close()
                // The right column at x=16 repeats the rows at y=6, 12 and 18, so the dots span x
                // from 6 to 18 and y from 4 to 20.
                moveTo(16f, 4f)
                curveTo(14.8954f, 4f, 14f, 4.89543f, 14f, 6f)
                curveTo(14f, 7.10457f, 14.8954f, 8f, 16f, 8f)
                curveTo(17.1046f, 8f, 18f, 7.10457f, 18f, 6f)
                curveTo(18f, 4.89543f, 17.1046f, 4f, 16f, 4f)
                close()
                moveTo(14f, 12f)
                curveTo(14f, 10.8954f, 14.8954f, 10f, 16f, 10f)
                curveTo(17.1046f, 10f, 18f, 10.8954f, 18f, 12f)
                curveTo(18f, 13.1046f, 17.1046f, 14f, 16f, 14f)
                curveTo(14.8954f, 14f, 14f, 13.1046f, 14f, 12f)
                close()
                moveTo(16f, 16f)
                curveTo(14.8954f, 16f, 14f, 16.8954f, 14f, 18f)
                curveTo(14f, 19.1046f, 14.8954f, 20f, 16f, 20f)
                curveTo(17.1046f, 20f, 18f, 19.1046f, 18f, 18f)
                curveTo(18f, 16.8954f, 17.1046f, 16f, 16f, 16f)
                close()
            }
        }.build()
        return _dragAndDrop1!!
    }

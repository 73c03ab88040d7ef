/*
 * Lazily builds the 16 by 16 DragAndDrop1 vector: the getter creates it once, keeps it in a
 * file-private field and returns that instance on each later read. Its single filled path is six
 * dots of radius 1, set in two columns at x 6 and x 10 and three rows at y 4, 8 and 12. Each dot
 * is drawn as four cubic curves whose control points sit 0.552 units from the endpoints, the usual
 * offset for approximating a quarter circle.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _DragAndDrop1: ImageVector? = null

val HaloIcons.X16.DragAndDrop1: ImageVector
    get() {
        // A cached vector skips the build, so repeated reads do not allocate new paths.
        if (_DragAndDrop1 != null) {
            return _DragAndDrop1!!
        }
        _DragAndDrop1 = ImageVector.Builder(
            name = "Small.DragAndDrop1",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The dot centres are 4 units apart and each dot is 2 units wide, so no two dots
            // overlap and the even-odd rule fills each one solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first dot is centred at (6, 4); its path visits the top, left, bottom and
                // right points in turn.
                moveTo(6.0f, 3.0f)
                curveTo(5.448f, 3.0f, 5.0f, 3.448f, 5.0f, 4.0f)
                curveTo(5.0f, 4.552f, 5.448f, 5.0f, 6.0f, 5.0f)
                curveTo(6.552f, 5.0f, 7.0f, 4.552f, 7.0f, 4.0f)
                curveTo(7.0f, 3.448f, 6.552f, 3.0f, 6.0f, 3.0f)
                close()
                moveTo(6.0f, 7.0f)
                curveTo(5.448f, 7.0f, 5.0f, 7.448f, 5.0f, 8.0f)
                curveTo(5.0f, 8.552f, 5.448f, 9.0f, 6.0f, 9.0f)
                curveTo(6.552f, 9.0f, 7.0f, 8.552f, 7.0f, 8.0f)
                curveTo(7.0f, 7.448f, 6.552f, 7.0f, 6.0f, 7.0f)
                close()
                // This dot and the one at (10, 4) start from their left point instead of the top;
                // with even-odd filling, the start point and winding do not change the result.
                moveTo(5.0f, 12.0f)
                curveTo(5.0f, 11.448f, 5.448f, 11.0f, 6.0f, 11.0f)
                curveTo(6.552f, 11.0f, 7.0f, 11.448f, 7.0f, 12.0f)
                curveTo(7.0f, 12.552f, 6.552f, 13.0f, 6.0f, 13.0f)
                curveTo(5.448f, 13.0f, 5.0f, 12.552f, 5.0f, 12.0f)
                close()
                moveTo(10.0f, 7.0f)
                curveTo(9.448f, 7.0f, 9.0f, 7.448f, 9.0f, 8.0f)
                curveTo(9.0f, 8.552f, 9.448f, 9.0f, 10.0f, 9.0f)
                curveTo(10.552f, 9.0f, 11.0f, 8.552f, 11.0f, 8.0f)
                curveTo(11.0f, 7.448f, 10.552f, 7.0f, 10.0f, 7.0f)
                close()
                moveTo(9.0f, 4.0f)
                curveTo(9.0f, 3.448f, 9.448f, 3.0f, 10.0f, 3.0f)
                curveTo(10.552f, 3.0f, 11.0f, 3.448f, 11.0f, 4.0f)
                curveTo(11.0f, 4.552f, 10.552f, 5.0f, 10.0f, 5.0f)
                curveTo(9.448f, 5.0f, 9.0f, 4.552f, 9.0f, 4.0f)
                close()
                moveTo(10.0f, 11.0f)
                curveTo(9.448f, 11.0f, 9.0f, 11.448f, 9.0f, 12.0f)
                curveTo(9.0f, 12.552f, 9.448f, 13.0f, 10.0f, 13.0f)
                curveTo(10.552f, 13.0f, 11.0f, 12.552f, 11.0f, 12.0f)
                curveTo(11.0f, 11.448f, 10.552f, 11.0f, 10.0f, 11.0f)
                close()
            }
        }.build()
        return _DragAndDrop1!!
    }

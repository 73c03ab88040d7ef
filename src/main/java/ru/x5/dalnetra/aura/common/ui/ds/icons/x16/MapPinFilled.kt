/*
 * Draws a 16 by 16 dp filled map-pin icon: a teardrop outline with a round hole cut through it by
 * even-odd filling. The vector is built on the first read of the getter, stored in a private field
 * and returned from there afterwards.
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

/**
 * Stays null until the getter first runs and caches the built pin.
 */
private var _MapPinFilled: ImageVector? = null

val HaloIcons.X16.MapPinFilled: ImageVector
    get() {
        // Later reads return here without rebuilding the path.
        _MapPinFilled?.let { return it }
        _MapPinFilled =
            ImageVector.Builder(
                name = "Small.MapPinFilled",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f,
            ).apply {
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
                    // The outline starts just right of the bottom point, goes up the right side to
                    // the top of the head at (8, 1), and comes down the left side. The curve
                    // through y 14.577 rounds the tip between x 7.262 and 8.738.
                    moveTo(8.738f, 14.095f)
                    curveTo(10.129f, 12.339f, 13.0f, 8.447f, 13.0f, 6.25f)
                    curveTo(13.0f, 3.351f, 10.761f, 1.0f, 8.0f, 1.0f)
                    curveTo(5.239f, 1.0f, 3.0f, 3.351f, 3.0f, 6.25f)
                    curveTo(3.0f, 8.447f, 5.871f, 12.339f, 7.262f, 14.095f)
                    curveTo(7.643f, 14.577f, 8.357f, 14.577f, 8.738f, 14.095f)
                    close()
                    // A circle of radius 2 centred at (8, 6). It lies inside the outline, so
                    // even-odd filling leaves it unpainted.
                    moveTo(8.0f, 8.0f)
                    curveTo(9.105f, 8.0f, 10.0f, 7.105f, 10.0f, 6.0f)
                    curveTo(10.0f, 4.895f, 9.105f, 4.0f, 8.0f, 4.0f)
                    curveTo(6.895f, 4.0f, 6.0f, 4.895f, 6.0f, 6.0f)
                    curveTo(6.0f, 7.105f, 6.895f, 8.0f, 8.0f, 8.0f)
                    close()
                }
            }.build()
        // The field was set just above, so this assertion does not throw.
        return _MapPinFilled!!
    }

/*
 * Exposes a 16×16 dp filled triangle-on-stem icon with a hollow band just below its rim. It is
 * built once on first read, cached in the private field at the bottom, and the same instance is
 * returned afterward.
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

public val HaloIcons.X16.Alcohol2Filled: ImageVector
    get() {
        if (_Alcohol2Filled != null) return _Alcohol2Filled!!
        _Alcohol2Filled = Builder(
            name = "Small.Alcohol2Filled", defaultWidth = 16.0.dp, defaultHeight =
            16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // EvenOdd makes the second subpath, which lies entirely inside the first, a hole
            // rather than more paint.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd
            ) {
                // Outer contour: a rounded top-left corner, the left slope down to the stem at x
                // 7.25, the pill-shaped foot spanning x 4.25 to 11.75, then up the stem at x 8.75
                // and along the right slope to a rounded top-right corner.
                moveTo(2.0f, 1.25f)
                curveTo(1.707f, 1.25f, 1.441f, 1.421f, 1.319f, 1.687f)
                curveTo(1.196f, 1.953f, 1.24f, 2.266f, 1.431f, 2.488f)
                lineTo(7.25f, 9.277f)
                verticalLineTo(13.25f)
                horizontalLineTo(5.0f)
                curveTo(4.586f, 13.25f, 4.25f, 13.586f, 4.25f, 14.0f)
                curveTo(4.25f, 14.414f, 4.586f, 14.75f, 5.0f, 14.75f)
                horizontalLineTo(11.0f)
                curveTo(11.414f, 14.75f, 11.75f, 14.414f, 11.75f, 14.0f)
                curveTo(11.75f, 13.586f, 11.414f, 13.25f, 11.0f, 13.25f)
                horizontalLineTo(8.75f)
                verticalLineTo(9.277f)
                lineTo(14.569f, 2.488f)
                curveTo(14.76f, 2.266f, 14.804f, 1.953f, 14.681f, 1.687f)
                curveTo(14.559f, 1.421f, 14.293f, 1.25f, 14.0f, 1.25f)
                horizontalLineTo(2.0f)
                close()
                // The hole is a trapezoid from y 2.75 to 4.0, with edges parallel to the outer
                // slopes (for example, x 3.631 narrowing to 4.702). It leaves a 1.5-unit rim
                // above, from y 1.25 to 2.75, and solid fill below y 4.
                moveTo(11.298f, 4.0f)
                lineTo(12.369f, 2.75f)
                horizontalLineTo(3.631f)
                lineTo(4.702f, 4.0f)
                horizontalLineTo(11.298f)
                close()
            }
        }
            .build()
        return _Alcohol2Filled!!
    }

private var _Alcohol2Filled: ImageVector? = null

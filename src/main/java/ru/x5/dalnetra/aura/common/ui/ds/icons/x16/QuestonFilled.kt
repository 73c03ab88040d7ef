/*
 * Defines a 16 by 16 dp filled vector icon on HaloIcons.X16 and builds it only once. The first
 * read of the getter builds the ImageVector and saves it in the private _QuestonFilled field, and
 * later reads return that saved instance. One black path holds a disc and two smaller closed
 * shapes, and the even-odd rule cuts those shapes out of the disc.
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

public val HaloIcons.X16.QuestonFilled: ImageVector
    get() {
        // A cached instance is returned at once, so the path is built only on the first read.
        if (_QuestonFilled != null) {
            return _QuestonFilled!!
        }
        _QuestonFilled = Builder(name = "Small.QuestonFilled", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Four cubic curves approximate a circle of radius 7 centred at 8, 8. Each control
                // point sits 3.866 from its end point, which is 7 times about 0.5523, the usual
                // factor for drawing a quarter circle with one Bezier curve.
                moveTo(8.0f, 15.0f)
                curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                curveTo(15.0f, 4.134f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.134f, 1.0f, 1.0f, 4.134f, 1.0f, 8.0f)
                curveTo(1.0f, 11.866f, 4.134f, 15.0f, 8.0f, 15.0f)
                close()
                moveTo(5.928f, 5.468f)
                curveTo(6.301f, 4.721f, 7.064f, 4.25f, 7.898f, 4.25f)
                curveTo(8.482f, 4.25f, 9.043f, 4.482f, 9.456f, 4.895f)
                lineTo(9.58f, 5.019f)
                curveTo(10.009f, 5.448f, 10.25f, 6.03f, 10.25f, 6.637f)
                curveTo(10.25f, 6.992f, 10.167f, 7.342f, 10.009f, 7.66f)
                lineTo(9.964f, 7.75f)
                curveTo(9.701f, 8.275f, 9.275f, 8.701f, 8.75f, 8.964f)
                lineTo(8.335f, 9.171f)
                curveTo(7.965f, 9.356f, 7.514f, 9.206f, 7.329f, 8.835f)
                curveTo(7.144f, 8.465f, 7.294f, 8.014f, 7.665f, 7.829f)
                lineTo(8.079f, 7.622f)
                curveTo(8.314f, 7.504f, 8.504f, 7.314f, 8.622f, 7.079f)
                lineTo(8.667f, 6.989f)
                curveTo(8.722f, 6.88f, 8.75f, 6.759f, 8.75f, 6.637f)
                curveTo(8.75f, 6.428f, 8.667f, 6.228f, 8.519f, 6.08f)
                lineTo(8.395f, 5.956f)
                curveTo(8.263f, 5.824f, 8.085f, 5.75f, 7.898f, 5.75f)
                curveTo(7.632f, 5.75f, 7.388f, 5.9f, 7.269f, 6.139f)
                lineTo(7.171f, 6.335f)
                curveTo(6.986f, 6.706f, 6.535f, 6.856f, 6.165f, 6.671f)
                curveTo(5.794f, 6.486f, 5.644f, 6.035f, 5.829f, 5.665f)
                lineTo(5.928f, 5.468f)
                close()
                // A small circle of radius 1 centred at 8, 11, built the same way with a control
                // offset of 0.552. It lies inside the disc only, so even-odd makes it a hole.
                moveTo(9.0f, 11.0f)
                curveTo(9.0f, 11.552f, 8.552f, 12.0f, 8.0f, 12.0f)
                curveTo(7.448f, 12.0f, 7.0f, 11.552f, 7.0f, 11.0f)
                curveTo(7.0f, 10.448f, 7.448f, 10.0f, 8.0f, 10.0f)
                curveTo(8.552f, 10.0f, 9.0f, 10.448f, 9.0f, 11.0f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _QuestonFilled!!
    }

/**
 * Stays null until the getter's first read and is not cleared anywhere in this file.
 */
private var _QuestonFilled: ImageVector? = null

/*
 * Supplies a 16 by 16 filled exclamation icon as an extension on HaloIcons.X16. The getter builds
 * it on the first read and keeps it in a private field for later reads. Its single path draws a
 * disk and cuts the exclamation mark out of it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.ExclamationFilled: ImageVector
    get() {
        if (_ExclamationFilled != null) {
            return _ExclamationFilled!!
        }
        _ExclamationFilled = Builder(name = "Small.ExclamationFilled", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // EvenOdd is what makes the mark a hole: points on the bar or dot are enclosed by two
            // subpaths, an even count, so they stay unfilled while the rest of the disk is filled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Four cubic curves approximate a circle of radius 7 around (8, 8); the control
                // offset 3.866 is about 0.552 times the radius, the usual factor for a quarter
                // circle.
                moveTo(8.0f, 15.0f)
                curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                curveTo(15.0f, 4.134f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.134f, 1.0f, 1.0f, 4.134f, 1.0f, 8.0f)
                curveTo(1.0f, 11.866f, 4.134f, 15.0f, 8.0f, 15.0f)
                close()
                // A rounded bar 2 wide runs from y 4 to y 9, then a dot of radius 1 centred at (8,
                // 11) follows, leaving a gap of 1 between them.
                moveTo(8.0f, 4.0f)
                curveTo(8.552f, 4.0f, 9.0f, 4.448f, 9.0f, 5.0f)
                verticalLineTo(8.0f)
                curveTo(9.0f, 8.552f, 8.552f, 9.0f, 8.0f, 9.0f)
                curveTo(7.448f, 9.0f, 7.0f, 8.552f, 7.0f, 8.0f)
                verticalLineTo(5.0f)
                curveTo(7.0f, 4.448f, 7.448f, 4.0f, 8.0f, 4.0f)
                close()
                moveTo(7.0f, 11.0f)
                curveTo(7.0f, 10.448f, 7.448f, 10.0f, 8.0f, 10.0f)
                curveTo(8.552f, 10.0f, 9.0f, 10.448f, 9.0f, 11.0f)
                curveTo(9.0f, 11.552f, 8.552f, 12.0f, 8.0f, 12.0f)
                curveTo(7.448f, 12.0f, 7.0f, 11.552f, 7.0f, 11.0f)
                close()
            }
        }
        .build()
        return _ExclamationFilled!!
    }

private var _ExclamationFilled: ImageVector? = null

/*
 * Exposes a 16 by 16 icon of three centred horizontal bars that get shorter from top to bottom, as
 * an extension property on HaloIcons.X16. The getter builds the ImageVector on the first read,
 * stores it in the file-private _Sorting and returns that same instance on every later read. The
 * builder sets a 16-unit viewport at 16 dp, so one path unit maps to one dp.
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

public val HaloIcons.X16.Sorting: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the path work below runs only on
        // the first read.
        if (_Sorting != null) {
            return _Sorting!!
        }
        _Sorting = Builder(name = "Small.Sorting", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // Each bar is a pill 1.5 units tall with round ends of radius 0.75. The 0.414
                // control offsets shape each end as two quarter-circle arcs. The bars are 11.5,
                // 7.5 and 3.5 units wide, and all are centred on x = 8.
                moveTo(2.25f, 5.0f)
                curveTo(2.25f, 4.586f, 2.586f, 4.25f, 3.0f, 4.25f)
                horizontalLineTo(13.0f)
                curveTo(13.414f, 4.25f, 13.75f, 4.586f, 13.75f, 5.0f)
                curveTo(13.75f, 5.414f, 13.414f, 5.75f, 13.0f, 5.75f)
                horizontalLineTo(3.0f)
                curveTo(2.586f, 5.75f, 2.25f, 5.414f, 2.25f, 5.0f)
                close()
                moveTo(4.25f, 8.0f)
                curveTo(4.25f, 7.586f, 4.586f, 7.25f, 5.0f, 7.25f)
                horizontalLineTo(11.0f)
                curveTo(11.414f, 7.25f, 11.75f, 7.586f, 11.75f, 8.0f)
                curveTo(11.75f, 8.414f, 11.414f, 8.75f, 11.0f, 8.75f)
                horizontalLineTo(5.0f)
                curveTo(4.586f, 8.75f, 4.25f, 8.414f, 4.25f, 8.0f)
                close()
                moveTo(7.0f, 10.25f)
                curveTo(6.586f, 10.25f, 6.25f, 10.586f, 6.25f, 11.0f)
                curveTo(6.25f, 11.414f, 6.586f, 11.75f, 7.0f, 11.75f)
                horizontalLineTo(9.0f)
                curveTo(9.414f, 11.75f, 9.75f, 11.414f, 9.75f, 11.0f)
                curveTo(9.75f, 10.586f, 9.414f, 10.25f, 9.0f, 10.25f)
                horizontalLineTo(7.0f)
                close()
            }
        }
        .build()
        return _Sorting!!
    }

private var _Sorting: ImageVector? = null

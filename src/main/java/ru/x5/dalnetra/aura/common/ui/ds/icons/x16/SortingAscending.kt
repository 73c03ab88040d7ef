/*
 * Exposes a 16 by 16 icon of three left-aligned bars that get longer from top to bottom, as an
 * extension property on HaloIcons.X16. The first read builds the ImageVector with a 16-unit
 * viewport at 16 dp and keeps it in the file-private _SortingAscending. Later reads return that
 * cached instance without rebuilding it.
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

public val HaloIcons.X16.SortingAscending: ImageVector
    get() {
        // Once the cache holds a vector, the getter returns it and skips the builder.
        if (_SortingAscending != null) {
            return _SortingAscending!!
        }
        _SortingAscending = Builder(name = "Small.SortingAscending", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // Every bar starts at x = 2.25 and is 1.5 units tall with rounded ends of radius
                // 0.75. Their right ends step from 5.75 to 9.75 to 13.75, so the top bar is 3.5
                // units wide and the bottom one 11.5.
                moveTo(3.0f, 4.25f)
                curveTo(2.586f, 4.25f, 2.25f, 4.586f, 2.25f, 5.0f)
                curveTo(2.25f, 5.414f, 2.586f, 5.75f, 3.0f, 5.75f)
                horizontalLineTo(5.0f)
                curveTo(5.414f, 5.75f, 5.75f, 5.414f, 5.75f, 5.0f)
                curveTo(5.75f, 4.586f, 5.414f, 4.25f, 5.0f, 4.25f)
                horizontalLineTo(3.0f)
                close()
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.586f, 2.586f, 7.25f, 3.0f, 7.25f)
                horizontalLineTo(9.0f)
                curveTo(9.414f, 7.25f, 9.75f, 7.586f, 9.75f, 8.0f)
                curveTo(9.75f, 8.414f, 9.414f, 8.75f, 9.0f, 8.75f)
                horizontalLineTo(3.0f)
                curveTo(2.586f, 8.75f, 2.25f, 8.414f, 2.25f, 8.0f)
                close()
                moveTo(2.25f, 11.0f)
                curveTo(2.25f, 10.586f, 2.586f, 10.25f, 3.0f, 10.25f)
                horizontalLineTo(13.0f)
                curveTo(13.414f, 10.25f, 13.75f, 10.586f, 13.75f, 11.0f)
                curveTo(13.75f, 11.414f, 13.414f, 11.75f, 13.0f, 11.75f)
                horizontalLineTo(3.0f)
                curveTo(2.586f, 11.75f, 2.25f, 11.414f, 2.25f, 11.0f)
                close()
            }
        }
        .build()
        // The assignment above has already stored the built vector, so the non-null assertion
        // holds here.
        return _SortingAscending!!
    }

private var _SortingAscending: ImageVector? = null

/*
 * Lazily builds a 16 by 16 dp vector image made of one even-odd filled path inside a clip group.
 * The first read of the extension property stores the result in a file-private variable, and every
 * later read returns that same instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _SoundOff: ImageVector? = null

public val HaloIcons.X16.SoundOff: ImageVector
    get(){
        if(_SoundOff != null){
            return _SoundOff!!
        }
        _SoundOff = Builder(name = "Small.SoundOff", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The clip rectangle covers the whole 16 by 16 viewport, so the group cuts off only
            // geometry drawn outside it.
            group(clipPathData = PathData {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(16.0f)
                verticalLineToRelative(16.0f)
                horizontalLineToRelative(-16.0f)
                close()
            }) {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = EvenOdd) {
                    // The first subpath traces a diagonal band with rounded ends from near (0.47,
                    // 0.47) to (15.53, 15.53). Partway along, it detours to enclose the outline
                    // below that diagonal, from x = 2 to about 12.9.
                    moveTo(1.53f, 0.47f)
                    curveTo(1.237f, 0.177f, 0.763f, 0.177f, 0.47f, 0.47f)
                    curveTo(0.177f, 0.763f, 0.177f, 1.237f, 0.47f, 1.53f)
                    lineTo(2.941f, 4.002f)
                    curveTo(2.416f, 4.032f, 2.0f, 4.468f, 2.0f, 5.0f)
                    verticalLineTo(11.0f)
                    curveTo(2.0f, 11.552f, 2.448f, 12.0f, 3.0f, 12.0f)
                    horizontalLineTo(4.5f)
                    verticalLineTo(5.561f)
                    lineTo(5.5f, 6.561f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(6.0f)
                    lineTo(11.606f, 14.403f)
                    curveTo(12.109f, 14.618f, 12.656f, 14.388f, 12.887f, 13.948f)
                    lineTo(14.47f, 15.53f)
                    curveTo(14.763f, 15.823f, 15.237f, 15.823f, 15.53f, 15.53f)
                    curveTo(15.823f, 15.237f, 15.823f, 14.763f, 15.53f, 14.47f)
                    lineTo(1.53f, 0.47f)
                    close()
                    // The second subpath fills the region above the diagonal, bounded by x = 13 on
                    // the right and closing back against the band between (6.742, 3.682) and (13,
                    // 9.939).
                    moveTo(13.0f, 9.939f)
                    verticalLineTo(2.517f)
                    curveTo(13.0f, 1.799f, 12.266f, 1.315f, 11.606f, 1.597f)
                    lineTo(6.742f, 3.682f)
                    lineTo(13.0f, 9.939f)
                    close()
                }
            }
        }
        .build()
        return _SoundOff!!
    }

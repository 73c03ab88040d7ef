/*
 * Lazily builds a 16 by 16 dp vector image of one filled triangle and caches it in a file-private
 * variable, so every later read of the extension property returns the same ImageVector instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _SortingUp: ImageVector? = null

public val HaloIcons.X16.SortingUp: ImageVector
    get(){
        // Once the first read has stored the built image, later reads return it without
        // rebuilding.
        if(_SortingUp != null){
            return _SortingUp!!
        }
        _SortingUp = Builder(name = "Small.SortingUp", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The triangle's apex sits near (8, 6.2) and its base lies on y = 10 from about x
                // 4.97 to 11.03; each curveTo rounds off one corner.
                moveTo(8.283f, 6.283f)
                curveTo(8.127f, 6.127f, 7.873f, 6.127f, 7.717f, 6.283f)
                lineTo(4.683f, 9.317f)
                curveTo(4.431f, 9.569f, 4.609f, 10.0f, 4.966f, 10.0f)
                lineTo(11.034f, 10.0f)
                curveTo(11.391f, 10.0f, 11.569f, 9.569f, 11.317f, 9.317f)
                lineTo(8.283f, 6.283f)
                close()
            }
        }.build()
        return _SortingUp!!
    }

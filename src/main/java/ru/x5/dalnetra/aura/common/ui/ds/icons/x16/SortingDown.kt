/*
 * Exposes a 16 by 16 downward-pointing triangle as an extension property on HaloIcons.X16. It is
 * built on the first read and then reused from the file-private _SortingDown, with a 16-unit
 * viewport matching its 16 dp size.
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

public val HaloIcons.X16.SortingDown: ImageVector
    get() {
        if (_SortingDown != null) {
            return _SortingDown!!
        }
        _SortingDown = Builder(name = "Small.SortingDown", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The path is one closed outline, so the non-zero rule fills the whole triangle.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The outline starts just left of the bottom tip and rounds the tip through
                // control points at y = 10.873. It then runs to the top edge at y = 7, which spans
                // x = 4.966 to 11.034, with each corner softened by a curve.
                moveTo(7.717f, 10.717f)
                curveTo(7.873f, 10.873f, 8.127f, 10.873f, 8.283f, 10.717f)
                lineTo(11.317f, 7.683f)
                curveTo(11.569f, 7.431f, 11.391f, 7.0f, 11.034f, 7.0f)
                lineTo(4.966f, 7.0f)
                curveTo(4.609f, 7.0f, 4.431f, 7.431f, 4.683f, 7.683f)
                lineTo(7.717f, 10.717f)
                close()
            }
        }
        .build()
        return _SortingDown!!
    }

private var _SortingDown: ImageVector? = null

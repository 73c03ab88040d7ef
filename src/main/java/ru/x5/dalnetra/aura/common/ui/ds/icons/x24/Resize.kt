/*
 * Lazily builds a 24-by-24 icon of two stroked corner marks, upper left and lower right, caches it
 * in a file-private property and returns that instance on later reads.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Resize: ImageVector
    get() {
        if (_Resize != null) {
            return _Resize!!
        }
        _Resize = Builder(name = "Medium.Resize", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With no fill, only the 2-unit round-capped stroke paints; each moveTo starts a new
            // segment, so the diagonal and the two legs meeting at (4, 4) each get their own round
            // caps.
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f) {
                moveTo(10.0f, 10.0f)
                lineTo(4.0f, 4.0f)
                moveTo(4.0f, 4.0f)
                verticalLineTo(10.0f)
                moveTo(4.0f, 4.0f)
                horizontalLineTo(10.0f)
            }
            // This path mirrors the first through the centre (12, 12), ending at (20, 20); a
            // 4-unit diagonal gap separates (10, 10) from (14, 14).
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f) {
                moveTo(14.0f, 14.0f)
                lineTo(20.0f, 20.0f)
                moveTo(20.0f, 20.0f)
                lineTo(20.0f, 14.0f)
                moveTo(20.0f, 20.0f)
                lineTo(14.0f, 20.0f)
            }
        }
        .build()
        return _Resize!!
    }

private var _Resize: ImageVector? = null

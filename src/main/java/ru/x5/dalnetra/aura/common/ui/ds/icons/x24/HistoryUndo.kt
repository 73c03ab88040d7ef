/*
 * Builds the 24-unit undo glyph as a Compose ImageVector, created on the first read of the
 * extension property and cached in a file-private variable for later reads. Its coordinates mirror
 * the redo glyph across x = 12, so the arrowhead sits at the lower left. For example, the start
 * point (5, 8) matches redo's (19.004, 8) reflected as 24 − 19.004 ≈ 5.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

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

private var _HistoryUndo: ImageVector? = null

val HaloIcons.X24.HistoryUndo: ImageVector
    get() {
        // Once the cache is set, it is returned here and the builder below is skipped.
        if (_HistoryUndo != null) {
            return _HistoryUndo!!
        }
        _HistoryUndo = Builder(name = "Medium.HistoryUndo", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(5.0f, 8.0f)
                curveTo(5.0f, 7.447f, 4.552f, 7.0f, 4.0f, 7.0f)
                curveTo(3.448f, 7.0f, 3.0f, 7.447f, 3.0f, 8.0f)
                verticalLineTo(14.899f)
                curveTo(3.0f, 15.506f, 3.492f, 15.998f, 4.1f, 15.998f)
                lineTo(5.052f, 15.999f)
                curveTo(5.084f, 16.0f, 5.115f, 16.0f, 5.146f, 15.999f)
                lineTo(11.0f, 16.0f)
                curveTo(11.552f, 16.0f, 12.0f, 15.552f, 12.0f, 15.0f)
                curveTo(12.0f, 14.447f, 11.552f, 14.0f, 11.0f, 14.0f)
                // This is the inner end of the arrow's horizontal bar. That bar spans y 14 to 16,
                // a 2-unit thickness that matches the vertical bar running from x 3 to 5.
                lineTo(6.479f, 13.999f)
                curveTo(7.303f, 12.114f, 8.946f, 10.609f, 11.085f, 10.036f)
                curveTo(14.819f, 9.036f, 18.657f, 11.252f, 19.658f, 14.986f)
                curveTo(19.801f, 15.519f, 20.349f, 15.836f, 20.883f, 15.693f)
                curveTo(21.416f, 15.55f, 21.733f, 15.002f, 21.59f, 14.468f)
                curveTo(20.303f, 9.667f, 15.368f, 6.818f, 10.567f, 8.104f)
                curveTo(8.094f, 8.767f, 6.139f, 10.398f, 5.0f, 12.479f)
                verticalLineTo(8.0f)
                close()
            }
        }
        .build()
        return _HistoryUndo!!
    }

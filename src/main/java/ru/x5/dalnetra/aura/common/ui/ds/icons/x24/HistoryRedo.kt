/*
 * Builds the 24-unit redo glyph as a Compose ImageVector and keeps it in a file-private variable.
 * The extension property builds the vector on its first read and returns that same instance on
 * later reads. The single filled path traces a thick arc that sweeps from the lower left up to the
 * right. The arc ends in a right-angle arrowhead at the lower right corner.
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

/**
 * Null until the getter first runs; after that it holds the built vector.
 */
private var _HistoryRedo: ImageVector? = null

val HaloIcons.X24.HistoryRedo: ImageVector
    get() {
        if (_HistoryRedo != null) {
            return _HistoryRedo!!
        }
        _HistoryRedo = Builder(name = "Medium.HistoryRedo", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is opaque black and there is no stroke, so the stroke width, cap, join and
            // miter values have no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(19.004f, 8.0f)
                // Two cubic curves run from (19.004, 8) through (20.004, 7) to (21.004, 8). They
                // round the top of the arrowhead's vertical bar with a radius of about 1.
                curveTo(19.004f, 7.447f, 19.452f, 7.0f, 20.004f, 7.0f)
                curveTo(20.557f, 7.0f, 21.004f, 7.447f, 21.004f, 8.0f)
                verticalLineTo(14.899f)
                curveTo(21.004f, 15.506f, 20.512f, 15.998f, 19.905f, 15.998f)
                lineTo(18.952f, 15.999f)
                curveTo(18.92f, 16.0f, 18.889f, 16.0f, 18.858f, 15.999f)
                lineTo(13.005f, 16.0f)
                curveTo(12.452f, 16.0f, 12.005f, 15.552f, 12.004f, 15.0f)
                curveTo(12.004f, 14.447f, 12.452f, 14.0f, 13.004f, 14.0f)
                lineTo(17.525f, 13.999f)
                // From the inner end of the horizontal bar, these curves trace the arc's inner
                // edge down to the left end near (4.3, 15).
                curveTo(16.701f, 12.114f, 15.059f, 10.609f, 12.919f, 10.036f)
                curveTo(9.185f, 9.036f, 5.347f, 11.252f, 4.346f, 14.986f)
                curveTo(4.203f, 15.519f, 3.655f, 15.836f, 3.121f, 15.693f)
                curveTo(2.588f, 15.55f, 2.271f, 15.002f, 2.414f, 14.468f)
                curveTo(3.701f, 9.667f, 8.636f, 6.818f, 13.437f, 8.104f)
                curveTo(15.91f, 8.767f, 17.866f, 10.398f, 19.004f, 12.479f)
                verticalLineTo(8.0f)
                close()
            }
        }
        .build()
        return _HistoryRedo!!
    }

/*
 * Supplies a 24 by 24 undo-arrow icon as a Compose ImageVector, built on the first read of the
 * getter and cached in a private file-level field for every later read. Its single path nearly
 * mirrors HistoryRedo's about x = 12; for example, the bar starts at x 4.99986 here against
 * 19.0044 there.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.HistoryUndo: ImageVector
    get() {
        if (_historyUndo != null) {
            return _historyUndo!!
        }
        _historyUndo = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.HistoryUndo",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black and there is no stroke, so the stroke width, cap, join and
            // miter values leave no visible mark.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first two curves round the top of the arrowhead's bar between x 3 and 5, and
                // the bar then runs down to about y 15.
                moveTo(4.99986f, 7.99951f)
                curveTo(4.99986f, 7.44723f, 4.55215f, 6.99951f, 3.99986f, 6.99951f)
                curveTo(3.44758f, 6.99951f, 2.99986f, 7.44723f, 2.99986f, 7.99951f)
                verticalLineTo(14.8985f)
                curveTo(2.99986f, 15.5059f, 3.49226f, 15.9984f, 4.0997f, 15.9985f)
                lineTo(5.05225f, 15.9986f)
                curveTo(5.08375f, 16.0001f, 5.11509f, 16.0001f, 5.14618f, 15.9986f)
                lineTo(10.9997f, 15.9995f)
                curveTo(11.552f, 15.9996f, 11.9998f, 15.5519f, 11.9999f, 14.9997f)
                curveTo(11.9999f, 14.4474f, 11.5523f, 13.9996f, 11.0f, 13.9995f)
                lineTo(6.47893f, 13.9988f)
                // From the inner corner at (6.5, 14), the arc's inner edge sweeps right to (19.7,
                // 15), and the next two curves round off its tail.
                curveTo(7.3028f, 12.1139f, 8.94555f, 10.6095f, 11.0849f, 10.0363f)
                curveTo(14.8191f, 9.03567f, 18.6575f, 11.2518f, 19.6581f, 14.986f)
                curveTo(19.801f, 15.5195f, 20.3494f, 15.8361f, 20.8828f, 15.6931f)
                curveTo(21.4163f, 15.5502f, 21.7329f, 15.0018f, 21.5899f, 14.4684f)
                curveTo(20.3035f, 9.66718f, 15.3684f, 6.81794f, 10.5672f, 8.10441f)
                curveTo(8.09391f, 8.76714f, 6.13869f, 10.398f, 4.99986f, 12.4785f)
                verticalLineTo(7.99951f)
                close()
            }
        }.build()

        return _historyUndo!!
    }

private var _historyUndo: ImageVector? = null

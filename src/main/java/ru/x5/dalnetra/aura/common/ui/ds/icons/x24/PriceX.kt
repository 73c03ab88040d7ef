/*
 * Builds a 24×24 vector icon on the first read of the PriceX property, keeps it in a file-private
 * variable, and returns that same ImageVector on every later read. The builder adds two paths in
 * order: first an even-odd filled outline with a round hole, then a stroked pair of crossing lines
 * drawn over it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon. It stays null until the getter first runs and is never cleared here.
 */
private var _PriceX: ImageVector? = null

val HaloIcons.X24.PriceX: ImageVector
    get() {
        if (_PriceX != null) {
            return _PriceX!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at the default size;
        // drawn at 48 dp, each unit becomes 2 dp.
        _PriceX = Builder(name = "Medium.PriceX", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd turns the second subpath into a hole. A point inside the small circle
            // crosses both the outline and the circle, an even count, so it stays unfilled.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                moveTo(19.516f, 2.0f)
                curveTo(20.888f, 2.0f, 22.0f, 3.112f, 22.0f, 4.484f)
                verticalLineTo(10.937f)
                // The outline bends inward from the right edge here and comes back in at (11.953,
                // 19.0). This leaves a cut-out in the lower right where the stroked cross sits.
                curveTo(22.0f, 11.559f, 21.764f, 12.155f, 21.345f, 12.612f)
                curveTo(20.936f, 12.022f, 20.417f, 11.514f, 19.819f, 11.115f)
                curveTo(19.851f, 11.061f, 19.87f, 11.0f, 19.87f, 10.937f)
                verticalLineTo(8.206f)
                curveTo(19.537f, 8.324f, 19.179f, 8.389f, 18.806f, 8.389f)
                curveTo(17.041f, 8.389f, 15.611f, 6.959f, 15.611f, 5.194f)
                curveTo(15.611f, 4.821f, 15.676f, 4.462f, 15.794f, 4.129f)
                horizontalLineTo(13.064f)
                curveTo(12.97f, 4.129f, 12.879f, 4.167f, 12.813f, 4.233f)
                lineTo(4.233f, 12.812f)
                curveTo(4.095f, 12.95f, 4.095f, 13.175f, 4.233f, 13.314f)
                lineTo(10.686f, 19.767f)
                curveTo(10.824f, 19.905f, 11.049f, 19.905f, 11.188f, 19.767f)
                lineTo(11.953f, 19.0f)
                curveTo(12.352f, 19.595f, 12.86f, 20.11f, 13.448f, 20.517f)
                lineTo(12.694f, 21.272f)
                curveTo(11.724f, 22.243f, 10.15f, 22.243f, 9.18f, 21.272f)
                lineTo(2.728f, 14.82f)
                curveTo(1.757f, 13.85f, 1.757f, 12.276f, 2.728f, 11.306f)
                lineTo(11.306f, 2.728f)
                curveTo(11.772f, 2.262f, 12.405f, 2.0f, 13.064f, 2.0f)
                horizontalLineTo(19.516f)
                close()
                // Circle of radius about 1.065, centred at (18.806, 5.194), made of four curves.
                moveTo(18.806f, 4.129f)
                curveTo(18.218f, 4.129f, 17.741f, 4.607f, 17.74f, 5.194f)
                curveTo(17.74f, 5.782f, 18.218f, 6.259f, 18.806f, 6.259f)
                curveTo(19.394f, 6.259f, 19.87f, 5.782f, 19.87f, 5.194f)
                curveTo(19.87f, 4.607f, 19.393f, 4.129f, 18.806f, 4.129f)
                close()
            }
            // Stroke-only path with width 2.12985 and round caps, so each line end reaches about
            // 1.065 past its endpoint. The cross therefore spans roughly x 13.48 to 19.87.
            path(fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color(0xFF000000)),
                    strokeAlpha = 1.0f, strokeLineWidth = 2.12985f, strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Two separate moveTo/lineTo pairs give two unconnected diagonals that cross at
                // (16.675, 15.844).
                moveTo(18.805f, 13.714f)
                lineTo(14.545f, 17.974f)
                moveTo(14.545f, 13.714f)
                lineTo(18.805f, 17.974f)
            }
        }
        .build()
        // The non-null assertion holds because the variable was assigned just above.
        return _PriceX!!
    }

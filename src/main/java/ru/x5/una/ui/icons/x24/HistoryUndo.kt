/*
 * Builds and caches a 24 by 24 dp icon for the HistoryUndo extension property, following the same
 * lazy pattern as HistoryRedo. A private file-level variable holds the built ImageVector, so only
 * the first read runs the builder and every later read returns that instance. The single black
 * path is close to a horizontal mirror of the redo shape, with x near 24 minus the redo x; for
 * example, redo starts at 19.0044 and this path starts at 4.99986. A private preview shows the
 * icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs, and only that getter assigns it.
 */
private var _historyUndo: ImageVector? = null

public val UnaIcons.x24.HistoryUndo: ImageVector
    get() {
        if (_historyUndo != null) {
            return _historyUndo!!
        }
        // The 24 unit viewport matches the 24 dp default size, giving one unit per dp at default
        // size.
        _historyUndo = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.HistoryUndo",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The contour starts at the top of a vertical bar spanning x 3 to 5 and runs down
                // it. It goes right to x 11 with a rounded end and back to 6.5 along y 14. It
                // sweeps an arc out to x 21.6, returns along an inner arc, and climbs back up the
                // bar.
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
        // Safe to assert non-null because the assignment above just ran.
        return _historyUndo!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.HistoryUndo, contentDescription = null)
    }
}

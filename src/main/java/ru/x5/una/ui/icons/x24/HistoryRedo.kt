/*
 * Builds a 24 by 24 dp vector icon from one black path the first time the HistoryRedo extension
 * property is read, and caches it in a private file-level variable. The getter checks that cache,
 * fills it through ImageVector.Builder and the path DSL if it is empty, and returns the stored
 * instance. Later reads skip the builder and get the same ImageVector object. A private preview
 * composable renders the icon inside UnaThemeV2 for the IDE.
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
 * Null until the first read of HistoryRedo. The getter is the only code that assigns it, and
 * nothing resets it.
 */
private var _historyRedo: ImageVector? = null

public val UnaIcons.x24.HistoryRedo: ImageVector
    get() {
        // After the first build, every read returns the cached object without rebuilding the path.
        if (_historyRedo != null) {
            return _historyRedo!!
        }
        // The viewport of 24 by 24 units matches the 24 dp default size, so one path unit is one
        // dp at default size.
        _historyRedo = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.HistoryRedo",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts at the top of a vertical bar spanning x 19 to 21 and runs
                // down it to y near 16. It then runs left to x 13 with a rounded end and back
                // right to 17.5 along y 14. It sweeps an outer arc to x 2.4, returns along an
                // inner arc about 2 units away, and rises to the start.
                moveTo(19.0044f, 7.99951f)
                curveTo(19.0044f, 7.44723f, 19.4521f, 6.99951f, 20.0044f, 6.99951f)
                curveTo(20.5567f, 6.99951f, 21.0044f, 7.44723f, 21.0044f, 7.99951f)
                verticalLineTo(14.8985f)
                curveTo(21.0044f, 15.5059f, 20.512f, 15.9984f, 19.9046f, 15.9985f)
                lineTo(18.952f, 15.9986f)
                curveTo(18.9205f, 16.0001f, 18.8892f, 16.0001f, 18.8581f, 15.9986f)
                lineTo(13.0046f, 15.9995f)
                curveTo(12.4523f, 15.9996f, 12.0045f, 15.5519f, 12.0044f, 14.9997f)
                curveTo(12.0043f, 14.4474f, 12.452f, 13.9996f, 13.0043f, 13.9995f)
                lineTo(17.5253f, 13.9988f)
                curveTo(16.7015f, 12.1139f, 15.0587f, 10.6095f, 12.9194f, 10.0363f)
                curveTo(9.18513f, 9.03567f, 5.34677f, 11.2518f, 4.34618f, 14.986f)
                curveTo(4.20324f, 15.5195f, 3.6549f, 15.8361f, 3.12143f, 15.6931f)
                curveTo(2.58797f, 15.5502f, 2.27139f, 15.0018f, 2.41433f, 14.4684f)
                curveTo(3.7008f, 9.66718f, 8.63583f, 6.81794f, 13.437f, 8.10441f)
                curveTo(15.9104f, 8.76714f, 17.8656f, 10.398f, 19.0044f, 12.4785f)
                verticalLineTo(7.99951f)
                // The previous verticalLineTo already reaches the start point, so close only seals
                // the contour for filling.
                close()
            }
        }.build()
        // The non-null assertion holds because the cache was assigned just above.
        return _historyRedo!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.HistoryRedo, contentDescription = null)
    }
}

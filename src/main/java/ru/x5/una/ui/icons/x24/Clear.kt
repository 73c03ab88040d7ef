/*
 * Defines a 24 dp vector icon as an extension property on UnaIcons.x24 and caches it in a
 * file-private field. The first read builds the ImageVector from two closed, black, even-odd path
 * outlines and stores it; every later read returns that stored instance. A file-private preview
 * renders the icon inside the UnaThemeV2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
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
 * Reads the cached vector when it is present; otherwise builds it once, stores it in _clear and
 * returns that same object, so callers share one ImageVector.
 */
public val UnaIcons.x24.Clear: ImageVector
    get() {
        if (_clear != null) {
            return _clear!!
        }
        // The viewport is 24 by 24 units and the default size is 24 dp, so one path unit is one dp
        // at default size; drawn at 48 dp, each unit scales to 2 dp.
        _clear = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Clear", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The fill is opaque black, but Material3 Icon applies its tint (LocalContentColor by
            // default), so the on-screen colour comes from the caller rather than from this fill.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first outline starts here, and its last lineTo returns to this exact point
                // before close().
                moveTo(16.645f, 2.25528f)
                curveTo(16.7879f, 1.72182f, 16.4714f, 1.17348f, 15.9379f, 1.03054f)
                curveTo(15.4044f, 0.887596f, 14.8561f, 1.20418f, 14.7132f, 1.73764f)
                lineTo(12.1249f, 11.3971f)
                lineTo(9.22716f, 10.6207f)
                curveTo(8.82451f, 10.5128f, 8.39718f, 10.666f, 8.15479f, 11.0051f)
                lineTo(3.18646f, 17.9561f)
                curveTo(2.99574f, 18.2229f, 2.94799f, 18.5663f, 3.05867f, 18.875f)
                curveTo(3.16934f, 19.1838f, 3.42438f, 19.4186f, 3.74119f, 19.5035f)
                lineTo(6.63897f, 20.2799f)
                curveTo(7.00483f, 20.378f, 7.39468f, 20.2609f, 7.64599f, 19.9775f)
                lineTo(8.26957f, 19.2743f)
                lineTo(8.3144f, 20.021f)
                curveTo(8.34018f, 20.4506f, 8.63802f, 20.8156f, 9.05378f, 20.927f)
                lineTo(17.2641f, 23.127f)
                curveTo(17.581f, 23.2118f, 17.9192f, 23.136f, 18.1695f, 22.9239f)
                curveTo(18.4197f, 22.7119f, 18.55f, 22.3906f, 18.5183f, 22.0642f)
                lineTo(17.691f, 13.5603f)
                curveTo(17.6507f, 13.1455f, 17.3572f, 12.7991f, 16.9546f, 12.6912f)
                lineTo(14.0568f, 11.9148f)
                lineTo(16.645f, 2.25528f)
                close()
                // The second outline is separate; under the even-odd rule, any area covered by
                // both outlines is left unfilled.
                moveTo(9.3789f, 12.7319f)
                lineTo(5.65266f, 17.9451f)
                lineTo(6.55963f, 18.1881f)
                lineTo(8.37493f, 16.141f)
                curveTo(8.64328f, 15.8384f, 9.06749f, 15.7272f, 9.44977f, 15.8593f)
                curveTo(9.83205f, 15.9914f, 10.0971f, 16.3408f, 10.1213f, 16.7446f)
                lineTo(10.2676f, 19.1817f)
                lineTo(13.3019f, 19.9947f)
                lineTo(13.4428f, 18.942f)
                curveTo(13.5161f, 18.3946f, 14.0192f, 18.0102f, 14.5666f, 18.0835f)
                curveTo(15.114f, 18.1567f, 15.4984f, 18.6599f, 15.4251f, 19.2073f)
                lineTo(15.2499f, 20.5167f)
                lineTo(16.388f, 20.8216f)
                lineTo(15.7675f, 14.4437f)
                lineTo(9.3789f, 12.7319f)
                close()
            }
        }
            .build()
        // The non-null assertion holds because _clear was assigned just above.
        return _clear!!
    }

/**
 * Null until the getter first runs, and private to this file, so only that getter writes it.
 */
private var _clear: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    // The theme supplies the content colour that Icon uses as its tint in the preview.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Clear, contentDescription = null)
    }
}

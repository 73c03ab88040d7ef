/*
 * Defines a 24 dp vector icon as an extension property on UnaIcons.x24, using the same lazy-cache
 * pattern: the first read builds the ImageVector and stores it in a private nullable field, and
 * later reads return that stored instance. The shape is one black even-odd path with two closed
 * subpaths that do not overlap, so both are filled. A private preview renders it inside
 * UnaThemeV2.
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

public val UnaIcons.x24.HistoryBeginning: ImageVector
    get() {
        // Returns the cached vector if it already exists. Nothing in this file resets the field,
        // so the build below runs only on the first read.
        if (_historyBeginning != null) {
            return _historyBeginning!!
        }
        _historyBeginning = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.HistoryBeginning",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // First subpath: a 2-unit-wide vertical stroke at x 5 to 7, an arc that sweeps up
                // and to the right out to x ≈ 23, and a horizontal arm back along y 12 to 14.
                moveTo(6f, 5f)
                // Control points offset by 0.55228 from the corners give the standard cubic
                // approximation of a quarter circle. Here that makes a radius-1 rounded cap on the
                // stroke end.
                curveTo(6.55228f, 5f, 7f, 5.44772f, 7f, 6f)
                verticalLineTo(10.4255f)
                curveTo(8.64771f, 8.34018f, 11.2008f, 7.00049f, 14.067f, 7.00049f)
                curveTo(19.0376f, 7.00049f, 23.067f, 11.0299f, 23.067f, 16.0005f)
                curveTo(23.067f, 16.5528f, 22.6193f, 17.0005f, 22.067f, 17.0005f)
                curveTo(21.5147f, 17.0005f, 21.067f, 16.5528f, 21.067f, 16.0005f)
                curveTo(21.067f, 12.1345f, 17.933f, 9.00049f, 14.067f, 9.00049f)
                curveTo(11.6895f, 9.00049f, 9.58708f, 10.185f, 8.32097f, 11.9993f)
                lineTo(13.0002f, 12f)
                curveTo(13.5524f, 12.0001f, 14.0001f, 12.4479f, 14f, 13.0002f)
                curveTo(13.9999f, 13.5524f, 13.5521f, 14.0001f, 12.9998f, 14f)
                lineTo(6.09983f, 13.999f)
                curveTo(5.49239f, 13.9989f, 5f, 13.5064f, 5f, 12.899f)
                verticalLineTo(6f)
                curveTo(5f, 5.44772f, 5.44772f, 5f, 6f, 5f)
                close()
                // Second subpath: an L-shaped stroke with a vertical bar at x 2 to 4 and a bottom
                // arm along y 15 to 17 that runs out to x = 11. It lies outside the first subpath,
                // so even-odd filling paints it rather than cutting it out.
                moveTo(3f, 8.00049f)
                curveTo(3.55228f, 8.00049f, 4f, 8.4482f, 4f, 9.00049f)
                verticalLineTo(14.9996f)
                lineTo(10.0002f, 15.0005f)
                curveTo(10.5524f, 15.0006f, 11.0001f, 15.4484f, 11f, 16.0006f)
                curveTo(10.9999f, 16.5529f, 10.5521f, 17.0006f, 9.99985f, 17.0005f)
                lineTo(3.09983f, 16.9994f)
                curveTo(2.49239f, 16.9994f, 2f, 16.5069f, 2f, 15.8994f)
                verticalLineTo(9.00049f)
                curveTo(2f, 8.4482f, 2.44772f, 8.00049f, 3f, 8.00049f)
                close()
            }
        }.build()
        // Safe to force-unwrap here because the field was just assigned above.
        return _historyBeginning!!
    }

/**
 * Cache for the built icon. It is null until HistoryBeginning is first read.
 */
private var _historyBeginning: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x24.HistoryBeginning,
            ""
        )
    }
}

/*
 * Defines a 24 by 24 dp vector icon as an extension property on UnaIcons.x24, built from one
 * even-odd filled path and kept in a file-level cache. The first read of BoxOpened runs
 * ImageVector.Builder and stores the result in _boxOpened, and later reads return that stored
 * instance instead of rebuilding it. The preview at the end reads the property the same way any
 * caller does.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector after the first read of BoxOpened; null until then. It is private to this
 * file, so only the getter below writes it.
 */
private var _boxOpened: ImageVector? = null

val UnaIcons.x24.BoxOpened: ImageVector
    get() {
        // The elvis operator returns the cached vector when one exists. Otherwise it builds a new
        // one, and also() stores it before returning. Viewport and default size are both 24, so
        // one path unit maps to one dp at the default size.
        return _boxOpened ?: ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BoxOpened",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd decides which areas get filled. Each later subpath lies inside the outer
            // outline, so the areas it encloses are crossed twice and stay unfilled, which leaves
            // cut-out shapes. The black fill is normally replaced at draw time, because Material3
            // Icon applies its tint, which defaults to the current content color.
            path(
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            ) {
                // The outer outline starts at the top center (12, 1.0022). It runs down the left
                // side to the bottom point (12, 23) and back up the right side, and its bounds
                // span x 2 to 22.
                moveTo(12.0f, 1.0022f)
                curveTo(11.4742f, 1.0022f, 10.9577f, 1.14038f, 10.5021f, 1.40289f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.5f, 5.40412f)
                curveTo(3.12945f, 5.61806f, 2.80996f, 5.90818f, 2.56194f, 6.25409f)
                curveTo(2.50226f, 6.31407f, 2.44927f, 6.38266f, 2.4049f, 6.45936f)
                curveTo(2.3668f, 6.52523f, 2.33704f, 6.59364f, 2.31531f, 6.66337f)
                curveTo(2.10878f, 7.07752f, 2.00048f, 7.53466f, 2.0f, 7.99912f)
                verticalLineTo(8.00015f)
                verticalLineTo(16.0001f)
                verticalLineTo(16.0012f)
                curveTo(2.00054f, 16.5273f, 2.13941f, 17.044f, 2.40269f, 17.4994f)
                curveTo(2.66597f, 17.9549f, 3.04439f, 18.3331f, 3.5f, 18.5962f)
                lineTo(3.50386f, 18.5984f)
                lineTo(10.5f, 22.5962f)
                lineTo(10.5022f, 22.5975f)
                curveTo(10.9357f, 22.8472f, 11.4243f, 22.9844f, 11.9236f, 22.9971f)
                curveTo(11.9488f, 22.999f, 11.9743f, 23.0f, 12.0f, 23.0f)
                curveTo(12.0257f, 23.0f, 12.0512f, 22.999f, 12.0764f, 22.9971f)
                curveTo(12.5757f, 22.9844f, 13.0644f, 22.8472f, 13.4978f, 22.5974f)
                lineTo(13.5f, 22.5962f)
                lineTo(20.4961f, 18.5984f)
                lineTo(20.5f, 18.5962f)
                curveTo(20.9556f, 18.3331f, 21.334f, 17.9549f, 21.5973f, 17.4994f)
                curveTo(21.8606f, 17.044f, 21.9995f, 16.5273f, 22.0f, 16.0012f)
                verticalLineTo(16.0001f)
                verticalLineTo(8.00015f)
                verticalLineTo(7.99912f)
                curveTo(21.9995f, 7.53666f, 21.8922f, 7.08146f, 21.6874f, 6.66872f)
                curveTo(21.6655f, 6.59715f, 21.6352f, 6.52692f, 21.5961f, 6.45936f)
                curveTo(21.5509f, 6.38115f, 21.4966f, 6.31136f, 21.4355f, 6.25055f)
                curveTo(21.1879f, 5.9062f, 20.8693f, 5.61732f, 20.5f, 5.40411f)
                lineTo(20.4961f, 5.4019f)
                lineTo(13.5f, 1.40412f)
                lineTo(13.4979f, 1.40292f)
                curveTo(13.0424f, 1.14039f, 12.5258f, 1.0022f, 12.0f, 1.0022f)
                close()
                // The right-hand cut-out, a four-sided region between x 13 and 20 with a rounded
                // lower-right corner.
                moveTo(19.5f, 16.8641f)
                lineTo(13.0f, 20.5784f)
                verticalLineTo(12.5872f)
                lineTo(20.0f, 8.53791f)
                verticalLineTo(15.9991f)
                curveTo(19.9998f, 16.1745f, 19.9535f, 16.3467f, 19.8658f, 16.4985f)
                curveTo(19.7783f, 16.6498f, 19.6527f, 16.7756f, 19.5016f, 16.8632f)
                lineTo(19.5f, 16.8641f)
                close()
                // The left-hand cut-out, which mirrors the right one between x 4 and 11.
                moveTo(11.0f, 20.5784f)
                verticalLineTo(12.5866f)
                lineTo(4.0f, 8.53733f)
                verticalLineTo(15.9996f)
                curveTo(4.00026f, 16.1748f, 4.04654f, 16.3468f, 4.13423f, 16.4985f)
                curveTo(4.22169f, 16.6498f, 4.34726f, 16.7756f, 4.49842f, 16.8632f)
                lineTo(4.5f, 16.8641f)
                lineTo(11.0f, 20.5784f)
                close()
                // The upper cut-out, a region near the top bounded by (5.04, 6.83), (8.57, 8.87)
                // and (15.45, 4.82), with a rounded top near (12, 3).
                moveTo(15.4514f, 4.8227f)
                lineTo(12.5039f, 3.13839f)
                lineTo(12.5f, 3.13618f)
                lineTo(12.5f, 3.13617f)
                curveTo(12.348f, 3.0484f, 12.1755f, 3.0022f, 12.0f, 3.0022f)
                curveTo(11.8245f, 3.0022f, 11.652f, 3.0484f, 11.5f, 3.13617f)
                lineTo(11.4961f, 3.1384f)
                lineTo(11.4961f, 3.13839f)
                lineTo(5.03929f, 6.82801f)
                lineTo(8.57017f, 8.87049f)
                lineTo(15.4514f, 4.8227f)
                close()
            }
        }.build().also { _boxOpened = it }
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it in the preview.
        Icon(imageVector = UnaIcons.x24.BoxOpened, contentDescription = null)
    }
}

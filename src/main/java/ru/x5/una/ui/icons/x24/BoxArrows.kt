/*
 * Defines a 24 by 24 vector icon as an extension property on UnaIcons.x24, building its
 * ImageVector on the first read and keeping it in a private file-level variable for later reads.
 * The getter checks that variable and returns it when set. Otherwise it runs ImageVector.Builder
 * with one filled path made of five closed subpaths, stores the result and returns it. A preview
 * composable draws the icon inside UnaThemeV2 so it can be viewed in the IDE.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built icon. It is null until the getter first completes, and after that every read
 * returns this same instance instead of rebuilding the path data.
 */
private var _boxArrows: ImageVector? = null

val UnaIcons.x24.BoxArrows: ImageVector
    get() {
        // Cached path: once the vector exists, the whole builder block below is skipped.
        if (_boxArrows != null) {
            return _boxArrows!!
        }
        // The default size equals the viewport size, so at the default size one viewport unit is
        // one dp. Drawn at 48.dp, every coordinate doubles, so the point 12,12 lands at 24dp,24dp.
        _boxArrows = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BoxArrows",
            defaultWidth = 24.dp, 
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Uses a solid black fill and no stroke, so the stroke width, cap, join and miter
            // values have no visible effect. A colorFilter supplied when drawing, as Image allows,
            // can replace the black. EvenOdd fill leaves unpainted any area that two subpaths both
            // cover.
            path(
                fill = SolidColor(Color(0xFF000000)), 
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath is the outer outline and spans roughly x 2 to 22 and y 1 to
                // 23. The second and third subpaths lie inside it, so under EvenOdd they become
                // cut-outs.
                moveTo(10.5021f, 1.40289f)
                curveTo(10.9577f, 1.14038f, 11.4742f, 1.0022f, 12.0f, 1.0022f)
                curveTo(12.5258f, 1.0022f, 13.0424f, 1.14039f, 13.4979f, 1.40292f)
                lineTo(13.5f, 1.40412f)
                lineTo(20.4961f, 5.4019f)
                lineTo(20.5f, 5.40411f)
                curveTo(20.8693f, 5.61732f, 21.1879f, 5.9062f, 21.4355f, 6.25055f)
                curveTo(21.4966f, 6.31136f, 21.5509f, 6.38115f, 21.5961f, 6.45936f)
                curveTo(21.6352f, 6.52692f, 21.6655f, 6.59715f, 21.6874f, 6.66872f)
                curveTo(21.8922f, 7.08146f, 21.9995f, 7.53666f, 22.0f, 7.99912f)
                verticalLineTo(8.00015f)
                verticalLineTo(9.25011f)
                // These two curves form a rounded cap of radius 1: they run from 22,9.25 through
                // 21,10.25 to 20,9.25. The outline then rises to 8.54 before heading inward.
                curveTo(22.0f, 9.80239f, 21.5523f, 10.2501f, 21.0f, 10.2501f)
                curveTo(20.4477f, 10.2501f, 20.0f, 9.80239f, 20.0f, 9.25011f)
                verticalLineTo(8.53791f)
                lineTo(13.0f, 12.5872f)
                verticalLineTo(20.5784f)
                lineTo(13.3789f, 20.3619f)
                curveTo(13.8584f, 20.0879f, 14.4692f, 20.2545f, 14.7432f, 20.734f)
                curveTo(15.0173f, 21.2135f, 14.8507f, 21.8244f, 14.3711f, 22.0984f)
                lineTo(13.5f, 22.5962f)
                lineTo(13.4978f, 22.5974f)
                curveTo(13.1806f, 22.7802f, 12.8338f, 22.9027f, 12.4749f, 22.9603f)
                curveTo(12.3336f, 23.0366f, 12.1719f, 23.08f, 12.0f, 23.08f)
                curveTo(11.8281f, 23.08f, 11.6664f, 23.0366f, 11.5251f, 22.9603f)
                curveTo(11.1662f, 22.9027f, 10.8195f, 22.7802f, 10.5022f, 22.5975f)
                lineTo(10.5f, 22.5962f)
                lineTo(3.50386f, 18.5984f)
                lineTo(3.5f, 18.5962f)
                curveTo(3.04439f, 18.3331f, 2.66597f, 17.9549f, 2.40269f, 17.4994f)
                curveTo(2.13941f, 17.044f, 2.00054f, 16.5273f, 2.0f, 16.0012f)
                verticalLineTo(16.0001f)
                verticalLineTo(8.00015f)
                verticalLineTo(7.99912f)
                curveTo(2.00048f, 7.53466f, 2.10878f, 7.07752f, 2.31531f, 6.66337f)
                curveTo(2.33704f, 6.59364f, 2.3668f, 6.52523f, 2.4049f, 6.45936f)
                curveTo(2.44927f, 6.38266f, 2.50226f, 6.31407f, 2.56194f, 6.25409f)
                curveTo(2.80996f, 5.90818f, 3.12945f, 5.61806f, 3.5f, 5.40412f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.50386f, 5.4019f)
                lineTo(10.5021f, 1.40289f)
                close()
                // The second subpath stays inside the outer outline, so it shows as a hole.
                moveTo(11.0f, 20.5784f)
                verticalLineTo(12.5866f)
                lineTo(4.0f, 8.53733f)
                verticalLineTo(15.9996f)
                curveTo(4.00026f, 16.1748f, 4.04654f, 16.3468f, 4.13423f, 16.4985f)
                curveTo(4.22169f, 16.6498f, 4.34726f, 16.7756f, 4.49842f, 16.8632f)
                lineTo(4.5f, 16.8641f)
                lineTo(11.0f, 20.5784f)
                close()
                // The third subpath is also a hole. It ends with a short arc around 12,3.
                moveTo(12.5039f, 3.13839f)
                lineTo(18.9612f, 6.8283f)
                lineTo(12.0005f, 10.8548f)
                lineTo(5.03929f, 6.82801f)
                lineTo(11.4961f, 3.13839f)
                lineTo(11.4961f, 3.1384f)
                lineTo(11.5f, 3.13617f)
                curveTo(11.652f, 3.0484f, 11.8245f, 3.0022f, 12.0f, 3.0022f)
                curveTo(12.1755f, 3.0022f, 12.348f, 3.0484f, 12.5f, 3.13617f)
                lineTo(12.5f, 3.13618f)
                lineTo(12.5039f, 3.13839f)
                close()
                // The fourth subpath reaches x 24, the right edge of the viewport, so this shape
                // touches the icon bounds. It sits beside the outer outline rather than inside it,
                // so EvenOdd paints it.
                moveTo(15.0f, 19.5f)
                curveTo(15.0f, 19.7652f, 15.1054f, 20.0196f, 15.2929f, 20.2071f)
                lineTo(17.2929f, 22.2071f)
                curveTo(17.6834f, 22.5976f, 18.3166f, 22.5976f, 18.7071f, 22.2071f)
                curveTo(19.0976f, 21.8166f, 19.0976f, 21.1834f, 18.7071f, 20.7929f)
                lineTo(18.4142f, 20.5f)
                horizontalLineTo(23.0f)
                curveTo(23.5523f, 20.5f, 24.0f, 20.0523f, 24.0f, 19.5f)
                curveTo(24.0f, 18.9477f, 23.5523f, 18.5f, 23.0f, 18.5f)
                horizontalLineTo(18.4142f)
                lineTo(18.7071f, 18.2071f)
                curveTo(19.0976f, 17.8166f, 19.0976f, 17.1834f, 18.7071f, 16.7929f)
                curveTo(18.3166f, 16.4024f, 17.6834f, 16.4024f, 17.2929f, 16.7929f)
                lineTo(15.2929f, 18.7929f)
                curveTo(15.1054f, 18.9804f, 15.0f, 19.2348f, 15.0f, 19.5f)
                close()
                // The fifth subpath also touches the right edge, at 24,14, and is painted for the
                // same reason.
                moveTo(23.7071f, 13.2929f)
                curveTo(23.8946f, 13.4804f, 24.0f, 13.7348f, 24.0f, 14.0f)
                curveTo(24.0f, 14.2652f, 23.8946f, 14.5196f, 23.7071f, 14.7071f)
                lineTo(21.7071f, 16.7071f)
                curveTo(21.3166f, 17.0976f, 20.6834f, 17.0976f, 20.2929f, 16.7071f)
                curveTo(19.9024f, 16.3166f, 19.9024f, 15.6834f, 20.2929f, 15.2929f)
                lineTo(20.5858f, 15.0f)
                horizontalLineTo(16.0f)
                curveTo(15.4477f, 15.0f, 15.0f, 14.5523f, 15.0f, 14.0f)
                curveTo(15.0f, 13.4477f, 15.4477f, 13.0f, 16.0f, 13.0f)
                horizontalLineTo(20.5858f)
                lineTo(20.2929f, 12.7071f)
                curveTo(19.9024f, 12.3166f, 19.9024f, 11.6834f, 20.2929f, 11.2929f)
                curveTo(20.6834f, 10.9024f, 21.3166f, 10.9024f, 21.7071f, 11.2929f)
                lineTo(23.7071f, 13.2929f)
                close()
            }
        }.build()
        // This value is non-null because it was assigned just above within the same call.
        return _boxArrows!!
    }

/**
 * Runs only in the IDE preview. UnaThemeV2 supplies the theme's composition locals to the Image. A
 * null contentDescription gives the image no accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x24.BoxArrows,
            contentDescription = null
        )
    }
}

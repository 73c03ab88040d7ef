/*
 * Supplies a 24 by 24 crossed-out eye icon as an extension property on UnaIcons.x24. It is built
 * lazily into a private file-level variable, so every read after the first returns the same
 * ImageVector. The path is made of four closed subpaths filled black with the even-odd rule, so
 * pieces lying inside another subpath become holes. A preview composable renders it inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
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

val UnaIcons.x24.EyeCrossed: ImageVector
    get() {
        // The double-bang is needed because a mutable top-level property is not smart-cast after
        // the null check.
        if (_eyeCrossed != null) {
            return _eyeCrossed!!
        }
        _eyeCrossed = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EyeCrossed",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the fill is painted, because stroke is null, and Icon's tint replaces the
            // black.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This subpath rounds the upper end of the diagonal bar, follows the outline's
                // right and lower edge to (7.29, 18.12), and returns along the bar. The bar and
                // the lower-right outline are therefore one shape, and the bar fills the band
                // where x + y runs from about 22.58 to 25.42.
                moveTo(20.2929f, 2.29289f)
                curveTo(20.6834f, 1.90237f, 21.3166f, 1.90237f, 21.7071f, 2.29289f)
                curveTo(22.0976f, 2.68342f, 22.0976f, 3.31658f, 21.7071f, 3.70711f)
                lineTo(18.6103f, 6.80387f)
                curveTo(20.3552f, 7.83629f, 21.8376f, 9.2647f, 22.9335f, 10.9645f)
                curveTo(23.3401f, 11.5952f, 23.3401f, 12.4048f, 22.9335f, 13.0355f)
                curveTo(20.6214f, 16.6218f, 16.5888f, 19.0f, 12.0001f, 19.0f)
                curveTo(10.3398f, 19.0f, 8.75234f, 18.6887f, 7.29281f, 18.1214f)
                lineTo(3.70711f, 21.7071f)
                curveTo(3.31658f, 22.0976f, 2.68342f, 22.0976f, 2.29289f, 21.7071f)
                curveTo(1.90237f, 21.3166f, 1.90237f, 20.6834f, 2.29289f, 20.2929f)
                lineTo(20.2929f, 2.29289f)
                close()
                // This clipped circle and the piece starting at (16.89, 8.52) lie inside the
                // previous shape, so even-odd filling turns them into holes. Their straight edges
                // sit on the bar's lower edge, where x + y is about 25.41.
                moveTo(9.96805f, 15.4462f)
                curveTo(10.5636f, 15.7981f, 11.2582f, 16.0f, 12.0001f, 16.0f)
                curveTo(14.2092f, 16.0f, 16.0001f, 14.2091f, 16.0001f, 12.0f)
                curveTo(16.0001f, 11.2582f, 15.7981f, 10.5635f, 15.4462f, 9.968f)
                lineTo(9.96805f, 15.4462f)
                close()
                moveTo(16.8908f, 8.52344f)
                curveTo(17.5892f, 9.50426f, 18.0f, 10.7042f, 18.0f, 12.0f)
                curveTo(18.0f, 13.5799f, 17.3894f, 15.0172f, 16.3912f, 16.0888f)
                curveTo(18.3729f, 15.2251f, 20.0512f, 13.7943f, 21.2213f, 12.0f)
                curveTo(20.2019f, 10.4368f, 18.7968f, 9.14953f, 17.1414f, 8.27277f)
                lineTo(16.8908f, 8.52344f)
                close()
                // The straight edges of this upper-left outline end at points where x + y is about
                // 19.88, such as (11.88, 8.0) and (6.23, 13.65). That leaves an unfilled gap of
                // about 2.7 in x + y, roughly 1.9 units across, beside the bar.
                moveTo(12.0001f, 5.0f)
                curveTo(12.8961f, 5.0f, 13.7708f, 5.09067f, 14.6157f, 5.26329f)
                lineTo(11.8771f, 8.00185f)
                curveTo(9.76568f, 8.06558f, 8.06563f, 9.76563f, 8.0019f, 11.8771f)
                lineTo(6.2296f, 13.6494f)
                curveTo(6.0801f, 13.1253f, 6.00005f, 12.572f, 6.00005f, 12.0f)
                curveTo(6.00005f, 10.4201f, 6.61068f, 8.98283f, 7.60881f, 7.91132f)
                curveTo(5.62717f, 8.775f, 3.94897f, 10.2057f, 2.7789f, 12.0f)
                curveTo(3.44138f, 13.0159f, 4.26675f, 13.9152f, 5.21786f, 14.6611f)
                lineTo(3.7951f, 16.0839f)
                curveTo(2.73328f, 15.2189f, 1.81087f, 14.1898f, 1.06668f, 13.0355f)
                curveTo(0.660063f, 12.4048f, 0.660064f, 11.5952f, 1.06668f, 10.9645f)
                curveTo(3.37884f, 7.37818f, 7.41144f, 5.0f, 12.0001f, 5.0f)
                close()
            }
        }.build()
        return _eyeCrossed!!
    }

/**
 * This holds the built vector and stays null until EyeCrossed is first read.
 */
private var _eyeCrossed: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    // The preview tints with LocalContentColor.current and omits the content description.
    UnaThemeV2 {
        Icon(
            tint = LocalContentColor.current,
            imageVector = UnaIcons.x24.EyeCrossed,
            contentDescription = null
        )
    }
}

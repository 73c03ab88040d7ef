/*
 * Defines the filled form of the tag icon as a lazily built, cached 24 by 24 ImageVector extension
 * on UnaIcons.x24, along with a private preview in UnaThemeV2. The tag body is one solid contour
 * with a notch cut around the arrow's starting end. Under EvenOdd filling, the dot subpath
 * overlaps the solid body and so shows as a hole, while the arrow lies in the notch and draws
 * solid.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the first read of the property below, then kept for reuse.
 */
private var _priceTagDownFilled: ImageVector? = null

public val UnaIcons.x24.PriceTagDownFilled: ImageVector
    get() {
        // Skips rebuilding when a vector is already cached.
        if (_priceTagDownFilled != null) {
            return _priceTagDownFilled!!
        }
        // With the viewport matching the 24dp default size, coordinates map one to one onto dp.
        _priceTagDownFilled = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PriceTagDownFilled", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd makes areas covered by two subpaths unfilled, which is how the dot becomes a
            // hole in the solid body.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd)
            {
                // Outlines the whole tag as a filled shape and goes around the arrow's rounded
                // start; the notch edge is about 2.5 units from (12, 13), while the shaft edge is
                // 1 unit away, leaving a clear gap between body and arrow.
                moveTo(20.0169f, 12.3065f)
                lineTo(17.4295f, 14.8939f)
                lineTo(13.7678f, 11.2322f)
                curveTo(12.7915f, 10.2559f, 11.2085f, 10.2559f, 10.2322f, 11.2322f)
                curveTo(9.25592f, 12.2085f, 9.25592f, 13.7915f, 10.2322f, 14.7678f)
                lineTo(13.8939f, 18.4295f)
                lineTo(11.8717f, 20.4517f)
                curveTo(11.0907f, 21.2327f, 9.82433f, 21.2327f, 9.04328f, 20.4517f)
                lineTo(3.17584f, 14.5842f)
                curveTo(2.39479f, 13.8032f, 2.39479f, 12.5369f, 3.17584f, 11.7558f)
                lineTo(11.321f, 3.6106f)
                curveTo(11.6961f, 3.23553f, 12.2048f, 3.02481f, 12.7353f, 3.02481f)
                lineTo(18.6027f, 3.02481f)
                curveTo(19.7073f, 3.02481f, 20.6027f, 3.92025f, 20.6027f, 5.02481f)
                verticalLineTo(10.8923f)
                curveTo(20.6027f, 11.4227f, 20.392f, 11.9314f, 20.0169f, 12.3065f)
                close()
                // Circle of radius about 1 around (16.85, 6.78); it lies inside the solid body, so
                // the even-odd rule leaves it unfilled.
                moveTo(16.1423f, 7.48533f)
                curveTo(16.5328f, 7.87586f, 17.1659f, 7.87586f, 17.5565f, 7.48533f)
                curveTo(17.947f, 7.09481f, 17.947f, 6.46164f, 17.5565f, 6.07112f)
                curveTo(17.1659f, 5.6806f, 16.5328f, 5.6806f, 16.1423f, 6.07112f)
                curveTo(15.7517f, 6.46164f, 15.7517f, 7.09481f, 16.1423f, 7.48533f)
                close()
                // Same arrow geometry as in the outline icon, a 2-unit-wide shaft ending in a
                // right-angled head at the lower right; it lies outside the body contour, so it
                // draws solid.
                moveTo(12.7071f, 12.2929f)
                curveTo(12.3166f, 11.9024f, 11.6834f, 11.9024f, 11.2929f, 12.2929f)
                curveTo(10.9024f, 12.6834f, 10.9024f, 13.3166f, 11.2929f, 13.7071f)
                lineTo(18.5858f, 21.0f)
                horizontalLineTo(15.0f)
                curveTo(14.4477f, 21.0f, 14.0f, 21.4477f, 14.0f, 22.0f)
                curveTo(14.0f, 22.5523f, 14.4477f, 23.0f, 15.0f, 23.0f)
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 23.0f, 22.0f, 22.5523f, 22.0f, 22.0f)
                verticalLineTo(16.0f)
                curveTo(22.0f, 15.4477f, 21.5523f, 15.0f, 21.0f, 15.0f)
                curveTo(20.4477f, 15.0f, 20.0f, 15.4477f, 20.0f, 16.0f)
                verticalLineTo(19.5858f)
                lineTo(12.7071f, 12.2929f)
                close()
            }
        }
        .build()
        // Hands back the freshly cached vector.
        return _priceTagDownFilled!!
    }

/**
 * Design-time preview only; it is private, so it does not clash with the preview of the same name
 * in the outline icon's file.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.PriceTagDownFilled, contentDescription = null)
    }
}

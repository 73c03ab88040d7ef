/*
 * Builds a 24 by 24 vector icon once, on first access, and then hands back the same cached
 * ImageVector each time. The getter fills a file-private nullable field, so every later read skips
 * construction. The single even-odd path draws two rounded rectangles side by side, each with a
 * glyph cut out of it. A private preview renders the icon inside the v2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The getter is the only code that writes the cache field, and it returns the field directly once
 * it is set.
 */
val UnaIcons.x24.Counter: ImageVector
    get() {
        // A non-null field means an earlier call already built the vector, so no new Builder or
        // path objects are made.
        if (_counter != null) {
            return _counter!!
        }
        // The viewport matches the 24 dp default size, so one path unit equals one dp when the
        // icon is drawn at its default size.
        _counter = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Counter",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With the even-odd fill rule, each nested contour flips filled and empty. The
            // rectangle is filled, the glyph inside it is left empty, and the glyph's inner loop
            // is filled again. That is why no separate stroke or background is needed. The black
            // fill is normally replaced by the tint that Icon applies.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The left rectangle spans x 2 to 11 and y 3 to 21. Each curveTo rounds a corner
                // with radius 1, because its control points sit 0.44772 in from the corner, the
                // usual cubic quarter-circle offset.
                moveTo(2.0f, 4.0f)
                curveTo(2.0f, 3.44772f, 2.44772f, 3.0f, 3.0f, 3.0f)
                horizontalLineTo(10.0f)
                curveTo(10.5523f, 3.0f, 11.0f, 3.44772f, 11.0f, 4.0f)
                verticalLineTo(20.0f)
                curveTo(11.0f, 20.5523f, 10.5523f, 21.0f, 10.0f, 21.0f)
                horizontalLineTo(3.0f)
                curveTo(2.44772f, 21.0f, 2.0f, 20.5523f, 2.0f, 20.0f)
                verticalLineTo(4.0f)
                close()
                // This outer contour of the left glyph lies fully inside the left rectangle,
                // between x 4 and 9 and y 8 and 16, so the even-odd rule turns it into a hole.
                moveTo(6.40079f, 8.0f)
                curveTo(7.49537f, 8.0f, 8.24603f, 8.5195f, 8.65278f, 9.55851f)
                curveTo(8.88426f, 10.1472f, 9.0f, 10.922f, 9.0f, 11.883f)
                curveTo(9.0f, 12.8156f, 8.88922f, 13.594f, 8.66766f, 14.2181f)
                curveTo(8.24438f, 15.406f, 7.46726f, 16.0f, 6.33631f, 16.0f)
                curveTo(5.79729f, 16.0f, 5.31283f, 15.8298f, 4.88294f, 15.4894f)
                curveTo(4.45304f, 15.1454f, 4.20668f, 14.6454f, 4.14385f, 13.9894f)
                // This straight segment joins the lower tail of the glyph's outline back towards
                // its inner curve at y 13.9894.
                horizontalLineTo(5.55258f)
                curveTo(5.58565f, 14.2163f, 5.67493f, 14.4007f, 5.82044f, 14.5426f)
                curveTo(5.96594f, 14.6844f, 6.15939f, 14.7553f, 6.40079f, 14.7553f)
                curveTo(6.86706f, 14.7553f, 7.19444f, 14.4787f, 7.38294f, 13.9255f)
                curveTo(7.48545f, 13.6206f, 7.54993f, 13.1755f, 7.57639f, 12.5904f)
                curveTo(7.44742f, 12.7642f, 7.31018f, 12.8972f, 7.16468f, 12.9894f)
                curveTo(6.90013f, 13.1596f, 6.5744f, 13.2447f, 6.1875f, 13.2447f)
                curveTo(5.61541f, 13.2447f, 5.1078f, 13.0337f, 4.66468f, 12.6117f)
                curveTo(4.22156f, 12.1862f, 4.0f, 11.5745f, 4.0f, 10.7766f)
                curveTo(4.0f, 9.95035f, 4.22156f, 9.28191f, 4.66468f, 8.77128f)
                curveTo(5.11111f, 8.25709f, 5.68981f, 8.0f, 6.40079f, 8.0f)
                close()
                // This closed loop lies inside the glyph's outline, so its area is filled again
                // and appears as an island inside the hole.
                moveTo(7.04563f, 11.8298f)
                curveTo(7.3664f, 11.6099f, 7.52679f, 11.2287f, 7.52679f, 10.6862f)
                curveTo(7.52679f, 10.25f, 7.43089f, 9.90426f, 7.23909f, 9.64894f)
                curveTo(7.0506f, 9.39362f, 6.79101f, 9.26596f, 6.46032f, 9.26596f)
                curveTo(6.21892f, 9.26596f, 6.01224f, 9.33865f, 5.84028f, 9.48404f)
                curveTo(5.56911f, 9.71099f, 5.43353f, 10.0957f, 5.43353f, 10.6383f)
                curveTo(5.43353f, 11.0957f, 5.51951f, 11.4397f, 5.69147f, 11.6702f)
                curveTo(5.86673f, 11.8972f, 6.13459f, 12.0106f, 6.49504f, 12.0106f)
                curveTo(6.69015f, 12.0106f, 6.87368f, 11.9504f, 7.04563f, 11.8298f)
                close()
                // The right half repeats the left half moved 11 units along x. For example, 2
                // becomes 13, 11 becomes 22, and 6.40079 becomes 17.4008, while every y stays the
                // same.
                moveTo(13.0f, 4.0f)
                curveTo(13.0f, 3.44772f, 13.4477f, 3.0f, 14.0f, 3.0f)
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 3.0f, 22.0f, 3.44772f, 22.0f, 4.0f)
                verticalLineTo(20.0f)
                curveTo(22.0f, 20.5523f, 21.5523f, 21.0f, 21.0f, 21.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 21.0f, 13.0f, 20.5523f, 13.0f, 20.0f)
                verticalLineTo(4.0f)
                close()
                // This is the right glyph's outer contour, a hole in the right rectangle that
                // matches the left one at x plus 11.
                moveTo(17.4008f, 8.0f)
                curveTo(18.4954f, 8.0f, 19.246f, 8.5195f, 19.6528f, 9.55851f)
                curveTo(19.8843f, 10.1472f, 20.0f, 10.922f, 20.0f, 11.883f)
                curveTo(20.0f, 12.8156f, 19.8892f, 13.594f, 19.6677f, 14.2181f)
                curveTo(19.2444f, 15.406f, 18.4673f, 16.0f, 17.3363f, 16.0f)
                curveTo(16.7973f, 16.0f, 16.3128f, 15.8298f, 15.8829f, 15.4894f)
                curveTo(15.453f, 15.1454f, 15.2067f, 14.6454f, 15.1438f, 13.9894f)
                horizontalLineTo(16.5526f)
                curveTo(16.5856f, 14.2163f, 16.6749f, 14.4007f, 16.8204f, 14.5426f)
                curveTo(16.9659f, 14.6844f, 17.1594f, 14.7553f, 17.4008f, 14.7553f)
                curveTo(17.8671f, 14.7553f, 18.1944f, 14.4787f, 18.3829f, 13.9255f)
                curveTo(18.4855f, 13.6206f, 18.5499f, 13.1755f, 18.5764f, 12.5904f)
                curveTo(18.4474f, 12.7642f, 18.3102f, 12.8972f, 18.1647f, 12.9894f)
                curveTo(17.9001f, 13.1596f, 17.5744f, 13.2447f, 17.1875f, 13.2447f)
                curveTo(16.6154f, 13.2447f, 16.1078f, 13.0337f, 15.6647f, 12.6117f)
                curveTo(15.2216f, 12.1862f, 15.0f, 11.5745f, 15.0f, 10.7766f)
                curveTo(15.0f, 9.95035f, 15.2216f, 9.28191f, 15.6647f, 8.77128f)
                curveTo(16.1111f, 8.25709f, 16.6898f, 8.0f, 17.4008f, 8.0f)
                close()
                moveTo(18.0456f, 11.8298f)
                curveTo(18.3664f, 11.6099f, 18.5268f, 11.2287f, 18.5268f, 10.6862f)
                curveTo(18.5268f, 10.25f, 18.4309f, 9.90426f, 18.2391f, 9.64894f)
                curveTo(18.0506f, 9.39362f, 17.791f, 9.26596f, 17.4603f, 9.26596f)
                curveTo(17.2189f, 9.26596f, 17.0122f, 9.33865f, 16.8403f, 9.48404f)
                curveTo(16.5691f, 9.71099f, 16.4335f, 10.0957f, 16.4335f, 10.6383f)
                curveTo(16.4335f, 11.0957f, 16.5195f, 11.4397f, 16.6915f, 11.6702f)
                curveTo(16.8667f, 11.8972f, 17.1346f, 12.0106f, 17.495f, 12.0106f)
                curveTo(17.6901f, 12.0106f, 17.8737f, 11.9504f, 18.0456f, 11.8298f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion cannot fail here.
        return _counter!!
    }

/**
 * The underscore name would break the lint naming rule for object properties, so that check is
 * turned off for this backing field.
 */
@Suppress("ObjectPropertyName")
private var _counter: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The icon is wrapped in the v2 theme so that the preview tint comes from that theme's content
    // color. A null contentDescription marks the icon as decorative for accessibility.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Counter, contentDescription = null)
    }
}

/*
 * Defines a lazily built 24 by 24 vector icon as an extension property on UnaIcons.x24, made of
 * two identical halves. The getter builds the ImageVector on first access, stores it in the
 * file-private _counter, and returns that stored instance on later reads. Each half is a filled
 * rounded rectangle with a shape cut out of it by the even-odd fill rule, and a smaller loop
 * inside that cut-out filled again.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.Counter: ImageVector
    get() {
        // Reading the cache into a local lets the smart cast to non-null apply, which the mutable
        // top-level var itself wouldn't allow.
        val current = _counter
        if (current != null) return current
        // The name is only a label for the vector. Default size and viewport are both 24, so one
        // path unit maps to 1 dp when the icon is drawn at its default size.
        return ImageVector.Builder(
            "ru.x5.una.ui.theme.v2.UnaThemeV2.Counter",
            24.dp,
            24.dp,
            24f,
            24f,
        ).apply {
            // With stroke null only the fill is drawn, so the stroke width, cap, join and miter
            // values have no visible effect. EvenOdd matters here: each nested subpath flips a
            // region between filled and empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The left rounded rectangle spans x 2 to 11 and y 3 to 21 with corner radius 1.
                // The control offsets such as 2.44772 = 3 − 0.55228 use the usual cubic
                // approximation of a quarter circle, about 0.5523 times the radius.
                moveTo(2f, 4f)
                curveTo(2f, 3.44772f, 2.44772f, 3f, 3f, 3f)
                horizontalLineTo(10f)
                curveTo(10.5523f, 3f, 11f, 3.44772f, 11f, 4f)
                verticalLineTo(20f)
                curveTo(11f, 20.5523f, 10.5523f, 21f, 10f, 21f)
                horizontalLineTo(3f)
                curveTo(2.44772f, 21f, 2f, 20.5523f, 2f, 20f)
                verticalLineTo(4f)
                close()
                // This outline lies wholly inside the rectangle, so even-odd makes it a hole. It
                // starts and closes at (6.40079, 8).
                moveTo(6.40079f, 8f)
                curveTo(7.49537f, 8f, 8.24603f, 8.5195f, 8.65278f, 9.55851f)
                curveTo(8.88426f, 10.1472f, 9f, 10.922f, 9f, 11.883f)
                curveTo(9f, 12.8156f, 8.88922f, 13.594f, 8.66766f, 14.2181f)
                curveTo(8.24438f, 15.406f, 7.46726f, 16f, 6.33631f, 16f)
                curveTo(5.79729f, 16f, 5.31283f, 15.8298f, 4.88294f, 15.4894f)
                curveTo(4.45304f, 15.1454f, 4.20668f, 14.6454f, 4.14385f, 13.9894f)
                horizontalLineTo(5.55258f)
                curveTo(5.58565f, 14.2163f, 5.67493f, 14.4007f, 5.82044f, 14.5426f)
                curveTo(5.96594f, 14.6844f, 6.15939f, 14.7553f, 6.40079f, 14.7553f)
                curveTo(6.86706f, 14.7553f, 7.19444f, 14.4787f, 7.38294f, 13.9255f)
                curveTo(7.48545f, 13.6206f, 7.54993f, 13.1755f, 7.57639f, 12.5904f)
                curveTo(7.44742f, 12.7642f, 7.31018f, 12.8972f, 7.16468f, 12.9894f)
                curveTo(6.90013f, 13.1596f, 6.5744f, 13.2447f, 6.1875f, 13.2447f)
                curveTo(5.61541f, 13.2447f, 5.1078f, 13.0337f, 4.66468f, 12.6117f)
                curveTo(4.22156f, 12.1862f, 4f, 11.5745f, 4f, 10.7766f)
                curveTo(4f, 9.95035f, 4.22156f, 9.28191f, 4.66468f, 8.77128f)
                curveTo(5.11111f, 8.25709f, 5.68981f, 8f, 6.40079f, 8f)
                close()
                // This loop sits inside the hole above, at x about 5.43 to 7.53 and y about 9.27
                // to 12.01. Being nested two levels deep, it is filled again.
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
                // The right half repeats the left subpaths shifted 11 units along x: 2 becomes 13,
                // and 6.40079 becomes 17.4008 after rounding. Edits to one half must be mirrored
                // in the other to keep them matching.
                moveTo(13f, 4f)
                curveTo(13f, 3.44772f, 13.4477f, 3f, 14f, 3f)
                horizontalLineTo(21f)
                curveTo(21.5523f, 3f, 22f, 3.44772f, 22f, 4f)
                verticalLineTo(20f)
                curveTo(22f, 20.5523f, 21.5523f, 21f, 21f, 21f)
                horizontalLineTo(14f)
                curveTo(13.4477f, 21f, 13f, 20.5523f, 13f, 20f)
                verticalLineTo(4f)
                close()
                moveTo(17.4008f, 8f)
                curveTo(18.4954f, 8f, 19.246f, 8.5195f, 19.6528f, 9.55851f)
                curveTo(19.8843f, 10.1472f, 20f, 10.922f, 20f, 11.883f)
                curveTo(20f, 12.8156f, 19.8892f, 13.594f, 19.6677f, 14.2181f)
                curveTo(19.2444f, 15.406f, 18.4673f, 16f, 17.3363f, 16f)
                curveTo(16.7973f, 16f, 16.3128f, 15.8298f, 15.8829f, 15.4894f)
                curveTo(15.453f, 15.1454f, 15.2067f, 14.6454f, 15.1438f, 13.9894f)
                horizontalLineTo(16.5526f)
                curveTo(16.5856f, 14.2163f, 16.6749f, 14.4007f, 16.8204f, 14.5426f)
                curveTo(16.9659f, 14.6844f, 17.1594f, 14.7553f, 17.4008f, 14.7553f)
                curveTo(17.8671f, 14.7553f, 18.1944f, 14.4787f, 18.3829f, 13.9255f)
                curveTo(18.4855f, 13.6206f, 18.5499f, 13.1755f, 18.5764f, 12.5904f)
                curveTo(18.4474f, 12.7642f, 18.3102f, 12.8972f, 18.1647f, 12.9894f)
                curveTo(17.9001f, 13.1596f, 17.5744f, 13.2447f, 17.1875f, 13.2447f)
                curveTo(16.6154f, 13.2447f, 16.1078f, 13.0337f, 15.6647f, 12.6117f)
                curveTo(15.2216f, 12.1862f, 15f, 11.5745f, 15f, 10.7766f)
                curveTo(15f, 9.95035f, 15.2216f, 9.28191f, 15.6647f, 8.77128f)
                curveTo(16.1111f, 8.25709f, 16.6898f, 8f, 17.4008f, 8f)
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
        }.build().also { _counter = it }
    }

/**
 * Holds the built icon for the life of the process. It stays null until the getter's first call,
 * and the suppression only silences lint about the leading underscore.
 */
@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
private var _counter: ImageVector? = null

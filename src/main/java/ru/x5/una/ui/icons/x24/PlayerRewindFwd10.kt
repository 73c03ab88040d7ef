/*
 * Defines a 24-unit vector icon as a lazily built, cached ImageVector extension property on
 * UnaIcons.x24, plus a design-time preview. The getter builds the vector on first read, stores it
 * in a file-private backing field, and hands back that same instance on later reads. The single
 * path has four subpaths: an open ring band with a pointed head, two nested ovals, and a vertical
 * bar with a short flag.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Reading this property is the only place the vector is created; callers never touch the backing
 * field directly.
 */
public val UnaIcons.x24.PlayerRewindFwd10: ImageVector
    get() {
        // The cached value is returned here, so the path data below runs at most once per
        // successful build while the field stays non-null.
        if (_playerRewindFwd10 != null) {
            return _playerRewindFwd10!!
        }
        // The viewport and default size are both 24, so one path unit equals one dp at default
        // size. Drawn at 48.dp, each unit becomes 2 dp and every coordinate below scales by the
        // same factor.
        _playerRewindFwd10 = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerRewindFwd10", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // A solid black fill is used with no stroke, so the stroke cap, join and miter values
            // have no visible effect. The even-odd rule lets a nested subpath punch a hole in the
            // one around it.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // First subpath: a band about 2 units thick around the point (12, 12). The inner
                // edge runs at radius near 8, for example at (4.27, 9.93), and the outer edge runs
                // near 10, for example at (2.34, 9.41). The band leaves a gap on the upper right.
                moveTo(11.0f, 5.14055f)
                verticalLineTo(4.06263f)
                curveTo(9.59766f, 4.2393f, 8.26071f, 4.78538f,
                        7.12991f, 5.65307f)
                curveTo(5.73276f, 6.72514f, 4.7284f, 8.22827f,
                        4.2726f, 9.92934f)
                curveTo(3.8168f, 11.6304f, 3.93503f, 13.4343f,
                        4.60897f, 15.0614f)
                curveTo(5.2829f, 16.6884f, 6.47487f, 18.0476f,
                        8.0f, 18.9281f)
                curveTo(9.52514f, 19.8086f, 11.2982f, 20.1613f,
                        13.0442f, 19.9315f)
                curveTo(14.7902f, 19.7016f, 16.4116f, 18.902f,
                        17.6569f, 17.6567f)
                curveTo(18.9021f, 16.4115f, 19.7017f, 14.7901f,
                        19.9316f, 13.0441f)
                curveTo(20.1614f, 11.2981f, 19.8087f, 9.52503f,
                        18.9282f, 7.99989f)
                // These two short curves round off the band's end near (19.3, 6.6) and join the
                // inner edge to the outer edge before the outer arc runs back.
                curveTo(18.6521f, 7.5216f, 18.8159f, 6.91001f,
                        19.2942f, 6.63387f)
                curveTo(19.7725f, 6.35773f, 20.3841f, 6.5216f,
                        20.6603f, 6.9999f)
                curveTo(21.7609f, 8.90631f, 22.2018f, 11.1226f,
                        21.9145f, 13.3052f)
                curveTo(21.6271f, 15.4877f, 20.6277f, 17.5144f,
                        19.0711f, 19.071f)
                curveTo(17.5145f, 20.6275f, 15.4878f, 21.627f,
                        13.3053f, 21.9143f)
                curveTo(11.1228f, 22.2017f, 8.90642f, 21.7608f,
                        7.0f, 20.6601f)
                curveTo(5.09359f, 19.5595f, 3.60363f, 17.8605f,
                        2.76121f, 15.8267f)
                curveTo(1.91879f, 13.793f, 1.771f, 11.538f,
                        2.34075f, 9.4117f)
                curveTo(2.91049f, 7.28537f, 4.16595f, 5.40645f,
                        5.91239f, 4.06636f)
                curveTo(7.39294f, 2.93029f, 9.15621f, 2.2353f,
                        11.0f, 2.05001f)
                // From the top of the band the outline rises to y about 0.9 and reaches a tip at x
                // about 15.3. It then returns to the start, forming a pointed head that sticks out
                // to the right of the band's top.
                verticalLineTo(0.907057f)
                curveTo(11.0f, 0.513279f, 11.4341f, 0.274037f,
                        11.767f, 0.484312f)
                lineTo(15.2949f, 2.71247f)
                curveTo(15.6142f, 2.9141f, 15.6033f, 3.3833f,
                        15.275f, 3.5699f)
                lineTo(11.7471f, 5.57524f)
                curveTo(11.4138f, 5.7647f, 11.0f, 5.52396f,
                        11.0f, 5.14055f)
                close()
                // Second subpath: an outer oval spanning x 10.95 to 16.82 and y 8.19 to 16.11.
                moveTo(12.2888f, 15.6148f)
                curveTo(12.7362f, 15.9448f, 13.2678f, 16.1098f,
                        13.8838f, 16.1098f)
                curveTo(14.4998f, 16.1098f, 15.0278f, 15.9448f,
                        15.4678f, 15.6148f)
                curveTo(15.9152f, 15.2848f, 16.2525f, 14.8228f,
                        16.4798f, 14.2288f)
                curveTo(16.7072f, 13.6275f, 16.8208f, 12.9345f,
                        16.8208f, 12.1498f)
                curveTo(16.8208f, 11.3652f, 16.7072f, 10.6758f,
                        16.4798f, 10.0818f)
                curveTo(16.2525f, 9.4805f, 15.9152f, 9.01483f,
                        15.4678f, 8.68483f)
                curveTo(15.0278f, 8.35483f, 14.4998f, 8.18983f,
                        13.8838f, 8.18983f)
                curveTo(13.2678f, 8.18983f, 12.7362f, 8.35483f,
                        12.2888f, 8.68483f)
                curveTo(11.8488f, 9.01483f, 11.5152f, 9.4805f,
                        11.2878f, 10.0818f)
                curveTo(11.0605f, 10.6758f, 10.9468f, 11.3652f,
                        10.9468f, 12.1498f)
                curveTo(10.9468f, 12.9345f, 11.0605f, 13.6275f,
                        11.2878f, 14.2288f)
                curveTo(11.5152f, 14.8228f, 11.8488f, 15.2848f,
                        12.2888f, 15.6148f)
                close()
                // Third subpath: an oval inside the previous one, spanning x 12.38 to 15.39. Under
                // even-odd filling the point (13.88, 12.15) lies inside both ovals and stays
                // empty. The point (11.5, 12.15) lies inside only the outer oval and is filled, so
                // the result is a filled ring.
                moveTo(14.9838f, 14.1188f)
                curveTo(14.7198f, 14.5662f, 14.3532f, 14.7898f,
                        13.8838f, 14.7898f)
                curveTo(13.4145f, 14.7898f, 13.0442f, 14.5662f,
                        12.7728f, 14.1188f)
                curveTo(12.5088f, 13.6715f, 12.3768f, 13.0152f,
                        12.3768f, 12.1498f)
                curveTo(12.3768f, 11.2845f, 12.5088f, 10.6282f,
                        12.7728f, 10.1808f)
                curveTo(13.0442f, 9.7335f, 13.4145f, 9.50983f,
                        13.8838f, 9.50983f)
                curveTo(14.3532f, 9.50983f, 14.7198f, 9.7335f,
                        14.9838f, 10.1808f)
                curveTo(15.2552f, 10.6282f, 15.3908f, 11.2845f,
                        15.3908f, 12.1498f)
                curveTo(15.3908f, 13.0152f, 15.2552f, 13.6715f,
                        14.9838f, 14.1188f)
                close()
                // Fourth subpath: a vertical bar from x 8.75 to 10.18 and y about 8.3 to 16.0,
                // with a short slanted flag reaching left to x 7.06.
                moveTo(9.992f, 8.49784f)
                curveTo(9.86734f, 8.36583f, 9.71334f, 8.29983f,
                        9.53f, 8.29983f)
                curveTo(9.33934f, 8.29983f, 9.18167f, 8.33283f,
                        9.057f, 8.39883f)
                lineTo(7.396f, 9.38883f)
                curveTo(7.29334f, 9.4475f, 7.209f, 9.52817f,
                        7.143f, 9.63083f)
                curveTo(7.08434f, 9.7335f, 7.055f, 9.8435f,
                        7.055f, 9.96083f)
                curveTo(7.055f, 10.1295f, 7.11734f, 10.2835f,
                        7.242f, 10.4228f)
                curveTo(7.374f, 10.5622f, 7.53167f, 10.6318f,
                        7.715f, 10.6318f)
                curveTo(7.83967f, 10.6318f, 7.957f, 10.5988f,
                        8.067f, 10.5328f)
                // The flag's lower edge meets the bar here at y 10.11, and the bar's left side
                // then drops straight to y 15.33.
                lineTo(8.749f, 10.1148f)
                verticalLineTo(15.3288f)
                curveTo(8.749f, 15.5195f, 8.815f, 15.6808f,
                        8.947f, 15.8128f)
                curveTo(9.079f, 15.9375f, 9.24767f, 15.9998f,
                        9.453f, 15.9998f)
                curveTo(9.65834f, 15.9998f, 9.83067f, 15.9375f,
                        9.97f, 15.8128f)
                curveTo(10.1093f, 15.6808f, 10.179f, 15.5195f,
                        10.179f, 15.3288f)
                verticalLineTo(8.97083f)
                curveTo(10.179f, 8.78017f, 10.1167f, 8.6225f,
                        9.992f, 8.49784f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because the field was assigned just above, and build()
        // returns a non-null vector.
        return _playerRewindFwd10!!
    }

/**
 * This field starts null and is written only by the getter above, which makes it the single cache
 * slot for this icon.
 */
private var _playerRewindFwd10: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The preview is wrapped in the app theme so the Icon picks up the theme's content color. Icon
    // tints the vector, so the black fill color in the path does not show as-is.
    UnaThemeV2 {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Icon(imageVector = UnaIcons.x24.PlayerRewindFwd10, contentDescription = null)
    }
}

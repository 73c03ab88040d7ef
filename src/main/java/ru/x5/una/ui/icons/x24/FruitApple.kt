/*
 * Defines a 24 by 24 vector icon as an extension property that builds its ImageVector on first
 * access and returns the same cached instance on every later access. The shape is one black path
 * with two closed subpaths, filled with the even-odd rule. A private preview composable draws the
 * icon inside UnaThemeV2 with the material3 Icon.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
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
 * Holds the built vector once the getter has run; null means it has not been built yet, and
 * nothing here ever resets it.
 */
private var _fruitApple: ImageVector? = null

/**
 * Each read goes through this getter, so the builder runs only on the first read and later reads
 * skip straight to the cached value.
 */
public val UnaIcons.x24.FruitApple: ImageVector
    get() {
        // The !! is required because the compiler does not smart-cast a mutable top-level
        // property, even right after a null check.
        if (_fruitApple != null) {
            return _fruitApple!!
        }
        // The viewport matches the default size, so one path unit equals one dp at the default
        // size. Drawn at 48.dp, each unit spans 2 dp, and the point (12, 12) still lands at the
        // centre.
        _fruitApple = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FruitApple",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is fixed black and stroke is null, so the stroke width, cap, join and miter
            // values have no visible effect. When the material3 Icon draws this vector, it applies
            // its tint, which by default is LocalContentColor, so the black seldom shows. With
            // EvenOdd, any area covered by both subpaths is left unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath starts here and runs as a chain of cubic curves until the
                // close below. Each curveTo gives two control points followed by the end point.
                moveTo(5.52055f, 1.52757f)
                curveTo(5.11329f, 1.80622f, 4.97018f, 2.34029f, 5.18354f, 2.78524f)
                curveTo(5.67737f, 3.81511f, 6.74208f, 4.59944f, 7.98242f, 4.93178f)
                curveTo(9.03317f, 5.21333f, 10.137f, 5.15094f, 11.0229f, 4.73316f)
                curveTo(10.8417f, 5.16332f, 10.7499f, 5.63544f, 10.7116f, 6.09713f)
                curveTo(10.5456f, 6.07288f, 10.3794f, 6.04664f, 10.2136f, 6.02046f)
                curveTo(8.93305f, 5.81826f, 7.67469f, 5.61957f, 6.67063f, 6.36508f)
                curveTo(5.45907f, 7.26466f, 4.45695f, 8.44438f, 3.82273f, 9.79054f)
                curveTo(3.29745f, 10.9055f, 3.0f, 12.1766f, 3.0f, 13.5257f)
                curveTo(3.0f, 16.8076f, 4.98199f, 20.0737f, 7.77525f, 21.7983f)
                curveTo(8.63404f, 22.3286f, 9.66027f, 22.2137f, 10.693f, 22.0982f)
                // A line of 0.0001 units joins two curves at almost the same point. Lines like
                // this add no visible area.
                lineTo(10.6931f, 22.0982f)
                curveTo(11.1316f, 22.0491f, 11.5713f, 21.9999f, 11.9999f, 21.9999f)
                curveTo(12.4284f, 21.9999f, 12.8682f, 22.0491f, 13.3067f, 22.0982f)
                curveTo(14.3394f, 22.2137f, 15.3656f, 22.3285f, 16.2244f, 21.7983f)
                curveTo(19.0178f, 20.0737f, 20.9999f, 16.8077f, 20.9999f, 13.5257f)
                curveTo(20.9999f, 12.1761f, 20.7023f, 10.9045f, 20.1766f, 9.78925f)
                curveTo(19.5423f, 8.44356f, 18.5404f, 7.26428f, 17.3291f, 6.36499f)
                curveTo(16.325f, 5.61951f, 15.0667f, 5.81822f, 13.7861f, 6.02043f)
                curveTo(13.4286f, 6.0769f, 13.0692f, 6.13364f, 12.7132f, 6.17017f)
                curveTo(12.7433f, 5.88188f, 12.8026f, 5.63247f, 12.896f, 5.44408f)
                curveTo(13.134f, 4.96392f, 13.5607f, 4.41979f, 13.9689f, 3.96464f)
                curveTo(14.1662f, 3.74465f, 14.3466f, 3.55929f, 14.477f, 3.42953f)
                curveTo(14.542f, 3.36484f, 14.5941f, 3.31448f, 14.6291f, 3.28109f)
                // These four lines move less than 0.011 units in total, so they only bridge the
                // end of one curve to the start of the next.
                lineTo(14.668f, 3.24419f)
                lineTo(14.6768f, 3.23601f)
                lineTo(14.6779f, 3.235f)
                lineTo(14.678f, 3.23485f)
                curveTo(15.0839f, 2.86042f, 15.1094f, 2.22789f, 14.735f, 1.82195f)
                curveTo(14.3606f, 1.41595f, 13.728f, 1.39035f, 13.322f, 1.76477f)
                // The line goes out to (13.9999, 2.49989), and the next curve returns almost
                // exactly to (13.322, 1.76477) along nearly the same track. The out-and-back pair
                // therefore encloses close to zero area.
                lineTo(13.9999f, 2.49989f)
                curveTo(13.322f, 1.76477f, 13.3219f, 1.76486f, 13.3218f, 1.76495f)
                lineTo(13.3215f, 1.76517f)
                lineTo(13.321f, 1.76568f)
                lineTo(13.3195f, 1.76707f)
                lineTo(13.315f, 1.77126f)
                lineTo(13.3001f, 1.78519f)
                curveTo(13.2876f, 1.79691f, 13.27f, 1.81345f, 13.248f, 1.83446f)
                curveTo(13.204f, 1.87645f, 13.142f, 1.93647f, 13.0663f, 2.0118f)
                curveTo(12.9153f, 2.16208f, 12.7079f, 2.37525f, 12.48f, 2.6293f)
                curveTo(12.2923f, 2.83862f, 12.0809f, 3.08634f, 11.8722f, 3.35782f)
                curveTo(11.8576f, 3.30936f, 11.839f, 3.26149f, 11.8166f, 3.21461f)
                curveTo(11.3227f, 2.18474f, 10.258f, 1.40042f, 9.01768f, 1.06807f)
                curveTo(7.77736f, 0.735737f, 6.46315f, 0.882621f, 5.52055f, 1.52757f)
                // Closing returns to (5.52055, 1.52757), so the first subpath is a closed ring for
                // the fill rule.
                close()
                moveTo(20.1766f, 9.78925f)
                lineTo(18.3675f, 10.642f)
                curveTo(18.7674f, 11.4905f, 18.9999f, 12.4709f, 18.9999f, 13.5257f)
                curveTo(18.9999f, 16.0514f, 17.4325f, 18.702f, 15.1737f, 20.0965f)
                curveTo(15.0936f, 20.146f, 14.9062f, 20.2221f, 14.314f, 20.1861f)
                curveTo(14.077f, 20.1716f, 13.8428f, 20.1455f, 13.5524f, 20.1131f)
                lineTo(13.5523f, 20.1131f)
                curveTo(13.4762f, 20.1046f, 13.3962f, 20.0957f, 13.3113f, 20.0864f)
                curveTo(12.9356f, 20.0454f, 12.4759f, 19.9999f, 11.9999f, 19.9999f)
                curveTo(11.5238f, 19.9999f, 11.0642f, 20.0454f, 10.6884f, 20.0864f)
                curveTo(10.6035f, 20.0957f, 10.5235f, 20.1046f, 10.4474f, 20.1131f)
                curveTo(10.1569f, 20.1455f, 9.92271f, 20.1717f, 9.68566f, 20.1861f)
                curveTo(9.09346f, 20.2221f, 8.90608f, 20.146f, 8.82596f, 20.0966f)
                curveTo(6.56733f, 18.702f, 5.0f, 16.0514f, 5.0f, 13.5257f)
                curveTo(5.0f, 12.4713f, 5.23233f, 11.4912f, 5.63199f, 10.6429f)
                curveTo(6.11414f, 9.61955f, 6.89314f, 8.69089f, 7.8629f, 7.97085f)
                curveTo(7.97493f, 7.88766f, 8.20186f, 7.78232f, 8.9874f, 7.86614f)
                curveTo(9.26794f, 7.89607f, 9.5342f, 7.93812f, 9.85274f, 7.98844f)
                // These tiny steps, each under 0.0002 units, join curve ends without changing the
                // drawn shape.
                lineTo(9.8528f, 7.98845f)
                lineTo(9.85283f, 7.98845f)
                lineTo(9.85287f, 7.98846f)
                lineTo(9.85302f, 7.98848f)
                lineTo(9.85318f, 7.98851f)
                lineTo(9.8533f, 7.98853f)
                curveTo(9.99125f, 8.01031f, 10.139f, 8.03365f, 10.302f, 8.05822f)
                curveTo(10.4605f, 8.08213f, 10.6297f, 8.10647f, 10.807f, 8.12846f)
                curveTo(10.8445f, 8.37742f, 10.8857f, 8.59785f, 10.9223f, 8.7752f)
                lineTo(10.923f, 8.77891f)
                lineTo(10.8963f, 8.77095f)
                curveTo(10.6957f, 8.71092f, 10.5142f, 8.65067f, 10.3828f, 8.60536f)
                curveTo(10.3172f, 8.58276f, 10.2644f, 8.564f, 10.2283f, 8.55102f)
                lineTo(10.1874f, 8.53615f)
                lineTo(10.1773f, 8.53244f)
                lineTo(10.175f, 8.53159f)
                lineTo(10.1747f, 8.53145f)
                lineTo(10.1746f, 8.53144f)
                lineTo(10.1746f, 8.53143f)
                curveTo(9.91586f, 8.43502f, 9.62795f, 8.56658f, 9.5315f, 8.82531f)
                curveTo(9.43504f, 9.08405f, 9.5666f, 9.372f, 9.82535f, 9.46846f)
                // The step to (10, 9) and back to (9.82544, 9.4685) is another out-and-back pair
                // with negligible area.
                lineTo(10.0f, 8.99996f)
                lineTo(9.82544f, 9.4685f)
                lineTo(9.82556f, 9.46854f)
                lineTo(9.82589f, 9.46866f)
                lineTo(9.82692f, 9.46905f)
                lineTo(9.83042f, 9.47035f)
                lineTo(9.84305f, 9.47499f)
                lineTo(9.88949f, 9.49186f)
                curveTo(9.92937f, 9.50622f, 9.98653f, 9.52653f, 10.057f, 9.55081f)
                curveTo(10.1976f, 9.59925f, 10.3925f, 9.664f, 10.6096f, 9.72896f)
                curveTo(11.0136f, 9.84989f, 11.5659f, 9.9943f, 11.976f, 9.9998f)
                curveTo(11.9911f, 10.0002f, 12.0062f, 10.0002f, 12.0214f, 9.99983f)
                curveTo(12.4317f, 9.99486f, 12.9854f, 9.85013f, 13.3903f, 9.72897f)
                curveTo(13.6074f, 9.66401f, 13.8024f, 9.59926f, 13.943f, 9.55081f)
                curveTo(14.0134f, 9.52654f, 14.0706f, 9.50623f, 14.1105f, 9.49187f)
                lineTo(14.1569f, 9.475f)
                lineTo(14.1696f, 9.47035f)
                lineTo(14.1731f, 9.46906f)
                lineTo(14.1741f, 9.46867f)
                lineTo(14.1744f, 9.46855f)
                lineTo(14.1745f, 9.46851f)
                lineTo(14.0002f, 9.00051f)
                lineTo(14.1746f, 9.46847f)
                curveTo(14.4334f, 9.37203f, 14.565f, 9.08408f, 14.4685f, 8.82533f)
                curveTo(14.3721f, 8.5666f, 14.0842f, 8.43502f, 13.8254f, 8.53142f)
                lineTo(13.8254f, 8.53142f)
                lineTo(13.8254f, 8.53144f)
                lineTo(13.825f, 8.53158f)
                lineTo(13.8227f, 8.53243f)
                lineTo(13.8126f, 8.53614f)
                lineTo(13.7717f, 8.55101f)
                curveTo(13.7356f, 8.564f, 13.6828f, 8.58275f, 13.6172f, 8.60535f)
                curveTo(13.4857f, 8.65066f, 13.3042f, 8.71091f, 13.1036f, 8.77095f)
                curveTo(13.0628f, 8.78314f, 13.022f, 8.79511f, 12.9812f, 8.80679f)
                curveTo(12.9768f, 8.7846f, 12.9717f, 8.7624f, 12.9657f, 8.74024f)
                lineTo(12.9657f, 8.7402f)
                lineTo(12.9657f, 8.74016f)
                lineTo(12.9657f, 8.74011f)
                lineTo(12.9656f, 8.73978f)
                lineTo(12.9655f, 8.7396f)
                lineTo(12.9655f, 8.7395f)
                lineTo(12.9654f, 8.73916f)
                lineTo(12.965f, 8.73771f)
                lineTo(12.961f, 8.72209f)
                curveTo(12.9571f, 8.7071f, 12.9511f, 8.68318f, 12.9434f, 8.65122f)
                curveTo(12.928f, 8.58722f, 12.9059f, 8.49148f, 12.881f, 8.37117f)
                curveTo(12.8682f, 8.30901f, 12.8548f, 8.24072f, 12.8412f, 8.16727f)
                curveTo(13.1476f, 8.13798f, 13.4371f, 8.09751f, 13.6977f, 8.05821f)
                curveTo(13.8609f, 8.03361f, 14.0088f, 8.01025f, 14.1468f, 7.98843f)
                lineTo(14.1469f, 7.98843f)
                curveTo(14.4655f, 7.9381f, 14.7317f, 7.89604f, 15.0123f, 7.8661f)
                curveTo(15.7979f, 7.78227f, 16.0249f, 7.8876f, 16.1369f, 7.97079f)
                curveTo(17.1064f, 8.69061f, 17.8853f, 9.61893f, 18.3675f, 10.642f)
                lineTo(20.1766f, 9.78925f)
                // Ending the second subpath here means the even-odd rule counts its area
                // separately from the first.
                close()
            }
        }.build()

        // At this point _fruitApple was just assigned a non-null value by build, so this !! cannot
        // throw.
        return _fruitApple!!
    }

/**
 * The preview is private and only renders the icon in the IDE; no other code can call it.
 */
@Preview
@Composable
private fun IconPreview() {
    // Wrapping in UnaThemeV2 renders the preview inside that theme, so the Icon takes its tint
    // from whatever content color the theme provides.
    UnaThemeV2 {
        // A null contentDescription marks the icon as decorative, so accessibility services give
        // it no label.
        Icon(imageVector = UnaIcons.x24.FruitApple, contentDescription = null)
    }
}

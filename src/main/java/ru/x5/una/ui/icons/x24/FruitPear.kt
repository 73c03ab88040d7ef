/*
 * Lazily builds a 24 by 24 vector icon from filled path data and exposes it as an extension
 * property on UnaIcons.x24. The getter checks a file-private cache field, builds the ImageVector
 * on first access with the Compose vector Builder, stores it, and returns the stored instance on
 * every later call. A single path with even-odd filling holds several closed subpaths, so enclosed
 * regions become holes. A preview composable renders the icon inside UnaThemeV2 for the
 * design-time tooling.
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
 * Returns the cached ImageVector when present. Otherwise it builds the vector once and stores it
 * in the private field before returning, so later reads return the same instance without
 * rebuilding the path data.
 */
public val UnaIcons.x24.FruitPear: ImageVector
    get() {
        if (_fruitPear != null) {
            // The non-null assertion is needed because the field is a mutable top-level var, which
            // Kotlin will not smart-cast after the null check.
            return _fruitPear!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp when the icon is
        // drawn at its default size. At other sizes the path scales proportionally.
        _fruitPear = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FruitPear", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is opaque black, but material3 Icon tints the vector with the current
            // content color by default, so this color is usually not what appears on screen. With
            // EvenOdd, a point is filled only when a ray from it crosses the outlines an odd
            // number of times.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // This first subpath is the outer outline. Its curves reach roughly x 2 to 21 and
                // y 1 to 22, so it surrounds every later subpath.
                moveTo(12.2409f, 2.34896f)
                curveTo(11.9196f, 2.72353f, 11.9196f, 3.27644f, 12.2409f, 3.65101f)
                curveTo(12.9844f, 4.51797f, 14.2159f, 5.0f, 15.5f, 5.0f)
                curveTo(16.2686f, 5.0f, 17.0184f, 4.82727f, 17.656f, 4.50265f)
                curveTo(17.4081f, 4.76712f, 17.1208f, 5.02957f, 16.8424f, 5.26323f)
                curveTo(16.6567f, 5.41911f, 16.4854f, 5.55358f, 16.3491f, 5.65721f)
                curveTo(16.3261f, 5.64761f, 16.303f, 5.63821f, 16.2798f, 5.62903f)
                curveTo(14.7467f, 5.02056f, 12.9317f, 5.33659f, 11.6912f, 6.57711f)
                curveTo(10.9867f, 7.28158f, 10.082f, 7.79984f, 9.37651f, 7.80538f)
                curveTo(7.59013f, 7.81943f, 5.80488f, 8.50876f, 4.441f, 9.87263f)
                curveTo(1.68438f, 12.6293f, 1.68438f, 17.0986f, 4.441f, 19.8553f)
                curveTo(7.19763f, 22.6119f, 11.667f, 22.6119f, 14.4236f, 19.8553f)
                curveTo(15.7875f, 18.4914f, 16.4768f, 16.7062f, 16.4909f, 14.9198f)
                curveTo(16.4964f, 14.2143f, 17.0147f, 13.3096f, 17.7192f, 12.6051f)
                curveTo(19.2814f, 11.0429f, 19.3775f, 8.56971f, 18.0074f, 6.89546f)
                curveTo(18.0469f, 6.86297f, 18.0873f, 6.82949f, 18.1283f, 6.79509f)
                curveTo(18.6281f, 6.37554f, 19.2876f, 5.76509f, 19.7358f, 5.1076f)
                curveTo(20.0812f, 4.60089f, 20.347f, 3.99956f, 20.5196f, 3.55878f)
                curveTo(20.6085f, 3.33181f, 20.6781f, 3.13327f, 20.7257f, 2.99047f)
                curveTo(20.7496f, 2.91888f, 20.7682f, 2.86076f, 20.7811f, 2.81947f)
                lineTo(20.7963f, 2.77043f)
                lineTo(20.8006f, 2.75605f)
                lineTo(20.8019f, 2.75154f)
                lineTo(20.8024f, 2.74996f)
                lineTo(20.8026f, 2.74934f)
                lineTo(20.8027f, 2.74908f)
                // The curve steps out to a nearby point and the next line returns to the same
                // spot. This excursion encloses almost no area and barely changes the filled
                // shape.
                curveTo(20.8027f, 2.74896f, 20.8027f, 2.74884f, 19.8437f, 2.46558f)
                lineTo(20.8027f, 2.74884f)
                curveTo(20.9592f, 2.21918f, 20.6566f, 1.66298f, 20.127f, 1.50654f)
                curveTo(19.5976f, 1.35017f, 19.0417f, 1.65234f, 18.8849f, 2.1815f)
                lineTo(18.8849f, 2.18165f)
                lineTo(18.8848f, 2.18192f)
                lineTo(18.8847f, 2.1821f)
                curveTo(18.8847f, 2.18218f, 18.8847f, 2.18228f, 19.3642f, 2.32394f)
                lineTo(18.8847f, 2.18231f)
                lineTo(18.8826f, 2.18921f)
                lineTo(18.8723f, 2.22234f)
                curveTo(18.8629f, 2.25265f, 18.8482f, 2.29867f, 18.8286f, 2.35721f)
                curveTo(18.8228f, 2.37482f, 18.8165f, 2.39352f, 18.8097f, 2.41322f)
                curveTo(18.7938f, 2.3913f, 18.7769f, 2.36987f, 18.759f, 2.34899f)
                curveTo(18.0155f, 1.48202f, 16.784f, 0.999996f, 15.4999f, 1.0f)
                curveTo(14.2159f, 1.0f, 12.9845f, 1.48203f, 12.2409f, 2.34896f)
                close()
                // This subpath lies wholly inside the first one, so under even-odd filling it is
                // cut out of the outer outline as a hole rather than painted over it.
                moveTo(13.1054f, 7.99132f)
                curveTo(13.9889f, 7.10779f, 15.4214f, 7.10779f, 16.305f, 7.99132f)
                curveTo(17.1885f, 8.87485f, 17.1885f, 10.3073f, 16.305f, 11.1909f)
                curveTo(15.4602f, 12.0356f, 14.5026f, 13.4187f, 14.4909f, 14.9041f)
                curveTo(14.4808f, 16.1868f, 13.9872f, 17.4632f, 13.0094f, 18.441f)
                curveTo(11.0338f, 20.4166f, 7.8308f, 20.4166f, 5.85522f, 18.441f)
                curveTo(3.87964f, 16.4655f, 3.87964f, 13.2624f, 5.85522f, 11.2868f)
                curveTo(6.48569f, 10.6564f, 7.24029f, 10.2272f, 8.04068f, 9.99916f)
                // These very short line segments move by thousandths of a unit. At 24 dp they are
                // far below one pixel and only join neighbouring curves.
                lineTo(8.04579f, 9.99893f)
                lineTo(8.0462f, 9.99892f)
                lineTo(8.04703f, 9.99888f)
                lineTo(8.04838f, 9.99884f)
                lineTo(8.07317f, 9.99824f)
                curveTo(8.09812f, 9.99782f, 8.13928f, 9.99757f, 8.19427f, 9.99873f)
                curveTo(8.30462f, 10.0011f, 8.46843f, 10.0091f, 8.6672f, 10.0322f)
                curveTo(9.07029f, 10.0791f, 9.58747f, 10.185f, 10.0881f, 10.4112f)
                curveTo(10.4421f, 10.5712f, 10.8671f, 10.7112f, 11.1788f, 10.8061f)
                curveTo(11.3397f, 10.8551f, 11.4808f, 10.8952f, 11.5821f, 10.9231f)
                curveTo(11.6329f, 10.9372f, 11.6739f, 10.9482f, 11.7028f, 10.9559f)
                lineTo(11.7368f, 10.9648f)
                lineTo(11.7465f, 10.9674f)
                lineTo(11.7494f, 10.9681f)
                lineTo(11.7503f, 10.9683f)
                lineTo(11.7507f, 10.9684f)
                lineTo(11.7508f, 10.9685f)
                curveTo(11.7509f, 10.9685f, 11.7509f, 10.9685f, 11.9999f, 10.0f)
                lineTo(11.7509f, 10.9685f)
                curveTo(12.2858f, 11.106f, 12.8309f, 10.7839f, 12.9684f, 10.249f)
                curveTo(13.106f, 9.71416f, 12.7839f, 9.16909f, 12.2491f, 9.03153f)
                lineTo(12.249f, 9.0315f)
                lineTo(12.2481f, 9.03129f)
                lineTo(12.2423f, 9.02976f)
                lineTo(12.2163f, 9.02292f)
                curveTo(12.193f, 9.01673f, 12.1582f, 9.00736f, 12.1141f, 8.99521f)
                curveTo(12.0644f, 8.98148f, 12.0034f, 8.96432f, 11.9344f, 8.94428f)
                curveTo(12.3864f, 8.64898f, 12.7847f, 8.31202f, 13.1054f, 7.99132f)
                close()
                // The remaining subpaths are tiny slivers whose vertices sit within a fraction of
                // a unit of each other, so each covers almost no area.
                moveTo(12.2491f, 9.03153f)
                lineTo(11.5022f, 9.20355f)
                lineTo(11.5023f, 9.20349f)
                lineTo(12.2491f, 9.03153f)
                close()
                moveTo(8.04851f, 9.99881f)
                lineTo(8.04838f, 9.99884f)
                lineTo(8.04831f, 9.99882f)
                lineTo(8.04851f, 9.99881f)
                close()
                moveTo(8.04851f, 9.99881f)
                lineTo(8.57114f, 9.87846f)
                lineTo(8.57394f, 9.87798f)
                lineTo(8.04955f, 9.99876f)
                lineTo(8.04913f, 9.99878f)
                lineTo(8.04851f, 9.99881f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the assertion holds here.
        return _fruitPear!!
    }

/**
 * This is the shared cache for the getter. It starts null and is assigned on first access, and
 * nothing else in the file writes it.
 */
private var _fruitPear: ImageVector? = null

/**
 * The preview is for design-time tooling only and is private, so it is not part of the public icon
 * API. With contentDescription set to null, accessibility services treat the icon as decorative.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.FruitPear, contentDescription = null)
    }
}

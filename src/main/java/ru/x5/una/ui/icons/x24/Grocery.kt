/*
 * Defines a 24×24 dp vector icon as a read-only extension property on UnaIcons.x24 and shows it in
 * a design-time preview. The getter builds the ImageVector from one black, even-odd path on its
 * first read and keeps it in the file-private _grocery field. Every later read returns that same
 * instance, so the path data is parsed only once per process. IconPreview reads the property
 * inside UnaThemeV2, so rendering the preview is what triggers the build there. Nothing needs to
 * be called before the property is read.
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
 * Callers get an ImageVector, not a Painter, so they can draw it with Image or Icon at any size.
 * Because viewport and default size are both 24, one path unit maps to one dp at the default size
 * and scales in proportion otherwise.
 */
val UnaIcons.x24.Grocery: ImageVector
    get() {
        // Built once on first access, then served from the cache.
        if (_grocery != null) {
            // The `!!` is sound only because `_grocery` is never reset to null anywhere in this
            // file once it has been assigned.
            return _grocery!!
        }
        // The name string is only the label stored on the built ImageVector. It plays no part in
        // the cache lookup, which is keyed on `_grocery` alone.
        _grocery = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Grocery",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Fill is opaque black and stroke is null, so the stroke width, cap, join and miter
            // values have no visible effect. EvenOdd means a point covered by an even number of
            // subpaths is left unpainted, so overlapping subpaths punch holes. It also means
            // winding direction does not matter, unlike NonZero.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the first of six subpaths, each started by a moveTo and ended by
                // close(). The curves at 45–47 bend around the point (13.5, 5.5) with radius 0.5.
                moveTo(9.85235f, 5.02301f)
                curveTo(10.1788f, 4.49092f, 10.5829f, 3.93161f, 11.028f, 3.52771f)
                lineTo(13.0027f, 5.44742f)
                curveTo(13.0009f, 5.46471f, 13.0f, 5.48226f, 13.0f, 5.50002f)
                curveTo(13.0f, 5.77617f, 13.2239f, 6.00002f, 13.5f, 6.00002f)
                curveTo(13.5226f, 6.00002f, 13.5448f, 5.99852f, 13.5666f, 5.99562f)
                lineTo(16.9128f, 9.24856f)
                curveTo(15.7273f, 9.4943f, 14.4444f, 9.51244f, 13.0828f, 9.4436f)
                curveTo(12.4205f, 9.41011f, 11.7557f, 9.35722f, 11.0791f, 9.30338f)
                lineTo(11.079f, 9.30337f)
                lineTo(10.8224f, 9.28299f)
                curveTo(10.0639f, 9.22298f, 9.29157f, 9.16492f, 8.5321f, 9.14053f)
                curveTo(7.98968f, 9.12312f, 7.42744f, 9.11253f, 6.87419f, 9.10676f)
                curveTo(7.21313f, 8.71446f, 7.54209f, 8.30344f, 7.8456f, 7.90793f)
                curveTo(8.71765f, 6.77155f, 9.48733f, 5.6179f, 9.85235f, 5.02301f)
                close()
                // This subpath starts at (11.028, 3.52771), the same point the previous subpath's
                // first curve reaches, and follows that subpath's edge to (13.0027, 5.44739).
                // Along that shared stretch the two fills meet edge to edge.
                moveTo(11.028f, 3.52771f)
                lineTo(13.0027f, 5.44739f)
                curveTo(13.029f, 5.19599f, 13.2416f, 5.00002f, 13.5f, 5.00002f)
                curveTo(13.7761f, 5.00002f, 14.0f, 5.22388f, 14.0f, 5.50002f)
                curveTo(14.0f, 5.75356f, 13.8113f, 5.96302f, 13.5667f, 5.99562f)
                lineTo(16.9129f, 9.24854f)
                curveTo(17.0236f, 9.2256f, 17.1334f, 9.20067f, 17.2423f, 9.17365f)
                curveTo(17.1884f, 9.06336f, 17.1286f, 8.94287f, 17.0633f, 8.81379f)
                curveTo(16.7269f, 8.14896f, 16.2499f, 7.26592f, 15.683f, 6.38096f)
                curveTo(15.112f, 5.48957f, 14.4717f, 4.63098f, 13.8152f, 3.99226f)
                curveTo(13.1348f, 3.33025f, 12.5674f, 3.03221f, 12.1449f, 2.99943f)
                curveTo(11.8531f, 2.97679f, 11.483f, 3.1149f, 11.028f, 3.52771f)
                close()
                // This is the largest subpath; its points span roughly x 1.5–22 and y 1–23, nearly
                // the whole 24-unit viewport. Later subpaths lying inside it are cut out of it by
                // the even-odd rule.
                moveTo(4.02585f, 9.112f)
                curveTo(4.61647f, 8.68573f, 5.43977f, 7.75782f, 6.25895f, 6.69034f)
                curveTo(7.08841f, 5.60945f, 7.81874f, 4.51311f, 8.14767f, 3.97703f)
                curveTo(8.51513f, 3.37816f, 9.03514f, 2.63536f, 9.68409f, 2.04654f)
                curveTo(10.3232f, 1.46664f, 11.2172f, 0.921431f, 12.2996f, 1.00542f)
                curveTo(13.429f, 1.09306f, 14.4222f, 1.79242f, 15.2099f, 2.5588f)
                curveTo(16.0215f, 3.34846f, 16.7566f, 4.34921f, 17.3671f, 5.30212f)
                curveTo(17.9816f, 6.26146f, 18.4921f, 7.20765f, 18.8479f, 7.91099f)
                curveTo(19.0263f, 8.26365f, 19.167f, 8.55764f, 19.2637f, 8.76473f)
                curveTo(19.3121f, 8.86833f, 19.3495f, 8.95034f, 19.3751f, 9.00724f)
                lineTo(19.395f, 9.05158f)
                curveTo(19.7257f, 9.09631f, 20.0254f, 9.1661f, 20.2874f, 9.2447f)
                curveTo(20.6635f, 9.35755f, 20.9671f, 9.48993f, 21.1816f, 9.59716f)
                curveTo(21.2891f, 9.65093f, 21.3752f, 9.69885f, 21.4378f, 9.73561f)
                curveTo(21.4692f, 9.75401f, 21.4948f, 9.76967f, 21.5143f, 9.78193f)
                lineTo(21.5391f, 9.79772f)
                lineTo(21.548f, 9.80356f)
                lineTo(21.5517f, 9.80595f)
                lineTo(21.5533f, 9.80701f)
                lineTo(21.554f, 9.8075f)
                curveTo(21.5544f, 9.80774f, 21.5547f, 9.80797f, 21.0f, 10.64f)
                lineTo(21.5547f, 9.80797f)
                // These curves round the corner between (21.5547, 9.80797) and the line that
                // continues to (20.7373, 12.8369).
                curveTo(21.7754f, 9.95509f, 21.9286f, 10.1838f, 21.9806f, 10.4439f)
                curveTo(22.0326f, 10.704f, 21.9792f, 10.974f, 21.8321f, 11.1947f)
                lineTo(20.7373f, 12.8369f)
                curveTo(20.7701f, 12.9078f, 20.795f, 12.9838f, 20.8108f, 13.0638f)
                curveTo(21.1522f, 14.7938f, 21.0281f, 16.5712f, 20.4677f, 18.2194f)
                lineTo(21.9192f, 21.6061f)
                curveTo(22.0497f, 21.9107f, 22.0209f, 22.2602f, 21.8422f, 22.5393f)
                curveTo(21.6635f, 22.8183f, 21.3581f, 22.9908f, 21.0268f, 22.9997f)
                lineTo(21.0f, 22.0f)
                lineTo(21.0268f, 22.9997f)
                lineTo(21.0266f, 22.9997f)
                lineTo(21.0261f, 22.9997f)
                lineTo(21.0241f, 22.9997f)
                lineTo(21.0166f, 22.9999f)
                lineTo(20.9879f, 23.0007f)
                lineTo(20.8778f, 23.0033f)
                curveTo(20.7819f, 23.0056f, 20.6423f, 23.0087f, 20.4664f, 23.0122f)
                curveTo(20.1146f, 23.0191f, 19.6173f, 23.0274f, 19.0341f, 23.0329f)
                curveTo(17.8698f, 23.0439f, 16.3541f, 23.044f, 14.9679f, 22.9995f)
                curveTo(14.2084f, 22.9751f, 13.4361f, 22.9171f, 12.6776f, 22.857f)
                lineTo(12.421f, 22.8367f)
                lineTo(12.4208f, 22.8367f)
                curveTo(11.7442f, 22.7828f, 11.0795f, 22.7299f, 10.4172f, 22.6964f)
                curveTo(8.92254f, 22.6209f, 7.52277f, 22.6501f, 6.24254f, 22.9702f)
                curveTo(5.02729f, 23.274f, 3.96474f, 23.121f, 3.21266f, 22.8953f)
                curveTo(2.83648f, 22.7825f, 2.53288f, 22.6501f, 2.31842f, 22.5429f)
                curveTo(2.21088f, 22.4891f, 2.1248f, 22.4412f, 2.06217f, 22.4044f)
                curveTo(2.03082f, 22.386f, 2.00526f, 22.3704f, 1.98573f, 22.3581f)
                lineTo(1.96094f, 22.3423f)
                lineTo(1.95197f, 22.3365f)
                lineTo(1.94835f, 22.3341f)
                lineTo(1.94676f, 22.333f)
                lineTo(1.94602f, 22.3325f)
                curveTo(1.94566f, 22.3323f, 1.94531f, 22.3321f, 2.50001f, 21.5f)
                lineTo(1.94531f, 22.3321f)
                // This mirrors the rounded corner at 93–94 on the opposite side, from (1.94531,
                // 22.3321) back up to the line ending at (3.51657, 18.1724).
                curveTo(1.72464f, 22.185f, 1.57144f, 21.9562f, 1.51943f, 21.6961f)
                curveTo(1.46741f, 21.4361f, 1.52084f, 21.166f, 1.66796f, 20.9453f)
                lineTo(3.51657f, 18.1724f)
                curveTo(3.06585f, 16.825f, 2.90587f, 15.392f, 3.05326f, 13.9696f)
                lineTo(1.58086f, 10.5339f)
                curveTo(1.45032f, 10.2293f, 1.47915f, 9.87986f, 1.65785f, 9.60078f)
                curveTo(1.83655f, 9.3217f, 2.14189f, 9.14927f, 2.47317f, 9.14038f)
                lineTo(2.5f, 10.14f)
                lineTo(2.47325f, 9.14038f)
                lineTo(2.47341f, 9.14037f)
                lineTo(2.47395f, 9.14036f)
                lineTo(2.47593f, 9.14031f)
                lineTo(2.48341f, 9.14011f)
                lineTo(2.51213f, 9.13937f)
                lineTo(2.62223f, 9.1367f)
                curveTo(2.71811f, 9.13444f, 2.85773f, 9.13133f, 3.03365f, 9.12787f)
                curveTo(3.29315f, 9.12278f, 3.63187f, 9.11693f, 4.02585f, 9.112f)
                close()
                moveTo(4.00913f, 21.0391f)
                lineTo(4.53846f, 20.2451f)
                curveTo(4.85172f, 20.5258f, 5.32174f, 20.5878f, 5.70581f, 20.366f)
                curveTo(6.18411f, 20.0899f, 6.34798f, 19.4783f, 6.07184f, 19.0f)
                curveTo(5.19697f, 17.4847f, 4.84502f, 15.7281f, 5.06278f, 14.0f)
                lineTo(9.0f, 14.0f)
                // Both curves form a half circle of radius 1 centred on (9, 13), from (9, 14) to
                // (9, 12). The handle offset of 0.55229 is the usual cubic circle constant (about
                // 0.5523) times radius 1.
                curveTo(9.55229f, 14.0f, 10.0f, 13.5523f, 10.0f, 13.0f)
                curveTo(10.0f, 12.4477f, 9.55229f, 12.0f, 9.0f, 12.0f)
                lineTo(4.38511f, 12.0f)
                lineTo(4.00472f, 11.1124f)
                curveTo(4.15657f, 11.1105f, 4.31712f, 11.1087f, 4.48487f, 11.1071f)
                curveTo(5.63756f, 11.0962f, 7.12185f, 11.0963f, 8.46791f, 11.1395f)
                curveTo(9.17539f, 11.1622f, 9.90555f, 11.2167f, 10.6647f, 11.2768f)
                lineTo(10.9203f, 11.2971f)
                lineTo(10.9204f, 11.2971f)
                lineTo(10.9205f, 11.2971f)
                curveTo(11.5936f, 11.3507f, 12.2886f, 11.406f, 12.9818f, 11.441f)
                curveTo(14.5417f, 11.5199f, 16.175f, 11.502f, 17.7425f, 11.1102f)
                curveTo(18.4166f, 10.9417f, 19.0188f, 10.9894f, 19.4909f, 11.1009f)
                lineTo(18.168f, 13.0853f)
                curveTo(17.8616f, 13.5448f, 17.9858f, 14.1657f, 18.4453f, 14.4721f)
                curveTo(18.6137f, 14.5843f, 18.8037f, 14.6388f, 18.992f, 14.6401f)
                curveTo(19.0603f, 16.1569f, 18.6956f, 17.6709f, 17.9282f, 19.0f)
                curveTo(17.6521f, 19.4783f, 17.816f, 20.0899f, 18.2943f, 20.366f)
                curveTo(18.5912f, 20.5375f, 18.9395f, 20.5393f, 19.227f, 20.4016f)
                lineTo(19.4953f, 21.0276f)
                curveTo(19.3434f, 21.0296f, 19.1829f, 21.0314f, 19.0151f, 21.033f)
                curveTo(17.8625f, 21.0439f, 16.3782f, 21.0438f, 15.0321f, 21.0005f)
                curveTo(14.3246f, 20.9778f, 13.5945f, 20.9233f, 12.8354f, 20.8633f)
                lineTo(12.5797f, 20.843f)
                lineTo(12.5796f, 20.843f)
                curveTo(11.9064f, 20.7894f, 11.2114f, 20.734f, 10.5182f, 20.699f)
                curveTo(8.95831f, 20.6201f, 7.32504f, 20.638f, 5.75748f, 21.0299f)
                curveTo(5.08343f, 21.1984f, 4.48117f, 21.1506f, 4.00913f, 21.0391f)
                close()
                // This traces a full circle of radius 0.5 centred on (10.5, 7.5) with four
                // quarter-arcs. Each handle offset of 0.2761 equals 0.5 × 0.5523. If it falls
                // inside an area already filled it shows as a hole, and otherwise as a dot.
                moveTo(10.5f, 8.00002f)
                curveTo(10.7761f, 8.00002f, 11.0f, 7.77617f, 11.0f, 7.50002f)
                curveTo(11.0f, 7.22388f, 10.7761f, 7.00002f, 10.5f, 7.00002f)
                curveTo(10.2239f, 7.00002f, 10.0f, 7.22388f, 10.0f, 7.50002f)
                curveTo(10.0f, 7.77617f, 10.2239f, 8.00002f, 10.5f, 8.00002f)
                close()
                // This is the same radius-0.5 circle centred on (13.5, 8.5), traced in the
                // opposite direction to the one at 181. Under EvenOdd the direction leaves the
                // result unchanged.
                moveTo(14.0f, 8.50002f)
                curveTo(14.0f, 8.77617f, 13.7761f, 9.00002f, 13.5f, 9.00002f)
                curveTo(13.2239f, 9.00002f, 13.0f, 8.77617f, 13.0f, 8.50002f)
                curveTo(13.0f, 8.22388f, 13.2239f, 8.00002f, 13.5f, 8.00002f)
                curveTo(13.7761f, 8.00002f, 14.0f, 8.22388f, 14.0f, 8.50002f)
                close()
            }
        }.build()
        return _grocery!!
    }

/**
 * This is the cache behind the getter. It starts null, is written once by the first read, and is
 * private to this file, so only the getter above touches it.
 */
private var _grocery: ImageVector? = null

/**
 * This is a design-time preview only; it is private, so nothing outside this file can call it.
 */
@Preview
@Composable
private fun IconPreview() {
    // Wrapping the image in UnaThemeV2 shows the icon under that theme instead of with bare
    // defaults.
    UnaThemeV2 {
        // No colorFilter is passed, so the icon draws in the path's own black. A null
        // contentDescription makes accessibility services skip the image.
        Image(imageVector = UnaIcons.x24.Grocery, contentDescription = null)
    }
}

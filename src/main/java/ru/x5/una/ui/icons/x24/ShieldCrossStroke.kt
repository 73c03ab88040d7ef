/*
 * Builds a 24 by 24 dp vector icon: a filled shield outline with an X-shaped hole through its
 * middle. It is exposed as an extension property on UnaIcons.x24. The getter builds the
 * ImageVector only on its first read, stores it in a file-private variable, and returns that same
 * instance on every later read. The picture is one black path with two closed subpaths under
 * even-odd fill: the outer contour is the shield, and the inner contour is the X. A private
 * preview draws the icon inside UnaThemeV2.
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
 * Cache for the built icon. It is null until the getter first runs, and after that it holds the
 * vector that every later read returns.
 */
private var _shieldCrossStroke: ImageVector? = null

/**
 * Each read after the first skips the builder entirely. Only the first read pays the cost of
 * parsing the path commands.
 */
val UnaIcons.x24.ShieldCrossStroke: ImageVector
    get() {
        // A cache hit returns at once. The non-null assertion relies on this top-level var having
        // just been checked.
        if (_shieldCrossStroke != null) {
            return _shieldCrossStroke!!
        }
        // The viewport matches the default size, so one path unit equals one dp. For example, x =
        // 12 is the horizontal centre of the 24 dp icon.
        _shieldCrossStroke = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShieldCrossStroke",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect. Even-odd fill leaves the X subpath unpainted because it lies wholly inside
            // the shield. Material3 Icon normally tints the black fill with its content colour.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer contour starts just right of the top apex near (12, 2) and runs down
                // the left shoulder. It continues to the bottom tip, climbs the right side, and
                // returns to the apex. The clusters of tiny lineTo steps join points that are
                // nearly identical.
                moveTo(12.7618f, 2.35221f)
                lineTo(12.7616f, 2.35203f)
                lineTo(12.7616f, 2.352f)
                lineTo(12.7615f, 2.35186f)
                // These two curves round the apex, bending from (12.76, 2.35) over y ≈ 2 to
                // (11.30, 2.29).
                curveTo(12.5810f, 2.13982f, 12.3203f, 2.01262f, 12.0421f, 2.00089f)
                curveTo(11.7638f, 1.98915f, 11.4932f, 2.09401f, 11.2956f, 2.29021f)
                lineTo(11.2954f, 2.29034f)
                lineTo(11.2954f, 2.29037f)
                lineTo(11.2927f, 2.29301f)
                lineTo(11.2793f, 2.30614f)
                curveTo(11.2669f, 2.31826f, 11.2476f, 2.33697f, 11.2221f, 2.36148f)
                curveTo(11.1709f, 2.41052f, 11.0947f, 2.48263f, 10.9979f, 2.57158f)
                curveTo(10.8037f, 2.74996f, 10.5292f, 2.99364f, 10.2092f, 3.25387f)
                // The left shoulder descends outward from the apex, flattening into the top-left
                // corner at about (5, 5).
                curveTo(9.54434f, 3.79450f, 8.77516f, 4.32989f, 8.15026f, 4.56314f)
                curveTo(7.63572f, 4.75520f, 6.87300f, 4.87186f, 6.17465f, 4.93515f)
                curveTo(5.83834f, 4.96563f, 5.53926f, 4.98194f, 5.32468f, 4.99059f)
                curveTo(5.21767f, 4.99490f, 5.13240f, 4.99728f, 5.07487f, 4.99857f)
                lineTo(5.01031f, 4.99980f)
                lineTo(4.99516f, 5f)
                lineTo(4.99222f, 5.00003f)
                horizontalLineTo(4.99213f)
                lineTo(4.99203f, 5.00003f)
                horizontalLineTo(4.99201f)
                lineTo(4.99183f, 5.00003f)
                // Rounds the top-left corner from (4.99, 5.00) down to (4.01, 5.86).
                curveTo(4.49754f, 5.00407f, 4.08034f, 5.36865f, 4.01013f, 5.85798f)
                // This line steps out to (5, 6), and the next curve comes straight back beside
                // (4.01, 5.86). The pair encloses almost no area, so the visible outline is
                // unchanged. The same out-and-back pattern recurs at (12, 21) and (19, 6).
                lineTo(5f, 6f)
                curveTo(4.01013f, 5.85798f, 4.01009f, 5.85826f, 4.01005f, 5.85856f)
                lineTo(4.00995f, 5.85929f)
                lineTo(4.00967f, 5.86122f)
                lineTo(4.00886f, 5.86698f)
                lineTo(4.00626f, 5.88595f)
                curveTo(4.00411f, 5.90187f, 4.00114f, 5.92430f, 3.99752f, 5.95294f)
                curveTo(3.99027f, 6.01022f, 3.98039f, 6.09239f, 3.96909f, 6.19706f)
                curveTo(3.94651f, 6.40631f, 3.91824f, 6.70603f, 3.89419f, 7.07706f)
                // The left side bulges to about x = 3.88 near y = 10. It then sweeps to the bottom
                // tip around (11.64, 21.93).
                curveTo(3.84619f, 7.81780f, 3.81458f, 8.84969f, 3.88053f, 10.0176f)
                curveTo(4.01044f, 12.3184f, 4.52636f, 15.303f, 6.19173f, 17.5888f)
                curveTo(7.33792f, 19.1621f, 8.68953f, 20.2412f, 9.74840f, 20.9261f)
                curveTo(10.2794f, 21.2696f, 10.7418f, 21.5171f, 11.0761f, 21.6807f)
                curveTo(11.2434f, 21.7625f, 11.3792f, 21.8236f, 11.476f, 21.8653f)
                curveTo(11.5245f, 21.8862f, 11.5632f, 21.9023f, 11.5914f, 21.9137f)
                lineTo(11.6257f, 21.9274f)
                lineTo(11.6366f, 21.9317f)
                lineTo(11.6405f, 21.9332f)
                lineTo(11.6421f, 21.9338f)
                lineTo(11.6428f, 21.934f)
                curveTo(11.6431f, 21.9341f, 11.6434f, 21.9343f, 12f, 21f)
                lineTo(11.6434f, 21.9343f)
                // Crosses the bottom tip. Both control points sit at y ≈ 22.02, the lowest part of
                // the shield.
                curveTo(11.873f, 22.0219f, 12.1269f, 22.0219f, 12.3566f, 21.9343f)
                lineTo(12f, 21f)
                curveTo(12.3566f, 21.9343f, 12.3569f, 21.9341f, 12.3572f, 21.934f)
                lineTo(12.3578f, 21.9338f)
                lineTo(12.3594f, 21.9332f)
                lineTo(12.3633f, 21.9317f)
                lineTo(12.3743f, 21.9274f)
                lineTo(12.4085f, 21.9137f)
                curveTo(12.4367f, 21.9023f, 12.4755f, 21.8862f, 12.5239f, 21.8653f)
                curveTo(12.6208f, 21.8236f, 12.7565f, 21.7625f, 12.9239f, 21.6807f)
                curveTo(13.2582f, 21.5171f, 13.7206f, 21.2696f, 14.2516f, 20.9261f)
                curveTo(15.3104f, 20.2412f, 16.6621f, 19.1621f, 17.8082f, 17.5888f)
                curveTo(19.4736f, 15.3030f, 19.9895f, 12.3184f, 20.1194f, 10.0176f)
                curveTo(20.1854f, 8.84969f, 20.1538f, 7.81780f, 20.1058f, 7.07706f)
                curveTo(20.0817f, 6.70603f, 20.0535f, 6.40631f, 20.0309f, 6.19706f)
                curveTo(20.0196f, 6.09239f, 20.0097f, 6.01022f, 20.0025f, 5.95294f)
                curveTo(19.9988f, 5.92430f, 19.9959f, 5.90187f, 19.9937f, 5.88595f)
                lineTo(19.9911f, 5.86698f)
                lineTo(19.9903f, 5.86122f)
                lineTo(19.99f, 5.85928f)
                lineTo(19.9899f, 5.85856f)
                curveTo(19.9899f, 5.85826f, 19.9898f, 5.85798f, 19f, 6f)
                lineTo(19.9898f, 5.85798f)
                // Rounds the top-right corner from (19.99, 5.86) back to about (18.95, 5.00),
                // mirroring the left corner.
                curveTo(19.9164f, 5.34598f, 19.4646f, 4.97451f, 18.9481f, 5.00135f)
                lineTo(18.9479f, 5.00136f)
                lineTo(18.9449f, 5.0015f)
                lineTo(18.9278f, 5.00228f)
                curveTo(18.9118f, 5.00296f, 18.8870f, 5.00396f, 18.8541f, 5.00505f)
                curveTo(18.7882f, 5.00724f, 18.6903f, 5.0098f, 18.5676f, 5.01102f)
                curveTo(18.3215f, 5.01348f, 17.9792f, 5.01055f, 17.5962f, 4.98915f)
                curveTo(16.7947f, 4.94437f, 15.9483f, 4.82454f, 15.4024f, 4.58456f)
                // The right shoulder rises back toward the apex, closing the shield where the
                // contour began.
                curveTo(14.8734f, 4.35197f, 14.2286f, 3.83164f, 13.6662f, 3.29582f)
                curveTo(13.3974f, 3.03974f, 13.1685f, 2.80065f, 13.007f, 2.62583f)
                curveTo(12.9265f, 2.53869f, 12.8635f, 2.46823f, 12.8213f, 2.42049f)
                curveTo(12.8003f, 2.39664f, 12.7845f, 2.37851f, 12.7744f, 2.36686f)
                lineTo(12.7636f, 2.35437f)
                lineTo(12.7618f, 2.35221f)
                close()
                // The X is drawn as one contour. Each arm end is a rounded cap of radius 1 centred
                // on (10, 10), (10, 14), (14, 14) or (14, 10). For example, (10.7071, 9.29289) and
                // (9.2929, 10.7071) both lie 1 unit from (10, 10), so every arm is 2 units wide.
                moveTo(10.7071f, 9.29289f)
                curveTo(10.3166f, 8.90237f, 9.68341f, 8.90237f, 9.29289f, 9.2929f)
                curveTo(8.90237f, 9.68343f, 8.90237f, 10.3166f, 9.2929f, 10.7071f)
                // Inner notch of the X. This vertex, (12.0003, 13.4145), (13.4145, 12.0002) and
                // (12.0003, 10.586) each sit about 1.414 from the centre (12, 12).
                lineTo(10.5861f, 12.0002f)
                lineTo(9.2929f, 13.2934f)
                curveTo(8.90237f, 13.6839f, 8.90237f, 14.3171f, 9.29289f, 14.7076f)
                curveTo(9.6834f, 15.0981f, 10.3166f, 15.0981f, 10.7071f, 14.7076f)
                lineTo(12.0003f, 13.4145f)
                lineTo(13.2932f, 14.7074f)
                curveTo(13.6837f, 15.0979f, 14.3169f, 15.0979f, 14.7074f, 14.7074f)
                curveTo(15.0979f, 14.3168f, 15.0979f, 13.6837f, 14.7074f, 13.2931f)
                lineTo(13.4145f, 12.0002f)
                lineTo(14.7071f, 10.7076f)
                curveTo(15.0976f, 10.3171f, 15.0976f, 9.68394f, 14.7071f, 9.29342f)
                curveTo(14.3166f, 8.90290f, 13.6834f, 8.90290f, 13.2929f, 9.29342f)
                lineTo(12.0003f, 10.586f)
                lineTo(10.7071f, 9.29289f)
                // Closes the X subpath, so even-odd fill treats it as a separate hole.
                close()
            }
        }.build()
        // Returns the freshly cached instance. A second read would take the early return above.
        return _shieldCrossStroke!!
    }

/**
 * Private, so it is used only by the IDE preview and is unreachable from other code.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // contentDescription is null, so accessibility services skip this icon. The theme wrapper
        // supplies the content colour that Icon uses as its tint.
        Icon(imageVector = UnaIcons.x24.ShieldCrossStroke, contentDescription = null)
    }
}

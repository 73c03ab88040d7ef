/*
 * Lazily builds a 24×24 dp shield-with-check vector icon and exposes it as an extension property
 * on UnaIcons.x24, caching it in a private file-level variable. The getter returns the cached
 * ImageVector when one exists; otherwise it builds one filled black path holding two closed
 * subpaths, stores the result and returns it. Because the path uses the even-odd fill rule and the
 * check subpath lies wholly inside the shield outline, the check area is left unfilled and shows
 * as a cut-out.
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

/**
 * Защита с галочкой — контур.
 */
public val UnaIcons.x24.ShieldCheckStroke: ImageVector
    get() {
        // Read the cache into a local so the null check and the return see the same value.
        var c = _shieldCheckStroke
        if (c != null) return c
        // The viewport matches the default size (24 units on 24 dp), so one path unit equals one
        // dp at default size.
        c = ImageVector.Builder(
            name           = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShieldCheckStroke",
            defaultWidth   = 24.dp,
            defaultHeight  = 24.dp,
            viewportWidth  = 24f,
            viewportHeight = 24f
        ).apply {
            // Fill only: stroke is null and the width is 0, so the stroke cap, join and miter
            // settings have no visible effect here.
            path(
                fill           = SolidColor(Color.Black),
                fillAlpha      = 1f,
                stroke         = null,
                strokeAlpha    = 1f,
                strokeLineWidth = 0f,
                strokeLineCap  = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType   = PathFillType.EvenOdd
            ) {
                // Shield outline, traced counter-clockwise from just right of the top apex near
                // (12.76, 2.35).
                moveTo(12.7618f, 2.35221f)
                lineTo(12.7616f, 2.35203f)
                lineTo(12.7616f, 2.352f)
                lineTo(12.7615f, 2.35186f)
                // These two curves round the apex, peaking at about y = 2.0 around x = 12.
                curveTo(12.5810f, 2.13982f, 12.3203f, 2.01262f, 12.0421f, 2.00089f)
                curveTo(11.7638f, 1.98915f, 11.4932f, 2.09401f, 11.2956f, 2.29021f)
                lineTo(11.2954f, 2.29034f)
                lineTo(11.2954f, 2.29037f)
                lineTo(11.2927f, 2.29301f)
                lineTo(11.2793f, 2.30614f)
                // Left shoulder: the edge eases down from the apex to the top-left corner near (5,
                // 5).
                curveTo(11.2669f, 2.31826f, 11.2476f, 2.33697f, 11.2221f, 2.36148f)
                curveTo(11.1709f, 2.41052f, 11.0947f, 2.48263f, 10.9979f, 2.57158f)
                curveTo(10.8037f, 2.74996f, 10.5292f, 2.99364f, 10.2092f, 3.25387f)
                curveTo(9.54434f, 3.7945f, 8.77516f, 4.32989f, 8.15026f, 4.56314f)
                curveTo(7.63572f, 4.7552f, 6.873f, 4.87186f, 6.17465f, 4.93515f)
                curveTo(5.83834f, 4.96563f, 5.53926f, 4.98194f, 5.32468f, 4.99059f)
                curveTo(5.21767f, 4.9949f, 5.1324f, 4.99728f, 5.07487f, 4.99857f)
                lineTo(5.01031f, 4.9998f)
                lineTo(4.99516f, 5.0f)
                lineTo(4.99222f, 5.00003f)
                horizontalLineTo(4.99213f)
                lineTo(4.99203f, 5.00003f)
                horizontalLineTo(4.99201f)
                lineTo(4.99183f, 5.00003f)
                // Rounded top-left corner, turning from the shoulder into the left side at about
                // (4.01, 5.86).
                curveTo(4.49754f, 5.00407f, 4.08034f, 5.36865f, 4.01013f, 5.85798f)
                // The detour out to (5, 6) returns almost along the same line, so it encloses
                // almost no area and barely changes the filled outline.
                lineTo(5.0f, 6.0f)
                curveTo(4.01013f, 5.85798f, 4.01009f, 5.85826f, 4.01005f, 5.85856f)
                lineTo(4.00995f, 5.85929f)
                lineTo(4.00967f, 5.86122f)
                lineTo(4.00886f, 5.86698f)
                lineTo(4.00626f, 5.88595f)
                // Left side, descending from y ≈ 6 to the lower left flank near (6.19, 17.59).
                curveTo(4.00411f, 5.90187f, 4.00114f, 5.9243f, 3.99752f, 5.95294f)
                curveTo(3.99027f, 6.01022f, 3.98039f, 6.09239f, 3.96909f, 6.19706f)
                curveTo(3.94651f, 6.40631f, 3.91824f, 6.70603f, 3.89419f, 7.07706f)
                curveTo(3.84619f, 7.8178f, 3.81458f, 8.84969f, 3.88053f, 10.0176f)
                curveTo(4.01044f, 12.3184f, 4.52636f, 15.303f, 6.19173f, 17.5888f)
                curveTo(7.33792f, 19.1621f, 8.68953f, 20.2412f, 9.7484f, 20.9261f)
                curveTo(10.2794f, 21.2696f, 10.7418f, 21.5171f, 11.0761f, 21.6807f)
                curveTo(11.2434f, 21.7625f, 11.3792f, 21.8236f, 11.476f, 21.8653f)
                curveTo(11.5245f, 21.8862f, 11.5632f, 21.9023f, 11.5914f, 21.9137f)
                lineTo(11.6257f, 21.9274f)
                lineTo(11.6366f, 21.9317f)
                lineTo(11.6405f, 21.9332f)
                lineTo(11.6421f, 21.9338f)
                lineTo(11.6428f, 21.934f)
                // A thin out-and-back spur to (12, 21), just above the bottom tip, which adds
                // almost no area.
                curveTo(11.6431f, 21.9341f, 11.6434f, 21.9343f, 12.0f, 21.0f)
                lineTo(11.6434f, 21.9343f)
                // Bottom tip: a shallow curve from x ≈ 11.87 to 12.13 at y ≈ 22, the lowest point
                // of the shield.
                curveTo(11.873f, 22.0219f, 12.1269f, 22.0219f, 12.3566f, 21.9343f)
                lineTo(12.0f, 21.0f)
                curveTo(12.3566f, 21.9343f, 12.3569f, 21.9341f, 12.3572f, 21.934f)
                lineTo(12.3578f, 21.9338f)
                lineTo(12.3594f, 21.9332f)
                lineTo(12.3633f, 21.9317f)
                lineTo(12.3743f, 21.9274f)
                lineTo(12.4085f, 21.9137f)
                // Right side, mirroring the left side about x = 12 on the way back up.
                curveTo(12.4367f, 21.9023f, 12.4755f, 21.8862f, 12.5239f, 21.8653f)
                curveTo(12.6208f, 21.8236f, 12.7565f, 21.7625f, 12.9239f, 21.6807f)
                curveTo(13.2582f, 21.5171f, 13.7206f, 21.2696f, 14.2516f, 20.9261f)
                curveTo(15.3104f, 20.2412f, 16.6621f, 19.1621f, 17.8082f, 17.5888f)
                curveTo(19.4736f, 15.303f, 19.9895f, 12.3184f, 20.1194f, 10.0176f)
                curveTo(20.1854f, 8.84969f, 20.1538f, 7.8178f, 20.1058f, 7.07706f)
                curveTo(20.0817f, 6.70603f, 20.0535f, 6.40631f, 20.0309f, 6.19706f)
                curveTo(20.0196f, 6.09239f, 20.0097f, 6.01022f, 20.0025f, 5.95294f)
                curveTo(19.9988f, 5.9243f, 19.9959f, 5.90187f, 19.9937f, 5.88595f)
                lineTo(19.9911f, 5.86698f)
                lineTo(19.9903f, 5.86122f)
                lineTo(19.99f, 5.85928f)
                lineTo(19.9899f, 5.85856f)
                // A thin spur to (19, 6), mirroring the one to (5, 6) on the left.
                curveTo(19.9899f, 5.85826f, 19.9898f, 5.85798f, 19.0f, 6.0f)
                lineTo(19.9898f, 5.85798f)
                // Rounded top-right corner, ending near (18.95, 5.0).
                curveTo(19.9164f, 5.34598f, 19.4646f, 4.97451f, 18.9481f, 5.00135f)
                lineTo(18.9479f, 5.00136f)
                lineTo(18.9449f, 5.0015f)
                lineTo(18.9278f, 5.00228f)
                // Right shoulder, rising back toward the apex to meet the starting point.
                curveTo(18.9118f, 5.00296f, 18.887f, 5.00396f, 18.8541f, 5.00505f)
                curveTo(18.7882f, 5.00724f, 18.6903f, 5.0098f, 18.5676f, 5.01102f)
                curveTo(18.3215f, 5.01348f, 17.9792f, 5.01055f, 17.5962f, 4.98915f)
                curveTo(16.7947f, 4.94437f, 15.9483f, 4.82454f, 15.4024f, 4.58456f)
                curveTo(14.8734f, 4.35197f, 14.2286f, 3.83164f, 13.6662f, 3.29582f)
                curveTo(13.3974f, 3.03974f, 13.1685f, 2.80065f, 13.007f, 2.62583f)
                curveTo(12.9265f, 2.53869f, 12.8635f, 2.46823f, 12.8213f, 2.42049f)
                curveTo(12.8003f, 2.39664f, 12.7845f, 2.37851f, 12.7744f, 2.36686f)
                lineTo(12.7636f, 2.35437f)
                lineTo(12.7618f, 2.35221f)
                // Closing the outline creates the region that the even-odd rule fills.
                close()
                // галка
                moveTo(15.7071f, 10.7071f)
                // Round cap at the upper-right tip, centred at (15, 10).
                curveTo(16.0976f, 10.3166f, 16.0976f, 9.68342f, 15.7071f, 9.29289f)
                curveTo(15.3166f, 8.90237f, 14.6834f, 8.90237f, 14.2929f, 9.29289f)
                // Down the right arm's inner edge to the inner corner at (11, 12.5858).
                lineTo(11.0f, 12.5858f)
                lineTo(9.70711f, 11.2929f)
                // Round cap at the left tip, centred at (9, 12).
                curveTo(9.31658f, 10.9024f, 8.68342f, 10.9024f, 8.29289f, 11.2929f)
                curveTo(7.90237f, 11.6834f, 7.90237f, 12.3166f, 8.29289f, 12.7071f)
                lineTo(10.2929f, 14.7071f)
                // Rounded bottom vertex, centred at (11, 14).
                curveTo(10.6834f, 15.0976f, 11.3166f, 15.0976f, 11.7071f, 14.7071f)
                lineTo(15.7071f, 10.7071f)
                // Closing this subpath, which lies inside the shield (x 7.9 to 16.1, y 8.9 to
                // 15.1), makes the even-odd rule leave the check unfilled.
                close()
            }
        }.build()
        // Store the built vector so later reads return this same instance without rebuilding it.
        _shieldCheckStroke = c
        return c
    }

/**
 * Null until the getter first runs; written only by that getter.
 */
private var _shieldCheckStroke: ImageVector? = null

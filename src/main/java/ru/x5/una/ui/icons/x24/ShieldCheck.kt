/*
 * Defines a 24 by 24 vector icon as an extension property on UnaIcons.x24. The icon's ImageVector
 * is built from path commands the first time it is read, then kept in a file-private variable for
 * later reads. The path uses even-odd filling across four closed subpaths, so nested outlines
 * alternate between filled and empty. A private preview function renders the icon inside
 * UnaThemeV2 for design-time viewing.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The getter runs on every read but builds only while the cache is null; after that each read
 * returns the same ImageVector instance.
 */
val UnaIcons.x24.ShieldCheck: ImageVector
    get() {
        // The null check followed by !! is needed because a top-level var cannot be smart cast,
        // since Kotlin treats it as possibly changed between the check and the use.
        if (_shieldCheck != null) {
            return _shieldCheck!!
        }
        // With a 24 dp default size and a 24-unit viewport, one path unit maps to one dp at
        // default size; at 48 dp the point (12, 21) would land at (24, 42).
        _shieldCheck = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShieldCheck", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values draw nothing and
            // only the solid black fill paints; Material3 Icon replaces that colour with its tint
            // unless the tint is Color.Unspecified. EvenOdd decides inside versus outside by
            // counting boundary crossings, which is what turns nested subpaths into holes.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath is the outer boundary, spanning about x 3.9 to 20.2 and y 2.0
                // to 21.9; the many tiny line and curve steps shape its edge, and changing them
                // shifts that edge by fractions of a unit.
                moveTo(12.7616f, 2.35203f)
                lineTo(12.7618f, 2.35221f)
                lineTo(12.7636f, 2.35437f)
                lineTo(12.7744f, 2.36686f)
                curveTo(12.7845f, 2.37851f, 12.8003f, 2.39664f, 12.8213f, 2.42049f)
                curveTo(12.8635f, 2.46823f, 12.9265f, 2.53869f, 13.007f, 2.62583f)
                curveTo(13.1685f, 2.80065f, 13.3974f, 3.03974f, 13.6662f, 3.29582f)
                curveTo(14.2286f, 3.83164f, 14.8734f, 4.35197f, 15.4024f, 4.58456f)
                curveTo(15.9483f, 4.82454f, 16.7947f, 4.94437f, 17.5962f, 4.98915f)
                curveTo(17.9792f, 5.01055f, 18.3215f, 5.01348f, 18.5676f, 5.01102f)
                curveTo(18.6903f, 5.0098f, 18.7882f, 5.00724f, 18.8541f, 5.00505f)
                curveTo(18.887f, 5.00396f, 18.9118f, 5.00296f, 18.9278f, 5.00228f)
                lineTo(18.9449f, 5.0015f)
                lineTo(18.9479f, 5.00136f)
                lineTo(18.9481f, 5.00135f)
                curveTo(19.4646f, 4.97451f, 19.9164f, 5.34598f, 19.9898f, 5.85798f)
                // The outline steps to (19, 6) and then resumes from a point next to where it
                // left, so the edge forms a thin spike; the same pattern occurs at (12, 21) and
                // (5, 6), and these commands must stay in this order or the edge will cross
                // itself.
                lineTo(19.0f, 6.0f)
                curveTo(19.9898f, 5.85798f, 19.9899f, 5.85826f, 19.9899f, 5.85856f)
                lineTo(19.99f, 5.85929f)
                lineTo(19.9903f, 5.86122f)
                lineTo(19.9911f, 5.86698f)
                lineTo(19.9937f, 5.88595f)
                curveTo(19.9959f, 5.90187f, 19.9988f, 5.9243f, 20.0025f, 5.95294f)
                curveTo(20.0097f, 6.01022f, 20.0196f, 6.09239f, 20.0309f, 6.19706f)
                curveTo(20.0535f, 6.40631f, 20.0817f, 6.70603f, 20.1058f, 7.07706f)
                curveTo(20.1538f, 7.8178f, 20.1854f, 8.84969f, 20.1194f, 10.0176f)
                curveTo(19.9895f, 12.3184f, 19.4736f, 15.303f, 17.8082f, 17.5888f)
                curveTo(16.6621f, 19.1621f, 15.3104f, 20.2412f, 14.2516f, 20.9261f)
                curveTo(13.7206f, 21.2696f, 13.2582f, 21.5171f, 12.9239f, 21.6807f)
                curveTo(12.7565f, 21.7625f, 12.6208f, 21.8236f, 12.5239f, 21.8653f)
                curveTo(12.4755f, 21.8862f, 12.4367f, 21.9023f, 12.4085f, 21.9137f)
                lineTo(12.3743f, 21.9274f)
                lineTo(12.3633f, 21.9317f)
                lineTo(12.3594f, 21.9332f)
                lineTo(12.3578f, 21.9338f)
                lineTo(12.3572f, 21.934f)
                curveTo(12.3569f, 21.9341f, 12.3566f, 21.9343f, 12.0f, 21.0f)
                curveTo(11.6434f, 21.9343f, 11.6431f, 21.9341f, 11.6428f, 21.934f)
                lineTo(11.6421f, 21.9338f)
                lineTo(11.6405f, 21.9332f)
                lineTo(11.6366f, 21.9317f)
                lineTo(11.6257f, 21.9274f)
                lineTo(11.5914f, 21.9137f)
                curveTo(11.5632f, 21.9023f, 11.5245f, 21.8862f, 11.476f, 21.8653f)
                curveTo(11.3792f, 21.8236f, 11.2434f, 21.7625f, 11.0761f, 21.6807f)
                curveTo(10.7418f, 21.5171f, 10.2794f, 21.2696f, 9.7484f, 20.9261f)
                curveTo(8.68953f, 20.2412f, 7.33792f, 19.1621f, 6.19173f, 17.5888f)
                curveTo(4.52636f, 15.303f, 4.01044f, 12.3184f, 3.88053f, 10.0176f)
                curveTo(3.81458f, 8.84969f, 3.84619f, 7.8178f, 3.89419f, 7.07706f)
                curveTo(3.91824f, 6.70603f, 3.94651f, 6.40631f, 3.96909f, 6.19706f)
                curveTo(3.98039f, 6.09239f, 3.99027f, 6.01022f, 3.99752f, 5.95294f)
                curveTo(4.00114f, 5.9243f, 4.00411f, 5.90187f, 4.00626f, 5.88595f)
                lineTo(4.00886f, 5.86698f)
                lineTo(4.00967f, 5.86122f)
                lineTo(4.00995f, 5.85929f)
                lineTo(4.01005f, 5.85856f)
                curveTo(4.01009f, 5.85826f, 4.01013f, 5.85798f, 5.0f, 6.0f)
                lineTo(4.01013f, 5.85798f)
                curveTo(4.08034f, 5.36865f, 4.49754f, 5.00407f, 4.99183f, 5.00003f)
                lineTo(4.99201f, 5.00003f)
                lineTo(4.99203f, 5.00003f)
                lineTo(4.99213f, 5.00003f)
                lineTo(4.99222f, 5.00003f)
                lineTo(4.99516f, 5.0f)
                lineTo(5.01031f, 4.9998f)
                lineTo(5.07487f, 4.99857f)
                curveTo(5.1324f, 4.99728f, 5.21767f, 4.9949f, 5.32468f, 4.99059f)
                curveTo(5.53926f, 4.98194f, 5.83834f, 4.96563f, 6.17465f, 4.93515f)
                curveTo(6.873f, 4.87186f, 7.63572f, 4.7552f, 8.15026f, 4.56314f)
                curveTo(8.77516f, 4.32989f, 9.54434f, 3.7945f, 10.2092f, 3.25387f)
                curveTo(10.5292f, 2.99364f, 10.8037f, 2.74996f, 10.9979f, 2.57158f)
                curveTo(11.0947f, 2.48263f, 11.1709f, 2.41052f, 11.2221f, 2.36148f)
                curveTo(11.2476f, 2.33697f, 11.2669f, 2.31826f, 11.2793f, 2.30614f)
                lineTo(11.2927f, 2.29301f)
                lineTo(11.2954f, 2.29037f)
                lineTo(11.2954f, 2.29034f)
                lineTo(11.2956f, 2.29021f)
                curveTo(11.4932f, 2.09401f, 11.7638f, 1.98915f, 12.0421f, 2.00089f)
                curveTo(12.3203f, 2.01262f, 12.581f, 2.13982f, 12.7615f, 2.35186f)
                lineTo(12.7616f, 2.352f)
                lineTo(12.7616f, 2.35203f)
                close()
                // The second subpath fills the small wedge between (12, 21) and the two points
                // just below it, which the first outline leaves out when it dips to (12, 21);
                // because this wedge lies outside the first subpath, even-odd counts one crossing
                // and fills it.
                moveTo(12.0f, 21.0f)
                lineTo(12.3566f, 21.9343f)
                curveTo(12.1269f, 22.0219f, 11.873f, 22.0219f, 11.6434f, 21.9343f)
                lineTo(12.0f, 21.0f)
                close()
                // The third subpath lies entirely inside the first, at about x 5.8 to 18.2 and y
                // 4.4 to 19.9, so a point here crosses two boundaries and even-odd leaves it
                // unfilled, leaving a band of fill between the two outlines.
                moveTo(17.4846f, 6.98603f)
                curveTo(17.7034f, 6.99825f, 17.9097f, 7.00518f, 18.0962f, 7.00869f)
                curveTo(18.1009f, 7.07168f, 18.1055f, 7.13763f, 18.11f, 7.20639f)
                curveTo(18.1541f, 7.887f, 18.183f, 8.83574f, 18.1226f, 9.90488f)
                curveTo(17.9999f, 12.0783f, 17.5158f, 14.5937f, 16.1918f, 16.4112f)
                curveTo(15.2272f, 17.7351f, 14.0788f, 18.656f, 13.1654f, 19.2468f)
                curveTo(12.7102f, 19.5412f, 12.3183f, 19.7504f, 12.0449f, 19.8842f)
                lineTo(12.0f, 19.906f)
                lineTo(11.955f, 19.8842f)
                curveTo(11.6816f, 19.7504f, 11.2898f, 19.5412f, 10.8346f, 19.2468f)
                curveTo(9.92116f, 18.656f, 8.77277f, 17.7351f, 7.80822f, 16.4112f)
                curveTo(6.48414f, 14.5937f, 6.00007f, 12.0783f, 5.87735f, 9.90488f)
                curveTo(5.81698f, 8.83574f, 5.8459f, 7.887f, 5.89001f, 7.20639f)
                curveTo(5.89557f, 7.12047f, 5.90138f, 7.03894f, 5.90726f, 6.9621f)
                curveTo(6.04641f, 6.95284f, 6.19694f, 6.94132f, 6.35517f, 6.92698f)
                curveTo(7.08342f, 6.86098f, 8.07068f, 6.72763f, 8.84967f, 6.43686f)
                curveTo(9.79843f, 6.08272f, 10.7792f, 5.3681f, 11.471f, 4.80558f)
                curveTo(11.6421f, 4.66645f, 11.8011f, 4.53192f, 11.9442f, 4.4077f)
                curveTo(12.0496f, 4.51418f, 12.1643f, 4.62732f, 12.2867f, 4.74385f)
                curveTo(12.8752f, 5.30459f, 13.7305f, 6.03426f, 14.5975f, 6.41544f)
                curveTo(15.4928f, 6.80904f, 16.6464f, 6.93921f, 17.4846f, 6.98603f)
                close()
                // The fourth subpath sits inside the third, at about x 8.9 to 15.6 and y 9.0 to
                // 15.0; a point in it crosses three boundaries, an odd count, so it is filled
                // again inside the hole.
                moveTo(15.348f, 10.53f)
                // These two curves run around (14.5, 10) at a distance of 1, from (15.348, 10.53)
                // through (15.03, 9.152) to (13.652, 9.47), rounding this end of the shape.
                curveTo(15.6407f, 10.0617f, 15.4983f, 9.44471f, 15.03f, 9.152f)
                curveTo(14.5617f, 8.85929f, 13.9447f, 9.00167f, 13.652f, 9.47f)
                lineTo(11.8182f, 12.404f)
                lineTo(10.7071f, 11.2929f)
                // These two curves trace a half circle of radius 1 around (10, 12), from (10.7071,
                // 11.2929) through (9.29289, 11.2929) to (9.29289, 12.7071), rounding the other
                // end.
                curveTo(10.3166f, 10.9024f, 9.68342f, 10.9024f, 9.29289f, 11.2929f)
                curveTo(8.90237f, 11.6834f, 8.90237f, 12.3166f, 9.29289f, 12.7071f)
                lineTo(11.2929f, 14.7071f)
                // These curves round the lowest corner between (11.2929, 14.7071) and (12.848,
                // 14.53) before the straight edge returns toward the start point.
                curveTo(11.5084f, 14.9226f, 11.8104f, 15.0281f, 12.1132f, 14.9936f)
                curveTo(12.4159f, 14.9591f, 12.6865f, 14.7884f, 12.848f, 14.53f)
                lineTo(15.348f, 10.53f)
                close()
            }
        }.build()
        // build() turns the configured Builder into the ImageVector stored above, and the cached
        // value is returned here.
        return _shieldCheck!!
    }

// Lazily built and cached on first access
private var _shieldCheck: ImageVector? = null

/**
 * The preview is private, so it is reachable only from this file and serves only the IDE preview
 * tool.
 */
@Preview
@Composable
private fun IconPreview() {
    // Wrapping in UnaThemeV2 makes the Icon draw with whatever content colour that theme supplies,
    // not the path's black.
    UnaThemeV2 {
        // With contentDescription set to null, accessibility services get no label for the icon.
        Icon(imageVector = UnaIcons.x24.ShieldCheck, contentDescription = null)
    }
}

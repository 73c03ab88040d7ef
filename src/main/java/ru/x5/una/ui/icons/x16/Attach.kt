/*
 * Defines Attach as an extension property on UnaIcons.x16 that returns an ImageVector, built on
 * first read and then stored in a private file-level field. The getter checks that field. When the
 * field is empty, the getter builds one even-odd filled path with the Compose vector builder,
 * stores the result and returns it, so later reads get the stored instance back. A private preview
 * composable reads the property inside UnaThemeV2 to show the image enlarged.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Attach
 */
public val UnaIcons.x16.Attach: ImageVector
    get() {
        // Once the field has been set, the getter skips the builder entirely and hands back the
        // stored ImageVector.
        if (_attach != null) {
            return _attach!!
        }
        // The 16 by 16 viewport matches the 16.dp default size, so one path unit is one dp at
        // default size. A larger layout size scales every coordinate: at the preview's 80.dp each
        // unit becomes 5dp.
        _attach = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Attach",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The stroke is null with zero width, so only the fill of the closed shape is drawn,
            // in opaque black (ARGB 0xFF000000). Under EvenOdd, any area the outline encloses an
            // even number of times stays empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The single subpath traces a band of constant width. The outer upper arc reaches
                // x 14.75 and the inner one reaches x 13.25. Both are centred near x 10.934, which
                // gives radii of about 3.816 and 2.316, so the band is 1.5 units wide.
                moveTo(8.23928f, 1.35381f)
                curveTo(8.95554f, 0.646034f, 9.92512f, 0.249989f, 10.9343f, 0.249989f)
                curveTo(11.9434f, 0.249989f, 12.913f, 0.646034f, 13.6292f, 1.35381f)
                curveTo(14.3458f, 2.06189f, 14.75f, 3.02415f, 14.75f, 4.02943f)
                curveTo(14.75f, 5.0347f, 14.3458f, 5.99697f, 13.6292f, 6.70504f)
                lineTo(13.6208f, 6.71342f)
                lineTo(13.0957f, 7.2322f)
                lineTo(13.0873f, 7.24058f)
                lineTo(8.75166f, 11.5248f)
                lineTo(8.21818f, 12.052f)
                lineTo(8.21817f, 12.052f)
                lineTo(8.20969f, 12.0604f)
                curveTo(7.99731f, 12.2702f, 7.74566f, 12.4363f, 7.46933f, 12.5494f)
                curveTo(7.19302f, 12.6625f, 6.89718f, 12.7205f, 6.59862f, 12.7205f)
                curveTo(6.30007f, 12.7205f, 6.00422f, 12.6625f, 5.72791f, 12.5494f)
                curveTo(5.45159f, 12.4363f, 5.19994f, 12.2702f, 4.98756f, 12.0604f)
                curveTo(4.77516f, 11.8505f, 4.60619f, 11.6008f, 4.49074f, 11.3254f)
                curveTo(4.37529f, 11.05f, 4.31575f, 10.7545f, 4.31575f, 10.4558f)
                curveTo(4.31575f, 10.1572f, 4.37529f, 9.86166f, 4.49074f, 9.58623f)
                curveTo(4.60619f, 9.31083f, 4.77515f, 9.06117f, 4.98756f, 8.85128f)
                lineTo(5.52104f, 8.32412f)
                lineTo(5.52105f, 8.32413f)
                lineTo(5.52952f, 8.31575f)
                lineTo(9.86515f, 4.03148f)
                // These two curves turn the band back at its inner end, from (9.865, 4.031) round
                // to (10.920, 5.098). This forms a rounded tip before the path runs back along the
                // other edge.
                curveTo(10.1598f, 3.74034f, 10.6346f, 3.74317f, 10.9258f, 4.0378f)
                curveTo(11.2169f, 4.33243f, 11.2141f, 4.8073f, 10.9195f, 5.09844f)
                lineTo(6.58385f, 9.38271f)
                lineTo(6.57536f, 9.39108f)
                lineTo(6.05037f, 9.90987f)
                lineTo(6.04188f, 9.91824f)
                // This small inner arc sits at x 5.81575 and its outer counterpart sits at x
                // 4.31575, keeping the same 1.5-unit width around the tighter turn.
                curveTo(5.9696f, 9.98967f, 5.91274f, 10.074f, 5.87412f, 10.1661f)
                curveTo(5.83551f, 10.2582f, 5.81575f, 10.3567f, 5.81575f, 10.4558f)
                curveTo(5.81575f, 10.555f, 5.83551f, 10.6534f, 5.87412f, 10.7455f)
                curveTo(5.91274f, 10.8377f, 5.9696f, 10.922f, 6.04188f, 10.9934f)
                curveTo(6.11418f, 11.0649f, 6.20049f, 11.122f, 6.29612f, 11.1611f)
                curveTo(6.39176f, 11.2003f, 6.49458f, 11.2205f, 6.59862f, 11.2205f)
                curveTo(6.70266f, 11.2205f, 6.80548f, 11.2003f, 6.90112f, 11.1611f)
                curveTo(6.99675f, 11.122f, 7.08307f, 11.0649f, 7.15537f, 10.9934f)
                lineTo(7.68885f, 10.4663f)
                lineTo(7.68886f, 10.4663f)
                lineTo(7.69734f, 10.4579f)
                lineTo(12.033f, 6.17362f)
                lineTo(12.0414f, 6.16524f)
                lineTo(12.5664f, 5.64646f)
                lineTo(12.5749f, 5.63808f)
                curveTo(13.0082f, 5.2099f, 13.25f, 4.63107f, 13.25f, 4.02943f)
                curveTo(13.25f, 3.42779f, 13.0082f, 2.84895f, 12.5749f, 2.42077f)
                curveTo(12.1413f, 1.99229f, 11.5513f, 1.74999f, 10.9343f, 1.74999f)
                curveTo(10.3172f, 1.74999f, 9.72722f, 1.99229f, 9.2936f, 2.42077f)
                lineTo(9.28513f, 2.42914f)
                lineTo(9.28514f, 2.42915f)
                lineTo(8.75166f, 2.95631f)
                lineTo(4.41603f, 7.24058f)
                lineTo(3.88255f, 7.76774f)
                lineTo(3.88254f, 7.76773f)
                lineTo(3.87407f, 7.77611f)
                // The lower-left inner arc reaches x 2.75 and y 14.25, while the matching outer
                // arc reaches x 1.25 and y 15.75. That is again 1.5 units apart on both axes.
                curveTo(3.15328f, 8.48836f, 2.75f, 9.45246f, 2.75f, 10.4558f)
                curveTo(2.75f, 11.4592f, 3.15328f, 12.4233f, 3.87407f, 13.1356f)
                lineTo(3.34691f, 13.669f)
                lineTo(3.87407f, 13.1356f)
                curveTo(4.59516f, 13.8481f, 5.57504f, 14.25f, 6.59862f, 14.25f)
                curveTo(7.62221f, 14.25f, 8.60209f, 13.8481f, 9.32318f, 13.1356f)
                lineTo(9.33166f, 13.1272f)
                lineTo(9.85666f, 12.6084f)
                lineTo(9.86514f, 12.6f)
                lineTo(12.5749f, 9.92235f)
                // This second pair of curves rounds the other free end of the band, going from
                // (12.575, 9.922) round to (13.629, 10.989).
                curveTo(12.8695f, 9.63121f, 13.3444f, 9.63404f, 13.6355f, 9.92867f)
                curveTo(13.9267f, 10.2233f, 13.9239f, 10.6982f, 13.6292f, 10.9893f)
                lineTo(10.9195f, 13.667f)
                lineTo(10.911f, 13.6754f)
                lineTo(10.386f, 14.1941f)
                lineTo(10.3775f, 14.2025f)
                curveTo(9.37377f, 15.1944f, 8.0143f, 15.75f, 6.59862f, 15.75f)
                curveTo(5.18294f, 15.75f, 3.82347f, 15.1944f, 2.81974f, 14.2025f)
                curveTo(1.81571f, 13.2104f, 1.25f, 11.8628f, 1.25f, 10.4558f)
                curveTo(1.25f, 9.04883f, 1.81571f, 7.70129f, 2.81974f, 6.70915f)
                lineTo(3.35322f, 6.18199f)
                lineTo(3.35323f, 6.182f)
                lineTo(3.36171f, 6.17362f)
                lineTo(7.69733f, 1.88935f)
                lineTo(7.7058f, 1.88098f)
                lineTo(7.7058f, 1.88097f)
                lineTo(8.23928f, 1.35381f)
                // The preceding line already returns to the starting point (8.23928, 1.35381).
                // Close then marks the subpath as closed, so the fill treats it as one shape.
                close()
            }
        }.build()

        // The non-null assertion holds because the field was assigned directly above.
        return _attach!!
    }

/**
 * This is the backing cache, null until the first read. It is private to this file, so only the
 * getter above writes it.
 */
private var _attach: ImageVector? = null

/**
 * The preview draws the image at 80.dp inside 16.dp of padding, five times the default size. The
 * null contentDescription marks the image as decorative for accessibility services.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            modifier = Modifier
                .padding(16.dp)
                .size(80.dp),
            imageVector = UnaIcons.x16.Attach,
            contentDescription = null
        )
    }
}

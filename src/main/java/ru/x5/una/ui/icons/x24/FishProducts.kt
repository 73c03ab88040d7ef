/*
 * Builds a 24 by 24 dp vector icon on demand as an extension property on UnaIcons.x24, and keeps
 * it in a private file-level variable so the path data becomes an ImageVector only once. The
 * getter returns the cached value when there is one. Otherwise it runs ImageVector.Builder with
 * one even-odd filled path made of four closed subpaths, stores the result and returns it. The
 * preview composable only reads the property inside the theme wrapper.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Reads the icon inside UnaThemeV2 and discards the value, so it draws nothing itself, though the
 * read does trigger the first build of the cached vector.
 */
@Composable
private fun IconPreview() = UnaThemeV2 {
    val icon = UnaIcons.x24.FishProducts
}

/**
 * The first call builds the vector and later calls return the same instance, because nothing in
 * this file ever resets the backing variable to null.
 */
val UnaIcons.x24.FishProducts: ImageVector
    get() {
        // The !! is required because Kotlin cannot smart-cast a mutable top-level var to non-null,
        // even right after a null check.
        if (_fishProducts != null) return _fishProducts!!
        // The viewport equals the default size, so one viewport unit maps to one dp and every
        // coordinate below falls in the 0 to 24 range.
        _fishProducts = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FishProducts",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black and stroke is null, so the stroke width, cap, join and
            // miter values have no visible effect. With EvenOdd, a point is filled only when a ray
            // from it crosses an odd number of edges, so an area enclosed by two subpaths renders
            // as a hole.
            path(fillAlpha = 1f, stroke = null, fill = SolidColor(Color(0xff000000)), strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                // The first subpath starts at (17.0, 3.33973), and its closing curve on the last
                // segment ends exactly there, so close() adds no visible edge.
                moveTo(17.0f, 3.33973f)
                curveTo(22.4184f, 6.46803f, 22.6504f, 14.2048f, 17.4292f, 17.6521f)
                lineTo(8.49019f, 20.1237f)
                lineTo(8.4918f, 20.1219f)
                lineTo(8.50104f, 20.1115f)
                lineTo(8.54115f, 20.0661f)
                curveTo(8.57707f, 20.0252f, 8.6307f, 19.9634f, 8.69863f, 19.8832f)
                curveTo(8.83462f, 19.7228f, 9.02711f, 19.4897f, 9.24896f, 19.2037f)
                curveTo(9.69579f, 18.6278f, 10.2476f, 17.8558f, 10.6982f, 17.0424f)
                curveTo(11.1602f, 16.2084f, 11.4606f, 15.4278f, 11.5062f, 14.8146f)
                curveTo(11.528f, 14.5214f, 11.488f, 14.3102f, 11.418f, 14.1578f)
                curveTo(11.353f, 14.0164f, 11.237f, 13.8689f, 11.0f, 13.732f)
                curveTo(10.763f, 13.5952f, 10.5773f, 13.5685f, 10.4223f, 13.5829f)
                curveTo(10.2553f, 13.5985f, 10.0524f, 13.6695f, 9.80942f, 13.8349f)
                curveTo(9.30111f, 14.1811f, 8.77533f, 14.8315f, 8.28407f, 15.6486f)
                curveTo(7.80494f, 16.4455f, 7.41222f, 17.3094f, 7.13691f, 17.9843f)
                curveTo(7.00022f, 18.3194f, 6.89457f, 18.6027f, 6.8236f, 18.8007f)
                curveTo(6.78815f, 18.8996f, 6.76145f, 18.9769f, 6.74395f, 19.0285f)
                // These steps shrink from about 0.02 units to 0.00002 units, for example from
                // (6.7196, 19.1014) to (6.71952, 19.1017), which is far below one pixel at 24 dp.
                lineTo(6.72468f, 19.086f)
                lineTo(6.72035f, 19.0991f)
                lineTo(6.7196f, 19.1014f)
                lineTo(6.71952f, 19.1017f)
                lineTo(6.7195f, 19.1017f)
                curveTo(6.62665f, 19.389f, 6.40898f, 19.619f, 6.12722f, 19.7275f)
                curveTo(5.84534f, 19.836f, 5.52953f, 19.8113f, 5.26796f, 19.6602f)
                lineTo(4.40193f, 19.1602f)
                curveTo(4.07391f, 18.9709f, 3.88103f, 18.6124f, 3.90373f, 18.2343f)
                lineTo(4.39052f, 10.1243f)
                curveTo(4.76538f, 3.87892f, 11.5816f, 0.211429f, 17.0f, 3.33973f)
                close()
                // The second subpath starts at the endpoint of the curve drawn first, (17.4292,
                // 17.6521), and its last lineTo returns to that same point before close().
                moveTo(17.4292f, 17.6521f)
                lineTo(8.48996f, 20.1239f)
                curveTo(8.28759f, 20.348f, 8.19728f, 20.6515f, 8.24422f, 20.9497f)
                curveTo(8.29119f, 21.2481f, 8.47049f, 21.5092f, 8.73206f, 21.6602f)
                lineTo(9.59809f, 22.1602f)
                curveTo(9.92611f, 22.3496f, 10.333f, 22.3374f, 10.6491f, 22.1287f)
                lineTo(17.4292f, 17.6521f)
                close()
                // The third subpath runs from (6.38692, 10.2441) and is closed by the curve that
                // ends back at that start point.
                moveTo(6.38692f, 10.2441f)
                lineTo(6.07048f, 15.5162f)
                curveTo(6.22434f, 15.2182f, 6.39115f, 14.9155f, 6.57001f, 14.618f)
                curveTo(7.10946f, 13.7208f, 7.81553f, 12.773f, 8.68372f, 12.1818f)
                curveTo(9.129f, 11.8786f, 9.6505f, 11.6461f, 10.237f, 11.5915f)
                curveTo(10.8355f, 11.5358f, 11.4324f, 11.6723f, 12.0f, 12.0f)
                curveTo(12.5676f, 12.3277f, 12.9842f, 12.7764f, 13.2353f, 13.3226f)
                curveTo(13.4812f, 13.8578f, 13.5407f, 14.4257f, 13.5007f, 14.9629f)
                curveTo(13.4228f, 16.0104f, 12.955f, 17.0957f, 12.4477f, 18.0115f)
                curveTo(12.2795f, 18.3152f, 12.1008f, 18.611f, 11.9197f, 18.8932f)
                lineTo(16.3272f, 15.9831f)
                curveTo(18.1505f, 14.7793f, 19.1015f, 12.8893f, 19.1998f, 10.9652f)
                curveTo(19.0526f, 10.7942f, 18.8619f, 10.586f, 18.6391f, 10.3723f)
                curveTo(18.0738f, 9.83024f, 17.4007f, 9.34932f, 16.7694f, 9.22593f)
                curveTo(16.2084f, 9.11628f, 15.5214f, 9.27877f, 14.9038f, 9.52863f)
                curveTo(14.7572f, 9.58795f, 14.6209f, 9.64954f, 14.4989f, 9.70862f)
                curveTo(14.6597f, 10.1403f, 14.6338f, 10.6377f, 14.3855f, 11.0678f)
                curveTo(13.9437f, 11.833f, 12.9653f, 12.0951f, 12.2001f, 11.6534f)
                curveTo(11.4349f, 11.2116f, 11.1728f, 10.2332f, 11.6145f, 9.46798f)
                curveTo(11.8628f, 9.03791f, 12.2807f, 8.76675f, 12.7349f, 8.69016f)
                curveTo(12.7251f, 8.55496f, 12.7103f, 8.40614f, 12.6883f, 8.24951f)
                curveTo(12.5959f, 7.58974f, 12.3931f, 6.9135f, 12.0177f, 6.48247f)
                curveTo(11.5952f, 5.99746f, 10.8421f, 5.65501f, 10.09f, 5.43652f)
                curveTo(9.79357f, 5.3504f, 9.51794f, 5.28933f, 9.29636f, 5.24737f)
                curveTo(7.67911f, 6.29455f, 6.51783f, 8.06315f, 6.38692f, 10.2441f)
                close()
                // The fourth subpath begins and ends at (18.8906, 8.62197), so close() again joins
                // two coincident points.
                moveTo(18.8906f, 8.62197f)
                curveTo(18.366f, 8.23445f, 17.7392f, 7.88709f, 17.0572f, 7.75379f)
                curveTo(16.0629f, 7.55945f, 15.0424f, 7.85446f, 14.3412f, 8.13812f)
                curveTo(14.2912f, 8.15837f, 14.2422f, 8.17881f, 14.1943f, 8.19931f)
                curveTo(14.1881f, 8.1476f, 14.1813f, 8.09495f, 14.1738f, 8.04147f)
                curveTo(14.0689f, 7.29245f, 13.8142f, 6.26115f, 13.1487f, 5.49721f)
                curveTo(12.6923f, 4.97326f, 12.0781f, 4.60408f, 11.4802f, 4.34354f)
                curveTo(12.9438f, 4.03274f, 14.5386f, 4.22803f, 16.0f, 5.07178f)
                curveTo(17.4615f, 5.91555f, 18.428f, 7.19908f, 18.8906f, 8.62197f)
                close()
            }
        }.build()
        // This value is non-null here because it was assigned just above.
        return _fishProducts!!
    }

/**
 * This is the backing cache for the getter. It stays null until the first read, and because it is
 * private at file level, only this file can change it.
 */
private var _fishProducts: ImageVector? = null

/*
 * Defines a 24-by-24 vector icon as an extension property on UnaIcons.x24, built from path
 * commands and cached in a private file-level variable. The getter checks the cache, builds the
 * ImageVector on first access, stores it, and returns the stored instance after that. A private
 * preview composable renders the icon inside UnaThemeV2 so it can be viewed in the IDE preview.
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
 * The getter never reads its UnaIcons.x24 receiver; the receiver only places the property under
 * that namespace, so the unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
val UnaIcons.x24.PlayerRewindRwd10: ImageVector
    get() {
        // Returns the cached vector when one exists, so the builder below runs only on a read that
        // finds the cache null.
        if (_playerRewindRwd10 != null) return _playerRewindRwd10!!
        // The viewport equals the default size, 24 by 24, so one path unit maps to one dp when the
        // icon is drawn at its default size.
        _playerRewindRwd10 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerRewindRwd10",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // All shapes go into one path using the even-odd rule, so regions enclosed by an even
            // number of subpaths stay empty. The fill is opaque black and the stroke is null, so
            // the stroke width, cap, join and miter settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath traces a band about two units wide, roughly circular around
                // (12, 12), from the top at x 13 clockwise to a rounded end near (4.7, 6.6). It
                // then returns along the larger outer radius.
                moveTo(13f, 5.14055f)
                verticalLineTo(4.06263f)
                curveTo(14.4024f, 4.2393f, 15.7393f, 4.78538f, 16.8701f, 5.65307f)
                curveTo(18.2673f, 6.72514f, 19.2716f, 8.22827f, 19.7274f, 9.92934f)
                curveTo(20.1832f, 11.6304f, 20.065f, 13.4343f, 19.3911f, 15.0614f)
                curveTo(18.7171f, 16.6884f, 17.5252f, 18.0476f, 16f, 18.9281f)
                curveTo(14.4749f, 19.8086f, 12.7018f, 20.1613f, 10.9558f, 19.9315f)
                curveTo(9.2098f, 19.7016f, 7.58843f, 18.902f, 6.34316f, 17.6567f)
                curveTo(5.09789f, 16.4115f, 4.29832f, 14.7901f, 4.06846f, 13.0441f)
                curveTo(3.83859f, 11.2981f, 4.19127f, 9.52503f, 5.07181f, 7.99989f)
                curveTo(5.34795f, 7.5216f, 5.18408f, 6.91001f, 4.70579f, 6.63387f)
                curveTo(4.22749f, 6.35773f, 3.6159f, 6.5216f, 3.33976f, 6.9999f)
                curveTo(2.23909f, 8.90631f, 1.79823f, 11.1226f, 2.08557f, 13.3052f)
                curveTo(2.3729f, 15.4877f, 3.37236f, 17.5144f, 4.92895f, 19.071f)
                curveTo(6.48553f, 20.6275f, 8.51224f, 21.627f, 10.6948f, 21.9143f)
                curveTo(12.8773f, 22.2017f, 15.0936f, 21.7608f, 17f, 20.6601f)
                curveTo(18.9064f, 19.5595f, 20.3964f, 17.8605f, 21.2388f, 15.8267f)
                curveTo(22.0812f, 13.793f, 22.229f, 11.538f, 21.6593f, 9.4117f)
                curveTo(21.0895f, 7.28537f, 19.8341f, 5.40645f, 18.0876f, 4.06636f)
                // The outer edge comes back to x 13 at y 2.05, the top end of the band.
                curveTo(16.6071f, 2.93029f, 14.8438f, 2.2353f, 13f, 2.05001f)
                verticalLineTo(0.907057f)
                // A triangle pointing left, with its tip near (8.7, 3.1), joins the band's top
                // end. Its corners are rounded by the short curves between the straight edges.
                curveTo(13f, 0.513279f, 12.566f, 0.274037f, 12.233f, 0.484312f)
                lineTo(8.70511f, 2.71247f)
                curveTo(8.38585f, 2.9141f, 8.39674f, 3.3833f, 8.72502f, 3.5699f)
                lineTo(12.2529f, 5.57524f)
                curveTo(12.5863f, 5.7647f, 13f, 5.52396f, 13f, 5.14055f)
                // Closing returns to the start point (13, 5.14), which ends the band-and-arrow
                // outline.
                close()
                // This oval spans x 10.95 to 16.82 and y 8.19 to 16.11 and is drawn as eight curve
                // segments.
                moveTo(12.2889f, 15.6148f)
                curveTo(12.7362f, 15.9448f, 13.2679f, 16.1098f, 13.8839f, 16.1098f)
                curveTo(14.4999f, 16.1098f, 15.0279f, 15.9448f, 15.4679f, 15.6148f)
                curveTo(15.9152f, 15.2848f, 16.2525f, 14.8228f, 16.4799f, 14.2288f)
                curveTo(16.7072f, 13.6275f, 16.8209f, 12.9345f, 16.8209f, 12.1498f)
                curveTo(16.8209f, 11.3652f, 16.7072f, 10.6758f, 16.4799f, 10.0818f)
                curveTo(16.2525f, 9.4805f, 15.9152f, 9.01483f, 15.4679f, 8.68483f)
                curveTo(15.0279f, 8.35483f, 14.4999f, 8.18983f, 13.8839f, 8.18983f)
                curveTo(13.2679f, 8.18983f, 12.7362f, 8.35483f, 12.2889f, 8.68483f)
                curveTo(11.8489f, 9.01483f, 11.5152f, 9.4805f, 11.2879f, 10.0818f)
                curveTo(11.0605f, 10.6758f, 10.9469f, 11.3652f, 10.9469f, 12.1498f)
                curveTo(10.9469f, 12.9345f, 11.0605f, 13.6275f, 11.2879f, 14.2288f)
                curveTo(11.5152f, 14.8228f, 11.8489f, 15.2848f, 12.2889f, 15.6148f)
                close()
                // This inner oval, spanning x 12.38 to 15.39 and y 9.51 to 14.79, lies entirely
                // inside the previous one. Under the even-odd rule it is enclosed twice and stays
                // unfilled, which leaves a ring about 1.4 units thick at the sides.
                moveTo(14.9839f, 14.1188f)
                curveTo(14.7199f, 14.5662f, 14.3532f, 14.7898f, 13.8839f, 14.7898f)
                curveTo(13.4145f, 14.7898f, 13.0442f, 14.5662f, 12.7729f, 14.1188f)
                curveTo(12.5089f, 13.6715f, 12.3769f, 13.0152f, 12.3769f, 12.1498f)
                curveTo(12.3769f, 11.2845f, 12.5089f, 10.6282f, 12.7729f, 10.1808f)
                curveTo(13.0442f, 9.7335f, 13.4145f, 9.50983f, 13.8839f, 9.50983f)
                curveTo(14.3532f, 9.50983f, 14.7199f, 9.7335f, 14.9839f, 10.1808f)
                curveTo(15.2552f, 10.6282f, 15.3909f, 11.2845f, 15.3909f, 12.1498f)
                curveTo(15.3909f, 13.0152f, 15.2552f, 13.6715f, 14.9839f, 14.1188f)
                close()
                // The last subpath is a vertical bar from x 8.75 to 10.18 that reaches down to y
                // 16, with a rounded diagonal tab running left to about x 7.06 near its top.
                moveTo(9.99201f, 8.49784f)
                curveTo(9.86735f, 8.36583f, 9.71335f, 8.29983f, 9.53001f, 8.29983f)
                curveTo(9.33935f, 8.29983f, 9.18168f, 8.33283f, 9.05701f, 8.39883f)
                lineTo(7.39601f, 9.38883f)
                curveTo(7.29335f, 9.4475f, 7.20901f, 9.52817f, 7.14301f, 9.63083f)
                curveTo(7.08435f, 9.7335f, 7.05501f, 9.8435f, 7.05501f, 9.96083f)
                curveTo(7.05501f, 10.1295f, 7.11735f, 10.2835f, 7.24201f, 10.4228f)
                curveTo(7.37401f, 10.5622f, 7.53168f, 10.6318f, 7.71501f, 10.6318f)
                curveTo(7.83968f, 10.6318f, 7.95701f, 10.5988f, 8.06701f, 10.5328f)
                // The tab meets the bar at (8.75, 10.11), and from there the bar's left edge drops
                // straight to y 15.33 before rounding at the bottom.
                lineTo(8.74901f, 10.1148f)
                verticalLineTo(15.3288f)
                curveTo(8.74901f, 15.5195f, 8.81501f, 15.6808f, 8.94701f, 15.8128f)
                curveTo(9.07901f, 15.9375f, 9.24768f, 15.9998f, 9.45301f, 15.9998f)
                curveTo(9.65835f, 15.9998f, 9.83068f, 15.9375f, 9.97001f, 15.8128f)
                curveTo(10.1093f, 15.6808f, 10.179f, 15.5195f, 10.179f, 15.3288f)
                // The right edge rises back to y 8.97, and the following curve rounds into the
                // start point.
                verticalLineTo(8.97083f)
                curveTo(10.179f, 8.78017f, 10.1167f, 8.6225f, 9.99201f, 8.49784f)
                close()
            }
        }.build()
        // The `!!` is needed because Kotlin cannot smart-cast a mutable top-level var, even right
        // after assigning it.
        return _playerRewindRwd10!!
    }

/**
 * Holds the built vector and stays null until the first read of PlayerRewindRwd10.
 */
private var _playerRewindRwd10: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(imageVector = UnaIcons.x24.PlayerRewindRwd10, contentDescription = null)
    }
}

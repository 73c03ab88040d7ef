/*
 * Defines a 24 dp wheat icon as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x24. The getter builds the vector on first read and stores it in a file-private
 * nullable variable, so later reads return that same instance. The drawing is a single filled path
 * made of one outer contour plus several inner closed subpaths, and the even-odd fill rule turns
 * each inner subpath into a cut-out. A private preview renders the icon inside UnaThemeV2.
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

val UnaIcons.x24.Wheat: ImageVector
    get() {
        // Fast path for every read after the first. The `!!` is needed because Kotlin does not
        // smart-cast a mutable top-level property, even right after a null check.
        if (_wheat != null) return _wheat!!

        // The 24 by 24 viewport matches the 24 dp default size, so one path unit is one dp at
        // default size, and the shape scales proportionally at any other size. The name string is
        // only a label carried by the vector.
        _wheat = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Wheat",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Black opaque fill with no stroke, so the stroke width, cap, join and miter values
            // have no visible effect. When this is drawn through material3 Icon, Icon's tint
            // replaces the black. EvenOdd makes any area enclosed by two subpaths unfilled, which
            // is what carves the inner shapes out of the outer silhouette.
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
                // Outer contour. It starts at the top-right tip and steps down the diagonal
                // through rounded grain bulges. Each bulge returns near the x = y diagonal, for
                // example at about (10.2, 5.8) and (6.7, 9.3).
                moveTo(22.3046f, 2.70737f)
                curveTo(22.2151f, 2.34887f, 21.9351f, 2.06895f, 21.5766f, 1.97943f)
                curveTo(19.8985f, 1.56036f, 18.0484f, 1.99289f, 16.7382f, 3.30318f)
                curveTo(16.5945f, 3.4468f, 16.4615f, 3.59691f, 16.3389f, 3.75256f)
                curveTo(15.9372f, 3.14562f, 15.4058f, 2.6325f, 14.7848f, 2.25293f)
                curveTo(14.4647f, 2.0572f, 14.0619f, 2.05721f, 13.7417f, 2.25294f)
                curveTo(12.4804f, 3.02399f, 11.5884f, 4.34604f, 11.4028f, 5.88625f)
                curveTo(11.3523f, 5.85274f, 11.3011f, 5.82014f, 11.2493f, 5.78847f)
                curveTo(10.9291f, 5.59274f, 10.5263f, 5.59274f, 10.2062f, 5.78848f)
                curveTo(8.94491f, 6.55952f, 8.05289f, 7.88157f, 7.86731f, 9.42178f)
                curveTo(7.81678f, 9.38827f, 7.76559f, 9.35567f, 7.71378f, 9.324f)
                curveTo(7.3936f, 9.12827f, 6.99079f, 9.12828f, 6.67062f, 9.32401f)
                curveTo(5.24861f, 10.1933f, 4.29596f, 11.7631f, 4.29595f, 13.5562f)
                curveTo(4.29594f, 14.9412f, 4.86426f, 16.1929f, 5.77822f, 17.0915f)
                lineTo(2.24247f, 20.6273f)
                curveTo(1.85195f, 21.0178f, 1.85195f, 21.651f, 2.24247f, 22.0415f)
                curveTo(2.633f, 22.432f, 3.26616f, 22.432f, 3.65669f, 22.0415f)
                lineTo(7.19243f, 18.5058f)
                curveTo(8.09107f, 19.4197f, 9.34278f, 19.988f, 10.7278f, 19.988f)
                curveTo(12.5209f, 19.988f, 14.0906f, 19.0354f, 14.96f, 17.6134f)
                curveTo(15.1557f, 17.2932f, 15.1557f, 16.8904f, 14.96f, 16.5702f)
                curveTo(14.9283f, 16.5184f, 14.8957f, 16.4672f, 14.8622f, 16.4167f)
                curveTo(16.4024f, 16.2311f, 17.7245f, 15.3391f, 18.4955f, 14.0778f)
                curveTo(18.6912f, 13.7577f, 18.6912f, 13.3548f, 18.4955f, 13.0347f)
                curveTo(18.4638f, 12.9829f, 18.4312f, 12.9317f, 18.3977f, 12.8811f)
                curveTo(19.9379f, 12.6956f, 21.26f, 11.8035f, 22.031f, 10.5423f)
                curveTo(22.2268f, 10.2221f, 22.2268f, 9.81931f, 22.031f, 9.49913f)
                curveTo(21.6515f, 8.87822f, 21.1384f, 8.34679f, 20.5314f, 7.94508f)
                curveTo(20.6871f, 7.82251f, 20.8372f, 7.68943f, 20.9808f, 7.54581f)
                curveTo(22.2911f, 6.23554f, 22.7236f, 4.38547f, 22.3046f, 2.70737f)
                close()
                moveTo(8.61792f, 17.0803f)
                curveTo(8.61417f, 17.0841f, 8.61043f, 17.0879f, 8.6067f, 17.0918f)
                curveTo(9.14485f, 17.6456f, 9.89658f, 17.988f, 10.7278f, 17.988f)
                curveTo(11.5589f, 17.988f, 12.3106f, 17.6455f, 12.8488f, 17.0918f)
                curveTo(12.3107f, 16.538f, 11.5589f, 16.1955f, 10.7278f, 16.1955f)
                curveTo(9.9214f, 16.1955f, 9.18981f, 16.5178f, 8.65545f, 17.0427f)
                // A very short segment that closes this lens at its left tip, near the diagonal.
                lineTo(8.61792f, 17.0803f)
                close()
                moveTo(12.1535f, 13.5447f)
                curveTo(12.1497f, 13.5486f, 12.146f, 13.5524f, 12.1422f, 13.5562f)
                curveTo(12.6804f, 14.11f, 13.4321f, 14.4525f, 14.2633f, 14.4525f)
                curveTo(15.0945f, 14.4525f, 15.8462f, 14.11f, 16.3843f, 13.5562f)
                curveTo(15.8462f, 13.0024f, 15.0945f, 12.6599f, 14.2633f, 12.66f)
                curveTo(13.4569f, 12.66f, 12.7253f, 12.9823f, 12.191f, 13.5072f)
                lineTo(12.1535f, 13.5447f)
                close()
                moveTo(15.689f, 10.0092f)
                curveTo(15.6852f, 10.013f, 15.6815f, 10.0168f, 15.6778f, 10.0207f)
                curveTo(16.2159f, 10.5745f, 16.9676f, 10.917f, 17.7988f, 10.917f)
                curveTo(18.63f, 10.917f, 19.3817f, 10.5745f, 19.9199f, 10.0207f)
                curveTo(19.3817f, 9.46689f, 18.63f, 9.12441f, 17.7988f, 9.12442f)
                curveTo(16.9925f, 9.12442f, 16.2609f, 9.44676f, 15.7265f, 9.97167f)
                lineTo(15.689f, 10.0092f)
                close()
                moveTo(14.3125f, 8.55723f)
                curveTo(14.8373f, 8.02289f, 15.1596f, 7.2914f, 15.1596f, 6.48516f)
                curveTo(15.1596f, 5.65398f, 14.8171f, 4.90225f, 14.2633f, 4.3641f)
                curveTo(13.7095f, 4.90226f, 13.367f, 5.65399f, 13.367f, 6.48515f)
                curveTo(13.367f, 7.31633f, 13.7095f, 8.06806f, 14.2633f, 8.60621f)
                curveTo(14.2671f, 8.60256f, 14.2708f, 8.59889f, 14.2745f, 8.59521f)
                lineTo(14.3125f, 8.55723f)
                close()
                moveTo(10.777f, 12.0928f)
                curveTo(11.3018f, 11.5584f, 11.624f, 10.8269f, 11.624f, 10.0207f)
                curveTo(11.624f, 9.18952f, 11.2816f, 8.43779f, 10.7278f, 7.89963f)
                curveTo(10.174f, 8.4378f, 9.83149f, 9.18952f, 9.83148f, 10.0207f)
                curveTo(9.83148f, 10.8519f, 10.174f, 11.6036f, 10.7278f, 12.1417f)
                curveTo(10.7315f, 12.1381f, 10.7353f, 12.1344f, 10.739f, 12.1307f)
                lineTo(10.777f, 12.0928f)
                close()
                moveTo(7.24147f, 15.6283f)
                curveTo(7.76624f, 15.094f, 8.08849f, 14.3625f, 8.08849f, 13.5562f)
                curveTo(8.0885f, 12.7251f, 7.74602f, 11.9733f, 7.19222f, 11.4352f)
                curveTo(6.63843f, 11.9733f, 6.29595f, 12.7251f, 6.29595f, 13.5562f)
                curveTo(6.29595f, 14.3874f, 6.63843f, 15.1391f, 7.19222f, 15.6773f)
                curveTo(7.19598f, 15.6736f, 7.19974f, 15.67f, 7.20348f, 15.6663f)
                lineTo(7.24147f, 15.6283f)
                close()
                // Leaf-shaped hole near the top-right tip. It is bounded by curves through about
                // (17.26, 7.02) and (20.46, 3.83).
                moveTo(19.5666f, 6.1316f)
                curveTo(18.9402f, 6.75796f, 18.1022f, 7.05724f, 17.2627f, 7.02132f)
                curveTo(17.2267f, 6.18174f, 17.526f, 5.34374f, 18.1524f, 4.71739f)
                curveTo(18.7787f, 4.09103f, 19.6167f, 3.79175f, 20.4563f, 3.82767f)
                curveTo(20.4922f, 4.66726f, 20.1929f, 5.50525f, 19.5666f, 6.1316f)
                close()
            }
        }.build()

        // This cannot be null here, because the builder result was assigned just above in the same
        // call.
        return _wheat!!
    }

/**
 * Cache for the built vector. It is null until the first read and is never reset, so the vector
 * stays in memory once built.
 */
private var _wheat: ImageVector? = null

/**
 * IDE-only preview that is not called from app code. It wraps the Icon in UnaThemeV2 so the icon
 * picks up the theme's content color. A null contentDescription marks the icon as decorative for
 * accessibility services.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Wheat, contentDescription = null)
    }
}

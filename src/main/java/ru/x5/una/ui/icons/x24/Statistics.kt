/*
 * Defines the 24-unit "Statistics" icon as an extension property on UnaIcons.x24 and builds its
 * vector image lazily. The first read runs ImageVector.Builder over a single even-odd path and
 * stores the result in the file-private _statistics field, and every later read returns that
 * stored instance. The path has three subpaths: an outer sector shape, a smaller contour inside it
 * that the even-odd rule turns into a hole, and a separate curved band. A private preview
 * composable renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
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
 * The getter runs on every access, so any building work is guarded by the null check against the
 * cached field below.
 */
val UnaIcons.x24.Statistics: ImageVector
    get() {
        // The elvis operator skips the builder once _statistics is set. The viewport of 24 by 24
        // matches the 24.dp default size, so one path unit is one dp at default size; drawn at
        // 48.dp, the point (13, 11) lands at (26, 22) dp.
        return _statistics ?: ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Statistics", defaultWidth = 24.dp,
            defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // Only the fill is drawn, because stroke is null and the stroke width is 0. The opaque
            // black fill is a base colour, since Material3 Icon tints the vector with its tint
            // argument, which defaults to LocalContentColor.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath runs down the edge x = 11 to y = 11.0012, across y = 13.0012
                // to x = 20, and back along a curve to the start, closing an outer sector contour.
                moveTo(13.1088f, 2.0629f)
                curveTo(11.8926f, 1.9272f, 11.0f, 2.93066f, 11.0f, 4.00123f)
                verticalLineTo(11.0012f)
                curveTo(11.0f, 12.1058f, 11.8954f, 13.0012f, 13.0f, 13.0012f)
                lineTo(20.0f, 13.0012f)
                curveTo(21.0706f, 13.0012f, 22.074f, 12.1086f, 21.9383f, 10.8924f)
                curveTo(21.8343f, 9.95985f, 21.5993f, 9.04471f, 21.2388f, 8.1744f)
                curveTo(20.7362f, 6.96114f, 19.9997f, 5.85875f, 19.0711f, 4.93016f)
                curveTo(18.1425f, 4.00158f, 17.0401f, 3.26498f, 15.8268f, 2.76244f)
                curveTo(14.9565f, 2.40194f, 14.0414f, 2.16694f, 13.1088f, 2.0629f)
                close()
                // This contour lies inside the first one. Under EvenOdd, a point inside both is
                // crossed twice and stays unfilled, so this region becomes a hole and leaves a
                // band roughly 2 units wide.
                moveTo(13.0f, 11.0012f)
                verticalLineTo(4.06398f)
                curveTo(13.707f, 4.15305f, 14.4004f, 4.33637f, 15.0615f, 4.6102f)
                curveTo(16.0321f, 5.01223f, 16.914f, 5.60151f, 17.6569f, 6.34438f)
                curveTo(18.3997f, 7.08725f, 18.989f, 7.96916f, 19.391f, 8.93976f)
                curveTo(19.6649f, 9.60085f, 19.8482f, 10.2943f, 19.9373f, 11.0012f)
                lineTo(13.0f, 11.0012f)
                close()
                // The third subpath is a closed band that sweeps from near (8, 5.07) around the
                // left and bottom to near (20.66, 17.0). Each end is capped by short curves that
                // turn it back along an inner edge about 2 units in.
                moveTo(8.0f, 5.07303f)
                curveTo(8.47829f, 4.79689f, 8.64217f, 4.18529f, 8.36603f, 3.707f)
                curveTo(8.08989f, 3.22871f, 7.4783f, 3.06483f, 7.0f, 3.34098f)
                curveTo(5.67163f, 4.10791f, 4.53748f, 5.17016f, 3.68531f, 6.44553f)
                curveTo(2.83313f, 7.7209f, 2.28576f, 9.17521f, 2.08555f, 10.696f)
                curveTo(1.88534f, 12.2167f, 2.03765f, 13.7632f, 2.5307f, 15.2156f)
                curveTo(3.02375f, 16.6681f, 3.84432f, 17.9877f, 4.92893f, 19.0723f)
                curveTo(6.01355f, 20.1569f, 7.33313f, 20.9775f, 8.78561f, 21.4705f)
                curveTo(10.2381f, 21.9636f, 11.7845f, 22.1159f, 13.3053f, 21.9157f)
                curveTo(14.826f, 21.7155f, 16.2803f, 21.1681f, 17.5557f, 20.3159f)
                curveTo(18.8311f, 19.4638f, 19.8933f, 18.3296f, 20.6603f, 17.0012f)
                // These two curves form the rounded end of the band before the inner edge retraces
                // the arc in the opposite direction.
                curveTo(20.9364f, 16.5229f, 20.7725f, 15.9113f, 20.2942f, 15.6352f)
                curveTo(19.8159f, 15.3591f, 19.2043f, 15.5229f, 18.9282f, 16.0012f)
                curveTo(18.3147f, 17.0639f, 17.4649f, 17.9712f, 16.4446f, 18.653f)
                curveTo(15.4243f, 19.3347f, 14.2608f, 19.7726f, 13.0442f, 19.9328f)
                curveTo(11.8276f, 20.093f, 10.5905f, 19.9711f, 9.42849f, 19.5767f)
                curveTo(8.26651f, 19.1822f, 7.21084f, 18.5258f, 6.34315f, 17.6581f)
                curveTo(5.47546f, 16.7904f, 4.819f, 15.7347f, 4.42456f, 14.5727f)
                curveTo(4.03012f, 13.4108f, 3.90827f, 12.1736f, 4.06844f, 10.957f)
                curveTo(4.22861f, 9.74042f, 4.6665f, 8.57697f, 5.34824f, 7.55667f)
                curveTo(6.02999f, 6.53637f, 6.9373f, 5.68658f, 8.0f, 5.07303f)
                close()
            }
        }.build().also { _statistics = it }
    }

/**
 * Holds the built vector after the first access. Null means the icon has not been built yet, and
 * it is assigned only inside the also block above.
 */
private var _statistics: ImageVector? = null

/**
 * Shown only in the IDE preview tooling. Because it is private, its name does not clash with the
 * identically named preview in other files of this package.
 */
@Preview
@Composable
private fun IconPreview() {
    // Wrapping in the theme supplies the content colour that Icon uses to tint the black fill. The
    // null contentDescription leaves the icon without an accessibility label.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Statistics, contentDescription = null)
    }
}

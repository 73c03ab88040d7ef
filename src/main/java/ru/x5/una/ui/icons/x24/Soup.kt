/*
 * Defines a 24×24 dp vector icon as an extension property on UnaIcons.x24 and caches the built
 * ImageVector in a private top-level variable. The vector is a single filled path of six closed
 * subpaths: three narrow curved bands across the top, an outer bowl-and-foot outline, and an inner
 * shape that the even-odd rule cuts out of the bowl. A private preview renders the icon inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector; it stays null until the getter first runs, and every later read returns
 * this same instance.
 */
private var _soup: ImageVector? = null

// Built once on first access and cached afterwards.
val UnaIcons.x24.Soup: ImageVector
    get() {
        // Once the field is non-null, the getter returns here without rebuilding anything.
        if (_soup != null) return _soup!!

        // The viewport is 24×24 units and the default size is 24×24 dp, so at default size one
        // path unit maps to one dp.
        _soup = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Soup",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The stroke width is zero and no stroke brush is set, so only the fill is drawn. The
            // even-odd rule is what turns the inner bowl subpath into a hole.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This first band has a rounded cap of about radius 1 at each end, an inner edge
                // bulging right to x≈7.24 and an outer edge to x≈9.24, spanning y≈2.4 to 8.1.
                moveTo(8.07112f, 2.41423f)
                curveTo(7.6806f, 2.02371f, 7.04743f, 2.02371f, 6.65691f, 2.41423f)
                curveTo(6.26638f, 2.80476f, 6.26638f, 3.43792f, 6.65691f, 3.82844f)
                curveTo(6.84262f, 4.01416f, 6.98994f, 4.23464f, 7.09045f, 4.47729f)
                curveTo(7.19096f, 4.71994f, 7.24269f, 4.98001f, 7.24269f, 5.24266f)
                curveTo(7.24269f, 5.5053f, 7.19096f, 5.76537f, 7.09045f, 6.00803f)
                curveTo(6.98994f, 6.25068f, 6.84262f, 6.47115f, 6.65691f, 6.65687f)
                curveTo(6.26638f, 7.0474f, 6.26638f, 7.68056f, 6.65691f, 8.07109f)
                curveTo(7.04743f, 8.46161f, 7.6806f, 8.46161f, 8.07112f, 8.07109f)
                curveTo(8.44255f, 7.69965f, 8.73719f, 7.25869f, 8.93821f, 6.77339f)
                curveTo(9.13923f, 6.28809f, 9.24269f, 5.76795f, 9.24269f, 5.24266f)
                curveTo(9.24269f, 4.71737f, 9.13923f, 4.19723f, 8.93821f, 3.71192f)
                curveTo(8.73719f, 3.22662f, 8.44255f, 2.78567f, 8.07112f, 2.41423f)
                close()
                // The same band shifted 8 units right: each x grows by 8, for example 8.07112
                // becomes 16.0711.
                moveTo(16.0711f, 2.41423f)
                curveTo(15.6806f, 2.02371f, 15.0474f, 2.02371f, 14.6569f, 2.41423f)
                curveTo(14.2664f, 2.80476f, 14.2664f, 3.43792f, 14.6569f, 3.82844f)
                curveTo(14.8426f, 4.01416f, 14.9899f, 4.23464f, 15.0905f, 4.47729f)
                curveTo(15.191f, 4.71994f, 15.2427f, 4.98001f, 15.2427f, 5.24266f)
                curveTo(15.2427f, 5.5053f, 15.191f, 5.76537f, 15.0905f, 6.00803f)
                curveTo(14.9899f, 6.25068f, 14.8426f, 6.47115f, 14.6569f, 6.65687f)
                curveTo(14.2664f, 7.0474f, 14.2664f, 7.68056f, 14.6569f, 8.07109f)
                curveTo(15.0474f, 8.46161f, 15.6806f, 8.46161f, 16.0711f, 8.07109f)
                curveTo(16.4426f, 7.69965f, 16.7372f, 7.25869f, 16.9382f, 6.77339f)
                curveTo(17.1392f, 6.28809f, 17.2427f, 5.76795f, 17.2427f, 5.24266f)
                curveTo(17.2427f, 4.71737f, 17.1392f, 4.19723f, 16.9382f, 3.71192f)
                curveTo(16.7372f, 3.22662f, 16.4426f, 2.78567f, 16.0711f, 2.41423f)
                close()
                // This band is shifted 4 units right of the first but traced in the opposite
                // direction. Under the even-odd rule winding direction has no effect, so it fills
                // just like the other two.
                moveTo(10.6569f, 2.41423f)
                curveTo(11.0474f, 2.02371f, 11.6806f, 2.02371f, 12.0711f, 2.41423f)
                curveTo(12.4426f, 2.78567f, 12.7372f, 3.22662f, 12.9382f, 3.71192f)
                curveTo(13.1392f, 4.19723f, 13.2427f, 4.71737f, 13.2427f, 5.24266f)
                curveTo(13.2427f, 5.76795f, 13.1392f, 6.28809f, 12.9382f, 6.77339f)
                curveTo(12.7372f, 7.25869f, 12.4426f, 7.69965f, 12.0711f, 8.07109f)
                curveTo(11.6806f, 8.46161f, 11.0474f, 8.46161f, 10.6569f, 8.07109f)
                curveTo(10.2664f, 7.68056f, 10.2664f, 7.0474f, 10.6569f, 6.65687f)
                curveTo(10.8426f, 6.47115f, 10.9899f, 6.25068f, 11.0905f, 6.00803f)
                curveTo(11.191f, 5.76537f, 11.2427f, 5.5053f, 11.2427f, 5.24266f)
                curveTo(11.2427f, 4.98001f, 11.191f, 4.71994f, 11.0905f, 4.47729f)
                curveTo(10.9899f, 4.23464f, 10.8426f, 4.01416f, 10.6569f, 3.82844f)
                curveTo(10.2664f, 3.43792f, 10.2664f, 2.80476f, 10.6569f, 2.41423f)
                close()
                // This is the outer outline. Its flat top runs at y=10 from x=2 to 22 with
                // radius-1 corners. The sides curve down to y≈19.66, where they meet a foot 10
                // units wide (x 7 to 17) whose bottom corners have radius 1.5 at y=22.
                moveTo(2f, 11f)
                curveTo(2f, 10.4477f, 2.44772f, 10f, 3f, 10f)
                horizontalLineTo(12f)
                horizontalLineTo(21f)
                curveTo(21.5523f, 10f, 22f, 10.4477f, 22f, 11f)
                curveTo(22f, 12.3132f, 21.7413f, 13.6136f, 21.2388f, 14.8269f)
                curveTo(20.7362f, 16.0401f, 19.9997f, 17.1425f, 19.0711f, 18.0711f)
                curveTo(18.4518f, 18.6904f, 17.7552f, 19.2243f, 17f, 19.6603f)
                verticalLineTo(20f)
                verticalLineTo(20.5f)
                curveTo(17f, 21.3284f, 16.3284f, 22f, 15.5f, 22f)
                horizontalLineTo(8.5f)
                curveTo(7.67157f, 22f, 7f, 21.3284f, 7f, 20.5f)
                verticalLineTo(20f)
                verticalLineTo(19.6603f)
                curveTo(6.24479f, 19.2243f, 5.54821f, 18.6904f, 4.92893f, 18.0711f)
                curveTo(4.00035f, 17.1425f, 3.26375f, 16.0401f, 2.7612f, 14.8269f)
                curveTo(2.25866f, 13.6136f, 2f, 12.3132f, 2f, 11f)
                close()
                // This inner shape lies wholly inside the outer outline, so the even-odd rule
                // leaves it unfilled. Its top edge is at y=12 from x≈4.06 to 19.94 and its lowest
                // point is (12, 19). What remains filled is a band 2 units thick along the top and
                // a rim around the curved sides.
                moveTo(15.0615f, 18.3911f)
                curveTo(14.0909f, 18.7931f, 13.0506f, 19f, 12f, 19f)
                curveTo(10.9494f, 19f, 9.90914f, 18.7931f, 8.93853f, 18.3911f)
                curveTo(7.96793f, 17.989f, 7.08601f, 17.3997f, 6.34315f, 16.6569f)
                curveTo(5.60028f, 15.914f, 5.011f, 15.0321f, 4.60896f, 14.0615f)
                curveTo(4.33513f, 13.4004f, 4.15182f, 12.707f, 4.06275f, 12f)
                lineTo(12f, 12f)
                horizontalLineTo(19.9373f)
                curveTo(19.8482f, 12.707f, 19.6649f, 13.4004f, 19.391f, 14.0615f)
                curveTo(18.989f, 15.0321f, 18.3997f, 15.914f, 17.6569f, 16.6569f)
                curveTo(16.914f, 17.3997f, 16.0321f, 17.989f, 15.0615f, 18.3911f)
                close()
            }
        }.build()

        // The non-null assertion holds because the field was assigned just above.
        return _soup!!
    }

@Preview
@Composable
private fun IconPreview() {
    // The theme supplies the content color, and the Material3 Icon tints with it by default,
    // replacing the black fill.
    UnaThemeV2 {
        // A null content description marks the icon as decorative, so accessibility services give
        // it no label.
        Icon(imageVector = UnaIcons.x24.Soup, contentDescription = null)
    }
}

/*
 * Defines a 24 dp price-tag-with-plus icon as a lazily built ImageVector extension on
 * UnaIcons.x24, and adds a preview. The getter returns the cached vector when one is present.
 * Otherwise it builds one even-odd path of four subpaths in a 24 by 24 viewport, stores the result
 * in the file-private field and returns it. A preview composable renders the icon inside
 * UnaThemeV2 for tooling.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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

public val UnaIcons.x24.PriceTagPlus: ImageVector
    get() {
        // A non-null cached instance skips the builder, so only the first access pays for running
        // the path commands.
        _priceTagPlus?.let { return it }
        // The viewport matches the default size, so one path unit maps to one dp when the icon is
        // drawn at its default size.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PriceTagPlus",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Black is only the source color, because Material3 Icon tints the vector with the
            // current content color unless a tint is passed. EvenOdd fills only regions covered by
            // an odd number of subpaths, and that is what cuts the plus out of the disc below.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the tag outline, a band two units thick. It runs from the right edge
                // near y 9.6 up over the rounded top-right corner and along the top, then
                // diagonally down-left to a rounded cap near the bottom left.
                moveTo(19.3849f, 5.24268f)
                curveTo(19.3849f, 4.69039f, 18.9371f, 4.24268f, 18.3849f, 4.24268f)
                horizontalLineTo(12.728f)
                curveTo(12.4628f, 4.24268f, 12.2084f, 4.34803f, 12.0209f, 4.53557f)
                lineTo(4.12138f, 12.4351f)
                curveTo(3.73086f, 12.8256f, 3.73086f, 13.4588f, 4.12138f, 13.8493f)
                lineTo(6.94981f, 16.6777f)
                lineTo(8.01047f, 17.7384f)
                curveTo(8.401f, 18.1289f, 8.401f, 18.7621f, 8.01047f, 19.1526f)
                curveTo(7.61995f, 19.5431f, 6.98678f, 19.5431f, 6.59626f, 19.1526f)
                lineTo(5.5356f, 18.0919f)
                lineTo(2.70717f, 15.2635f)
                curveTo(1.5356f, 14.0919f, 1.5356f, 12.1924f, 2.70717f, 11.0209f)
                lineTo(10.6067f, 3.12136f)
                curveTo(11.1693f, 2.55875f, 11.9324f, 2.24268f, 12.728f, 2.24268f)
                horizontalLineTo(18.3849f)
                curveTo(20.0417f, 2.24268f, 21.3849f, 3.58582f, 21.3849f, 5.24268f)
                lineTo(21.3849f, 7.48532f)
                verticalLineTo(9.60664f)
                curveTo(21.3849f, 10.1589f, 20.9371f, 10.6066f, 20.3849f, 10.6066f)
                curveTo(19.8326f, 10.6066f, 19.3849f, 10.1589f, 19.3849f, 9.60664f)
                verticalLineTo(7.48532f)
                verticalLineTo(5.24268f)
                close()
                // This is the tag hole, four curves tracing a circle of radius one centered near
                // (16.85, 6.78). It sits in the open interior of the band, so it is drawn as a
                // filled dot.
                moveTo(17.5565f, 7.48531f)
                curveTo(17.166f, 7.87583f, 16.5328f, 7.87583f, 16.1423f, 7.48531f)
                curveTo(15.7517f, 7.09478f, 15.7517f, 6.46162f, 16.1423f, 6.07109f)
                curveTo(16.5328f, 5.68057f, 17.166f, 5.68057f, 17.5565f, 6.07109f)
                curveTo(17.947f, 6.46162f, 17.947f, 7.09478f, 17.5565f, 7.48531f)
                close()
                // This is a disc of radius six centered at (16, 17). The control offsets of 3.3137
                // are 6 × 0.5523, the usual cubic approximation of a quarter circle.
                moveTo(22f, 17f)
                curveTo(22f, 20.3137f, 19.3137f, 23f, 16f, 23f)
                curveTo(12.6863f, 23f, 10f, 20.3137f, 10f, 17f)
                curveTo(10f, 13.6863f, 12.6863f, 11f, 16f, 11f)
                curveTo(19.3137f, 11f, 22f, 13.6863f, 22f, 17f)
                close()
                // The plus sign has arms two units wide with rounded ends and spans 12.5 to 19.5
                // horizontally and 13.5 to 20.5 vertically. It lies wholly inside the disc, so
                // under EvenOdd it is covered twice and stays unfilled.
                moveTo(16f, 13.5f)
                curveTo(16.5523f, 13.5f, 17f, 13.9477f, 17f, 14.5f)
                verticalLineTo(16f)
                horizontalLineTo(18.5f)
                curveTo(19.0523f, 16f, 19.5f, 16.4477f, 19.5f, 17f)
                curveTo(19.5f, 17.5523f, 19.0523f, 18f, 18.5f, 18f)
                horizontalLineTo(17f)
                verticalLineTo(19.5f)
                curveTo(17f, 20.0523f, 16.5523f, 20.5f, 16f, 20.5f)
                curveTo(15.4477f, 20.5f, 15f, 20.0523f, 15f, 19.5f)
                verticalLineTo(18f)
                horizontalLineTo(13.5f)
                curveTo(12.9477f, 18f, 12.5f, 17.5523f, 12.5f, 17f)
                curveTo(12.5f, 16.4477f, 12.9477f, 16f, 13.5f, 16f)
                horizontalLineTo(15f)
                verticalLineTo(14.5f)
                curveTo(15f, 13.9477f, 15.4477f, 13.5f, 16f, 13.5f)
                close()
            }
        }.build().also { _priceTagPlus = it }
    }

// Built once on first access and reused afterwards.
private var _priceTagPlus: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // The preview reads the icon through the caching getter. A null contentDescription makes
        // the icon decorative for accessibility services.
        Icon(imageVector = UnaIcons.x24.PriceTagPlus, contentDescription = null)
    }
}

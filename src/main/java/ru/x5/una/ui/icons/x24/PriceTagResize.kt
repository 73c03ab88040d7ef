/*
 * Exposes a 24dp icon as an extension property on UnaIcons.x24 and builds its vector image only on
 * first read. The getter fills the private _priceTagResize cache from one black, even-odd path,
 * and every later read returns that same ImageVector. The path is a series of separate closed
 * subpaths: rounded strokes and corners near the 24-unit edges, plus a nested outline with a dot
 * near the centre. A private preview renders the icon inside UnaThemeV2.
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

/**
 * The UnaIcons.x24 receiver only places the icon under that name and is never read in the getter,
 * so the unused-receiver warning is silenced.
 */
@Suppress("UnusedReceiverParameter")
public val UnaIcons.x24.PriceTagResize: ImageVector
    get() {
        // A non-null cache means the vector was built on an earlier read, so the path data is not
        // rebuilt on every recomposition.
        if (_priceTagResize != null) {
            return _priceTagResize!!
        }
        // The 24dp default size matches the 24-unit viewport, so at default size one path unit
        // draws as one dp.
        _priceTagResize = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PriceTagResize",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black. Material3 Icon tints the vector with its own tint colour,
            // so the black mainly matters where the vector is drawn without tinting. With stroke
            // set to null, the stroke width, cap, join and miter values do not change the result.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Each curveTo with control offsets of 0.44772 or 0.55228 units draws a quarter
                // circle of radius 1. For example, the curve from (16,2) to (17,1) uses controls
                // (16,1.44772) and (16.4477,1), which follow an arc centred at (17,2).
                moveTo(16f, 2f)
                curveTo(16f, 1.44772f, 16.4477f, 1f, 17f, 1f)
                horizontalLineTo(20f)
                // This corner uses radius 3. Its control point 21.6569 is 20 plus 3 times about
                // 0.5523, the same circle-approximating factor scaled up.
                curveTo(21.6569f, 1f, 23f, 2.34315f, 23f, 4f)
                verticalLineTo(7f)
                curveTo(23f, 7.55228f, 22.5523f, 8f, 22f, 8f)
                curveTo(21.4477f, 8f, 21f, 7.55228f, 21f, 7f)
                verticalLineTo(4f)
                curveTo(21f, 3.44772f, 20.5523f, 3f, 20f, 3f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 3f, 16f, 2.55228f, 16f, 2f)
                close()
                // This subpath repeats the rounded corner from the start, rotated to the opposite
                // corner of the viewport at (1..8, 16..23).
                moveTo(2f, 16f)
                curveTo(2.55228f, 16f, 3f, 16.4477f, 3f, 17f)
                verticalLineTo(20f)
                curveTo(3f, 20.5523f, 3.44772f, 21f, 4f, 21f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 21f, 8f, 21.4477f, 8f, 22f)
                curveTo(8f, 22.5523f, 7.55228f, 23f, 7f, 23f)
                horizontalLineTo(4f)
                curveTo(2.34315f, 23f, 1f, 21.6569f, 1f, 20f)
                verticalLineTo(17f)
                curveTo(1f, 16.4477f, 1.44772f, 16f, 2f, 16f)
                close()
                // Each of the following short closed subpaths is a 2-unit-wide stroke with fully
                // rounded ends. They lie along the viewport edges between the two corner pieces.
                moveTo(1f, 13f)
                curveTo(1f, 13.5523f, 1.44772f, 14f, 2f, 14f)
                curveTo(2.55228f, 14f, 3f, 13.5523f, 3f, 13f)
                verticalLineTo(12f)
                curveTo(3f, 11.4477f, 2.55228f, 11f, 2f, 11f)
                curveTo(1.44772f, 11f, 1f, 11.4477f, 1f, 12f)
                verticalLineTo(13f)
                close()
                moveTo(2f, 9f)
                curveTo(1.44772f, 9f, 1f, 8.55228f, 1f, 8f)
                verticalLineTo(7f)
                curveTo(1f, 6.44772f, 1.44772f, 6f, 2f, 6f)
                curveTo(2.55228f, 6f, 3f, 6.44772f, 3f, 7f)
                verticalLineTo(8f)
                curveTo(3f, 8.55228f, 2.55228f, 9f, 2f, 9f)
                close()
                moveTo(1f, 3f)
                curveTo(1f, 3.55228f, 1.44772f, 4f, 2f, 4f)
                curveTo(2.55228f, 4f, 3f, 3.55228f, 3f, 3f)
                verticalLineTo(3.00004f)
                curveTo(3.55228f, 3.00004f, 4f, 2.55233f, 4f, 2.00004f)
                curveTo(4f, 1.44776f, 3.55228f, 1.00004f, 3f, 1.00004f)
                curveTo(1.89551f, 1.00004f, 1f, 1.8954f, 1f, 3f)
                close()
                moveTo(20f, 22f)
                curveTo(20f, 21.4477f, 20.4477f, 21f, 21f, 21f)
                curveTo(21f, 20.4477f, 21.4477f, 20f, 22f, 20f)
                curveTo(22.5523f, 20f, 23f, 20.4477f, 23f, 21f)
                curveTo(23f, 22.1046f, 22.1046f, 23f, 21f, 23f)
                curveTo(20.4477f, 23f, 20f, 22.5523f, 20f, 22f)
                close()
                moveTo(21f, 17f)
                curveTo(21f, 17.5523f, 21.4477f, 18f, 22f, 18f)
                curveTo(22.5523f, 18f, 23f, 17.5523f, 23f, 17f)
                verticalLineTo(16f)
                curveTo(23f, 15.4477f, 22.5523f, 15f, 22f, 15f)
                curveTo(21.4477f, 15f, 21f, 15.4477f, 21f, 16f)
                verticalLineTo(17f)
                close()
                moveTo(22f, 13f)
                curveTo(21.4477f, 13f, 21f, 12.5523f, 21f, 12f)
                verticalLineTo(11f)
                curveTo(21f, 10.4477f, 21.4477f, 10f, 22f, 10f)
                curveTo(22.5523f, 10f, 23f, 10.4477f, 23f, 11f)
                verticalLineTo(12f)
                curveTo(23f, 12.5523f, 22.5523f, 13f, 22f, 13f)
                close()
                moveTo(7f, 1f)
                curveTo(6.44772f, 1f, 6f, 1.44772f, 6f, 2f)
                curveTo(6f, 2.55228f, 6.44772f, 3f, 7f, 3f)
                horizontalLineTo(8f)
                curveTo(8.55228f, 3f, 9f, 2.55228f, 9f, 2f)
                curveTo(9f, 1.44772f, 8.55228f, 1f, 8f, 1f)
                horizontalLineTo(7f)
                close()
                moveTo(10f, 22f)
                curveTo(10f, 21.4477f, 10.4477f, 21f, 11f, 21f)
                horizontalLineTo(12f)
                curveTo(12.5523f, 21f, 13f, 21.4477f, 13f, 22f)
                curveTo(13f, 22.5523f, 12.5523f, 23f, 12f, 23f)
                horizontalLineTo(11f)
                curveTo(10.4477f, 23f, 10f, 22.5523f, 10f, 22f)
                close()
                moveTo(16f, 21f)
                curveTo(15.4477f, 21f, 15f, 21.4477f, 15f, 22f)
                curveTo(15f, 22.5523f, 15.4477f, 23f, 16f, 23f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 23f, 18f, 22.5523f, 18f, 22f)
                curveTo(18f, 21.4477f, 17.5523f, 21f, 17f, 21f)
                horizontalLineTo(16f)
                close()
                moveTo(11f, 2f)
                curveTo(11f, 1.44772f, 11.4477f, 1f, 12f, 1f)
                horizontalLineTo(13f)
                curveTo(13.5523f, 1f, 14f, 1.44772f, 14f, 2f)
                curveTo(14f, 2.55228f, 13.5523f, 3f, 13f, 3f)
                horizontalLineTo(12f)
                curveTo(11.4477f, 3f, 11f, 2.55228f, 11f, 2f)
                close()
                // The outer contour of the central shape uses straight diagonal segments joined by
                // rounded corners, and it spans roughly 5 to 19 on both axes.
                moveTo(15.9924f, 5f)
                curveTo(17.649f, 5f, 18.9919f, 6.34333f, 18.9919f, 8.00042f)
                verticalLineTo(11.0904f)
                curveTo(18.9919f, 11.8862f, 18.6759f, 12.6494f, 18.1134f, 13.2121f)
                lineTo(13.2097f, 18.1171f)
                curveTo(12.0383f, 19.2888f, 10.1391f, 19.2888f, 8.96769f, 18.1171f)
                lineTo(5.87855f, 15.0271f)
                curveTo(4.70715f, 13.8553f, 4.70715f, 11.9556f, 5.87855f, 10.7838f)
                lineTo(10.7822f, 5.8788f)
                curveTo(11.3447f, 5.31612f, 12.1077f, 5f, 12.9032f, 5f)
                horizontalLineTo(15.9924f)
                close()
                // This contour lies wholly inside the previous one. Under even-odd filling, only
                // the band about 2 units wide between the two contours is painted, and the inside
                // stays empty.
                moveTo(15.9924f, 7.00028f)
                lineTo(12.9032f, 7.00028f)
                curveTo(12.638f, 7.00028f, 12.3837f, 7.10566f, 12.1962f, 7.29322f)
                lineTo(7.29257f, 12.1983f)
                curveTo(6.9021f, 12.5888f, 6.9021f, 13.2221f, 7.29257f, 13.6127f)
                lineTo(10.3817f, 16.7027f)
                curveTo(10.7722f, 17.0933f, 11.4052f, 17.0933f, 11.7957f, 16.7027f)
                lineTo(16.6994f, 11.7976f)
                curveTo(16.8869f, 11.6101f, 16.9922f, 11.3557f, 16.9922f, 11.0904f)
                verticalLineTo(8.00042f)
                curveTo(16.9922f, 7.44806f, 16.5446f, 7.00028f, 15.9924f, 7.00028f)
                close()
                // The four curves trace a circle of radius 1 centred near (14.414, 9.414).
                // Opposite points such as (15.1211,10.1216) and (13.7071,8.70721) are 2 units
                // apart. The circle sits inside both outer contours, so three enclosing contours
                // make it filled as a solid dot.
                moveTo(15.1211f, 10.1216f)
                curveTo(14.7306f, 10.5122f, 14.0975f, 10.5122f, 13.7071f, 10.1216f)
                curveTo(13.3166f, 9.73104f, 13.3166f, 9.09779f, 13.7071f, 8.70721f)
                curveTo(14.0975f, 8.31663f, 14.7306f, 8.31663f, 15.1211f, 8.70721f)
                curveTo(15.5115f, 9.09779f, 15.5115f, 9.73104f, 15.1211f, 10.1216f)
                close()
            }
        }.build()
        // The assignment above has just set the cache, so the non-null assertion always holds
        // here.
        return _priceTagResize!!
    }

/**
 * The cache is null until the getter first runs. It is file-private, so only the getter above ever
 * writes it.
 */
private var _priceTagResize: ImageVector? = null

/**
 * The preview is shown only by tooling and is private, so it adds nothing to the public API.
 */
@Preview
@Composable
private fun IconPreview() {
    // The theme wrapper gives the Icon the content colour and other composition locals it would
    // receive in the app. A null contentDescription marks the icon as decorative for accessibility
    // services.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.PriceTagResize, contentDescription = null)
    }
}

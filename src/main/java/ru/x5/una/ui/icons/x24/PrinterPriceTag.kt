/*
 * Builds a 24 by 24 vector icon on first access, caches it, and exposes it as an extension
 * property on UnaIcons.x24, with a Compose preview that renders it. The getter is the only writer
 * of the private cache: the first read fills it and every later read returns that same
 * ImageVector. The shape is one filled path made of four subpaths, and the even-odd fill rule
 * turns the nested ones into alternating holes and solid areas.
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
 * Holds the built icon; it stays null until the getter first runs and is never reset afterward.
 */
private var _printerPriceTag: ImageVector? = null

/**
 * The getter never reads its x24 receiver, which only places the property under UnaIcons.x24, so
 * the unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
val UnaIcons.x24.PrinterPriceTag: ImageVector
    get() {
        // Returns the cached vector so the path data is parsed only once.
        if (_printerPriceTag != null) {
            return _printerPriceTag!!
        }
        // The viewport matches the 24dp default size, so one path unit maps to one dp at the
        // default size.
        _printerPriceTag = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterPriceTag",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With EvenOdd, a point is filled when it lies inside an odd number of subpaths; the
            // fill and stroke settings here draw a solid black shape with no outline.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer boundary of a rounded four-sided outline, spanning roughly x 0.4 to 14
                // and y 1 to 14.6.
                moveTo(6.94746f, 1.58573f)
                curveTo(7.32253f, 1.21065f, 7.83124f, 0.999939f, 8.36168f, 0.999939f)
                horizontalLineTo(12.0001f)
                curveTo(13.1047f, 0.999939f, 14.0001f, 1.89537f, 14.0001f, 2.99994f)
                verticalLineTo(6.63836f)
                curveTo(14.0001f, 7.16879f, 13.7894f, 7.6775f, 13.4143f, 8.05257f)
                lineTo(7.46694f, 13.9999f)
                curveTo(6.68589f, 14.781f, 5.41956f, 14.781f, 4.63851f, 13.9999f)
                lineTo(1.00009f, 10.3615f)
                curveTo(0.219046f, 9.58047f, 0.219043f, 8.31414f, 1.00009f, 7.53309f)
                lineTo(6.94746f, 1.58573f)
                close()
                // The inner boundary lies inside the outer one, so points between the two are
                // covered twice and left unfilled.
                moveTo(12.0001f, 2.99994f)
                horizontalLineTo(8.36168f)
                lineTo(2.41431f, 8.94731f)
                lineTo(6.05272f, 12.5857f)
                lineTo(12.0001f, 6.63836f)
                verticalLineTo(2.99994f)
                close()
                // A circle of radius 1 centred at (10, 5), lying within both earlier subpaths. A
                // point there is inside three subpaths, which is odd, so the dot is drawn solid
                // within the opening.
                moveTo(11.0f, 4.99994f)
                curveTo(11.0f, 5.55222f, 10.5523f, 5.99994f, 9.99997f, 5.99994f)
                curveTo(9.44769f, 5.99994f, 8.99997f, 5.55222f, 8.99997f, 4.99994f)
                curveTo(8.99997f, 4.44765f, 9.44769f, 3.99994f, 9.99997f, 3.99994f)
                curveTo(10.5523f, 3.99994f, 11.0f, 4.44765f, 11.0f, 4.99994f)
                close()
                // A separate closed outline covering x 1 to 23 and y 1 to 23. It does not overlap
                // the first group, so it fills as its own region.
                moveTo(16.5f, 0.999969f)
                curveTo(15.9477f, 0.999969f, 15.5f, 1.44768f, 15.5f, 1.99997f)
                curveTo(15.5f, 2.55225f, 15.9477f, 2.99997f, 16.5f, 2.99997f)
                horizontalLineTo(17.0f)
                verticalLineTo(8.99997f)
                horizontalLineTo(15.0f)
                curveTo(14.4477f, 8.99997f, 14.0f, 9.44769f, 14.0f, 9.99997f)
                curveTo(14.0f, 10.5523f, 14.4477f, 11.0f, 15.0f, 11.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(16.0f)
                curveTo(19.5523f, 16.0f, 20.0f, 15.5523f, 20.0f, 15.0f)
                curveTo(20.0f, 14.4477f, 19.5523f, 14.0f, 19.0f, 14.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(11.0f)
                curveTo(10.4477f, 14.0f, 10.0f, 14.4477f, 10.0f, 15.0f)
                curveTo(10.0f, 15.5523f, 10.4477f, 16.0f, 11.0f, 16.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(17.0f)
                curveTo(7.0f, 16.4477f, 6.55228f, 16.0f, 6.0f, 16.0f)
                curveTo(5.44772f, 16.0f, 5.0f, 16.4477f, 5.0f, 17.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(15.5f)
                curveTo(3.0f, 14.9477f, 2.55228f, 14.5f, 2.0f, 14.5f)
                curveTo(1.44772f, 14.5f, 1.0f, 14.9477f, 1.0f, 15.5f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.1045f, 1.89543f, 20.0f, 3.0f, 20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(22.0f)
                curveTo(5.0f, 22.5523f, 5.44772f, 23.0f, 6.0f, 23.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 23.0f, 19.0f, 22.5523f, 19.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(22.1046f, 20.0f, 23.0f, 19.1045f, 23.0f, 18.0f)
                verticalLineTo(11.0f)
                curveTo(23.0f, 9.8954f, 22.1046f, 8.99997f, 21.0f, 8.99997f)
                horizontalLineTo(19.0f)
                verticalLineTo(1.99997f)
                curveTo(19.0f, 1.44768f, 18.5523f, 0.999969f, 18.0f, 0.999969f)
                horizontalLineTo(16.5f)
                close()
            }
        }.build()

        // The assignment above guarantees the cache is non-null here.
        return _printerPriceTag!!
    }

/**
 * Design-time preview only, private to this file.
 */
@Preview
@Composable
private fun IconPreview() = UnaThemeV2 {
    val icon = UnaIcons.x24.PrinterPriceTag
    // Icon applies its default content-colour tint, so the preview shows the shape's silhouette in
    // the theme colour rather than the black fill. A null description means accessibility services
    // get no label.
    Icon(
        imageVector = icon,
        contentDescription = null
    )
}

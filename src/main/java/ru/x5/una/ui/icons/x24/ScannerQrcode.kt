/*
 * Builds a 24 by 24 vector icon once and hands out the same ImageVector on later reads. The
 * extension getter checks a file-private backing field, builds the image only while that field is
 * null, stores it there and returns it. The image is one black, even-odd filled path: four rounded
 * corner brackets, three rounded squares with square holes, and an L-shaped bar beside a small
 * rounded square at the lower right. A preview composable draws the icon inside the v2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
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
 * The getter is the only code that writes the backing field, so the path below is built on the
 * first read and skipped on every later one.
 */
public val UnaIcons.x24.ScannerQrcode: ImageVector
    get() {
        // Once the field holds an image, the builder below is not run again.
        if (_scannerQrcode != null) return _scannerQrcode!!

        // The default size and the viewport are both 24, so one path unit maps to 1dp at the
        // default size. For example, a bracket 2 units thick draws 2dp wide.
        _scannerQrcode = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ScannerQrcode",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the stroke alpha, width, cap, join and miter values draw nothing.
            // EvenOdd makes any subpath that lies inside another one cut a hole in it.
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
                // Top-left bracket, 2 units thick. It runs from (2,5) around a radius-3 corner to
                // (5,2), out to x=7, and ends in a round cap of radius 1. It comes back along y=4,
                // turns a radius-1 inner corner at (4,5), goes down to y=7 and ends in a round cap
                // at x=2–4.
                moveTo(2f, 4.99878f)
                curveTo(2f, 3.34193f, 3.34315f, 1.99878f, 5f, 1.99878f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 1.99878f, 8f, 2.44649f, 8f, 2.99878f)
                curveTo(8f, 3.55106f, 7.55228f, 3.99878f, 7f, 3.99878f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 3.99878f, 4f, 4.44649f, 4f, 4.99878f)
                verticalLineTo(6.99878f)
                curveTo(4f, 7.55106f, 3.55228f, 7.99878f, 3f, 7.99878f)
                curveTo(2.44772f, 7.99878f, 2f, 7.55106f, 2f, 6.99878f)
                verticalLineTo(4.99878f)
                close()
                // The same bracket mirrored top to bottom, so it sits in the lower-left corner
                // between y=17 and y=22.
                moveTo(2f, 18.9988f)
                curveTo(2f, 20.6556f, 3.34315f, 21.9988f, 5f, 21.9988f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 21.9988f, 8f, 21.5511f, 8f, 20.9988f)
                curveTo(8f, 20.4465f, 7.55228f, 19.9988f, 7f, 19.9988f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 19.9988f, 4f, 19.5511f, 4f, 18.9988f)
                verticalLineTo(16.9988f)
                curveTo(4f, 16.4465f, 3.55228f, 15.9988f, 3f, 15.9988f)
                curveTo(2.44772f, 15.9988f, 2f, 16.4465f, 2f, 16.9988f)
                verticalLineTo(18.9988f)
                close()
                // The top-right bracket, a left-right mirror of the first one, spanning x=16 to
                // x=22.
                moveTo(19f, 1.99878f)
                curveTo(20.6569f, 1.99878f, 22f, 3.34193f, 22f, 4.99878f)
                verticalLineTo(6.99878f)
                curveTo(22f, 7.55106f, 21.5523f, 7.99878f, 21f, 7.99878f)
                curveTo(20.4477f, 7.99878f, 20f, 7.55106f, 20f, 6.99878f)
                verticalLineTo(4.99878f)
                curveTo(20f, 4.44649f, 19.5523f, 3.99878f, 19f, 3.99878f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 3.99878f, 16f, 3.55106f, 16f, 2.99878f)
                curveTo(16f, 2.44649f, 16.4477f, 1.99878f, 17f, 1.99878f)
                horizontalLineTo(19f)
                close()
                // The bottom-right bracket, which closes the four-corner frame.
                moveTo(22f, 18.9988f)
                curveTo(22f, 20.6556f, 20.6569f, 21.9988f, 19f, 21.9988f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 21.9988f, 16f, 21.5511f, 16f, 20.9988f)
                curveTo(16f, 20.4465f, 16.4477f, 19.9988f, 17f, 19.9988f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 19.9988f, 20f, 19.5511f, 20f, 18.9988f)
                verticalLineTo(16.9988f)
                curveTo(20f, 16.4465f, 20.4477f, 15.9988f, 21f, 15.9988f)
                curveTo(21.5523f, 15.9988f, 22f, 16.4465f, 22f, 16.9988f)
                verticalLineTo(18.9988f)
                close()
                // Outer rounded square from 6 to 11.5 on both axes, with corner radius 1. Its
                // control points sit 0.5523 units in from each corner, which is the usual cubic
                // approximation of a quarter circle.
                moveTo(7f, 6f)
                curveTo(6.44772f, 6f, 6f, 6.44772f, 6f, 7f)
                verticalLineTo(10.5f)
                curveTo(6f, 11.0523f, 6.44772f, 11.5f, 7f, 11.5f)
                horizontalLineTo(10.5f)
                curveTo(11.0523f, 11.5f, 11.5f, 11.0523f, 11.5f, 10.5f)
                verticalLineTo(7f)
                curveTo(11.5f, 6.44772f, 11.0523f, 6f, 10.5f, 6f)
                horizontalLineTo(7f)
                close()
                // The 1.5-unit square from 8 to 9.5 lies inside the square above, so EvenOdd cuts
                // it out. That leaves a ring 2 units thick, because 8 − 6 = 2 and 11.5 − 9.5 = 2.
                moveTo(8f, 9.5f)
                verticalLineTo(8f)
                horizontalLineTo(9.5f)
                verticalLineTo(9.5f)
                horizontalLineTo(8f)
                close()
                // The same ring shape, shifted right by 6.5 units to span x=12.5 to x=18.
                moveTo(13.5f, 6f)
                curveTo(12.9477f, 6f, 12.5f, 6.44772f, 12.5f, 7f)
                verticalLineTo(10.5f)
                curveTo(12.5f, 11.0523f, 12.9477f, 11.5f, 13.5f, 11.5f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 11.5f, 18f, 11.0523f, 18f, 10.5f)
                verticalLineTo(7f)
                curveTo(18f, 6.44772f, 17.5523f, 6f, 17f, 6f)
                horizontalLineTo(13.5f)
                close()
                moveTo(14.5f, 9.5f)
                verticalLineTo(8f)
                horizontalLineTo(16f)
                verticalLineTo(9.5f)
                horizontalLineTo(14.5f)
                close()
                // The same ring shape, shifted down by 6.5 units to span y=12.5 to y=18.
                moveTo(7f, 12.5f)
                curveTo(6.44772f, 12.5f, 6f, 12.9477f, 6f, 13.5f)
                verticalLineTo(17f)
                curveTo(6f, 17.5523f, 6.44772f, 18f, 7f, 18f)
                horizontalLineTo(10.5f)
                curveTo(11.0523f, 18f, 11.5f, 17.5523f, 11.5f, 17f)
                verticalLineTo(13.5f)
                curveTo(11.5f, 12.9477f, 11.0523f, 12.5f, 10.5f, 12.5f)
                horizontalLineTo(7f)
                close()
                moveTo(8f, 16f)
                verticalLineTo(14.5f)
                horizontalLineTo(9.5f)
                verticalLineTo(16f)
                horizontalLineTo(8f)
                close()
                // An L shape with one bar going down at x=12.5–14.5 and one bar going across at
                // y=12.5–14.5. Both bars reach 18 and have round ends.
                moveTo(13.5f, 12.5f)
                curveTo(12.9477f, 12.5f, 12.5f, 12.9477f, 12.5f, 13.5f)
                verticalLineTo(17f)
                curveTo(12.5f, 17.5523f, 12.9477f, 18f, 13.5f, 18f)
                curveTo(14.0523f, 18f, 14.5f, 17.5523f, 14.5f, 17f)
                verticalLineTo(14.5f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 14.5f, 18f, 14.0523f, 18f, 13.5f)
                curveTo(18f, 12.9477f, 17.5523f, 12.5f, 17f, 12.5f)
                horizontalLineTo(13.5f)
                close()
                // A 2.5-unit rounded square from 15.5 to 18. It starts 1 unit past both bars of
                // the L, so no two subpaths overlap and EvenOdd cuts no hole here.
                moveTo(16.5f, 15.5f)
                curveTo(15.9477f, 15.5f, 15.5f, 15.9477f, 15.5f, 16.5f)
                verticalLineTo(17f)
                curveTo(15.5f, 17.5523f, 15.9477f, 18f, 16.5f, 18f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 18f, 18f, 17.5523f, 18f, 17f)
                verticalLineTo(16.5f)
                curveTo(18f, 15.9477f, 17.5523f, 15.5f, 17f, 15.5f)
                horizontalLineTo(16.5f)
                close()
            }
        }
            .build()

        // The field was set just above, so the non-null assertion holds on this path.
        return _scannerQrcode!!
    }

/**
 * The field is null until the first read of the icon and is visible only inside this file.
 */
private var _scannerQrcode: ImageVector? = null

/**
 * The preview is private and draws the icon inside the theme, with a null contentDescription.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.ScannerQrcode, contentDescription = null)
    }
}

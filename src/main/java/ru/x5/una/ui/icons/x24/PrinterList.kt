/*
 * Declares a 24 dp vector icon as an extension property on UnaIcons.x24, built from one filled
 * path with several closed subpaths. The getter builds the ImageVector on its first read and
 * caches it in a private top-level variable, so later reads return that same instance. A Compose
 * preview at the end renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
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
 * The first read builds and stores the vector, and every later read skips straight to the cached
 * value, so the path data is parsed only once.
 */
public val UnaIcons.x24.PrinterList: ImageVector
    get() {
        if (_printerList != null) {
            return _printerList!!
        }
        // The viewport is 24 by 24 units, the same as the 24 dp default size, so one path unit
        // maps to one dp at the default size.
        _printerList = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterList",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Only the fill draws anything here: stroke is null, so the stroke width, cap, join
            // and miter settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is the outer contour. Each pair of curves with control offsets of about
                // 0.5523 from a corner approximates a quarter circle of radius 1, for example the
                // rounded turn from (9,1) around to (9,3).
                moveTo(9.0f, 1.0f)
                curveTo(8.44772f, 1.0f, 8.0f, 1.44772f, 8.0f, 2.0f)
                curveTo(8.0f, 2.55228f, 8.44772f, 3.0f, 9.0f, 3.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(11.0f)
                curveTo(10.4477f, 9.0f, 10.0f, 9.44772f, 10.0f, 10.0f)
                curveTo(10.0f, 10.5523f, 10.4477f, 11.0f, 11.0f, 11.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(16.0f)
                curveTo(19.5523f, 16.0f, 20.0f, 15.5523f, 20.0f, 15.0f)
                curveTo(20.0f, 14.4477f, 19.5523f, 14.0f, 19.0f, 14.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 14.0f, 4.0f, 14.4477f, 4.0f, 15.0f)
                curveTo(4.0f, 15.5523f, 4.44772f, 16.0f, 5.0f, 16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(13.0f)
                curveTo(3.0f, 12.4477f, 2.55228f, 12.0f, 2.0f, 12.0f)
                curveTo(1.44772f, 12.0f, 1.0f, 12.4477f, 1.0f, 13.0f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.1046f, 1.89543f, 20.0f, 3.0f, 20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(22.0f)
                curveTo(5.0f, 22.5523f, 5.44772f, 23.0f, 6.0f, 23.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 23.0f, 19.0f, 22.5523f, 19.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(22.1046f, 20.0f, 23.0f, 19.1046f, 23.0f, 18.0f)
                verticalLineTo(11.0f)
                curveTo(23.0f, 9.89543f, 22.1046f, 9.0f, 21.0f, 9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(2.0f)
                curveTo(19.0f, 1.44772f, 18.5523f, 1.0f, 18.0f, 1.0f)
                horizontalLineTo(9.0f)
                close()
                // This rectangle spans x 7 to 17 and y 16 to 21, which lies inside the outer
                // contour. With the EvenOdd fill type, that area is enclosed twice, so it is left
                // unfilled as a cutout.
                moveTo(17.0f, 16.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                close()
                // This is the first of three separate bars with rounded ends of radius 1. It
                // covers x 0 to 6 at y 2 to 4.
                moveTo(1.0f, 2.0f)
                curveTo(0.447715f, 2.0f, 0.0f, 2.44772f, 0.0f, 3.0f)
                curveTo(0.0f, 3.55228f, 0.447715f, 4.0f, 1.0f, 4.0f)
                horizontalLineTo(5.0f)
                curveTo(5.55228f, 4.0f, 6.0f, 3.55228f, 6.0f, 3.0f)
                curveTo(6.0f, 2.44772f, 5.55228f, 2.0f, 5.0f, 2.0f)
                horizontalLineTo(1.0f)
                close()
                // The second bar covers x 0 to 4 at y 5 to 7.
                moveTo(1.0f, 5.0f)
                curveTo(0.447715f, 5.0f, 0.0f, 5.44771f, 0.0f, 6.0f)
                curveTo(0.0f, 6.55228f, 0.447715f, 7.0f, 1.0f, 7.0f)
                horizontalLineTo(3.0f)
                curveTo(3.55228f, 7.0f, 4.0f, 6.55229f, 4.0f, 6.0f)
                curveTo(4.0f, 5.44772f, 3.55228f, 5.0f, 3.0f, 5.0f)
                lineTo(1.0f, 5.0f)
                close()
                // The third bar covers x 0 to 8 at y 8 to 10. It starts at its left midpoint, so
                // its closing curve returns to (0,9).
                moveTo(0.0f, 9.0f)
                curveTo(0.0f, 8.44771f, 0.447715f, 8.0f, 1.0f, 8.0f)
                horizontalLineTo(7.0f)
                curveTo(7.55229f, 8.0f, 8.0f, 8.44772f, 8.0f, 9.0f)
                curveTo(8.0f, 9.55229f, 7.55229f, 10.0f, 7.0f, 10.0f)
                lineTo(1.0f, 10.0f)
                curveTo(0.447715f, 10.0f, 0.0f, 9.55228f, 0.0f, 9.0f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion holds on this path.
        return _printerList!!
    }

/**
 * This holds the cached vector. It stays null until the getter is first read.
 */
private var _printerList: ImageVector? = null

/**
 * The preview draws the icon inside UnaThemeV2 with a null content description, so accessibility
 * services treat it as decorative.
 */
@Preview
@Composable
private fun IconPreview(): Unit = UnaThemeV2 {
    Image(imageVector = UnaIcons.x24.PrinterList, contentDescription = null)
}

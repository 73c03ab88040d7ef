/*
 * Defines a 24 by 24 dp vector icon as an extension property on UnaIcons.x24 and caches it in a
 * private top-level variable. The first read of the getter builds one black, even-odd filled path
 * and stores it, and every later read returns that same ImageVector. A private preview composable
 * sits beside it.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The preview wraps an empty block in UnaThemeV2.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 { }
}

val UnaIcons.x24.PrinterAddToWaitlist2: ImageVector
    get() {
        // On a cache hit the stored vector is returned; the !! is needed because Kotlin does not
        // smart-cast a mutable top-level var.
        if (_printerAddToWaitlist2 != null) {
            return _printerAddToWaitlist2!!
        }
        // The viewport equals the dp size, so one path unit maps to one dp at the default size.
        _printerAddToWaitlist2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterAddToWaitlist2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The even-odd rule lets later subpaths that lie inside the outer outline cut holes in
            // it rather than add ink; stroke is null, so only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // This is a bar from x 8 to 16 and y 0 to 2 with radius-1 ends; offsets such as
                // 0.447716 are 1 minus the usual 0.5523 control-point factor for a Bezier quarter
                // circle.
                moveTo(9.0f, 0.0f)
                curveTo(8.44772f, 0.0f, 8.0f, 0.447716f, 8.0f, 1.0f)
                curveTo(8.0f, 1.55229f, 8.44772f, 2.0f, 9.0f, 2.0f)
                lineTo(15.0f, 2.0f)
                curveTo(15.5523f, 2.0f, 16.0f, 1.55228f, 16.0f, 1.0f)
                curveTo(16.0f, 0.447715f, 15.5523f, 0.0f, 15.0f, 0.0f)
                horizontalLineTo(9.0f)
                close()
                // The outer outline runs two posts at x 5 to 7 and 17 to 19 from y 1 down to 9,
                // then a box from x 1 to 23 and y 9 to 20 with radius-2 corners, then a part from
                // x 5 to 19 that extends down to y 23.
                moveTo(7.0f, 2.0f)
                curveTo(7.0f, 1.44772f, 6.55228f, 1.0f, 6.0f, 1.0f)
                curveTo(5.44772f, 1.0f, 5.0f, 1.44772f, 5.0f, 2.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(3.0f)
                curveTo(1.89543f, 9.0f, 1.0f, 9.89543f, 1.0f, 11.0f)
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
                curveTo(17.4477f, 1.0f, 17.0f, 1.44772f, 17.0f, 2.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(2.0f)
                close()
                // This subpath lies inside the box, so even-odd turns it into a hole, leaving a
                // wall 2 units thick. A bar from x 4 to 20 and y 14 to 16 stays filled.
                moveTo(3.0f, 11.0f)
                horizontalLineTo(6.0f)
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
                verticalLineTo(11.0f)
                close()
                // This rectangle from x 7 to 17 and y 16 to 21 is also enclosed by the outline, so
                // it renders as a hole.
                moveTo(17.0f, 16.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                close()
                // This bar and the next one sit between the posts, above y 9 and outside the
                // outline, so each one draws as solid ink.
                moveTo(9.0f, 6.0f)
                curveTo(8.44772f, 6.0f, 8.0f, 6.44772f, 8.0f, 7.0f)
                curveTo(8.0f, 7.55229f, 8.44772f, 8.0f, 9.0f, 8.0f)
                horizontalLineTo(15.0f)
                curveTo(15.5523f, 8.0f, 16.0f, 7.55229f, 16.0f, 7.0f)
                curveTo(16.0f, 6.44772f, 15.5523f, 6.0f, 15.0f, 6.0f)
                horizontalLineTo(9.0f)
                close()
                moveTo(8.0f, 4.0f)
                curveTo(8.0f, 3.44772f, 8.44772f, 3.0f, 9.0f, 3.0f)
                horizontalLineTo(15.0f)
                curveTo(15.5523f, 3.0f, 16.0f, 3.44772f, 16.0f, 4.0f)
                curveTo(16.0f, 4.55229f, 15.5523f, 5.0f, 15.0f, 5.0f)
                horizontalLineTo(9.0f)
                curveTo(8.44772f, 5.0f, 8.0f, 4.55229f, 8.0f, 4.0f)
                close()
            }
        }.build()
        // The fresh vector is read back from the cache, so this build and later reads share one
        // instance.
        return _printerAddToWaitlist2!!
    }

/**
 * The underscore name needs this suppression; the value stays null until the first access.
 */
@Suppress("ObjectPropertyName")
private var _printerAddToWaitlist2: ImageVector? = null

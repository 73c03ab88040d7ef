/*
 * Defines a 24-by-24 vector icon as an extension property on UnaIcons.x24. The ImageVector is
 * built on the first read and kept in the private top-level _bread, so later reads return that
 * same instance. The single path is filled black using the even-odd rule, so its inner closed
 * subpaths cut holes in the outer outline or refill areas inside those holes. A private composable
 * draws the icon inside UnaThemeV2 as a preview.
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
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Each read checks the cache first, so the builder runs only while _bread is still null.
 */
public val UnaIcons.x24.Bread: ImageVector
    get() {
        if (_bread != null) {
            // The !! is needed because _bread is a mutable top-level var, and Kotlin cannot smart
            // cast it to non-null after the check.
            return _bread!!
        }
        // A 24dp default size over a 24-unit viewport makes one path unit equal one dp at default
        // size; drawn at 48dp, each unit becomes 2dp.
        _bread = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Bread", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The stroke is null, so the width, cap, join and miter values draw nothing. Under
            // EvenOdd, a point is filled only when a ray from it crosses an odd number of subpath
            // edges.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The first subpath is the outer outline, spanning x 1 to 23 and y 2 to 22. Its
                // bottom corners are curves of radius 2, for example from (22,20) to (20,22).
                moveTo(7.80106f, 2.02088f)
                curveTo(7.86722f, 2.00719f, 7.93575f, 2.0f, 8.00597f, 2.0f)
                horizontalLineTo(8.5f)
                horizontalLineTo(15.5f)
                horizontalLineTo(15.994f)
                curveTo(16.0642f, 2.0f, 16.1328f, 2.00719f, 16.1989f, 2.02088f)
                curveTo(17.9662f, 2.12704f, 19.5908f, 2.63426f, 20.8122f, 3.44237f)
                curveTo(22.0564f, 4.26554f, 23.0f, 5.49438f, 23.0f, 7.0f)
                curveTo(23.0f, 7.93243f, 22.6317f, 8.77213f, 22.0548f, 9.464f)
                curveTo(22.027f, 9.49734f, 22.012f, 9.52503f, 22.0049f, 9.54247f)
                curveTo(22.0034f, 9.54602f, 22.0024f, 9.54896f, 22.0016f, 9.5513f)
                lineTo(22.0005f, 9.55523f)
                lineTo(22.0f, 9.55719f)
                verticalLineTo(20.0f)
                curveTo(22.0f, 21.1046f, 21.1046f, 22.0f, 20.0f, 22.0f)
                // These collinear horizontal steps all run along the bottom edge at y 22; they add
                // points without changing the shape.
                horizontalLineTo(16.0f)
                horizontalLineTo(14.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(10.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(4.0f)
                curveTo(2.89543f, 22.0f, 2.0f, 21.1046f, 2.0f, 20.0f)
                verticalLineTo(9.55719f)
                curveTo(1.99964f, 9.55549f, 1.99874f, 9.55198f, 1.99672f, 9.54655f)
                lineTo(1.99513f, 9.54247f)
                curveTo(1.98803f, 9.52503f, 1.97302f, 9.49734f, 1.94522f, 9.464f)
                curveTo(1.36832f, 8.77213f, 1.0f, 7.93243f, 1.0f, 7.0f)
                curveTo(1.0f, 5.49438f, 1.94358f, 4.26554f, 3.18781f, 3.44237f)
                curveTo(3.57062f, 3.18909f, 3.99304f, 2.96538f, 4.44703f, 2.7743f)
                curveTo(5.44158f, 2.35572f, 6.58768f, 2.09377f, 7.80106f, 2.02088f)
                close()
                // The second subpath spans x 3 to 14 and ends at y 20, inside the outer outline.
                // Its points cross two edges, so they stay unfilled, leaving a 2-unit bottom wall
                // between y 20 and 22.
                moveTo(8.5f, 4.0f)
                curveTo(8.34728f, 4.0f, 8.19633f, 4.00356f, 8.04733f, 4.01052f)
                lineTo(8.04158f, 4.01081f)
                curveTo(6.98061f, 4.06105f, 6.02219f, 4.28286f, 5.23291f, 4.61356f)
                curveTo(4.88411f, 4.7597f, 4.56834f, 4.9271f, 4.29134f, 5.11036f)
                curveTo(3.95314f, 5.33412f, 3.68847f, 5.56891f, 3.4892f, 5.80627f)
                curveTo(3.15034f, 6.21048f, 3.0f, 6.62311f, 3.0f, 7.0f)
                curveTo(3.0f, 7.38132f, 3.14628f, 7.78141f, 3.48129f, 8.18319f)
                curveTo(3.76665f, 8.52542f, 4.0f, 8.99859f, 4.0f, 9.55451f)
                verticalLineTo(20.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(10.0f)
                lineTo(13.0f, 20.0f)
                verticalLineTo(9.55451f)
                curveTo(13.0f, 8.99859f, 13.2333f, 8.52542f, 13.5187f, 8.18319f)
                curveTo(13.8537f, 7.78141f, 14.0f, 7.38132f, 14.0f, 7.0f)
                curveTo(14.0f, 6.3722f, 13.5829f, 5.64524f, 12.5721f, 5.02323f)
                curveTo(11.5775f, 4.41118f, 10.1403f, 4.0f, 8.5f, 4.0f)
                close()
                // The third subpath is another hole, right of x 15. Its edge runs up to y 4 and
                // includes a rounded tab from (15.86,8) out to (19,9) and back to (15,10).
                moveTo(15.0f, 10.0f)
                verticalLineTo(20.0f)
                lineTo(16.0f, 20.0f)
                lineTo(20.0f, 20.0f)
                verticalLineTo(9.55451f)
                curveTo(20.0f, 8.99859f, 20.2333f, 8.52542f, 20.5187f, 8.18319f)
                curveTo(20.8537f, 7.78141f, 21.0f, 7.38132f, 21.0f, 7.0f)
                curveTo(21.0f, 6.40121f, 20.6232f, 5.71542f, 19.7087f, 5.11036f)
                curveTo(18.8049f, 4.51242f, 17.4883f, 4.08325f, 15.9584f, 4.01081f)
                curveTo(15.9222f, 4.00909f, 15.8865f, 4.00546f, 15.8513f, 4.0f)
                horizontalLineTo(15.5f)
                horizontalLineTo(14.5351f)
                curveTo(15.4057f, 4.7833f, 16.0f, 5.80338f, 16.0f, 7.0f)
                curveTo(16.0f, 7.34713f, 15.949f, 7.68142f, 15.8551f, 8.0f)
                lineTo(18.0f, 8.0f)
                curveTo(18.5523f, 8.0f, 19.0f, 8.44772f, 19.0f, 9.0f)
                curveTo(19.0f, 9.55229f, 18.5523f, 10.0f, 18.0f, 10.0f)
                horizontalLineTo(15.0f)
                close()
                // This is a radius-1 circle centred at (7,7), made of four cubic curves with
                // control offset 0.55228. It lies inside the second hole, so its points cross
                // three edges and are filled as a dot.
                moveTo(7.0f, 8.0f)
                curveTo(7.55228f, 8.0f, 8.0f, 7.55228f, 8.0f, 7.0f)
                curveTo(8.0f, 6.44772f, 7.55228f, 6.0f, 7.0f, 6.0f)
                curveTo(6.44772f, 6.0f, 6.0f, 6.44772f, 6.0f, 7.0f)
                curveTo(6.0f, 7.55228f, 6.44772f, 8.0f, 7.0f, 8.0f)
                close()
                // This is a radius-1 circle centred at (10,15), also inside the second hole, so it
                // is likewise drawn as a filled dot.
                moveTo(11.0f, 15.0f)
                curveTo(11.0f, 15.5523f, 10.5523f, 16.0f, 10.0f, 16.0f)
                curveTo(9.44771f, 16.0f, 9.0f, 15.5523f, 9.0f, 15.0f)
                curveTo(9.0f, 14.4477f, 9.44771f, 14.0f, 10.0f, 14.0f)
                curveTo(10.5523f, 14.0f, 11.0f, 14.4477f, 11.0f, 15.0f)
                close()
            }
        }
                .build()
        return _bread!!
    }

/**
 * This cache holds null until the getter's first read, and nothing in this file resets it.
 */
private var _bread: ImageVector? = null

@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Passing null as the contentDescription gives accessibility services no label for this
        // image.
        Image(imageVector = UnaIcons.x24.Bread, contentDescription = null)
    }
}

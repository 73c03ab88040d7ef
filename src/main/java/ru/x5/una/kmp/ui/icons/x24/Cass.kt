/*
 * Builds a 24×24 vector icon the first time it is read, then keeps it in the private field `_cass`
 * so every later read returns the same `ImageVector`. The icon is one black path filled with the
 * even-odd rule, made of seven closed subpaths. The first subpath is the outline: a rounded tab on
 * top, a narrow neck, a body whose sides slope outward, and a wide base. The next three subpaths
 * cut holes in that outline. The last three sit inside the largest hole, so they are painted
 * again.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Lazy getter: the first call builds the vector and stores it in `_cass`, and any later call
 * returns the stored instance. No other code in this file sets the field.
 */
val UnaIcons.x24.Cass: ImageVector
    get() {
        // The field is copied into a local first because Kotlin cannot smart-cast a mutable
        // top-level property after a null check, but it can smart-cast a local `val`.
        val current = _cass
        if (current != null) {
            return current
        }

        // The viewport and the default size are both 24, so at default size one path unit is one
        // dp. The built vector is stored before it is returned, so later reads skip this block.
        _cass = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Cass",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke width is 0 and no stroke brush is given, so only the fill paints. With the
            // EvenOdd fill type, a point is painted only when it lies inside an odd number of
            // subpaths, which is how later subpaths cut holes or refill areas.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(
                    x = 11f,
                    y = 4f,
                )
                // This corner has radius 2. The control points sit 1.10457 from the ends, which is
                // about 2 × 0.5523, the usual cubic approximation of a quarter circle.
                curveTo(
                    x1 = 11f,
                    y1 = 2.89543f,
                    x2 = 11.8954f,
                    y2 = 2f,
                    x3 = 13f,
                    y3 = 2f,
                )
                horizontalLineTo(17f)
                curveTo(
                    x1 = 18.1046f,
                    y1 = 2f,
                    x2 = 19f,
                    y2 = 2.89543f,
                    x3 = 19f,
                    y3 = 4f,
                )
                verticalLineTo(5f)
                curveTo(
                    x1 = 19f,
                    y1 = 6.10457f,
                    x2 = 18.1046f,
                    y2 = 7f,
                    x3 = 17f,
                    y3 = 7f,
                )
                // The outline steps in to x = 16 and drops one unit to about y = 8, forming the
                // right side of a neck two units wide (x 14 to 16).
                horizontalLineTo(16f)
                verticalLineTo(7.99998f)
                horizontalLineTo(17.2192f)
                curveTo(
                    x1 = 18.137f,
                    y1 = 7.99998f,
                    x2 = 18.9369f,
                    y2 = 8.62457f,
                    x3 = 19.1595f,
                    y3 = 9.5149f,
                )
                // This slanted edge widens the body from x ≈ 19.16 at y ≈ 9.5 to x ≈ 20.83 at y ≈
                // 16.2. The rounded corner after it meets the base at x = 22.
                lineTo(20.8252f, 16.1776f)
                curveTo(
                    x1 = 21.5181f,
                    y1 = 16.4918f,
                    x2 = 22f,
                    y2 = 17.1896f,
                    x3 = 22f,
                    y3 = 18f,
                )
                verticalLineTo(20f)
                curveTo(
                    x1 = 22f,
                    y1 = 21.1045f,
                    x2 = 21.1046f,
                    y2 = 22f,
                    x3 = 20f,
                    y3 = 22f,
                )
                horizontalLineTo(4f)
                curveTo(
                    x1 = 2.89543f,
                    y1 = 22f,
                    x2 = 2f,
                    y2 = 21.1045f,
                    x3 = 2f,
                    y3 = 20f,
                )
                verticalLineTo(18f)
                curveTo(
                    x1 = 2f,
                    y1 = 17.1896f,
                    x2 = 2.48193f,
                    y2 = 16.4918f,
                    x3 = 3.17481f,
                    y3 = 16.1776f,
                )
                // The left side mirrors the right side about x = 12: 24 − 19.1595 = 4.8405 and 24
                // − 20.8252 = 3.1748. Changing one side without the other makes the shape
                // lopsided.
                lineTo(4.84049f, 9.5149f)
                curveTo(
                    x1 = 5.06307f,
                    y1 = 8.62457f,
                    x2 = 5.86304f,
                    y2 = 7.99998f,
                    x3 = 6.78077f,
                    y3 = 7.99998f,
                )
                // The outline runs back up the left side of the neck at x = 14, then into the
                // lower-left corner of the tab, which has radius 2.
                horizontalLineTo(14f)
                verticalLineTo(7f)
                horizontalLineTo(13f)
                curveTo(
                    x1 = 11.8954f,
                    y1 = 7f,
                    x2 = 11f,
                    y2 = 6.10457f,
                    x3 = 11f,
                    y3 = 5f,
                )
                verticalLineTo(4f)
                close()

                // This trapezoid lies inside the outline, so its points are covered twice and stay
                // unpainted. It spans x 6.78 to 17.22 at y = 10 and x 5.28 to 18.72 at y = 16,
                // leaving a band about 1.5 units wide along each slanted side.
                moveTo(
                    x = 5.28077f,
                    y = 16f,
                )
                horizontalLineTo(18.7192f)
                lineTo(x = 17.2192f, y = 9.99998f)
                lineTo(x = 6.78077f, y = 9.99997f)
                lineTo(x = 5.28077f, y = 16f)
                close()

                // This rectangle, x 4 to 20 and y 18 to 20, is a hole in the base, leaving a frame
                // 2 units thick around it.
                moveTo(
                    x = 4f,
                    y = 18f,
                )
                verticalLineTo(20f)
                horizontalLineTo(20f)
                verticalLineTo(18f)
                horizontalLineTo(4f)
                close()

                // This rectangle, x 13 to 17 and y 4 to 5, is a hole in the tab, so the tab is
                // drawn as a ring.
                moveTo(
                    x = 17f,
                    y = 4f,
                )
                horizontalLineTo(13f)
                verticalLineTo(5f)
                horizontalLineTo(17f)
                verticalLineTo(4f)
                close()

                // This rounded square (x 7 to 11, y 11 to 15, corner radius 1) lies inside both
                // the outline and the trapezoid hole. A point such as (8.5, 13) is therefore
                // covered three times, an odd count, so it is painted again.
                moveTo(
                    x = 7f,
                    y = 12f,
                )
                curveTo(
                    x1 = 7f,
                    y1 = 11.4477f,
                    x2 = 7.44772f,
                    y2 = 11f,
                    x3 = 8f,
                    y3 = 11f,
                )
                horizontalLineTo(10f)
                curveTo(
                    x1 = 10.5523f,
                    y1 = 11f,
                    x2 = 11f,
                    y2 = 11.4477f,
                    x3 = 11f,
                    y3 = 12f,
                )
                verticalLineTo(14f)
                curveTo(
                    x1 = 11f,
                    y1 = 14.5523f,
                    x2 = 10.5523f,
                    y2 = 15f,
                    x3 = 10f,
                    y3 = 15f,
                )
                horizontalLineTo(8f)
                curveTo(
                    x1 = 7.44772f,
                    y1 = 15f,
                    x2 = 7f,
                    y2 = 14.5523f,
                    x3 = 7f,
                    y3 = 14f,
                )
                verticalLineTo(12f)
                close()

                // This pill spans x 12.5 to 16.5 and y 11.5 to 12.5, with end caps of radius 0.5
                // (the control offset 0.2762 ≈ 0.5 × 0.5523). Like the square, it is covered three
                // times and is painted.
                moveTo(
                    x = 12.5f,
                    y = 12f,
                )
                curveTo(
                    x1 = 12.5f,
                    y1 = 11.7238f,
                    x2 = 12.7239f,
                    y2 = 11.5f,
                    x3 = 13f,
                    y3 = 11.5f,
                )
                horizontalLineTo(16f)
                curveTo(
                    x1 = 16.2761f,
                    y1 = 11.5f,
                    x2 = 16.5f,
                    y2 = 11.7238f,
                    x3 = 16.5f,
                    y3 = 12f,
                )
                curveTo(
                    x1 = 16.5f,
                    y1 = 12.2761f,
                    x2 = 16.2761f,
                    y2 = 12.5f,
                    x3 = 16f,
                    y3 = 12.5f,
                )
                horizontalLineTo(13f)
                curveTo(
                    x1 = 12.7239f,
                    y1 = 12.5f,
                    x2 = 12.5f,
                    y2 = 12.2761f,
                    x3 = 12.5f,
                    y3 = 12f,
                )
                close()

                // This second pill sits one unit lower. Between the two pills, a point such as
                // (14, 13) is covered only by the outline and the trapezoid, an even count, so it
                // stays empty.
                moveTo(
                    x = 12.5f,
                    y = 14f,
                )
                curveTo(
                    x1 = 12.5f,
                    y1 = 13.7238f,
                    x2 = 12.7239f,
                    y2 = 13.5f,
                    x3 = 13f,
                    y3 = 13.5f,
                )
                horizontalLineTo(16f)
                curveTo(
                    x1 = 16.2761f,
                    y1 = 13.5f,
                    x2 = 16.5f,
                    y2 = 13.7238f,
                    x3 = 16.5f,
                    y3 = 14f,
                )
                curveTo(
                    x1 = 16.5f,
                    y1 = 14.2761f,
                    x2 = 16.2761f,
                    y2 = 14.5f,
                    x3 = 16f,
                    y3 = 14.5f,
                )
                horizontalLineTo(13f)
                curveTo(
                    x1 = 12.7239f,
                    y1 = 14.5f,
                    x2 = 12.5f,
                    y2 = 14.2761f,
                    x3 = 12.5f,
                    y3 = 14f,
                )
                close()
            }
        }.build()

        // The field was assigned just above in this call, so the non-null assertion is needed only
        // because smart casts do not apply to a mutable property.
        return _cass!!
    }

/**
 * The field holds null until the first read of `Cass` and the built vector after that.
 */
private var _cass: ImageVector? = null

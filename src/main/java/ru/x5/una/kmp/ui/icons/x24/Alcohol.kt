/*
 * Builds a 24 by 24 vector icon as a plain top-level property of this package with no UnaIcons
 * receiver, and caches it in the private field _alcohol. The first read builds and stores it, and
 * later reads return that stored instance. One EvenOdd path holds two closed contours: an outer
 * outline of bowl, stem and rounded base, and an inner bowl contour that is cut out, leaving a
 * band about 2 units wide.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Alcohol: ImageVector
    get() {
        if (_alcohol != null) {
            return _alcohol!!
        }
        _alcohol = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Alcohol",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The fill is opaque black and the stroke is null, so the stroke width, cap, join and
            // miter draw nothing.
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
                // The outer contour starts where the stem meets the bowl at x 11 and rises along
                // the bowl to y 3. It crosses to x 17, returns to the stem's right edge at x 13,
                // and then drops to the base at y 19.
                moveTo(11f, 15.9236f)
                curveTo(7.68255f, 15.4111f, 5.23316f, 12.3894f, 5.54728f, 8.9341f)
                lineTo(6.00406f, 3.90946f)
                curveTo(6.05089f, 3.39439f, 6.48275f, 3f, 6.99996f, 3f)
                horizontalLineTo(17f)
                curveTo(17.5172f, 3f, 17.949f, 3.39439f, 17.9959f, 3.90946f)
                lineTo(18.4526f, 8.93411f)
                curveTo(18.7668f, 12.3894f, 16.3174f, 15.4111f, 13f, 15.9236f)
                verticalLineTo(19f)
                horizontalLineTo(16f)
                // These two curves round the base's right end with radius 1 about (16, 20); the
                // matching pair further down rounds the left end about (8, 20).
                curveTo(16.5522f, 19f, 17f, 19.4477f, 17f, 20f)
                curveTo(17f, 20.5523f, 16.5522f, 21f, 16f, 21f)
                horizontalLineTo(12f)
                horizontalLineTo(7.99996f)
                curveTo(7.44767f, 21f, 6.99996f, 20.5523f, 6.99996f, 20f)
                curveTo(6.99996f, 19.4477f, 7.44767f, 19f, 7.99996f, 19f)
                horizontalLineTo(11f)
                verticalLineTo(15.9236f)
                close()
                // The inner contour runs from x 7.54 to 16.46 and from y 5 to 14. A ray from the
                // point (12, 10) crosses both contours, an even count, so EvenOdd leaves that
                // point empty.
                moveTo(7.53906f, 9.11517f)
                curveTo(7.3006f, 11.7383f, 9.366f, 14f, 12f, 14f)
                curveTo(14.6339f, 14f, 16.6993f, 11.7383f, 16.4608f, 9.11518f)
                lineTo(16.0867f, 5f)
                horizontalLineTo(7.91317f)
                lineTo(7.53906f, 9.11517f)
                close()
            }
        }.build()

        return _alcohol!!
    }

private var _alcohol: ImageVector? = null

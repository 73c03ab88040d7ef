/*
 * Builds a 24 by 24 vector icon on HaloIcons.X24 the first time it is read. It has four black
 * shapes in a 2 by 2 layout: a diamond, a ring, a square frame and an X. One EvenOdd path holds
 * all their subpaths, so inner contours cut holes in the outer ones. The getter builds the icon
 * once and caches it in the private file-level field.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/** Medium. Random symbols */
val HaloIcons.X24.RandomSymbols: ImageVector
    get() {
        // Returns the cached instance, so the paths are built only on the first read.
        if (_RandomSymbols != null) return _RandomSymbols!!

        // The default size equals the 24-unit viewport, so one unit is 1 dp.
        _RandomSymbols = Builder(
            name = "Medium.RandomSymbols", defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f,
        ).apply {
            // Under EvenOdd, a point inside both an outer contour and the inner contour drawn
            // after it is crossed twice and left unfilled. This turns the circle and the square
            // into a ring and a frame.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd,
            ) {
                // Top-right diamond: a square turned 45 degrees about (17, 7), with each corner
                // rounded by a short curve.
                moveTo(16.293f, 2.707f)
                curveTo(16.683f, 2.317f, 17.317f, 2.317f, 17.707f, 2.707f)
                lineTo(21.293f, 6.293f)
                curveTo(21.684f, 6.684f, 21.684f, 7.317f, 21.293f, 7.707f)
                lineTo(17.707f, 11.293f)
                curveTo(17.317f, 11.684f, 16.683f, 11.684f, 16.293f, 11.293f)
                lineTo(12.707f, 7.707f)
                curveTo(12.316f, 7.317f, 12.316f, 6.684f, 12.707f, 6.293f)
                lineTo(16.293f, 2.707f)
                close()
                // Outer circle of radius 4 around (7, 7), in the top left.
                moveTo(7.0f, 3.0f)
                curveTo(4.791f, 3.0f, 3.0f, 4.791f, 3.0f, 7.0f)
                curveTo(3.0f, 9.209f, 4.791f, 11.0f, 7.0f, 11.0f)
                curveTo(9.209f, 11.0f, 11.0f, 9.209f, 11.0f, 7.0f)
                curveTo(11.0f, 4.791f, 9.209f, 3.0f, 7.0f, 3.0f)
                close()
                // Inner circle of radius 2 with the same centre; under EvenOdd it cuts the hole
                // and leaves a 2-unit ring.
                moveTo(5.0f, 7.0f)
                curveTo(5.0f, 5.895f, 5.895f, 5.0f, 7.0f, 5.0f)
                curveTo(8.105f, 5.0f, 9.0f, 5.895f, 9.0f, 7.0f)
                curveTo(9.0f, 8.105f, 8.105f, 9.0f, 7.0f, 9.0f)
                curveTo(5.895f, 9.0f, 5.0f, 8.105f, 5.0f, 7.0f)
                close()
                // Outer square from (13, 13) to (21, 21), with corners rounded to radius 1.
                moveTo(14.0f, 13.0f)
                curveTo(13.448f, 13.0f, 13.0f, 13.448f, 13.0f, 14.0f)
                verticalLineTo(20.0f)
                curveTo(13.0f, 20.552f, 13.448f, 21.0f, 14.0f, 21.0f)
                horizontalLineTo(20.0f)
                curveTo(20.552f, 21.0f, 21.0f, 20.552f, 21.0f, 20.0f)
                verticalLineTo(14.0f)
                curveTo(21.0f, 13.448f, 20.552f, 13.0f, 20.0f, 13.0f)
                horizontalLineTo(14.0f)
                close()
                // Inner square from 15 to 19 on both axes, the hole that leaves a 2-unit frame.
                moveTo(19.0f, 19.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(19.0f)
                close()
                // X centred on (7, 17), traced as one outline. Inner corners such as (7, 15.586)
                // and (8.414, 17) sit 1 unit from each diagonal, so each arm is 2 units wide, with
                // rounded ends.
                moveTo(3.293f, 13.293f)
                curveTo(3.683f, 12.902f, 4.317f, 12.902f, 4.707f, 13.293f)
                lineTo(7.0f, 15.586f)
                lineTo(9.293f, 13.293f)
                curveTo(9.683f, 12.902f, 10.317f, 12.902f, 10.707f, 13.293f)
                curveTo(11.098f, 13.683f, 11.098f, 14.316f, 10.707f, 14.707f)
                lineTo(8.414f, 17.0f)
                lineTo(10.707f, 19.293f)
                curveTo(11.098f, 19.683f, 11.098f, 20.316f, 10.707f, 20.707f)
                curveTo(10.317f, 21.097f, 9.683f, 21.097f, 9.293f, 20.707f)
                lineTo(7.0f, 18.414f)
                lineTo(4.707f, 20.707f)
                curveTo(4.317f, 21.097f, 3.683f, 21.097f, 3.293f, 20.707f)
                curveTo(2.902f, 20.316f, 2.902f, 19.683f, 3.293f, 19.293f)
                lineTo(5.586f, 17.0f)
                lineTo(3.293f, 14.707f)
                curveTo(2.902f, 14.316f, 2.902f, 13.683f, 3.293f, 13.293f)
                close()
            }
        }
            .build()

        return _RandomSymbols!!
    }

/**
 * Cache for the getter: null until the first read and never cleared in this file.
 */
private var _RandomSymbols: ImageVector? = null

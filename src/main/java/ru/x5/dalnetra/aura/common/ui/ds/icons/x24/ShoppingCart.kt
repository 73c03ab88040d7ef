/*
 * Builds a 24-by-24 shopping cart icon on the first read of the ShoppingCart extension property on
 * HaloIcons.X24, then stores it in a private file-level variable so that later reads return the
 * same ImageVector. The icon is one black path that is filled and never stroked. It has three
 * closed subpaths: the cart outline traced as a band about two units wide, and two round wheels.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon. It is null until the getter first runs, and nothing in this file resets
 * it.
 */
private var _ShoppingCart: ImageVector? = null

val HaloIcons.X24.ShoppingCart: ImageVector
    get() {
        if (_ShoppingCart != null) return _ShoppingCart!!

        // Viewport and default size are both 24, so one path unit equals 1 dp at the default size.
        _ShoppingCart = ImageVector.Builder(
            name = "Medium.ShoppingCart",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter arguments have no visible
            // effect, and only the fill draws.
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
                // The outer edge runs from the rounded handle tip at (2, 4), down to the basket
                // bottom at y 16 and up to the rim. A rounded cap at (10, 7) turns the band back,
                // and the inner edge returns along y 8, y 14 and the handle to (3, 3).
                moveTo(3f, 3f)
                curveTo(2.448f, 3f, 2f, 3.448f, 2f, 4f)
                curveTo(2f, 4.552f, 2.448f, 5f, 3f, 5f)
                horizontalLineTo(5.236f)
                lineTo(7.834f, 14.526f)
                curveTo(8.072f, 15.396f, 8.862f, 16f, 9.764f, 16f)
                horizontalLineTo(19.219f)
                curveTo(20.137f, 16f, 20.937f, 15.375f, 21.16f, 14.485f)
                lineTo(22.66f, 8.485f)
                curveTo(22.975f, 7.223f, 22.02f, 6f, 20.719f, 6f)
                horizontalLineTo(11f)
                curveTo(10.448f, 6f, 10f, 6.448f, 10f, 7f)
                curveTo(10f, 7.552f, 10.448f, 8f, 11f, 8f)
                horizontalLineTo(20.719f)
                lineTo(19.219f, 14f)
                lineTo(9.764f, 14f)
                lineTo(7.166f, 4.474f)
                curveTo(6.928f, 3.604f, 6.138f, 3f, 5.236f, 3f)
                horizontalLineTo(3f)
                close()
                // Wheel of radius 2 centred at (8, 19), drawn as four cubic arcs whose control
                // points lie 1.105 from their ends, that is 2 × 0.5523, the usual quarter-circle
                // factor.
                moveTo(6f, 19f)
                curveTo(6f, 17.895f, 6.895f, 17f, 8f, 17f)
                curveTo(9.105f, 17f, 10f, 17.895f, 10f, 19f)
                curveTo(10f, 20.105f, 9.105f, 21f, 8f, 21f)
                curveTo(6.895f, 21f, 6f, 20.105f, 6f, 19f)
                close()
                moveTo(16f, 19f)
                curveTo(16f, 17.895f, 16.895f, 17f, 18f, 17f)
                curveTo(19.105f, 17f, 20f, 17.895f, 20f, 19f)
                curveTo(20f, 20.105f, 19.105f, 21f, 18f, 21f)
                curveTo(16.895f, 21f, 16f, 20.105f, 16f, 19f)
                close()
            }
        }.build()

        return _ShoppingCart!!
    }

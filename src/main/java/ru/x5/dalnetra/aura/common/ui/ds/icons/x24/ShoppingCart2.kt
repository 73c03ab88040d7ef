/*
 * Builds a second 24-by-24 cart icon on the first read of the ShoppingCart2 extension property on
 * HaloIcons.X24, and keeps it in a private variable that every later read returns. Its single
 * black path is filled with the even-odd rule and has no stroke. It has three closed subpaths: the
 * cart outline, which adds a base bar under the basket, and two wheels.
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
 * Cached icon; stays null until the getter first builds it, and nothing in this file clears it.
 */
private var _ShoppingCart2: ImageVector? = null

val HaloIcons.X24.ShoppingCart2: ImageVector
    get() {
        if (_ShoppingCart2 != null) return _ShoppingCart2!!

        // With a 24-unit viewport and a 24 dp default size, path coordinates map one to one onto
        // dp.
        _ShoppingCart2 = ImageVector.Builder(
            name = "Medium.ShoppingCart2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the black fill is drawn, because stroke is null and the stroke settings are
            // unused.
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
                // Handle outer edge: from the rounded tip at (2, 3) it runs right to 4.256, then
                // diagonally down to (6.907, 12.837), where the basket meets the base.
                moveTo(3f, 2f)
                curveTo(2.448f, 2f, 2f, 2.448f, 2f, 3f)
                curveTo(2f, 3.552f, 2.448f, 4f, 3f, 4f)
                horizontalLineTo(4.256f)
                lineTo(6.907f, 12.837f)
                // Short diagonal down to the base bar along y 15 to 17, which ends in a rounded
                // cap at x 19.5 before the path climbs back to y 14.
                lineTo(6.204f, 13.891f)
                curveTo(5.318f, 15.22f, 6.271f, 17f, 7.869f, 17f)
                horizontalLineTo(18.5f)
                curveTo(19.052f, 17f, 19.5f, 16.552f, 19.5f, 16f)
                curveTo(19.5f, 15.448f, 19.052f, 15f, 18.5f, 15f)
                lineTo(7.869f, 15f)
                lineTo(8.535f, 14f)
                // The basket edge along y 14 rises to the rim at (22.597, 7.549). A cap at (9, 6)
                // reverses it, and the inner edge comes back along y 7, y 12 and the handle to (3,
                // 2).
                horizontalLineTo(19.246f)
                curveTo(20.139f, 14f, 20.923f, 13.408f, 21.169f, 12.549f)
                lineTo(22.597f, 7.549f)
                curveTo(22.962f, 6.272f, 22.003f, 5f, 20.674f, 5f)
                horizontalLineTo(10f)
                curveTo(9.448f, 5f, 9f, 5.448f, 9f, 6f)
                curveTo(9f, 6.552f, 9.448f, 7f, 10f, 7f)
                horizontalLineTo(20.674f)
                lineTo(19.246f, 12f)
                horizontalLineTo(8.744f)
                lineTo(6.172f, 3.425f)
                curveTo(5.918f, 2.579f, 5.139f, 2f, 4.256f, 2f)
                horizontalLineTo(3f)
                close()
                // Wheels are circles of radius 2 centred at (7, 20) and (17, 20), each made of
                // four cubic arcs with a 1.105 control offset.
                moveTo(5f, 20f)
                curveTo(5f, 18.895f, 5.895f, 18f, 7f, 18f)
                curveTo(8.105f, 18f, 9f, 18.895f, 9f, 20f)
                curveTo(9f, 21.105f, 8.105f, 22f, 7f, 22f)
                curveTo(5.895f, 22f, 5f, 21.105f, 5f, 20f)
                close()
                moveTo(15f, 20f)
                curveTo(15f, 18.895f, 15.895f, 18f, 17f, 18f)
                curveTo(18.105f, 18f, 19f, 18.895f, 19f, 20f)
                curveTo(19f, 21.105f, 18.105f, 22f, 17f, 22f)
                curveTo(15.895f, 22f, 15f, 21.105f, 15f, 20f)
                close()
            }
        }.build()

        return _ShoppingCart2!!
    }

/*
 * Builds a 24dp vector icon from one black, even-odd filled path on first access and caches it, so
 * later reads reuse the same ImageVector. The getter checks the file-private backing field, builds
 * the image only while it is null, stores the result there and returns it. The path has four
 * subpaths: a rounded, roughly diamond-shaped outer contour, a matching inset contour, a small
 * circle, and a larger separate outline drawn as 2-unit-wide bands with rounded ends.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Every read goes through the cache check, so the Builder runs only while the backing field is
 * still null.
 */
public val HaloIcons.X24.PrinterPriceTag: ImageVector
    get() {
        if (_PrinterPriceTag != null) {
            return _PrinterPriceTag!!
        }
        // The viewport is 24x24 like the 24dp default size, so at default size one path unit
        // equals one dp.
        _PrinterPriceTag = Builder(name = "Medium.PrinterPriceTag", defaultWidth =
                24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // No stroke is set, so the stroke parameters have no visible effect. EvenOdd turns
            // regions covered by an even number of subpaths into holes, which is how the inset
            // contour below cuts the outer one into a ring.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                    EvenOdd) {
                // Outer contour. Straight edges join rounded corners, for example the corner from
                // (1,10.361) around to (1,7.533).
                moveTo(6.947f, 1.586f)
                curveTo(7.323f, 1.211f, 7.831f, 1.0f, 8.362f, 1.0f)
                horizontalLineTo(12.0f)
                curveTo(13.105f, 1.0f, 14.0f, 1.895f, 14.0f, 3.0f)
                verticalLineTo(6.638f)
                curveTo(14.0f, 7.169f, 13.789f, 7.677f, 13.414f, 8.053f)
                lineTo(7.467f, 14.0f)
                curveTo(6.686f, 14.781f, 5.42f, 14.781f, 4.639f, 14.0f)
                lineTo(1.0f, 10.361f)
                curveTo(0.219f, 9.58f, 0.219f, 8.314f, 1.0f, 7.533f)
                lineTo(6.947f, 1.586f)
                close()
                // Inset contour, 2 units inside the outer one (edge x=12 against x=14), so only a
                // 2-unit band of the shape is filled.
                moveTo(12.0f, 3.0f)
                horizontalLineTo(8.362f)
                lineTo(2.414f, 8.947f)
                lineTo(6.053f, 12.586f)
                lineTo(12.0f, 6.638f)
                verticalLineTo(3.0f)
                close()
                // A radius-1 circle centred at (10,5), built from four quarter curves. It lies
                // inside both contours, so it is covered three times and even-odd fills it as a
                // solid dot.
                moveTo(11.0f, 5.0f)
                curveTo(11.0f, 5.552f, 10.552f, 6.0f, 10.0f, 6.0f)
                curveTo(9.448f, 6.0f, 9.0f, 5.552f, 9.0f, 5.0f)
                curveTo(9.0f, 4.448f, 9.448f, 4.0f, 10.0f, 4.0f)
                curveTo(10.552f, 4.0f, 11.0f, 4.448f, 11.0f, 5.0f)
                close()
                // One closed outline whose open ends are radius-1 half circles. For example, the
                // stub from (15,9) to (15,11) is capped at x=14.
                moveTo(16.5f, 1.0f)
                curveTo(15.948f, 1.0f, 15.5f, 1.448f, 15.5f, 2.0f)
                curveTo(15.5f, 2.552f, 15.948f, 3.0f, 16.5f, 3.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.0f)
                curveTo(14.448f, 9.0f, 14.0f, 9.448f, 14.0f, 10.0f)
                curveTo(14.0f, 10.552f, 14.448f, 11.0f, 15.0f, 11.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(16.0f)
                curveTo(19.552f, 16.0f, 20.0f, 15.552f, 20.0f, 15.0f)
                curveTo(20.0f, 14.448f, 19.552f, 14.0f, 19.0f, 14.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(11.0f)
                curveTo(10.448f, 14.0f, 10.0f, 14.448f, 10.0f, 15.0f)
                curveTo(10.0f, 15.552f, 10.448f, 16.0f, 11.0f, 16.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(17.0f)
                curveTo(7.0f, 16.448f, 6.552f, 16.0f, 6.0f, 16.0f)
                curveTo(5.448f, 16.0f, 5.0f, 16.448f, 5.0f, 17.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(15.5f)
                curveTo(3.0f, 14.948f, 2.552f, 14.5f, 2.0f, 14.5f)
                curveTo(1.448f, 14.5f, 1.0f, 14.948f, 1.0f, 15.5f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.104f, 1.895f, 20.0f, 3.0f, 20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(22.0f)
                curveTo(5.0f, 22.552f, 5.448f, 23.0f, 6.0f, 23.0f)
                horizontalLineTo(18.0f)
                curveTo(18.552f, 23.0f, 19.0f, 22.552f, 19.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(22.105f, 20.0f, 23.0f, 19.104f, 23.0f, 18.0f)
                verticalLineTo(11.0f)
                curveTo(23.0f, 9.895f, 22.105f, 9.0f, 21.0f, 9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(2.0f)
                curveTo(19.0f, 1.448f, 18.552f, 1.0f, 18.0f, 1.0f)
                horizontalLineTo(16.5f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _PrinterPriceTag!!
    }

/**
 * File-private cache shared only by the getter. It stays null until the first read.
 */
private var _PrinterPriceTag: ImageVector? = null

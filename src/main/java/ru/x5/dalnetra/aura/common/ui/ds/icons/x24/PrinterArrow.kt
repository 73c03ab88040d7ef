/*
 * Defines a 24 by 24 printer icon with an arrow in its upper left corner, as an extension property
 * on HaloIcons.X24. The getter builds the ImageVector once from a single filled path, keeps it in
 * a private file-level variable and returns that same instance on every later read. Because the
 * path uses the even-odd rule, an outline nested inside another is cut out as a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of PrinterArrow, then holds the built vector.
 */
private var cachedPrinterArrow: ImageVector? = null

public val HaloIcons.X24.PrinterArrow: ImageVector
    get() {
        // Read into a local so the non-null check can smart-cast it, which Kotlin does not allow
        // on a mutable top-level var.
        val localPrinterArrow = cachedPrinterArrow
        if (localPrinterArrow != null) {
            return localPrinterArrow
        }

        // Viewport matches the 24 dp default size, so one path unit is one dp at that size.
        val builtImageVector = ImageVector.Builder(
            name = "Medium.PrinterArrow",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // First outline, the arrow: cubics with 0.552 control offsets round each end to radius
            // 1, and the arms meet at the head near (8, 6).
            moveTo(3.707f, 0.293f)
            curveTo(3.317f, -0.098f, 2.683f, -0.098f, 2.293f, 0.293f)
            curveTo(1.902f, 0.683f, 1.902f, 1.317f, 2.293f, 1.707f)
            lineTo(5.586f, 5f)
            horizontalLineTo(3f)
            curveTo(2.448f, 5f, 2f, 5.448f, 2f, 6f)
            curveTo(2f, 6.552f, 2.448f, 7f, 3f, 7f)
            horizontalLineTo(8f)
            curveTo(8.552f, 7f, 9f, 6.552f, 9f, 6f)
            verticalLineTo(1f)
            curveTo(9f, 0.448f, 8.552f, 0f, 8f, 0f)
            curveTo(7.448f, 0f, 7f, 0.448f, 7f, 1f)
            verticalLineTo(3.586f)
            lineTo(3.707f, 0.293f)
            close()
            // Second outline, the printer: a body spanning x 1 to 23 and y 9 to 20, a tray down to
            // y 23, and a sheet edge that starts at x 12 to stay clear of the arrow.
            moveTo(12f, 1f)
            curveTo(11.448f, 1f, 11f, 1.448f, 11f, 2f)
            curveTo(11f, 2.552f, 11.448f, 3f, 12f, 3f)
            horizontalLineTo(17f)
            verticalLineTo(9f)
            horizontalLineTo(3f)
            curveTo(1.895f, 9f, 1f, 9.895f, 1f, 11f)
            verticalLineTo(18f)
            curveTo(1f, 19.105f, 1.895f, 20f, 3f, 20f)
            horizontalLineTo(5f)
            verticalLineTo(22f)
            curveTo(5f, 22.552f, 5.448f, 23f, 6f, 23f)
            horizontalLineTo(18f)
            curveTo(18.552f, 23f, 19f, 22.552f, 19f, 22f)
            verticalLineTo(20f)
            horizontalLineTo(21f)
            curveTo(22.105f, 20f, 23f, 19.105f, 23f, 18f)
            verticalLineTo(11f)
            curveTo(23f, 9.895f, 22.105f, 9f, 21f, 9f)
            horizontalLineTo(19f)
            verticalLineTo(2f)
            curveTo(19f, 1.448f, 18.552f, 1f, 18f, 1f)
            horizontalLineTo(12f)
            close()
            // Third outline lies inside the body and is cut out. The point at x 18 sits on the
            // same straight edge as x 21, so it adds no corner.
            moveTo(3f, 11f)
            horizontalLineTo(18f)
            horizontalLineTo(21f)
            verticalLineTo(18f)
            horizontalLineTo(19f)
            verticalLineTo(16f)
            curveTo(19.552f, 16f, 20f, 15.552f, 20f, 15f)
            curveTo(20f, 14.448f, 19.552f, 14f, 19f, 14f)
            horizontalLineTo(18f)
            horizontalLineTo(6f)
            horizontalLineTo(5f)
            curveTo(4.448f, 14f, 4f, 14.448f, 4f, 15f)
            curveTo(4f, 15.552f, 4.448f, 16f, 5f, 16f)
            verticalLineTo(18f)
            horizontalLineTo(3f)
            verticalLineTo(11f)
            close()
            // Fourth outline, x 7 to 17 and y 16 to 21, is inside the body but outside the third
            // outline, so it is also cut out.
            moveTo(17f, 16f)
            verticalLineTo(19f)
            verticalLineTo(21f)
            horizontalLineTo(7f)
            verticalLineTo(19f)
            verticalLineTo(16f)
            horizontalLineTo(17f)
            close()
        }.build()

        cachedPrinterArrow = builtImageVector
        return builtImageVector
    }

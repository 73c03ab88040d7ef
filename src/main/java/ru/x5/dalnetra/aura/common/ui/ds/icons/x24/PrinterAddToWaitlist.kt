/*
 * Builds a 24×24 vector icon on first access and then returns the same cached ImageVector every
 * time. The getter fills the file-private backing field once and reads only from it afterwards.
 * The icon is one black path with even-odd fill, so each closed shape nested inside another shows
 * as a hole instead of being painted over.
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
 * Reads the backing field and only runs the builder while it is still null.
 */
val HaloIcons.X24.PrinterAddToWaitlist: ImageVector
    get() {
        if (_PrinterAddToWaitlist != null) {
            return _PrinterAddToWaitlist!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so one path unit
        // draws as one dp at default size.
        _PrinterAddToWaitlist = ImageVector.Builder(
            name = "Medium.PrinterAddToWaitlist",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // There is no stroke, so the stroke width, cap, join and miter settings have no
            // visible effect. Only the even-odd fill draws.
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
                // A rounded rectangle from (8,0) to (16,5). Each corner has a radius of 1, and the
                // 0.552 control offsets make each corner curve close to a quarter circle.
                moveTo(8f, 1f)
                curveTo(8f, 0.448f, 8.448f, 0f, 9f, 0f)
                horizontalLineTo(15f)
                curveTo(15.552f, 0f, 16f, 0.448f, 16f, 1f)
                verticalLineTo(4f)
                curveTo(16f, 4.552f, 15.552f, 5f, 15f, 5f)
                horizontalLineTo(9f)
                curveTo(8.448f, 5f, 8f, 4.552f, 8f, 4f)
                verticalLineTo(1f)
                close()
                // The 10–14 by 2–3 rectangle lies inside the previous shape, so even-odd fill cuts
                // it out as a slot.
                moveTo(10f, 2f)
                verticalLineTo(3f)
                horizontalLineTo(14f)
                verticalLineTo(2f)
                horizontalLineTo(10f)
                close()
                // The outer outline, spanning x 1–23 and y 1–23, with rounded corners of radius 2
                // at the sides and radius 1 at the bottom.
                moveTo(6f, 1f)
                curveTo(6.552f, 1f, 7f, 1.448f, 7f, 2f)
                verticalLineTo(9f)
                horizontalLineTo(8f)
                verticalLineTo(7f)
                curveTo(8f, 6.448f, 8.448f, 6f, 9f, 6f)
                horizontalLineTo(15f)
                curveTo(15.552f, 6f, 16f, 6.448f, 16f, 7f)
                verticalLineTo(9f)
                horizontalLineTo(17f)
                verticalLineTo(2f)
                curveTo(17f, 1.448f, 17.448f, 1f, 18f, 1f)
                curveTo(18.552f, 1f, 19f, 1.448f, 19f, 2f)
                verticalLineTo(9f)
                horizontalLineTo(21f)
                curveTo(22.105f, 9f, 23f, 9.895f, 23f, 11f)
                verticalLineTo(18f)
                curveTo(23f, 19.105f, 22.105f, 20f, 21f, 20f)
                horizontalLineTo(19f)
                verticalLineTo(22f)
                curveTo(19f, 22.552f, 18.552f, 23f, 18f, 23f)
                horizontalLineTo(6f)
                curveTo(5.448f, 23f, 5f, 22.552f, 5f, 22f)
                verticalLineTo(20f)
                horizontalLineTo(3f)
                curveTo(1.895f, 20f, 1f, 19.105f, 1f, 18f)
                verticalLineTo(11f)
                curveTo(1f, 9.895f, 1.895f, 9f, 3f, 9f)
                horizontalLineTo(5f)
                verticalLineTo(2f)
                curveTo(5f, 1.448f, 5.448f, 1f, 6f, 1f)
                close()
                // Cuts out the inner area 3–21 by 11–18 from the outline. The repeated
                // horizontalLineTo calls at 9, 6 and 3 lie on one line, so they add points but no
                // visible edges.
                moveTo(15f, 11f)
                horizontalLineTo(9f)
                horizontalLineTo(6f)
                horizontalLineTo(3f)
                verticalLineTo(18f)
                horizontalLineTo(5f)
                verticalLineTo(16f)
                curveTo(4.448f, 16f, 4f, 15.552f, 4f, 15f)
                curveTo(4f, 14.448f, 4.448f, 14f, 5f, 14f)
                horizontalLineTo(6f)
                horizontalLineTo(18f)
                horizontalLineTo(19f)
                curveTo(19.552f, 14f, 20f, 14.448f, 20f, 15f)
                curveTo(20f, 15.552f, 19.552f, 16f, 19f, 16f)
                verticalLineTo(18f)
                horizontalLineTo(21f)
                verticalLineTo(11f)
                horizontalLineTo(18f)
                horizontalLineTo(15f)
                close()
                // A 10–14 by 8–9 rectangle drawn inside the outline, so even-odd fill leaves it as
                // a gap.
                moveTo(14f, 9f)
                verticalLineTo(8f)
                horizontalLineTo(10f)
                verticalLineTo(9f)
                horizontalLineTo(14f)
                close()
                // A 7–17 by 16–21 rectangle. Where it overlaps the cut-out area, even-odd fill
                // paints it again.
                moveTo(17f, 19f)
                verticalLineTo(16f)
                horizontalLineTo(7f)
                verticalLineTo(19f)
                verticalLineTo(21f)
                horizontalLineTo(17f)
                verticalLineTo(19f)
                close()
            }
        }.build()
        return _PrinterAddToWaitlist!!
    }

/**
 * Stays null until the first read of the property.
 */
private var _PrinterAddToWaitlist: ImageVector? = null

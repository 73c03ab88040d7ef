/*
 * Defines a 24 by 24 printer icon with a check badge in its lower right corner, as an extension
 * property on HaloIcons.X24. On first access the getter builds one even-odd filled path into an
 * ImageVector, stores it in a private file-level variable, and returns that stored instance on
 * every later read. The printer body stops short of the corner so the round badge fits there
 * without touching it. The check is drawn inside the circle, so the even-odd rule turns it into a
 * hole.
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
 * Null until PrinterCheck is first read, then holds the built vector.
 */
private var cachedPrinterCheck: ImageVector? = null

public val HaloIcons.X24.PrinterCheck: ImageVector
    get() {
        // Copied to a local because a mutable top-level var cannot be smart-cast after the null
        // test.
        val localPrinterCheck = cachedPrinterCheck
        if (localPrinterCheck != null) {
            return localPrinterCheck
        }

        val builtImageVector = ImageVector.Builder(
            name = "Medium.PrinterCheck",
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
            // Outer printer outline. It ends in rounded stubs at (12, 22) and (22, 11.5) instead
            // of closing the lower right corner, which leaves room for the badge.
            moveTo(6f, 1f)
            curveTo(5.448f, 1f, 5f, 1.448f, 5f, 2f)
            verticalLineTo(9f)
            horizontalLineTo(3f)
            curveTo(1.895f, 9f, 1f, 9.895f, 1f, 11f)
            verticalLineTo(18f)
            curveTo(1f, 19.105f, 1.895f, 20f, 3f, 20f)
            horizontalLineTo(5f)
            verticalLineTo(22f)
            curveTo(5f, 22.552f, 5.448f, 23f, 6f, 23f)
            horizontalLineTo(11.5f)
            curveTo(12.052f, 23f, 12.5f, 22.552f, 12.5f, 22f)
            curveTo(12.5f, 21.448f, 12.052f, 21f, 11.5f, 21f)
            horizontalLineTo(7f)
            verticalLineTo(19f)
            verticalLineTo(16f)
            horizontalLineTo(10.5f)
            curveTo(11.052f, 16f, 11.5f, 15.552f, 11.5f, 15f)
            curveTo(11.5f, 14.448f, 11.052f, 14f, 10.5f, 14f)
            horizontalLineTo(6f)
            horizontalLineTo(5f)
            curveTo(4.448f, 14f, 4f, 14.448f, 4f, 15f)
            curveTo(4f, 15.552f, 4.448f, 16f, 5f, 16f)
            verticalLineTo(18f)
            horizontalLineTo(3f)
            verticalLineTo(11f)
            horizontalLineTo(6f)
            horizontalLineTo(18f)
            horizontalLineTo(21f)
            verticalLineTo(11.5f)
            curveTo(21f, 12.052f, 21.448f, 12.5f, 22f, 12.5f)
            curveTo(22.552f, 12.5f, 23f, 12.052f, 23f, 11.5f)
            verticalLineTo(11f)
            curveTo(23f, 9.895f, 22.105f, 9f, 21f, 9f)
            horizontalLineTo(19f)
            verticalLineTo(2f)
            curveTo(19f, 1.448f, 18.552f, 1f, 18f, 1f)
            horizontalLineTo(6f)
            close()
            // The rectangle x 7 to 17, y 3 to 9, lies inside the outer outline, so even-odd cuts
            // it out as the sheet opening.
            moveTo(17f, 9f)
            horizontalLineTo(7f)
            verticalLineTo(3f)
            horizontalLineTo(17f)
            verticalLineTo(9f)
            close()
            // Circle of radius 6 centred on (18, 18), made from four cubics. The offset 3.314 is 6
            // times 0.552, the usual control-point factor for a quarter circle.
            moveTo(24f, 18f)
            curveTo(24f, 21.314f, 21.314f, 24f, 18f, 24f)
            curveTo(14.686f, 24f, 12f, 21.314f, 12f, 18f)
            curveTo(12f, 14.686f, 14.686f, 12f, 18f, 12f)
            curveTo(21.314f, 12f, 24f, 14.686f, 24f, 18f)
            close()
            // Check mark inside the circle. It is filled by two outlines, so it shows as a hole in
            // the badge.
            moveTo(20.53f, 15.152f)
            curveTo(20.998f, 15.445f, 21.141f, 16.062f, 20.848f, 16.53f)
            lineTo(18.348f, 20.53f)
            curveTo(18.187f, 20.788f, 17.916f, 20.959f, 17.613f, 20.994f)
            curveTo(17.31f, 21.028f, 17.008f, 20.923f, 16.793f, 20.707f)
            lineTo(15.293f, 19.207f)
            curveTo(14.902f, 18.817f, 14.902f, 18.183f, 15.293f, 17.793f)
            curveTo(15.683f, 17.402f, 16.317f, 17.402f, 16.707f, 17.793f)
            // The short arm runs from (15.293, 17.793) to the bend near (17.318, 18.404). The long
            // arm then rises to (19.152, 15.47).
            lineTo(17.318f, 18.404f)
            lineTo(19.152f, 15.47f)
            curveTo(19.445f, 15.002f, 20.062f, 14.859f, 20.53f, 15.152f)
            close()
        }.build()

        // Stored before returning so later reads skip the builder.
        cachedPrinterCheck = builtImageVector
        return builtImageVector
    }

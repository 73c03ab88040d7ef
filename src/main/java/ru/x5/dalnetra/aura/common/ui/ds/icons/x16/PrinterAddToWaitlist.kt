/*
 * Builds a 16 by 17 black vector icon on first access and caches it, so every later read of the
 * extension property returns the same ImageVector instance. The getter checks the file-private
 * backing variable, builds the image once with ImageVector.Builder from several closed subpaths in
 * absolute viewport coordinates, stores it, and returns it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Read-only extension on HaloIcons.X16, so callers reach it as HaloIcons.X16.PrinterAddToWaitlist;
 * the custom getter holds no value itself and relies on the backing variable below.
 */
public val HaloIcons.X16.PrinterAddToWaitlist: ImageVector
    get() {
        // The not-null assertion is needed because a mutable top-level variable cannot be
        // smart-cast after the null check.
        if (_PrinterAddToWaitlist != null) return _PrinterAddToWaitlist!!

        // The viewport matches the default size, so one path unit equals one dp at default size;
        // drawn at 32 by 34 dp, each coordinate scales by two.
        _PrinterAddToWaitlist = ImageVector.Builder(
            name = "Small.PrinterAddToWaitlist",
            defaultWidth = 16.dp,
            defaultHeight = 17.dp,
            viewportWidth = 16f,
            viewportHeight = 17f
        ).path(
            fill = SolidColor(Color(0xFF000000))
        ) {
            // Each curveTo takes two control points and an end point; from 12.000,1.865 to
            // 12.750,2.615, the controls at the corner make a rounded bend of radius 0.75.
            moveTo(12.000f, 1.865f)
            curveTo(12.414f, 1.865f, 12.750f, 2.201f, 12.750f, 2.615f)
            verticalLineTo(6.615f)
            curveTo(12.750f, 6.700f, 12.742f, 6.784f, 12.731f, 6.865f)
            horizontalLineTo(14.000f)
            curveTo(14.967f, 6.865f, 15.750f, 7.649f, 15.750f, 8.615f)
            verticalLineTo(12.615f)
            curveTo(15.750f, 13.582f, 14.967f, 14.365f, 14.000f, 14.365f)
            horizontalLineTo(12.250f)
            verticalLineTo(14.615f)
            curveTo(12.250f, 15.582f, 11.467f, 16.365f, 10.500f, 16.365f)
            horizontalLineTo(5.500f)
            curveTo(4.534f, 16.365f, 3.750f, 15.582f, 3.750f, 14.615f)
            verticalLineTo(14.365f)
            horizontalLineTo(2.000f)
            curveTo(1.033f, 14.365f, 0.250f, 13.582f, 0.250f, 12.615f)
            verticalLineTo(8.615f)
            curveTo(0.250f, 7.649f, 1.033f, 6.865f, 2.000f, 6.865f)
            horizontalLineTo(3.270f)
            curveTo(3.258f, 6.784f, 3.250f, 6.700f, 3.250f, 6.615f)
            verticalLineTo(2.615f)
            curveTo(3.250f, 2.201f, 3.586f, 1.865f, 4.000f, 1.865f)
            curveTo(4.414f, 1.865f, 4.750f, 2.201f, 4.750f, 2.615f)
            verticalLineTo(6.615f)
            curveTo(4.750f, 6.753f, 4.862f, 6.865f, 5.000f, 6.865f)
            horizontalLineTo(5.250f)
            verticalLineTo(5.667f)
            curveTo(5.250f, 5.253f, 5.586f, 4.917f, 6.000f, 4.917f)
            horizontalLineTo(10.000f)
            curveTo(10.414f, 4.917f, 10.750f, 5.253f, 10.750f, 5.667f)
            verticalLineTo(6.865f)
            horizontalLineTo(11.000f)
            curveTo(11.138f, 6.865f, 11.250f, 6.753f, 11.250f, 6.615f)
            verticalLineTo(2.615f)
            curveTo(11.250f, 2.201f, 11.586f, 1.865f, 12.000f, 1.865f)
            // close draws a straight segment back to the moveTo point 12.000,1.865 and ends this
            // contour.
            close()
            // moveTo starts a new contour at 5.500,11.865 without drawing a line from where the
            // previous contour ended.
            moveTo(5.500f, 11.865f)
            curveTo(5.362f, 11.865f, 5.250f, 11.977f, 5.250f, 12.115f)
            verticalLineTo(14.615f)
            curveTo(5.250f, 14.753f, 5.362f, 14.865f, 5.500f, 14.865f)
            horizontalLineTo(10.500f)
            curveTo(10.638f, 14.865f, 10.750f, 14.753f, 10.750f, 14.615f)
            verticalLineTo(12.115f)
            curveTo(10.750f, 11.977f, 10.638f, 11.865f, 10.500f, 11.865f)
            horizontalLineTo(5.500f)
            close()
            // This contour's sides run from x 1.750 to 14.250 and y 8.365 to 12.865, inside the
            // first outline, with short jogs around y 11.865.
            moveTo(2.000f, 8.365f)
            curveTo(1.862f, 8.365f, 1.750f, 8.477f, 1.750f, 8.615f)
            verticalLineTo(12.615f)
            curveTo(1.750f, 12.753f, 1.862f, 12.865f, 2.000f, 12.865f)
            horizontalLineTo(3.750f)
            verticalLineTo(12.115f)
            curveTo(3.750f, 12.030f, 3.758f, 11.947f, 3.770f, 11.865f)
            horizontalLineTo(3.500f)
            curveTo(3.086f, 11.865f, 2.750f, 11.530f, 2.750f, 11.115f)
            curveTo(2.750f, 10.701f, 3.086f, 10.365f, 3.500f, 10.365f)
            horizontalLineTo(12.500f)
            curveTo(12.914f, 10.365f, 13.250f, 10.701f, 13.250f, 11.115f)
            curveTo(13.250f, 11.530f, 12.914f, 11.865f, 12.500f, 11.865f)
            horizontalLineTo(12.231f)
            curveTo(12.242f, 11.947f, 12.250f, 12.030f, 12.250f, 12.115f)
            verticalLineTo(12.865f)
            horizontalLineTo(14.000f)
            curveTo(14.138f, 12.865f, 14.250f, 12.753f, 14.250f, 12.615f)
            verticalLineTo(8.615f)
            curveTo(14.250f, 8.477f, 14.138f, 8.365f, 14.000f, 8.365f)
            horizontalLineTo(2.000f)
            close()
            // A plain rectangle 2.5 units wide and 0.448 tall, built only from horizontal and
            // vertical segments.
            moveTo(6.750f, 6.865f)
            horizontalLineTo(9.250f)
            verticalLineTo(6.417f)
            horizontalLineTo(6.750f)
            verticalLineTo(6.865f)
            close()
            moveTo(10.000f, 0.917f)
            curveTo(10.414f, 0.917f, 10.750f, 1.253f, 10.750f, 1.667f)
            verticalLineTo(3.667f)
            // A short straight segment of about 0.077 units sits between the vertical edge and the
            // following corner curve.
            lineTo(10.746f, 3.744f)
            curveTo(10.707f, 4.122f, 10.388f, 4.417f, 10.000f, 4.417f)
            horizontalLineTo(6.000f)
            curveTo(5.586f, 4.417f, 5.250f, 4.081f, 5.250f, 3.667f)
            verticalLineTo(1.667f)
            curveTo(5.250f, 1.253f, 5.586f, 0.917f, 6.000f, 0.917f)
            horizontalLineTo(10.000f)
            close()
            moveTo(6.750f, 2.917f)
            horizontalLineTo(9.250f)
            verticalLineTo(2.417f)
            horizontalLineTo(6.750f)
            verticalLineTo(2.917f)
            close()
        }.build()

        // The backing variable was assigned just above, so this returns the freshly built image.
        return _PrinterAddToWaitlist!!
    }

/**
 * Null until the getter first runs; private to this file, so only the getter assigns it.
 */
private var _PrinterAddToWaitlist: ImageVector? = null

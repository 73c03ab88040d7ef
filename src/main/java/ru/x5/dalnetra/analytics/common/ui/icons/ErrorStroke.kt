/*
 * Builds a 16 dp circled-minus icon in one opaque fill and caches it in a file-private variable.
 * The getter constructs the ImageVector only on first read and returns the same instance
 * afterwards.
 */
package ru.x5.dalnetra.analytics.common.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ErrorStroke: ImageVector
    get() {
        if (_ErrorStroke != null) return _ErrorStroke!!

        _ErrorStroke = ImageVector.Builder(
            name = "Small.ErrorStroke",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Stroke arguments are left out, so the builder's defaults apply and the shape comes
            // from fill alone.
            path(
                fill = SolidColor(Color(0xFF637889)),
                pathFillType = DefaultFillType
            ) {
                moveTo(8f, 1f)
                curveTo(11.866f, 1f, 15f, 4.13401f, 15f, 8f)
                curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
                curveTo(4.13401f, 15f, 1f, 11.866f, 1f, 8f)
                curveTo(1f, 4.13401f, 4.13401f, 1f, 8f, 1f)
                close()

                // The inner circle (radius 5.5) is traced counter-clockwise, against the clockwise
                // outer circle (radius 7). With non-zero filling its area winds to zero and
                // becomes a hole, leaving a ring 1.5 units wide.
                moveTo(8f, 2.5f)
                curveTo(4.96243f, 2.5f, 2.5f, 4.96243f, 2.5f, 8f)
                curveTo(2.5f, 11.0376f, 4.96243f, 13.5f, 8f, 13.5f)
                curveTo(11.0376f, 13.5f, 13.5f, 11.0376f, 13.5f, 8f)
                curveTo(13.5f, 4.96243f, 11.0376f, 2.5f, 8f, 2.5f)
                close()

                // The bar is 6 units wide and 1.5 high, with half-circle ends. It lies inside the
                // hole, so its winding of one makes it the only filled area there.
                moveTo(10.167f, 7.50586f)
                curveTo(10.581f, 7.50606f, 10.917f, 7.84177f, 10.917f, 8.25586f)
                curveTo(10.917f, 8.66995f, 10.581f, 9.00566f, 10.167f, 9.00586f)
                horizontalLineTo(5.66699f)
                curveTo(5.25278f, 9.00586f, 4.91699f, 8.67007f, 4.91699f, 8.25586f)
                curveTo(4.91699f, 7.84165f, 5.25278f, 7.50586f, 5.66699f, 7.50586f)
                horizontalLineTo(10.167f)
                close()
            }
        }.build()

        return _ErrorStroke!!
    }

private var _ErrorStroke: ImageVector? = null

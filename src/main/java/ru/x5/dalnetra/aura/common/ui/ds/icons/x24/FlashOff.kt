/*
 * Defines a 24-by-24 vector icon on HaloIcons.X24, built on first read into a private field and
 * returned from it afterwards. Its one EvenOdd path has three separate closed subpaths: a diagonal
 * bar joined to a lower shape, and two upper pieces cut back along a line parallel to the bar.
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

val HaloIcons.X24.FlashOff: ImageVector
    get() {
        // Once set, the cached vector is returned unchanged.
        if (_FlashOff != null) {
            return _FlashOff!!
        }
        _FlashOff = ImageVector.Builder(
            name = "Medium.FlashOff",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Opaque black fill, no stroke, with one dp per viewport unit at the default size.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The bar runs from about (5.3, 5.3) to (18.7, 18.7), with ends rounded to about
                // one unit in radius around (6, 6) and (18, 18). The lower shape leaves the bar at
                // (8.178, 9.591) and rejoins it at (14.609, 16.022).
                moveTo(14.609f, 16.022f)
                lineTo(17.294f, 18.707f)
                curveTo(17.685f, 19.098f, 18.318f, 19.098f, 18.708f, 18.707f)
                curveTo(19.099f, 18.317f, 19.099f, 17.683f, 18.708f, 17.293f)
                lineTo(6.707f, 5.292f)
                curveTo(6.317f, 4.901f, 5.683f, 4.901f, 5.293f, 5.292f)
                curveTo(4.902f, 5.682f, 4.902f, 6.315f, 5.293f, 6.706f)
                lineTo(8.178f, 9.591f)
                lineTo(6.206f, 12.213f)
                curveTo(5.807f, 12.744f, 6.016f, 13.383f, 6.59f, 13.383f)
                horizontalLineTo(11.533f)
                lineTo(9.842f, 20.201f)
                curveTo(9.635f, 21.034f, 10.633f, 21.309f, 11.186f, 20.573f)
                lineTo(14.609f, 16.022f)
                close()
                // Right piece: its edge from (16.985, 12.863) to (14.74, 10.617) has slope 1 and
                // lies on y = x − 4.12. That puts it about 1.9 units from the bar's upper edge on
                // y = x − 1.415.
                moveTo(17.794f, 11.787f)
                lineTo(16.985f, 12.863f)
                lineTo(14.74f, 10.617f)
                horizontalLineTo(17.41f)
                curveTo(17.984f, 10.617f, 18.193f, 11.256f, 17.794f, 11.787f)
                close()
                // Top piece: its edge from (12.919, 8.796) to (10.554, 6.431) lies on the same
                // line y = x − 4.12. The two upper pieces therefore leave one straight, even gap
                // along the bar.
                moveTo(14.158f, 3.799f)
                lineTo(12.919f, 8.796f)
                lineTo(10.554f, 6.431f)
                lineTo(12.814f, 3.427f)
                curveTo(13.367f, 2.691f, 14.365f, 2.967f, 14.158f, 3.799f)
                close()
            }
        }.build()
        // Assigned just above, so the assertion returns the built vector.
        return _FlashOff!!
    }

/**
 * Backing cache, private to this file.
 */
@Suppress("ObjectPropertyName")
private var _FlashOff: ImageVector? = null

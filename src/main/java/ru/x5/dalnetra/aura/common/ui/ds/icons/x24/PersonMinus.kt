/*
 * Provides a 24 by 24 person-with-minus glyph as an extension property on HaloIcons.X24, built
 * once and then served from the private field at the end. One even-odd path draws a head ring, a
 * left-leaning shoulder arc and a separate horizontal bar at the lower right. None of these
 * subpaths overlap except the two head circles.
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

public val HaloIcons.X24.PersonMinus: ImageVector
    get() {
        if (_PersonMinus != null) {
            return _PersonMinus!!
        }
        _PersonMinus = ImageVector.Builder(name = "Medium.PersonMinus", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Radius-3 circle around (12, 8), nested inside the next one so that even-odd
                // filling cuts it out.
                moveTo(12.0f, 5.0f)
                curveTo(10.343f, 5.0f, 9.0f, 6.343f, 9.0f, 8.0f)
                curveTo(9.0f, 9.657f, 10.343f, 11.0f, 12.0f, 11.0f)
                curveTo(13.657f, 11.0f, 15.0f, 9.657f, 15.0f, 8.0f)
                curveTo(15.0f, 6.343f, 13.657f, 5.0f, 12.0f, 5.0f)
                close()
                // Radius-5 circle on the same centre, leaving a 2-unit head ring.
                moveTo(7.0f, 8.0f)
                curveTo(7.0f, 5.239f, 9.239f, 3.0f, 12.0f, 3.0f)
                curveTo(14.761f, 3.0f, 17.0f, 5.239f, 17.0f, 8.0f)
                curveTo(17.0f, 10.761f, 14.761f, 13.0f, 12.0f, 13.0f)
                curveTo(9.239f, 13.0f, 7.0f, 10.761f, 7.0f, 8.0f)
                close()
                // The shoulder arc runs from (14.329, 14.307) left and down to (4.206, 18.5), ends
                // in a half-circle cap of diameter 2, and returns along an inner arc to (13.812,
                // 16.239). It stops short of the right side, which leaves room for the bar.
                moveTo(14.329f, 14.307f)
                curveTo(12.416f, 13.794f, 10.386f, 13.927f, 8.556f, 14.685f)
                curveTo(6.725f, 15.443f, 5.196f, 16.784f, 4.206f, 18.5f)
                curveTo(3.93f, 18.978f, 4.094f, 19.59f, 4.572f, 19.866f)
                curveTo(5.05f, 20.142f, 5.662f, 19.978f, 5.938f, 19.5f)
                curveTo(6.708f, 18.166f, 7.898f, 17.122f, 9.321f, 16.533f)
                curveTo(10.745f, 15.943f, 12.323f, 15.84f, 13.812f, 16.239f)
                // Closing cap between (13.812, 16.239) and (14.329, 14.307). These points are 2
                // apart, the same as the band thickness.
                curveTo(14.345f, 16.382f, 14.894f, 16.065f, 15.036f, 15.531f)
                curveTo(15.179f, 14.998f, 14.863f, 14.45f, 14.329f, 14.307f)
                close()
                // The minus bar spans x 14 to 22 and y 18 to 20, with radius-1 rounded ends, so
                // its straight edges run from 15 to 21. It lies below the shoulder arc and shares
                // no area with it, so even-odd filling leaves it solid.
                moveTo(15.0f, 18.0f)
                curveTo(14.448f, 18.0f, 14.0f, 18.448f, 14.0f, 19.0f)
                curveTo(14.0f, 19.552f, 14.448f, 20.0f, 15.0f, 20.0f)
                horizontalLineTo(21.0f)
                curveTo(21.552f, 20.0f, 22.0f, 19.552f, 22.0f, 19.0f)
                curveTo(22.0f, 18.448f, 21.552f, 18.0f, 21.0f, 18.0f)
                horizontalLineTo(15.0f)
                close()
            }
        }
        .build()
        // Non-null because the field was assigned just above.
        return _PersonMinus!!
    }

/**
 * Cache for the getter, null until the first read.
 */
private var _PersonMinus: ImageVector? = null

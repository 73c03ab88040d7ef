/*
 * Supplies a 16 dp hourglass-shaped vector icon as an extension property on HaloIcons.X16. It is
 * built once on first read and then served from a file-private cache. The getter checks the cache
 * first. Otherwise it builds an ImageVector from one black even-odd path on a 16 by 16 viewport,
 * stores it and returns it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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
 * Every read after the first returns the same cached ImageVector, because the build below runs
 * only while the cache field is null.
 */
public val HaloIcons.X16.ClockSandclockOld: ImageVector
    get() {
        if (_ClockSandclock1 != null) {
            return _ClockSandclock1!!
        }
        // The builder name differs from the property name. The 16 dp default size matches the 16
        // by 16 viewport, so one path unit maps to one dp at default size.
        _ClockSandclock1 = Builder(name = "Small.ClockSandclock1", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            // EvenOdd fill matters here because the two later subpaths lie inside the outer
            // contour, so the areas they enclose are drawn empty. With NonZero, whether they stay
            // empty would depend on their winding direction.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Outer contour: rounded top and bottom bars span x 3.25 to 12.75, joined by sides
                // that narrow to a waist between x 6.91 and 9.09 at y 8.
                moveTo(12.0f, 0.25f)
                curveTo(12.414f, 0.25f, 12.75f, 0.586f, 12.75f, 1.0f)
                verticalLineTo(2.75f)
                curveTo(12.75f, 3.399f, 12.448f, 4.817f, 11.285f, 5.919f)
                lineTo(9.09f, 8.0f)
                lineTo(11.285f, 10.081f)
                curveTo(12.448f, 11.183f, 12.75f, 12.601f, 12.75f, 13.25f)
                verticalLineTo(15.0f)
                curveTo(12.75f, 15.414f, 12.414f, 15.75f, 12.0f, 15.75f)
                horizontalLineTo(4.0f)
                curveTo(3.586f, 15.75f, 3.25f, 15.414f, 3.25f, 15.0f)
                verticalLineTo(13.25f)
                curveTo(3.25f, 12.601f, 3.552f, 11.183f, 4.715f, 10.081f)
                lineTo(6.91f, 8.0f)
                lineTo(4.715f, 5.919f)
                curveTo(3.552f, 4.817f, 3.25f, 3.399f, 3.25f, 2.75f)
                verticalLineTo(1.0f)
                curveTo(3.25f, 0.586f, 3.586f, 0.25f, 4.0f, 0.25f)
                horizontalLineTo(12.0f)
                close()
                // Lower chamber hole: it rises to a point at (8, 9.033), and its bottom edge is
                // the curve through (8.571, 12.152), so the region below that curve stays filled.
                moveTo(5.747f, 11.169f)
                lineTo(8.0f, 9.033f)
                lineTo(10.253f, 11.169f)
                curveTo(11.06f, 11.934f, 11.25f, 12.927f, 11.25f, 13.25f)
                verticalLineTo(14.25f)
                horizontalLineTo(11.097f)
                lineTo(8.571f, 12.152f)
                curveTo(7.766f, 11.483f, 5.826f, 13.171f, 4.75f, 14.226f)
                verticalLineTo(13.25f)
                curveTo(4.75f, 12.927f, 4.94f, 11.934f, 5.747f, 11.169f)
                close()
                // Upper chamber hole: it spans from y 1.75 down to about y 5.4, so the band
                // between it and the waist stays filled.
                moveTo(7.5f, 5.0f)
                curveTo(6.72f, 4.74f, 5.65f, 4.162f, 5.021f, 3.804f)
                curveTo(4.813f, 3.345f, 4.75f, 2.936f, 4.75f, 2.75f)
                verticalLineTo(1.75f)
                horizontalLineTo(11.25f)
                verticalLineTo(2.75f)
                curveTo(11.25f, 3.073f, 11.06f, 4.066f, 10.253f, 4.831f)
                lineTo(9.632f, 5.42f)
                curveTo(9.002f, 5.347f, 8.15f, 5.217f, 7.5f, 5.0f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because the cache field was just assigned the result of
        // build().
        return _ClockSandclock1!!
    }

// Lazily built and cached icon instance
private var _ClockSandclock1: ImageVector? = null

/*
 * Lazily builds a 16 by 16 dp vector image from one filled path and two stroked open arcs. The
 * first read stores the built ImageVector in a file-private variable, and later reads return that
 * instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _SoundOn: ImageVector? = null

public val HaloIcons.X16.SoundOn: ImageVector
    get(){
        if(_SoundOn != null){
            return _SoundOn!!
        }
        _SoundOn = Builder(name = "Small.SoundOn", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Two subpaths are filled here: a narrow rounded rectangle from x = 1 to 2.5 and a
            // wider shape from x = 3.5 to 10, leaving a one-unit gap between them.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(1.0f, 5.428f)
                verticalLineTo(10.567f)
                curveTo(1.0f, 11.12f, 1.448f, 11.567f, 2.0f, 11.567f)
                horizontalLineTo(2.5f)
                verticalLineTo(4.428f)
                horizontalLineTo(2.0f)
                curveTo(1.448f, 4.428f, 1.0f, 4.876f, 1.0f, 5.428f)
                close()
                // The outline spans y 4.428 to 11.567 at x = 4 and widens to about 2.1 to 13.9
                // near x = 8.5, then rounds off onto the edge at x = 10.
                moveTo(3.5f, 4.428f)
                verticalLineTo(11.567f)
                horizontalLineTo(4.0f)
                lineTo(8.546f, 13.885f)
                curveTo(9.211f, 14.225f, 10.0f, 13.741f, 10.0f, 12.994f)
                verticalLineTo(3.001f)
                curveTo(10.0f, 2.254f, 9.211f, 1.771f, 8.546f, 2.11f)
                lineTo(4.0f, 4.428f)
                horizontalLineTo(3.5f)
                close()
            }
            // The outer arc has no fill and a 1.5-unit round-capped stroke. Its points lie 5 units
            // from (10, 8): for (13.535, 11.535), 3.535 squared twice sums to about 25. It sweeps
            // a quarter circle in two cubic segments, from 45 degrees below the horizontal to 45
            // degrees above it.
            path(fill = null, stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(13.535f, 11.535f)
                curveTo(14.0f, 11.071f, 14.368f, 10.52f, 14.619f, 9.913f)
                curveTo(14.871f, 9.307f, 15.0f, 8.657f, 15.0f, 8.0f)
                curveTo(15.0f, 7.343f, 14.871f, 6.693f, 14.619f, 6.087f)
                curveTo(14.368f, 5.48f, 14.0f, 4.929f, 13.535f, 4.464f)
            }
            // The inner arc follows the same pattern with radius 2 about (11, 8): (12.414, 9.414)
            // is 1.414 units off on each axis, and (13, 8) is 2 units right of the centre.
            path(fill = null, stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(12.414f, 9.414f)
                curveTo(12.6f, 9.229f, 12.747f, 9.008f, 12.848f, 8.765f)
                curveTo(12.948f, 8.523f, 13.0f, 8.263f, 13.0f, 8.0f)
                curveTo(13.0f, 7.737f, 12.948f, 7.477f, 12.848f, 7.235f)
                curveTo(12.747f, 6.992f, 12.6f, 6.772f, 12.414f, 6.586f)
            }
        }
        .build()
        return _SoundOn!!
    }

/*
 * Provides a leftward double chevron at 16 by 16 as the lazily cached ImageVector
 * HaloIcons.X16.Chevron2Left. The getter checks the file-private _Chevron2Left and builds one path
 * of two closed contours only while that field is null. It stores the result there and returns it,
 * so callers share one instance after the first build.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/** Двойной шеврон, влево */
val HaloIcons.X16.Chevron2Left: ImageVector
    get() {
        if (_Chevron2Left != null) return _Chevron2Left!!
        _Chevron2Left = ImageVector.Builder(
            name = "Small.Chevron2Left",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The viewport matches the 16 dp default size, so coordinates are dp at that size. The
            // stroke is null, and only the opaque black NonZero fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The left chevron has its tip rounded by one cubic near x 3.844 and its inner
                // corner at (5.727, 8). Its upper arm end is capped by two cubics. The lower cap
                // also runs through a short line to (8.582, 10.861) before its cubics and a short
                // line from (7.527, 11.915) after them.
                moveTo(7.47f, 4.137f)
                curveTo(7.763f, 3.844f, 8.238f, 3.844f, 8.53f, 4.137f)
                curveTo(8.823f, 4.43f, 8.823f, 4.905f, 8.53f, 5.197f)
                lineTo(5.727f, 8f)
                lineTo(8.53f, 10.804f)
                lineTo(8.582f, 10.861f)
                curveTo(8.822f, 11.155f, 8.805f, 11.59f, 8.53f, 11.864f)
                curveTo(8.256f, 12.139f, 7.822f, 12.155f, 7.527f, 11.915f)
                lineTo(7.47f, 11.864f)
                lineTo(4.137f, 8.53f)
                curveTo(3.844f, 8.237f, 3.844f, 7.763f, 4.137f, 7.47f)
                lineTo(7.47f, 4.137f)
                close()
                // The right chevron is the left one moved 3.333 units to the right (10.803 −
                // 7.47). Its inner corner is therefore at (9.06, 8) instead of (5.727, 8).
                moveTo(10.803f, 4.137f)
                curveTo(11.096f, 3.844f, 11.571f, 3.844f, 11.863f, 4.137f)
                curveTo(12.156f, 4.43f, 12.156f, 4.905f, 11.863f, 5.197f)
                lineTo(9.06f, 8f)
                lineTo(11.863f, 10.804f)
                lineTo(11.915f, 10.861f)
                curveTo(12.155f, 11.155f, 12.138f, 11.59f, 11.863f, 11.864f)
                curveTo(11.589f, 12.138f, 11.155f, 12.155f, 10.861f, 11.915f)
                lineTo(10.803f, 11.864f)
                lineTo(7.47f, 8.53f)
                curveTo(7.177f, 8.238f, 7.177f, 7.763f, 7.47f, 7.47f)
                lineTo(10.803f, 4.137f)
                close()
            }
        }.build()
        return _Chevron2Left!!
    }

/**
 * Null until the first read of Chevron2Left, and afterwards holds the built vector.
 */
@Suppress("ObjectPropertyName", "UnusedPrivateMember")
private var _Chevron2Left: ImageVector? = null

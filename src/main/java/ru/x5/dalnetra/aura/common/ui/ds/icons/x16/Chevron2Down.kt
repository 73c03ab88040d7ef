/*
 * Supplies a 16 by 16 downward double chevron as the cached ImageVector
 * HaloIcons.X16.Chevron2Down. The first read builds one filled path made of two closed contours
 * and stores it in the file-private _Chevron2Down. Every read after that finds the field non-null
 * and returns the stored object.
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

/** Двойной шеврон, вниз */
val HaloIcons.X16.Chevron2Down: ImageVector
    get() {
        if (_Chevron2Down != null) return _Chevron2Down!!
        _Chevron2Down = ImageVector.Builder(
            name = "Small.Chevron2Down",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The fill is opaque black and the stroke is null, so the stroke settings have no
            // effect. The two contours do not overlap, so the NonZero rule fills each of them
            // solid.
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
                // The lower chevron has its tip rounded between (8.53, 11.863) and (7.47, 11.863)
                // and its inner corner at (8, 10.273). Both arm ends are capped by pairs of cubics
                // spanning about 1.5 units, for example from (10.804, 7.47) to (11.864, 8.53).
                moveTo(10.804f, 7.47f)
                curveTo(11.097f, 7.177f, 11.571f, 7.177f, 11.864f, 7.47f)
                curveTo(12.157f, 7.763f, 12.157f, 8.238f, 11.864f, 8.53f)
                lineTo(8.53f, 11.863f)
                curveTo(8.238f, 12.156f, 7.763f, 12.156f, 7.47f, 11.863f)
                lineTo(4.137f, 8.53f)
                curveTo(3.844f, 8.237f, 3.844f, 7.763f, 4.137f, 7.47f)
                curveTo(4.43f, 7.177f, 4.905f, 7.177f, 5.197f, 7.47f)
                lineTo(8f, 10.273f)
                lineTo(10.804f, 7.47f)
                close()
                // The upper chevron repeats the lower one shifted up by 3.333 units (7.47 −
                // 4.137). Its inner corner therefore lands at (8, 6.94) instead of (8, 10.273).
                moveTo(10.804f, 4.137f)
                curveTo(11.097f, 3.844f, 11.571f, 3.844f, 11.864f, 4.137f)
                curveTo(12.157f, 4.43f, 12.157f, 4.905f, 11.864f, 5.197f)
                lineTo(8.53f, 8.53f)
                curveTo(8.238f, 8.823f, 7.763f, 8.823f, 7.47f, 8.53f)
                lineTo(4.137f, 5.197f)
                curveTo(3.844f, 4.904f, 3.844f, 4.43f, 4.137f, 4.137f)
                curveTo(4.43f, 3.844f, 4.904f, 3.844f, 5.197f, 4.137f)
                lineTo(8f, 6.94f)
                lineTo(10.804f, 4.137f)
                close()
            }
        }.build()
        return _Chevron2Down!!
    }

/**
 * Null until the first read of Chevron2Down, and afterwards holds the built vector.
 */
@Suppress("ObjectPropertyName", "UnusedPrivateMember")
private var _Chevron2Down: ImageVector? = null

/*
 * Builds a 16 by 16 rightward double chevron as the ImageVector HaloIcons.X16.Chevron2Right and
 * caches it in the file-private _Chevron2Right. The first read constructs one path holding two
 * closed contours and stores it. Every later read returns the stored object.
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

/** Двойной шеврон, вправо */
val HaloIcons.X16.Chevron2Right: ImageVector
    get() {
        if (_Chevron2Right != null) return _Chevron2Right!!
        _Chevron2Right = ImageVector.Builder(
            name = "Small.Chevron2Right",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The stroke is null, so the stroke parameters have no effect. Opaque black NonZero
            // fill paints both contours, which are separate shapes that do not overlap.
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
                // The first chevron has its inner corner at (6.94, 8) and its tip rounded between
                // (8.53, 7.47) and (8.53, 8.53). Each arm end is a two-cubic cap, for example from
                // (5.197, 11.864) round to (4.137, 10.804), a chord of about 1.5 units that
                // matches the arm width.
                moveTo(4.137f, 4.137f)
                curveTo(4.43f, 3.844f, 4.904f, 3.844f, 5.197f, 4.137f)
                lineTo(8.53f, 7.47f)
                curveTo(8.823f, 7.763f, 8.823f, 8.238f, 8.53f, 8.53f)
                lineTo(5.197f, 11.864f)
                curveTo(4.905f, 12.157f, 4.43f, 12.157f, 4.137f, 11.864f)
                curveTo(3.844f, 11.571f, 3.844f, 11.097f, 4.137f, 10.804f)
                lineTo(6.94f, 8f)
                lineTo(4.137f, 5.197f)
                curveTo(3.844f, 4.904f, 3.844f, 4.43f, 4.137f, 4.137f)
                close()
                // The second chevron is the first shifted right by 3.333 units (7.47 − 4.137). Its
                // inner corner is therefore at (10.273, 8) instead of (6.94, 8).
                moveTo(7.47f, 4.137f)
                curveTo(7.763f, 3.844f, 8.237f, 3.844f, 8.53f, 4.137f)
                lineTo(11.863f, 7.47f)
                curveTo(12.156f, 7.763f, 12.156f, 8.238f, 11.863f, 8.53f)
                lineTo(8.53f, 11.864f)
                curveTo(8.238f, 12.157f, 7.763f, 12.157f, 7.47f, 11.864f)
                curveTo(7.177f, 11.571f, 7.177f, 11.097f, 7.47f, 10.804f)
                lineTo(10.273f, 8f)
                lineTo(7.47f, 5.197f)
                curveTo(7.177f, 4.904f, 7.177f, 4.43f, 7.47f, 4.137f)
                close()
            }
        }.build()
        return _Chevron2Right!!
    }

/**
 * Null until the first read of Chevron2Right, and afterwards holds the built vector.
 */
@Suppress("ObjectPropertyName", "UnusedPrivateMember")
private var _Chevron2Right: ImageVector? = null

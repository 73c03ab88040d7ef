/*
 * Defines a 24-by-24 vector icon as an extension property on HaloIcons.X24 that is built on first
 * read and reused afterwards. The getter checks a private nullable backing field. If the field is
 * empty, it builds an ImageVector with one filled path of two closed subpaths and stores it there.
 * Later reads return that stored instance without rebuilding.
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

val HaloIcons.X24.FivePost: ImageVector
    get() {
        // Returning the stored instance here means the path data below is evaluated only while the
        // backing field is still null.
        if (_FivePost != null) {
            return _FivePost!!
        }
        // The viewport and the default size are both 24, so one path unit equals one dp at default
        // size and any other size scales both axes evenly.
        _FivePost = ImageVector.Builder(
            name = "Medium.5Post",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Opaque black fill with no stroke, so the stroke width, cap, join and miter values
            // have no visible effect. EvenOdd means any area covered by two subpaths would be left
            // empty.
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
                // First subpath: from (11.953, 6.665) it sweeps right to x 17.103 and down to y
                // 15.327, then hooks back left. It rises along straight edges at x 8.044 and x
                // 10.432 to the top edge at y 2.219.
                moveTo(11.953f, 6.665f)
                curveTo(13.347f, 6.665f, 14.48f, 6.948f, 15.323f, 7.506f)
                curveTo(16.329f, 8.174f, 16.914f, 9.222f, 17.014f, 10.539f)
                curveTo(17.103f, 11.71f, 16.681f, 12.89f, 15.857f, 13.778f)
                curveTo(14.929f, 14.777f, 13.571f, 15.327f, 12.034f, 15.327f)
                curveTo(9.328f, 15.327f, 7.908f, 13.616f, 7.544f, 13.064f)
                curveTo(7.238f, 12.601f, 7.175f, 11.974f, 7.682f, 11.527f)
                curveTo(8.079f, 11.177f, 8.679f, 11.14f, 9.272f, 11.672f)
                curveTo(9.29f, 11.688f, 9.314f, 11.711f, 9.344f, 11.74f)
                curveTo(9.647f, 12.035f, 10.573f, 12.934f, 12.034f, 12.934f)
                curveTo(13.976f, 12.934f, 14.441f, 11.554f, 14.441f, 10.693f)
                curveTo(14.441f, 9.819f, 13.851f, 8.972f, 12.002f, 8.972f)
                horizontalLineTo(9.238f)
                curveTo(8.579f, 8.972f, 8.044f, 8.439f, 8.044f, 7.78f)
                verticalLineTo(3.412f)
                curveTo(8.044f, 2.753f, 8.579f, 2.219f, 9.238f, 2.219f)
                horizontalLineTo(14.822f)
                curveTo(15.473f, 2.219f, 16.016f, 2.75f, 16.016f, 3.386f)
                curveTo(16.016f, 4.022f, 15.479f, 4.52f, 14.822f, 4.52f)
                horizontalLineTo(10.432f)
                verticalLineTo(6.661f)
                // These last short steps end exactly on the starting point (11.953, 6.665), so
                // close() adds no further edge.
                horizontalLineTo(11.797f)
                verticalLineTo(6.665f)
                horizontalLineTo(11.953f)
                close()
                // Second subpath: a curved band mirrored about x = 12, since every control point
                // pair sits at 12 − d and 12 + d (for example 8.696 and 15.304). At the centre its
                // inner edge is at y 19.368 and its outer edge at 21.98, about 2.6 units thick.
                moveTo(12.0f, 19.368f)
                curveTo(11.943f, 19.369f, 11.885f, 19.37f, 11.828f, 19.37f)
                curveTo(8.696f, 19.37f, 5.868f, 17.599f, 4.482f, 14.865f)
                curveTo(4.189f, 14.287f, 3.507f, 14.019f, 2.893f, 14.23f)
                curveTo(2.138f, 14.491f, 1.797f, 15.356f, 2.159f, 16.067f)
                curveTo(3.99f, 19.657f, 7.708f, 21.982f, 11.828f, 21.982f)
                curveTo(11.885f, 21.982f, 11.943f, 21.981f, 12.0f, 21.98f)
                curveTo(12.057f, 21.981f, 12.115f, 21.982f, 12.172f, 21.982f)
                curveTo(16.292f, 21.982f, 20.01f, 19.657f, 21.841f, 16.067f)
                curveTo(22.203f, 15.356f, 21.862f, 14.491f, 21.107f, 14.23f)
                curveTo(20.493f, 14.019f, 19.811f, 14.287f, 19.518f, 14.865f)
                curveTo(18.132f, 17.599f, 15.304f, 19.37f, 12.172f, 19.37f)
                curveTo(12.115f, 19.37f, 12.057f, 19.369f, 12.0f, 19.368f)
                close()
            }
        }.build()
        // The field was assigned just above, so the assertion returns the newly built vector.
        return _FivePost!!
    }

/**
 * Cache for the getter, private to this file so only the property above reads or writes it. The
 * suppression allows the leading underscore in the name.
 */
@Suppress("ObjectPropertyName")
private var _FivePost: ImageVector? = null

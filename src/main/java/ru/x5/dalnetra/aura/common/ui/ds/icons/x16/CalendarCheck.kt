/*
 * Defines a 16×16 vector icon as an extension property on HaloIcons.X16 and caches it in a
 * file-private field. The getter builds the ImageVector once and stores it. Later calls return
 * that same instance. The icon is one black-filled path inside a clip group. It is made of several
 * closed subpaths, and the direction each is traced in decides, under the default non-zero fill
 * rule, whether it is filled or becomes a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first runs and never cleared afterwards, so every read after the first
 * returns the same object.
 */
private var _CalendarCheck: ImageVector? = null

/**
 * Icon `Small.CalendarCheck`, built on first access and cached afterwards.
 */
val HaloIcons.X16.CalendarCheck: ImageVector
    get() {
        if (_CalendarCheck != null) {
            return _CalendarCheck!!
        }
        _CalendarCheck = ImageVector.Builder(
            name = "Small.CalendarCheck",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The clip rectangle runs from (0,0) to (16,16), the same as the viewport, so anything
            // drawn outside the viewport is cut off.
            group(clipPathData = PathBuilder().apply {
                moveTo(0f, 0f)
                horizontalLineToRelative(16f)
                verticalLineToRelative(16f)
                horizontalLineToRelative(-16f)
                close()
            }.nodes) {
                path(
                    fill = SolidColor(Color(0xFF000000))
                ) {
                // A disc of radius 4 centred at (12,12), traced clockwise on screen. Each quarter
                // puts its control points 2.209 from the end points; 2.209/4 ≈ 0.552 is the usual
                // cubic approximation of a quarter circle.
                moveTo(12f, 8f)
                curveTo(14.209f, 8f, 16f, 9.791f, 16f, 12f)
                curveTo(16f, 14.209f, 14.209f, 16f, 12f, 16f)
                curveTo(9.791f, 16f, 8f, 14.209f, 8f, 12f)
                curveTo(8f, 9.791f, 9.791f, 8f, 12f, 8f)
                close()
                // A frame band 1.5 units thick, with outer edges at 1.25 and 14.75 and inner edges
                // at 2.75 and 13.25. It is open at the lower right, where the right side and the
                // bottom both end at 7.417 in round caps. That leaves a gap of 0.583 to the disc,
                // whose edges are at y 8 and x 8.
                moveTo(12f, 1.25f)
                curveTo(13.519f, 1.25f, 14.75f, 2.481f, 14.75f, 4f)
                verticalLineTo(6.667f)
                curveTo(14.75f, 7.081f, 14.414f, 7.417f, 14f, 7.417f)
                curveTo(13.586f, 7.417f, 13.25f, 7.081f, 13.25f, 6.667f)
                verticalLineTo(6.084f)
                horizontalLineTo(2.75f)
                verticalLineTo(12f)
                curveTo(2.75f, 12.69f, 3.31f, 13.25f, 4f, 13.25f)
                horizontalLineTo(6.667f)
                lineTo(6.743f, 13.254f)
                curveTo(7.122f, 13.292f, 7.417f, 13.611f, 7.417f, 14f)
                curveTo(7.417f, 14.388f, 7.122f, 14.707f, 6.743f, 14.746f)
                lineTo(6.667f, 14.75f)
                horizontalLineTo(4f)
                curveTo(2.482f, 14.75f, 1.25f, 13.519f, 1.25f, 12f)
                verticalLineTo(4f)
                curveTo(1.25f, 2.481f, 2.482f, 1.25f, 4f, 1.25f)
                horizontalLineTo(12f)
                close()
                // The check mark is traced counterclockwise, opposite to the disc, so under the
                // non-zero rule it is cut out of the disc rather than filled.
                moveTo(13.732f, 10.031f)
                curveTo(13.381f, 9.811f, 12.917f, 9.918f, 12.698f, 10.269f)
                lineTo(11.531f, 12.136f)
                lineTo(11.198f, 11.803f)
                lineTo(11.141f, 11.752f)
                curveTo(10.847f, 11.511f, 10.412f, 11.529f, 10.137f, 11.803f)
                curveTo(9.863f, 12.078f, 9.845f, 12.512f, 10.085f, 12.806f)
                lineTo(10.137f, 12.864f)
                lineTo(11.137f, 13.864f)
                curveTo(11.299f, 14.025f, 11.525f, 14.105f, 11.752f, 14.079f)
                curveTo(11.979f, 14.053f, 12.182f, 13.925f, 12.303f, 13.731f)
                lineTo(13.97f, 11.064f)
                curveTo(14.189f, 10.713f, 14.082f, 10.251f, 13.732f, 10.031f)
                close()
                // Three dots of radius about 0.667, at (4.666,10.667), (4.666,8) and (7.333,8),
                // sit in the frame's unfilled interior and so are drawn filled.
                moveTo(4.666f, 10f)
                curveTo(5.035f, 10f, 5.333f, 10.299f, 5.333f, 10.667f)
                curveTo(5.333f, 11.035f, 5.035f, 11.334f, 4.666f, 11.334f)
                curveTo(4.298f, 11.333f, 4f, 11.035f, 4f, 10.667f)
                curveTo(4f, 10.299f, 4.298f, 10f, 4.666f, 10f)
                close()
                moveTo(4.666f, 7.334f)
                curveTo(5.034f, 7.334f, 5.333f, 7.632f, 5.333f, 8f)
                curveTo(5.333f, 8.368f, 5.035f, 8.667f, 4.666f, 8.667f)
                curveTo(4.298f, 8.667f, 4f, 8.368f, 4f, 8f)
                curveTo(4f, 7.632f, 4.298f, 7.334f, 4.666f, 7.334f)
                close()
                moveTo(7.333f, 7.334f)
                curveTo(7.701f, 7.334f, 8f, 7.632f, 8f, 8f)
                curveTo(8f, 8.368f, 7.702f, 8.667f, 7.333f, 8.667f)
                curveTo(6.965f, 8.667f, 6.666f, 8.368f, 6.666f, 8f)
                curveTo(6.667f, 7.632f, 6.965f, 7.334f, 7.333f, 7.334f)
                close()
                // Traced counterclockwise against the frame's clockwise outline, so this strip
                // from y 2.75 to 4.584 becomes a hole. It leaves a bar from 4.584 to 6.084, 1.5
                // units thick like the rest of the frame.
                moveTo(4f, 2.75f)
                curveTo(3.31f, 2.75f, 2.75f, 3.309f, 2.75f, 4f)
                verticalLineTo(4.584f)
                horizontalLineTo(13.25f)
                verticalLineTo(4f)
                curveTo(13.25f, 3.31f, 12.69f, 2.75f, 12f, 2.75f)
                horizontalLineTo(4f)
                close()
                }
            }
        }.build()
        return _CalendarCheck!!
    }

/*
 * Supplies a 24 by 24 list icon as an extension property on HaloIcons.X24, built on first read and
 * cached in a private file-level variable. The getter builds one black path of five closed
 * subpaths. The even-odd fill rule turns the second subpath into a hole, leaving a frame with
 * three bars inside it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cached icon; it stays null until the first read of List, and later reads return this instance
 * instead of rebuilding.
 */
private var _List: ImageVector? = null

val HaloIcons.X24.List: ImageVector
    get() {
        if (_List != null) {
            return _List!!
        }
        _List = Builder(
            name = "Medium.List",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect; only the black fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd,
            ) {
                // Outer rectangle, x 4 to 20 and y 2.001 to 22.001, with radius 3 corners: control
                // point 5.343 lies 1.657 from 7, which is 3 times the circle factor 0.552.
                moveTo(7f, 2.001f)
                curveTo(5.343f, 2.001f, 4f, 3.344f, 4f, 5.001f)
                verticalLineTo(19.001f)
                curveTo(4f, 20.658f, 5.343f, 22.001f, 7f, 22.001f)
                horizontalLineTo(17f)
                curveTo(18.657f, 22.001f, 20f, 20.658f, 20f, 19.001f)
                verticalLineTo(5.001f)
                curveTo(20f, 3.344f, 18.657f, 2.001f, 17f, 2.001f)
                horizontalLineTo(7f)
                close()
                // Inner rectangle, x 6 to 18, with radius 1 corners; under even-odd a point here
                // lies inside two subpaths, so this area is cut out and the frame is 2 units
                // thick.
                moveTo(6f, 5.001f)
                curveTo(6f, 4.449f, 6.448f, 4.001f, 7f, 4.001f)
                horizontalLineTo(17f)
                curveTo(17.552f, 4.001f, 18f, 4.449f, 18f, 5.001f)
                verticalLineTo(19.001f)
                curveTo(18f, 19.553f, 17.552f, 20.001f, 17f, 20.001f)
                horizontalLineTo(7f)
                curveTo(6.448f, 20.001f, 6f, 19.553f, 6f, 19.001f)
                verticalLineTo(5.001f)
                close()
                // The bars lie inside the hole, three boundaries deep, so even-odd fills them
                // again; this one spans x 8 to 16 with radius 1 ends.
                moveTo(9f, 7.001f)
                curveTo(8.448f, 7.001f, 8f, 7.449f, 8f, 8.001f)
                curveTo(8f, 8.554f, 8.448f, 9.001f, 9f, 9.001f)
                horizontalLineTo(15f)
                curveTo(15.552f, 9.001f, 16f, 8.554f, 16f, 8.001f)
                curveTo(16f, 7.449f, 15.552f, 7.001f, 15f, 7.001f)
                horizontalLineTo(9f)
                close()
                moveTo(8f, 12.001f)
                curveTo(8f, 11.449f, 8.448f, 11.001f, 9f, 11.001f)
                horizontalLineTo(13f)
                curveTo(13.552f, 11.001f, 14f, 11.449f, 14f, 12.001f)
                curveTo(14f, 12.554f, 13.552f, 13.001f, 13f, 13.001f)
                horizontalLineTo(9f)
                curveTo(8.448f, 13.001f, 8f, 12.554f, 8f, 12.001f)
                close()
                // Last bar, x 8 to 15, between the other two in length.
                moveTo(9f, 15.001f)
                curveTo(8.448f, 15.001f, 8f, 15.449f, 8f, 16.001f)
                curveTo(8f, 16.553f, 8.448f, 17.001f, 9f, 17.001f)
                horizontalLineTo(14f)
                curveTo(14.552f, 17.001f, 15f, 16.553f, 15f, 16.001f)
                curveTo(15f, 15.449f, 14.552f, 15.001f, 14f, 15.001f)
                horizontalLineTo(9f)
                close()
            }
        }
        .build()
        return _List!!
    }

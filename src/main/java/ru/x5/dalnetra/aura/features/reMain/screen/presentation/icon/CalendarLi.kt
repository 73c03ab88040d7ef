/*
 * Builds a 24 by 24 vector calendar icon once and hands out the same ImageVector on every later
 * read. The public getter checks a private nullable backing field, fills it on the first call with
 * three solid black paths, and then returns it. The first path draws the page outline with two
 * tabs on top and cuts two windows out of it. The other two paths add filled shapes inside the
 * lower window.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Callers read this like a constant: only the first read pays for building the paths, and later
 * reads return the instance stored in the field below.
 */
public val CalendarLi: ImageVector
    get() {
        // A non-null field means the icon is already built, so the early return skips rebuilding;
        // the !! only restates the check just made.
        if (_CalendarLi != null) {
            return _CalendarLi!!
        }
        // Viewport and default size are both 24, so at the default size one path unit is one dp;
        // drawn at 48.dp, each unit would span two dp.
        _CalendarLi = Builder(name = "CalendarLi", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Opaque black fill with no stroke, so the stroke width, cap, join and miter have no
            // visible effect. The non-zero fill rule from DefaultFillType is what lets later
            // subpaths cut holes.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // The outer outline runs up the left edge, right along the top and down the right
                // edge, which is clockwise on screen. It spans x 2 to 22 and y 3.2 to 23, with
                // corners rounded by about 2.2 units.
                moveTo(4.222f, 23.0f)
                curveTo(3.611f, 23.0f, 3.088f, 22.785f, 2.653f, 22.354f)
                curveTo(2.218f, 21.923f, 2.0f, 21.405f, 2.0f, 20.8f)
                verticalLineTo(5.4f)
                curveTo(2.0f, 4.795f, 2.218f, 4.277f, 2.653f, 3.846f)
                curveTo(3.088f, 3.415f, 3.611f, 3.2f, 4.222f, 3.2f)
                // The left tab rises from the top edge at y 3.2 to y 1.0 between x 5.333 and
                // 7.556, and its top is rounded by half its 2.223 width around x 6.444.
                horizontalLineTo(5.333f)
                verticalLineTo(2.1f)
                curveTo(5.333f, 1.788f, 5.44f, 1.527f, 5.653f, 1.316f)
                curveTo(5.866f, 1.105f, 6.13f, 1.0f, 6.444f, 1.0f)
                curveTo(6.759f, 1.0f, 7.023f, 1.105f, 7.236f, 1.316f)
                curveTo(7.449f, 1.527f, 7.556f, 1.788f, 7.556f, 2.1f)
                verticalLineTo(3.2f)
                // The top edge between the tabs runs from x 7.556 to 16.444. The right tab, at
                // 16.444 to 18.667, mirrors the left one about x 12.
                horizontalLineTo(16.444f)
                verticalLineTo(2.1f)
                curveTo(16.444f, 1.788f, 16.551f, 1.527f, 16.764f, 1.316f)
                curveTo(16.977f, 1.105f, 17.241f, 1.0f, 17.556f, 1.0f)
                curveTo(17.87f, 1.0f, 18.134f, 1.105f, 18.347f, 1.316f)
                curveTo(18.56f, 1.527f, 18.667f, 1.788f, 18.667f, 2.1f)
                verticalLineTo(3.2f)
                horizontalLineTo(19.778f)
                curveTo(20.389f, 3.2f, 20.912f, 3.415f, 21.347f, 3.846f)
                curveTo(21.782f, 4.277f, 22.0f, 4.795f, 22.0f, 5.4f)
                verticalLineTo(20.8f)
                curveTo(22.0f, 21.405f, 21.782f, 21.923f, 21.347f, 22.354f)
                curveTo(20.912f, 22.785f, 20.389f, 23.0f, 19.778f, 23.0f)
                horizontalLineTo(4.222f)
                close()
                // The lower window is traced right, up, left, then down, the opposite winding to
                // the outline, so the non-zero rule cuts it out. This leaves a border about 2.2
                // wide at the sides and bottom.
                moveTo(4.222f, 20.8f)
                horizontalLineTo(19.778f)
                verticalLineTo(9.8f)
                horizontalLineTo(4.222f)
                verticalLineTo(20.8f)
                close()
                // The header window, from y 5.4 to 7.6, is cut out the same way, and the solid
                // strip left between y 7.6 and 9.8 separates it from the lower window.
                moveTo(4.222f, 7.6f)
                horizontalLineTo(19.778f)
                verticalLineTo(5.4f)
                horizontalLineTo(4.222f)
                verticalLineTo(7.6f)
                close()
            }
            // This path is filled on its own, so it draws solid black over the cut-out lower
            // window, between x 5.5 and 11.502 and y 12.261 to 18.354.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(6.53f, 18.296f)
                curveTo(5.916f, 18.296f, 5.5f, 17.968f, 5.5f, 17.474f)
                curveTo(5.5f, 17.113f, 5.741f, 16.868f, 6.098f, 16.868f)
                horizontalLineTo(6.111f)
                curveTo(6.538f, 16.868f, 6.692f, 16.615f, 6.725f, 15.839f)
                lineTo(6.841f, 13.182f)
                curveTo(6.866f, 12.593f, 7.161f, 12.261f, 7.721f, 12.261f)
                horizontalLineTo(10.622f)
                curveTo(11.182f, 12.261f, 11.502f, 12.593f, 11.502f, 13.182f)
                verticalLineTo(17.432f)
                curveTo(11.502f, 18.022f, 11.182f, 18.354f, 10.622f, 18.354f)
                curveTo(10.062f, 18.354f, 9.742f, 18.022f, 9.742f, 17.432f)
                verticalLineTo(13.656f)
                horizontalLineTo(8.439f)
                lineTo(8.339f, 15.76f)
                curveTo(8.26f, 17.391f, 7.704f, 18.296f, 6.53f, 18.296f)
                close()
            }
            // The third shape covers x 12.373 to 18.043 in the same height band, with diagonal
            // segments at lineTo(16.08, 12.697) and lineTo(14.337, 17.814) joining its two
            // vertical strokes.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(13.283f, 18.354f)
                curveTo(12.697f, 18.354f, 12.373f, 18.022f, 12.373f, 17.428f)
                verticalLineTo(13.079f)
                curveTo(12.373f, 12.489f, 12.693f, 12.157f, 13.253f, 12.157f)
                curveTo(13.814f, 12.157f, 14.133f, 12.489f, 14.133f, 13.079f)
                verticalLineTo(15.594f)
                horizontalLineTo(14.167f)
                lineTo(16.08f, 12.697f)
                curveTo(16.333f, 12.315f, 16.64f, 12.157f, 17.134f, 12.157f)
                curveTo(17.719f, 12.157f, 18.043f, 12.489f, 18.043f, 13.083f)
                verticalLineTo(17.432f)
                curveTo(18.043f, 18.022f, 17.723f, 18.354f, 17.163f, 18.354f)
                curveTo(16.603f, 18.354f, 16.283f, 18.022f, 16.283f, 17.432f)
                verticalLineTo(14.917f)
                horizontalLineTo(16.25f)
                lineTo(14.337f, 17.814f)
                curveTo(14.083f, 18.196f, 13.776f, 18.354f, 13.283f, 18.354f)
                close()
            }
        }
        .build()
        // build() turns the collected paths into the ImageVector stored above, which is returned
        // now and on every later read.
        return _CalendarLi!!
    }

/**
 * Cache for CalendarLi, null until the getter's first read; being private to this file, only that
 * getter assigns it.
 */
private var _CalendarLi: ImageVector? = null

/*
 * Draws a 24 by 24 black icon of nine rounded squares in a three by three grid, and caches it so
 * later reads of the property return the same ImageVector. The getter checks the file-private
 * cache first. Only on a miss does it run the Builder, add one even-odd path holding the nine
 * squares as separate closed subpaths, build it and store the result. Each square is 4 units wide
 * with radius-1 corners, placed at 4 to 8, 10 to 14 and 16 to 20 on both axes, which leaves 2-unit
 * gaps and a 4-unit margin.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Starts null and is assigned by the getter after the first build; nothing in this file clears it.
 */
private var _tidyUp: ImageVector? = null

val UnaIcons.x24.TidyUp: ImageVector
    get() {
        // A cached vector is returned at once, so the nine subpaths are not rebuilt.
        _tidyUp?.let { return it }

        // The default size of 24 dp matches the 24 by 24 viewport, so one path unit draws as one
        // dp; drawn at 48 dp, every coordinate scales by 2.
        return ImageVector.Builder("ru.x5.una.ui.theme.v2.UnaThemeV2.TidyUp", 24.dp, 24.dp, 24f, 24f).apply {
            // Opaque black fill with no stroke, so the stroke cap, join and miter values have no
            // effect here; the squares never overlap, so even-odd fills each one fully.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                // Top-left square: from (4,5) the curve reaches (5,4) with control points 0.44772
                // in from the corner, giving a radius-1 corner, then a straight edge runs from x 5
                // to 7.
                moveTo(4f, 5f)
                curveTo(4f, 4.44772f, 4.44772f, 4f, 5f, 4f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 4f, 8f, 4.44772f, 8f, 5f)
                verticalLineTo(7f)
                curveTo(8f, 7.55228f, 7.55228f, 8f, 7f, 8f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 8f, 4f, 7.55228f, 4f, 7f)
                verticalLineTo(5f)
                close()
                moveTo(10f, 5f)
                curveTo(10f, 4.44772f, 10.4477f, 4f, 11f, 4f)
                horizontalLineTo(13f)
                curveTo(13.5523f, 4f, 14f, 4.44772f, 14f, 5f)
                verticalLineTo(7f)
                curveTo(14f, 7.55228f, 13.5523f, 8f, 13f, 8f)
                horizontalLineTo(11f)
                curveTo(10.4477f, 8f, 10f, 7.55228f, 10f, 7f)
                verticalLineTo(5f)
                close()
                // This square is traced the other way round, starting at (17,4) and going down its
                // left side first; even-odd filling paints it the same either way.
                moveTo(17f, 4f)
                curveTo(16.4477f, 4f, 16f, 4.44772f, 16f, 5f)
                verticalLineTo(7f)
                curveTo(16f, 7.55228f, 16.4477f, 8f, 17f, 8f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 8f, 20f, 7.55228f, 20f, 7f)
                verticalLineTo(5f)
                curveTo(20f, 4.44772f, 19.5523f, 4f, 19f, 4f)
                horizontalLineTo(17f)
                close()
                // Second row spans y 10 to 14, with the same three columns as the first row.
                moveTo(4f, 11f)
                curveTo(4f, 10.4477f, 4.44772f, 10f, 5f, 10f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 10f, 8f, 10.4477f, 8f, 11f)
                verticalLineTo(13f)
                curveTo(8f, 13.5523f, 7.55228f, 14f, 7f, 14f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 14f, 4f, 13.5523f, 4f, 13f)
                verticalLineTo(11f)
                close()
                moveTo(11f, 10f)
                curveTo(10.4477f, 10f, 10f, 10.4477f, 10f, 11f)
                verticalLineTo(13f)
                curveTo(10f, 13.5523f, 10.4477f, 14f, 11f, 14f)
                horizontalLineTo(13f)
                curveTo(13.5523f, 14f, 14f, 13.5523f, 14f, 13f)
                verticalLineTo(11f)
                curveTo(14f, 10.4477f, 13.5523f, 10f, 13f, 10f)
                horizontalLineTo(11f)
                close()
                moveTo(16f, 11f)
                curveTo(16f, 10.4477f, 16.4477f, 10f, 17f, 10f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 10f, 20f, 10.4477f, 20f, 11f)
                verticalLineTo(13f)
                curveTo(20f, 13.5523f, 19.5523f, 14f, 19f, 14f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 14f, 16f, 13.5523f, 16f, 13f)
                verticalLineTo(11f)
                close()
                // Third row spans y 16 to 20; the last close() ends the final subpath before the
                // builder turns the path into the cached vector.
                moveTo(5f, 16f)
                curveTo(4.44772f, 16f, 4f, 16.4477f, 4f, 17f)
                verticalLineTo(19f)
                curveTo(4f, 19.5523f, 4.44772f, 20f, 5f, 20f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 20f, 8f, 19.5523f, 8f, 19f)
                verticalLineTo(17f)
                curveTo(8f, 16.4477f, 7.55228f, 16f, 7f, 16f)
                horizontalLineTo(5f)
                close()
                moveTo(10f, 17f)
                curveTo(10f, 16.4477f, 10.4477f, 16f, 11f, 16f)
                horizontalLineTo(13f)
                curveTo(13.5523f, 16f, 14f, 16.4477f, 14f, 17f)
                verticalLineTo(19f)
                curveTo(14f, 19.5523f, 13.5523f, 20f, 13f, 20f)
                horizontalLineTo(11f)
                curveTo(10.4477f, 20f, 10f, 19.5523f, 10f, 19f)
                verticalLineTo(17f)
                close()
                moveTo(17f, 16f)
                curveTo(16.4477f, 16f, 16f, 16.4477f, 16f, 17f)
                verticalLineTo(19f)
                curveTo(16f, 19.5523f, 16.4477f, 20f, 17f, 20f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 20f, 20f, 19.5523f, 20f, 19f)
                verticalLineTo(17f)
                curveTo(20f, 16.4477f, 19.5523f, 16f, 19f, 16f)
                horizontalLineTo(17f)
                close()
            }
        }.build().also { _tidyUp = it }
    }

/*
 * Defines a lazily built 24×24 dp vector icon with one black, even-odd filled path. The path has
 * two full-width rounded bars across the top and two half-width bars below on the left, with a
 * plus sign on the lower right. On the first read of the property, the getter builds the
 * ImageVector and stores it in a private top-level variable. Every later read returns that same
 * instance.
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
 * Stays null until the first read of ListPlus. After that it holds the built vector, and only the
 * getter below assigns it.
 */
private var _listPlus: ImageVector? = null
val UnaIcons.x24.ListPlus: ImageVector
    get() {
        // Once the icon is built, this returns the stored vector, so the paths are constructed
        // only on the first read.
        if (_listPlus != null) return _listPlus!!

        // The viewport matches the default size, so at the default size each path unit equals 1
        // dp.
        _listPlus = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ListPlus", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // None of the five subpaths overlap, so the even-odd rule fills each of them
            // completely.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // First bar, spanning x 3 to 21 and y 3 to 5. Each rounded end is two cubic curves
                // with a control offset of 0.55228, which approximates quarter circles of radius
                // 1.
                moveTo(4.0f, 3.0f)
                curveTo(3.44772f, 3.0f, 3.0f, 3.44772f, 3.0f, 4.0f)
                curveTo(3.0f, 4.55228f, 3.44772f, 5.0f, 4.0f, 5.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 5.0f, 21.0f, 4.55228f, 21.0f, 4.0f)
                curveTo(21.0f, 3.44772f, 20.5523f, 3.0f, 20.0f, 3.0f)
                horizontalLineTo(4.0f)
                close()
                // Second bar, the same width as the first, shifted down by 5 units to span y 8 to
                // 10.
                moveTo(4.0f, 8.0f)
                curveTo(3.44772f, 8.0f, 3.0f, 8.44772f, 3.0f, 9.0f)
                curveTo(3.0f, 9.55228f, 3.44772f, 10.0f, 4.0f, 10.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 10.0f, 21.0f, 9.55228f, 21.0f, 9.0f)
                curveTo(21.0f, 8.44772f, 20.5523f, 8.0f, 20.0f, 8.0f)
                horizontalLineTo(4.0f)
                close()
                // Third bar ends at x 12, leaving the right side free for the plus. It starts at
                // the left midpoint (3, 14), so its first curve rounds up to the top edge.
                moveTo(3.0f, 14.0f)
                curveTo(3.0f, 13.4477f, 3.44772f, 13.0f, 4.0f, 13.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 13.0f, 12.0f, 13.4477f, 12.0f, 14.0f)
                curveTo(12.0f, 14.5523f, 11.5523f, 15.0f, 11.0f, 15.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 15.0f, 3.0f, 14.5523f, 3.0f, 14.0f)
                close()
                // Fourth bar, the same short width, spanning y 18 to 20.
                moveTo(4.0f, 18.0f)
                curveTo(3.44772f, 18.0f, 3.0f, 18.4477f, 3.0f, 19.0f)
                curveTo(3.0f, 19.5523f, 3.44772f, 20.0f, 4.0f, 20.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 20.0f, 12.0f, 19.5523f, 12.0f, 19.0f)
                curveTo(12.0f, 18.4477f, 11.5523f, 18.0f, 11.0f, 18.0f)
                horizontalLineTo(4.0f)
                close()
                // The plus sign is traced clockwise from the top of its vertical arm. Both arms
                // are 2 units thick with rounded tips and cross at (18, 17): the horizontal arm
                // spans x 14 to 22 and the vertical arm spans y 13 to 21.
                moveTo(18.0f, 13.0f)
                curveTo(18.5523f, 13.0f, 19.0f, 13.4477f, 19.0f, 14.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 16.0f, 22.0f, 16.4477f, 22.0f, 17.0f)
                curveTo(22.0f, 17.5523f, 21.5523f, 18.0f, 21.0f, 18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(20.0f)
                curveTo(19.0f, 20.5523f, 18.5523f, 21.0f, 18.0f, 21.0f)
                curveTo(17.4477f, 21.0f, 17.0f, 20.5523f, 17.0f, 20.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(15.0f)
                curveTo(14.4477f, 18.0f, 14.0f, 17.5523f, 14.0f, 17.0f)
                curveTo(14.0f, 16.4477f, 14.4477f, 16.0f, 15.0f, 16.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(14.0f)
                curveTo(17.0f, 13.4477f, 17.4477f, 13.0f, 18.0f, 13.0f)
                close()
            }
        }.build()

        // The assertion holds because the variable was assigned just above.
        return _listPlus!!
    }

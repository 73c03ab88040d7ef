/*
 * Lazily builds a 24 by 24 dp filled black vector icon of a floppy-disk style save symbol, exposed
 * as an extension property on UnaIcons.x24. The first access builds the ImageVector and caches it
 * in a private file-level variable, and later reads return the cached instance. The single path
 * relies on even-odd filling, which turns the outline, label and shutter into 2-unit-thick frames.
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
 * Cache for the built icon; null until the first read.
 */
private var _save: ImageVector? = null
val UnaIcons.x24.Save: ImageVector
    get() {
        // Returns the cached vector so the builder runs only once.
        if (_save != null) return _save!!
        _save = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Save",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer contour is a rectangle from 2 to 22 with rounded corners of radius 2,
                // except that the top-right corner is cut off diagonally.
                moveTo(2f, 4f)
                curveTo(2f, 2.89543f, 2.89543f, 2f, 4f, 2f)
                horizontalLineTo(8f)
                horizontalLineTo(13f)
                horizontalLineTo(17f)
                // The chamfer runs from (17.7071, 2.29289) to (21.7071, 6.29289), moving 4 units
                // in each axis, so it is a 45-degree edge. Small curves round its ends.
                curveTo(17.2652f, 2f, 17.5196f, 2.10536f, 17.7071f, 2.29289f)
                lineTo(21.7071f, 6.29289f)
                curveTo(21.8946f, 6.48043f, 22f, 6.73478f, 22f, 7f)
                verticalLineTo(20f)
                curveTo(22f, 21.1046f, 21.1046f, 22f, 20f, 22f)
                horizontalLineTo(16f)
                horizontalLineTo(8f)
                horizontalLineTo(4f)
                curveTo(2.89543f, 22f, 2f, 21.1046f, 2f, 20f)
                verticalLineTo(4f)
                close()
                // This label rectangle, 8 to 16 by 14 to 20, lies inside the outer contour but
                // outside the inner one. Two subpaths enclose it, so even-odd leaves it empty.
                moveTo(8f, 20f)
                horizontalLineTo(16f)
                verticalLineTo(14f)
                horizontalLineTo(8f)
                verticalLineTo(20f)
                close()
                // The inner contour hollows the body. Notches upward around the label and downward
                // around the shutter leave frames 2 units wide around both.
                moveTo(18f, 20f)
                verticalLineTo(14f)
                curveTo(18f, 12.8954f, 17.1046f, 12f, 16f, 12f)
                horizontalLineTo(8f)
                curveTo(6.89543f, 12f, 6f, 12.8954f, 6f, 14f)
                verticalLineTo(20f)
                horizontalLineTo(4f)
                verticalLineTo(4f)
                lineTo(6f, 4f)
                verticalLineTo(7f)
                curveTo(6f, 8.10457f, 6.89543f, 9f, 8f, 9f)
                horizontalLineTo(13f)
                curveTo(14.1046f, 9f, 15f, 8.10457f, 15f, 7f)
                verticalLineTo(4f)
                // The inner diagonal mirrors the chamfer: 20 minus 16.5858 and 7.41421 minus 4
                // both equal 3.41421.
                horizontalLineTo(16.5858f)
                lineTo(20f, 7.41421f)
                verticalLineTo(20f)
                horizontalLineTo(18f)
                close()
                // The shutter rectangle, 8 to 13 by 4 to 7, falls in the notch excluded from the
                // inner contour, so even-odd cuts it out.
                moveTo(8f, 4f)
                horizontalLineTo(13f)
                verticalLineTo(7f)
                horizontalLineTo(8f)
                verticalLineTo(4f)
                close()
            }
        }.build()
        // The property was assigned just above, so the non-null assertion holds.
        return _save!!
    }

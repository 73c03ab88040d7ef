/*
 * Builds a 24 by 24 vector icon from one even-odd filled black path and keeps it in a file-private
 * variable, so only the first read of this HaloIcons.X24 extension builds it and later reads
 * return the same ImageVector. The outline, drawn last in the path, encloses three cut-outs, and a
 * radius-1 circle inside one of them is painted again.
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

/**
 * Null until the getter's first read; nothing here clears it.
 */
private var _briefcase: ImageVector? = null

val HaloIcons.X24.Briefcase: ImageVector
    get() {
        // The !! is required because a mutable top-level property is not smart-cast after the null
        // check.
        if (_briefcase != null) return _briefcase!!
        _briefcase = ImageVector.Builder(
            name = "Medium.Briefcase",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so only the fill draws, and EvenOdd turns each subpath nested inside
            // the outline into a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Cut-out x 9 to 15 and y 4 to 5, with radius-1 rounded top corners. It sits
                // inside the raised part of the outline that reaches up to y 2.
                moveTo(9.0f, 5.0f)
                horizontalLineTo(15.0f)
                curveTo(15.0f, 4.448f, 14.552f, 4.0f, 14.0f, 4.0f)
                horizontalLineTo(10.0f)
                curveTo(9.448f, 4.0f, 9.0f, 4.448f, 9.0f, 5.0f)
                close()
                // Cut-out x 3 to 21 and y 7 to 14, with a radius-1 rounded top-left and top-right.
                moveTo(16.0f, 7.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(4.0f)
                curveTo(3.448f, 7.0f, 3.0f, 7.448f, 3.0f, 8.0f)
                verticalLineTo(14.0f)
                lineTo(21.0f, 14.0f)
                verticalLineTo(8.0f)
                curveTo(21.0f, 7.448f, 20.552f, 7.0f, 20.0f, 7.0f)
                horizontalLineTo(16.0f)
                close()
                // Cut-out x 3 to 21 and y 16 to 19. The painted band between y 14 and 16 separates
                // it from the cut-out above.
                moveTo(3.0f, 18.0f)
                lineTo(3.0f, 16.0f)
                lineTo(21.0f, 16.0f)
                verticalLineTo(18.0f)
                curveTo(21.0f, 18.552f, 20.552f, 19.0f, 20.0f, 19.0f)
                horizontalLineTo(4.0f)
                curveTo(3.448f, 19.0f, 3.0f, 18.552f, 3.0f, 18.0f)
                close()
                // Outline body spanning x 1 to 23 and y 5 to 21 with radius-3 corners, plus a
                // raised part from x 7 to 17 reaching y 2. Even-odd does not depend on subpath
                // order, so the outline can come after its holes.
                moveTo(17.0f, 5.0f)
                horizontalLineTo(20.0f)
                curveTo(21.657f, 5.0f, 23.0f, 6.343f, 23.0f, 8.0f)
                verticalLineTo(18.0f)
                curveTo(23.0f, 19.657f, 21.657f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(4.0f)
                curveTo(2.343f, 21.0f, 1.0f, 19.657f, 1.0f, 18.0f)
                verticalLineTo(8.0f)
                curveTo(1.0f, 6.343f, 2.343f, 5.0f, 4.0f, 5.0f)
                horizontalLineTo(7.0f)
                curveTo(7.0f, 3.343f, 8.343f, 2.0f, 10.0f, 2.0f)
                horizontalLineTo(14.0f)
                curveTo(15.657f, 2.0f, 17.0f, 3.343f, 17.0f, 5.0f)
                close()
                // Radius-1 circle at (12,12), inside both the outline and the y 7 to 14 cut-out,
                // so it is painted.
                moveTo(12.0f, 13.0f)
                curveTo(12.552f, 13.0f, 13.0f, 12.552f, 13.0f, 12.0f)
                curveTo(13.0f, 11.448f, 12.552f, 11.0f, 12.0f, 11.0f)
                curveTo(11.448f, 11.0f, 11.0f, 11.448f, 11.0f, 12.0f)
                curveTo(11.0f, 12.552f, 11.448f, 13.0f, 12.0f, 13.0f)
                close()
            }
        }.build()
        return _briefcase!!
    }

/*
 * Builds a 16-by-16 icon once, on first read of the UnaIcons.x16 extension property, and caches it
 * in a file-private field, just as Attach does. Its single even-odd path holds three closed
 * subpaths: an outer rounded triangle and two rounded bars inside it. Because the bars lie inside
 * the triangle, they render as cut-outs through the filled shape.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.AttentionFilled: ImageVector
    get() {
        if (_attentionFilled != null) {
            return _attentionFilled!!
        }
        _attentionFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.AttentionFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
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
                pathFillType = PathFillType.EvenOdd
            ) {
                // A curve between x = 6.48 and 9.52 rounds the triangle's apex, and its base runs
                // along y = 15.25. The control points at -0.251297 and 16.2513 fall outside the
                // viewport but only bend the corner curves.
                moveTo(9.51554f, 2.125f)
                curveTo(8.84197f, 0.958335f, 7.15803f, 0.958331f, 6.48446f, 2.125f)
                lineTo(0.422278f, 12.625f)
                curveTo(-0.251297f, 13.7917f, 0.590669f, 15.25f, 1.93782f, 15.25f)
                horizontalLineTo(14.0622f)
                curveTo(15.4093f, 15.25f, 16.2513f, 13.7917f, 15.5777f, 12.625f)
                lineTo(9.51554f, 2.125f)
                close()
                // This vertical bar spans y = 5.25 to 10.25 and x = 7.25 to 8.75, with ends
                // rounded at radius 0.75. Since it lies inside the triangle, even-odd turns it
                // into a hole.
                moveTo(8.0f, 5.25f)
                curveTo(8.41421f, 5.25f, 8.75f, 5.58579f, 8.75f, 6.0f)
                verticalLineTo(9.5f)
                curveTo(8.75f, 9.91421f, 8.41421f, 10.25f, 8.0f, 10.25f)
                curveTo(7.58579f, 10.25f, 7.25f, 9.91421f, 7.25f, 9.5f)
                verticalLineTo(6.0f)
                curveTo(7.25f, 5.58579f, 7.58579f, 5.25f, 8.0f, 5.25f)
                close()
                // A short bar from y = 11.25 to 13.25 on the same x range, which even-odd also
                // renders as a hole.
                moveTo(8.75f, 12.0f)
                curveTo(8.75f, 11.5858f, 8.41421f, 11.25f, 8.0f, 11.25f)
                curveTo(7.58579f, 11.25f, 7.25f, 11.5858f, 7.25f, 12.0f)
                verticalLineTo(12.5f)
                curveTo(7.25f, 12.9142f, 7.58579f, 13.25f, 8.0f, 13.25f)
                curveTo(8.41421f, 13.25f, 8.75f, 12.9142f, 8.75f, 12.5f)
                verticalLineTo(12.0f)
                close()
            }
        }.build()
        return _attentionFilled!!
    }

/**
 * Stays null until the property is first read; nothing in this file resets it.
 */
private var _attentionFilled: ImageVector? = null

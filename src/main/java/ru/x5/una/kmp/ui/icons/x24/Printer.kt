/*
 * Builds a 24×24 dp printer icon as a Compose ImageVector the first time it is read and caches it
 * in a file-private variable, so later reads of UnaIcons.x24.Printer return that same instance.
 * The picture is a single black path drawn with the even-odd fill rule: an outer silhouette comes
 * first, and each later subpath lies inside it, so the areas they cover become transparent
 * cutouts.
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
 * Null until the getter first runs; after that it holds the built vector, which is reused.
 */
private var _printer: ImageVector? = null

public val UnaIcons.x24.Printer: ImageVector get() {
    // After the first build, the cached vector is returned without being built again.
    if (_printer != null) return _printer!!
    // The viewport matches the default size, so at 24 dp one path unit maps to one dp.
    _printer = ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Printer",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Even-odd filling is what turns the inner subpaths into holes; with another fill type
        // those regions could be painted solid.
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
            // Outer silhouette: a top sheet from x 5 to 19 above y 9, a body from x 1 to 23
            // between y 9 and 20, and a bottom tray from x 5 to 19 down to y 23.
            moveTo(5f, 2f)
            // Corners are cubic quarter-circle approximations: for radius 1 the control points sit
            // 0.55228 along the tangents, for example from (5,2) via (5,1.44772) and (5.44772,1)
            // to (6,1).
            curveTo(5f, 1.44772f, 5.44772f, 1f, 6f, 1f)
            horizontalLineTo(18f)
            curveTo(18.5523f, 1f, 19f, 1.44772f, 19f, 2f)
            verticalLineTo(9f)
            horizontalLineTo(21f)
            // The body corners have radius 2, so the control offset doubles to about 1.1046.
            curveTo(22.1046f, 9f, 23f, 9.89543f, 23f, 11f)
            verticalLineTo(18f)
            curveTo(23f, 19.1046f, 22.1046f, 20f, 21f, 20f)
            horizontalLineTo(19f)
            verticalLineTo(22f)
            curveTo(19f, 22.5523f, 18.5523f, 23f, 18f, 23f)
            horizontalLineTo(6f)
            curveTo(5.44772f, 23f, 5f, 22.5523f, 5f, 22f)
            verticalLineTo(20f)
            horizontalLineTo(3f)
            curveTo(1.89543f, 20f, 1f, 19.1046f, 1f, 18f)
            verticalLineTo(11f)
            curveTo(1f, 9.89543f, 1.89543f, 9f, 3f, 9f)
            horizontalLineTo(5f)
            verticalLineTo(2f)
            close()
            // This hole spans x 3 to 21 from y 11 but excludes the strip between x 5 and 19 below
            // y 14, which stays solid with rounded ends reaching x 4 and 20.
            moveTo(6f, 11f)
            horizontalLineTo(3f)
            verticalLineTo(18f)
            horizontalLineTo(5f)
            verticalLineTo(16f)
            curveTo(4.44772f, 16f, 4f, 15.5523f, 4f, 15f)
            curveTo(4f, 14.4477f, 4.44772f, 14f, 5f, 14f)
            horizontalLineTo(6f)
            horizontalLineTo(18f)
            horizontalLineTo(19f)
            curveTo(19.5523f, 14f, 20f, 14.4477f, 20f, 15f)
            curveTo(20f, 15.5523f, 19.5523f, 16f, 19f, 16f)
            verticalLineTo(18f)
            horizontalLineTo(21f)
            verticalLineTo(11f)
            horizontalLineTo(18f)
            horizontalLineTo(6f)
            close()
            // This hole spans x 7 to 17 and y 3 to 9, leaving a frame 2 units wide on the top
            // sheet's sides and top.
            moveTo(17f, 9f)
            horizontalLineTo(7f)
            verticalLineTo(3f)
            horizontalLineTo(17f)
            verticalLineTo(9f)
            close()
            // This hole spans x 7 to 17 and y 16 to 21 in the tray; the repeated vertical step to
            // y 19 adds a point without changing the outline.
            moveTo(17f, 19f)
            verticalLineTo(16f)
            horizontalLineTo(7f)
            verticalLineTo(19f)
            verticalLineTo(21f)
            horizontalLineTo(17f)
            verticalLineTo(19f)
            close()
        }
    }.build()
    // The value cannot be null here, because it was assigned just above.
    return _printer!!
}

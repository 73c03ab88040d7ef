/*
 * Builds a 24×24 dp black vector icon on first access and caches it, so each later read returns
 * the same ImageVector. One EvenOdd path draws the outline of two overlapping rounded sheets. The
 * outer contour traces both sheets as a single shape, and the next two subpaths lie inside it as
 * holes, leaving walls 2 units wide.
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
 * Holds the built vector after the first getter call. It is null until then, and nothing here
 * resets it.
 */
private var _copy: ImageVector? = null

/**
 * Copy icon, 24×24 dp; built once and cached.
 */
val UnaIcons.x24.Copy: ImageVector
    get() {
        // Once the vector is built, each later read returns the cached instance without rebuilding
        // it.
        if (_copy != null) return _copy!!
        _copy = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Copy",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With EvenOdd, the second and third subpaths each lie inside the first, so they
            // become holes and only the band between the contours is filled.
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
                // The outer contour joins the back sheet (x 7 to 21, y 1 to 19) and the front
                // sheet (x 3 to 17, y 5 to 23). Its corners have radius 3, so the control offset
                // is 3 × 0.55228 ≈ 1.65685, placing the first control point at x 8.34315.
                moveTo(10.0f, 1.0f)
                curveTo(8.34315f, 1.0f, 7.0f, 2.34315f, 7.0f, 4.0f)
                // The short drop to y 4.85714 and the curve to (7.01013, 5) bring the back sheet's
                // left edge onto the front sheet's top edge at y 5.
                verticalLineTo(4.85714f)
                curveTo(7.0f, 4.90565f, 7.00345f, 4.95334f, 7.01013f, 5.0f)
                horizontalLineTo(6.0f)
                curveTo(4.34315f, 5.0f, 3.0f, 6.34315f, 3.0f, 8.0f)
                verticalLineTo(20.0f)
                curveTo(3.0f, 21.6569f, 4.34315f, 23.0f, 6.0f, 23.0f)
                horizontalLineTo(14.0f)
                curveTo(15.6569f, 23.0f, 17.0f, 21.6569f, 17.0f, 20.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(18.0f)
                curveTo(19.6569f, 19.0f, 21.0f, 17.6569f, 21.0f, 16.0f)
                verticalLineTo(4.0f)
                curveTo(21.0f, 2.34315f, 19.6569f, 1.0f, 18.0f, 1.0f)
                horizontalLineTo(10.0f)
                close()
                // This is the hollow of the back sheet, bounded by x 9 to 19 and y 3 to 17 with
                // radius-1 corners. It stops where the front sheet begins, tracing the front
                // sheet's outer edge from (8.98987, 5) around (17, 8) down to (17, 17).
                moveTo(17.0f, 17.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 17.0f, 19.0f, 16.5523f, 19.0f, 16.0f)
                verticalLineTo(4.0f)
                curveTo(19.0f, 3.44772f, 18.5523f, 3.0f, 18.0f, 3.0f)
                horizontalLineTo(10.0f)
                curveTo(9.44772f, 3.0f, 9.0f, 3.44772f, 9.0f, 4.0f)
                verticalLineTo(4.85714f)
                curveTo(9.0f, 4.90565f, 8.99655f, 4.95334f, 8.98987f, 5.0f)
                horizontalLineTo(14.0f)
                curveTo(15.6569f, 5.0f, 17.0f, 6.34315f, 17.0f, 8.0f)
                verticalLineTo(17.0f)
                close()
                // This is the hollow of the front sheet, x 5 to 15 and y 7 to 21 with radius-1
                // corners. It leaves a 2-unit wall inside the outer contour's x 3 to 17, y 5 to
                // 23.
                moveTo(5.0f, 8.0f)
                curveTo(5.0f, 7.44772f, 5.44772f, 7.0f, 6.0f, 7.0f)
                horizontalLineTo(14.0f)
                curveTo(14.5523f, 7.0f, 15.0f, 7.44772f, 15.0f, 8.0f)
                verticalLineTo(20.0f)
                curveTo(15.0f, 20.5523f, 14.5523f, 21.0f, 14.0f, 21.0f)
                horizontalLineTo(6.0f)
                curveTo(5.44772f, 21.0f, 5.0f, 20.5523f, 5.0f, 20.0f)
                verticalLineTo(8.0f)
                close()
            }
        }.build()
        // The value is non-null here because the assignment above has just run.
        return _copy!!
    }

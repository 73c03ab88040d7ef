/*
 * Builds a 24 by 24 document-outline icon as a Compose ImageVector once, then returns the same
 * instance on later reads. The getter checks a private file-level cache. Only when the cache is
 * null does it trace two closed subpaths, build the vector and store it before returning it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Document: ImageVector
    get() {
        if (_Document != null) return _Document!!
        _Document = Builder(name = "Medium.Document", defaultWidth = 24.dp, defaultHeight =
                24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd fill paints only the area inside the outer contour but outside the inner
            // one. That leaves a ring 2 units wide (outer left edge x=4, inner x=6), and at the
            // 24dp default size one unit is one dp.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Inner contour spans x 6 to 18 and y 4 to 20 with radius-1 corners. Its top-right
                // corner is stepped in through (13,4) and (15,9) to form the folded flap.
                moveTo(6.0f, 5.001f)
                curveTo(6.0f, 4.449f, 6.448f, 4.001f, 7.0f, 4.001f)
                horizontalLineTo(13.0f)
                verticalLineTo(7.0f)
                curveTo(13.0f, 8.105f, 13.895f, 9.0f, 15.0f, 9.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(19.001f)
                curveTo(18.0f, 19.553f, 17.552f, 20.001f, 17.0f, 20.001f)
                horizontalLineTo(7.0f)
                curveTo(6.448f, 20.001f, 6.0f, 19.553f, 6.0f, 19.001f)
                verticalLineTo(5.001f)
                close()
                // Outer contour spans x 4 to 20 and y 2 to 22 with radius-3 corners (offset 1.657,
                // about 0.552 × 3) and a diagonal cut from (13.172,2) to (20,8.829).
                moveTo(7.0f, 2.001f)
                curveTo(5.343f, 2.001f, 4.0f, 3.344f, 4.0f, 5.001f)
                verticalLineTo(19.001f)
                curveTo(4.0f, 20.658f, 5.343f, 22.001f, 7.0f, 22.001f)
                horizontalLineTo(17.0f)
                curveTo(18.657f, 22.001f, 20.0f, 20.658f, 20.0f, 19.001f)
                verticalLineTo(8.829f)
                curveTo(20.0f, 8.033f, 19.684f, 7.27f, 19.121f, 6.707f)
                lineTo(15.293f, 2.88f)
                curveTo(14.73f, 2.317f, 13.967f, 2.001f, 13.172f, 2.001f)
                horizontalLineTo(7.0f)
                close()
            }
        }
        .build()
        return _Document!!
    }

private var _Document: ImageVector? = null

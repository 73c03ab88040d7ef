/*
 * Builds a 24 by 24 icon of a document outline holding two horizontal bars. The ImageVector is
 * cached in a private file-level variable, and the path is traced only on a read that finds it
 * null. The first two subpaths repeat the plain document outline, and the two rounded bars are
 * added inside it in the same EvenOdd path.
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

public val HaloIcons.X24.DocumentList: ImageVector
    get() {
        // A non-null cache is returned directly, so the builder below runs only while the cache is
        // null.
        if (_DocumentList != null) return _DocumentList!!
        _DocumentList = Builder(name = "Medium.DocumentList", defaultWidth = 24.dp, defaultHeight =
                24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With EvenOdd, points inside the outline's inner contour are crossed twice and stay
            // empty. Each bar adds a third crossing, so the bars are painted solid.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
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
                // Outer contour spans x 4 to 20 and y 2 to 22, with radius-3 corners and a
                // diagonal top-right cut. Together with the inner contour above, it leaves a
                // 2-unit ring.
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
                // Upper bar spans x 8 to 14 and y 11 to 13, with ends of radius 1.
                moveTo(8.0f, 12.002f)
                curveTo(8.0f, 11.449f, 8.447f, 11.001f, 9.0f, 11.001f)
                lineTo(13.0f, 11.0f)
                curveTo(13.552f, 11.0f, 14.0f, 11.447f, 14.0f, 12.0f)
                curveTo(14.0f, 12.552f, 13.553f, 13.0f, 13.0f, 13.0f)
                lineTo(9.0f, 13.001f)
                curveTo(8.448f, 13.001f, 8.0f, 12.554f, 8.0f, 12.002f)
                close()
                // Lower bar spans x 8 to 16 and y 15 to 17, 2 units longer than the upper one.
                moveTo(9.0f, 15.001f)
                curveTo(8.447f, 15.001f, 8.0f, 15.449f, 8.0f, 16.001f)
                curveTo(8.0f, 16.554f, 8.448f, 17.001f, 9.0f, 17.001f)
                lineTo(15.0f, 17.0f)
                curveTo(15.552f, 17.0f, 16.0f, 16.552f, 16.0f, 16.0f)
                curveTo(16.0f, 15.447f, 15.552f, 15.0f, 15.0f, 15.0f)
                lineTo(9.0f, 15.001f)
                close()
            }
        }
        .build()
        return _DocumentList!!
    }

/**
 * Holds the built vector; it stays null until the first read of DocumentList.
 */
private var _DocumentList: ImageVector? = null

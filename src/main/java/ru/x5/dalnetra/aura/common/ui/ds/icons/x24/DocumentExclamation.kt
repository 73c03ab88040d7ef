/*
 * Builds a 24 by 24 icon of a document outline with a round exclamation badge at its lower right.
 * The ImageVector is cached in a private file-level variable, so the path is traced only on a read
 * that finds the cache null. All four subpaths sit in one EvenOdd path, so the outline and the
 * solid badge are painted while the mark inside the badge is cut out of it.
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

public val HaloIcons.X24.DocumentExclamation: ImageVector
    get() {
        if (_DocumentExclamation != null) return _DocumentExclamation!!
        _DocumentExclamation = Builder(name = "Medium.DocumentExclamation", defaultWidth =
                24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Under EvenOdd the badge disk is crossed once and painted. The dot and bar lie inside
            // it, are crossed twice and stay empty, so they show as holes in the disk.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // One closed contour traces both edges of the 2-unit outline. The bottom edge ends
                // with a rounded cap at x=10 and the right edge with one at y=11. This leaves a
                // 1-unit gap before the badge, whose left edge is x=11 and top is y=12.
                moveTo(7.0f, 4.001f)
                curveTo(6.448f, 4.001f, 6.0f, 4.449f, 6.0f, 5.001f)
                verticalLineTo(19.001f)
                curveTo(6.0f, 19.553f, 6.448f, 20.001f, 7.0f, 20.001f)
                horizontalLineTo(9.0f)
                curveTo(9.552f, 20.001f, 10.0f, 20.449f, 10.0f, 21.001f)
                curveTo(10.0f, 21.553f, 9.552f, 22.001f, 9.0f, 22.001f)
                horizontalLineTo(7.0f)
                curveTo(5.343f, 22.001f, 4.0f, 20.658f, 4.0f, 19.001f)
                verticalLineTo(5.001f)
                curveTo(4.0f, 3.344f, 5.343f, 2.001f, 7.0f, 2.001f)
                horizontalLineTo(13.172f)
                curveTo(13.967f, 2.001f, 14.73f, 2.317f, 15.293f, 2.88f)
                lineTo(19.121f, 6.707f)
                curveTo(19.684f, 7.27f, 20.0f, 8.033f, 20.0f, 8.829f)
                verticalLineTo(10.0f)
                curveTo(20.0f, 10.552f, 19.552f, 11.0f, 19.0f, 11.0f)
                curveTo(18.448f, 11.0f, 18.0f, 10.552f, 18.0f, 10.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.0f)
                curveTo(13.895f, 9.0f, 13.0f, 8.105f, 13.0f, 7.0f)
                verticalLineTo(4.001f)
                horizontalLineTo(7.0f)
                close()
                // Badge is a circle centred at (17,18) with radius 6, reaching the viewport's
                // bottom edge at y=24.
                moveTo(23.0f, 18.0f)
                curveTo(23.0f, 21.314f, 20.314f, 24.0f, 17.0f, 24.0f)
                curveTo(13.686f, 24.0f, 11.0f, 21.314f, 11.0f, 18.0f)
                curveTo(11.0f, 14.686f, 13.686f, 12.0f, 17.0f, 12.0f)
                curveTo(20.314f, 12.0f, 23.0f, 14.686f, 23.0f, 18.0f)
                close()
                // Dot of radius 1 centred at (17,21).
                moveTo(18.0f, 21.0f)
                curveTo(18.0f, 21.552f, 17.552f, 22.0f, 17.0f, 22.0f)
                curveTo(16.448f, 22.0f, 16.0f, 21.552f, 16.0f, 21.0f)
                curveTo(16.0f, 20.448f, 16.448f, 20.0f, 17.0f, 20.0f)
                curveTo(17.552f, 20.0f, 18.0f, 20.448f, 18.0f, 21.0f)
                close()
                // Bar runs from y 14 to 19 and x 16 to 18, with rounded ends of radius 1.
                moveTo(18.0f, 15.0f)
                curveTo(18.0f, 14.448f, 17.552f, 14.0f, 17.0f, 14.0f)
                curveTo(16.448f, 14.0f, 16.0f, 14.448f, 16.0f, 15.0f)
                verticalLineTo(18.0f)
                curveTo(16.0f, 18.552f, 16.448f, 19.0f, 17.0f, 19.0f)
                curveTo(17.552f, 19.0f, 18.0f, 18.552f, 18.0f, 18.0f)
                verticalLineTo(15.0f)
                close()
            }
        }
        .build()
        return _DocumentExclamation!!
    }

private var _DocumentExclamation: ImageVector? = null

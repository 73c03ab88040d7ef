/*
 * Builds a 24-by-24 smartphone icon on the first read of the Smartphone extension property on
 * HaloIcons.X24, and caches it in a private variable for later reads. It has one black, fill-only
 * path with four closed subpaths. Because of the even-odd fill rule, the inner rectangle nested in
 * the outer one becomes a transparent screen, and the dot and slot drawn inside that hole are
 * filled again.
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
 * Cached icon; null until the getter first builds it, and nothing in this file clears it.
 */
private var _Smartphone: ImageVector? = null

val HaloIcons.X24.Smartphone: ImageVector
    get() {
        if (_Smartphone != null) return _Smartphone!!

        _Smartphone = ImageVector.Builder(
            name = "Medium.Smartphone",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling counts how many subpaths enclose a point, so the nesting of the
            // four subpaths decides what is solid, whatever direction each one is drawn.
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
                // Inner rectangle from (7, 4) to (17, 20) with corner radius 1. It lies inside the
                // outer body, so this region is left unfilled.
                moveTo(8f, 4f)
                curveTo(7.448f, 4f, 7f, 4.448f, 7f, 5f)
                verticalLineTo(19f)
                curveTo(7f, 19.552f, 7.448f, 20f, 8f, 20f)
                horizontalLineTo(16f)
                curveTo(16.552f, 20f, 17f, 19.552f, 17f, 19f)
                verticalLineTo(5f)
                curveTo(17f, 4.448f, 16.552f, 4f, 16f, 4f)
                horizontalLineTo(8f)
                close()
                // Outer body from (5, 2) to (19, 22) with corner radius 3. Its control points sit
                // 1.657 from the ends, which is 3 × 0.5523.
                moveTo(5f, 5f)
                curveTo(5f, 3.343f, 6.343f, 2f, 8f, 2f)
                horizontalLineTo(16f)
                curveTo(17.657f, 2f, 19f, 3.343f, 19f, 5f)
                verticalLineTo(19f)
                curveTo(19f, 20.657f, 17.657f, 22f, 16f, 22f)
                horizontalLineTo(8f)
                curveTo(6.343f, 22f, 5f, 20.657f, 5f, 19f)
                verticalLineTo(5f)
                close()
                // Dot of radius 1 at (12, 18). It sits inside both rectangles, which makes three
                // enclosing subpaths, so it is filled.
                moveTo(13f, 18f)
                curveTo(13f, 18.552f, 12.552f, 19f, 12f, 19f)
                curveTo(11.448f, 19f, 11f, 18.552f, 11f, 18f)
                curveTo(11f, 17.448f, 11.448f, 17f, 12f, 17f)
                curveTo(12.552f, 17f, 13f, 17.448f, 13f, 18f)
                close()
                // Slot from x 10 to 14 between y 5 and 6 with half-unit rounded ends. It is also
                // enclosed three times, so it is filled.
                moveTo(10.5f, 5f)
                curveTo(10.224f, 5f, 10f, 5.224f, 10f, 5.5f)
                curveTo(10f, 5.776f, 10.224f, 6f, 10.5f, 6f)
                horizontalLineTo(13.5f)
                curveTo(13.776f, 6f, 14f, 5.776f, 14f, 5.5f)
                curveTo(14f, 5.224f, 13.776f, 5f, 13.5f, 5f)
                horizontalLineTo(10.5f)
                close()
            }
        }.build()

        return _Smartphone!!
    }

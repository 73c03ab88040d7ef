/*
 * Lazily builds and caches a 24 by 24 vector icon of a page outline with a plus sign at its bottom
 * right. The getter on UnaIcons.x24 checks the file-private cache, builds the ImageVector once
 * from one even-odd path with two subpaths, stores it and returns it. Every later read returns the
 * same instance. Since viewport and default size are both 24, one path unit equals one dp at the
 * default size.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

// Built once on first access and cached afterwards.
private var _documentPlus: ImageVector? = null

public val UnaIcons.x24.DocumentPlus: ImageVector
get() {
    // The assertion is reached only when the cache is already set, so no second build happens.
    if (_documentPlus != null) return _documentPlus!!

    _documentPlus = ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentPlus",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // First subpath: the page band, starting on the inner edge at (7, 4) and cutting the
            // top-right corner from (13.17, 2) to (20, 8.83).
            moveTo(7f, 4.00122f)
            curveTo(6.44772f, 4.00122f, 6f, 4.44894f, 6f, 5.00122f)
            verticalLineTo(19.0012f)
            curveTo(6f, 19.5535f, 6.44772f, 20.0012f, 7f, 20.0012f)
            // The bottom edge ends at x 11 with a rounded cap of radius 1, so the outline stays
            // open toward the bottom right where the plus sits.
            horizontalLineTo(11f)
            curveTo(11.5523f, 20.0012f, 12f, 20.4489f, 12f, 21.0012f)
            curveTo(12f, 21.5535f, 11.5523f, 22.0012f, 11f, 22.0012f)
            horizontalLineTo(7f)
            curveTo(5.34315f, 22.0012f, 4f, 20.6581f, 4f, 19.0012f)
            verticalLineTo(5.00122f)
            curveTo(4f, 3.34437f, 5.34315f, 2.00122f, 7f, 2.00122f)
            horizontalLineTo(13.1717f)
            curveTo(13.9672f, 2.00122f, 14.7302f, 2.31719f, 15.2928f, 2.87964f)
            lineTo(19.1211f, 6.70699f)
            curveTo(19.6838f, 7.26962f, 20f, 8.03279f, 20f, 8.82857f)
            // The right edge stops at y 12 with a rounded end. The inner edge then climbs back
            // through the fold tab, from (18, 9) across to (15, 9) and up to (13, 4).
            verticalLineTo(12f)
            curveTo(20f, 12.5523f, 19.5523f, 13f, 19f, 13f)
            curveTo(18.4477f, 13f, 18f, 12.5523f, 18f, 12f)
            verticalLineTo(9f)
            horizontalLineTo(15f)
            curveTo(13.8954f, 9f, 13f, 8.10457f, 13f, 7f)
            verticalLineTo(4.00122f)
            horizontalLineTo(7f)
            close()
            // Second subpath: a plus centred at (17, 19), with arms two units thick spanning x 13
            // to 21 and y 15 to 23. It reaches past the page outline but stays inside the 24-unit
            // viewport, and the even-odd rule leaves it solid because it never crosses the first
            // subpath.
            moveTo(17f, 15f)
            curveTo(17.5523f, 15f, 18f, 15.4477f, 18f, 16f)
            verticalLineTo(18f)
            horizontalLineTo(20f)
            curveTo(20.5523f, 18f, 21f, 18.4477f, 21f, 19f)
            curveTo(21f, 19.5523f, 20.5523f, 20f, 20f, 20f)
            horizontalLineTo(18f)
            verticalLineTo(22f)
            curveTo(18f, 22.5523f, 17.5523f, 23f, 17f, 23f)
            curveTo(16.4477f, 23f, 16f, 22.5523f, 16f, 22f)
            verticalLineTo(20f)
            horizontalLineTo(14f)
            curveTo(13.4477f, 20f, 13f, 19.5523f, 13f, 19f)
            curveTo(13f, 18.4477f, 13.4477f, 18f, 14f, 18f)
            horizontalLineTo(16f)
            verticalLineTo(16f)
            curveTo(16f, 15.4477f, 16.4477f, 15f, 17f, 15f)
            close()
        }
    }.build()

    return _documentPlus!!
}

/*
 * Supplies a black 24 by 24 dp vector icon as an extension property on LegacyIcons.X24. The icon
 * is built on the first read and kept in a file-private cache. It has one even-odd path: an
 * outline of a tab on a neck over a widening body and base, three holes cut into it, and a square
 * and two bars that are filled again inside the body hole.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Null until the first read and never reset in this file, so every later read returns this same
 * ImageVector instance.
 */
private var cachedCashBox: ImageVector? = null

val LegacyIcons.X24.CashBox: ImageVector get() {
    // The builder runs only while the cache is still null.
    if (cachedCashBox != null) return cachedCashBox!!
    cachedCashBox = ImageVector.Builder(
        name = "CashBox",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // With EvenOdd, a point is inked when it lies inside an odd number of the subpaths below.
        // Each later subpath therefore either cuts a hole or fills an area inside a hole.
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // The outer outline runs from the tab (x 11 to 19, y 2 to 7, with 2-unit rounded
            // corners) down a neck between x 14 and 16, across the body top at y 8, and around the
            // rounded base down to y 22.
            moveTo(11f, 4f)
            curveTo(11f, 2.895f, 11.895f, 2f, 13f, 2f)
            horizontalLineTo(17f)
            curveTo(18.105f, 2f, 19f, 2.895f, 19f, 4f)
            verticalLineTo(5f)
            curveTo(19f, 6.105f, 18.105f, 7f, 17f, 7f)
            horizontalLineTo(16f)
            verticalLineTo(8f)
            horizontalLineTo(17.219f)
            curveTo(18.137f, 8f, 18.937f, 8.624f, 19.16f, 9.514f)
            lineTo(20.825f, 16.177f)
            curveTo(21.518f, 16.491f, 22f, 17.189f, 22f, 17.999f)
            verticalLineTo(19.999f)
            curveTo(22f, 21.104f, 21.105f, 21.999f, 20f, 21.999f)
            horizontalLineTo(4f)
            curveTo(2.895f, 21.999f, 2f, 21.104f, 2f, 19.999f)
            verticalLineTo(17.999f)
            curveTo(2f, 17.189f, 2.482f, 16.491f, 3.175f, 16.177f)
            lineTo(4.84f, 9.514f)
            curveTo(5.063f, 8.624f, 5.863f, 8f, 6.781f, 8f)
            horizontalLineTo(14f)
            verticalLineTo(7f)
            horizontalLineTo(13f)
            curveTo(11.895f, 7f, 11f, 6.105f, 11f, 5f)
            verticalLineTo(4f)
            close()
            // Trapezoid hole in the body, 13.438 wide at y 16 and narrowing to 10.438 at y 10.
            // Points here lie inside two subpaths, so they stay empty.
            moveTo(5.281f, 15.999f)
            horizontalLineTo(18.719f)
            lineTo(17.219f, 10f)
            lineTo(6.781f, 10f)
            lineTo(5.281f, 15.999f)
            close()
            // A 16 by 2 hole in the base, leaving a 2-unit rim on the left, the right and the
            // bottom.
            moveTo(4f, 17.999f)
            verticalLineTo(19.999f)
            horizontalLineTo(20f)
            verticalLineTo(17.999f)
            horizontalLineTo(4f)
            close()
            // A 4 by 1 hole inside the tab.
            moveTo(17f, 4f)
            horizontalLineTo(13f)
            verticalLineTo(5f)
            horizontalLineTo(17f)
            verticalLineTo(4f)
            close()
            // Rounded 4 by 4 square inside the trapezoid hole. The point (9, 13) lies inside the
            // outline, the hole and this square, which is three subpaths, so it is filled.
            moveTo(7f, 11.999f)
            curveTo(7f, 11.447f, 7.448f, 10.999f, 8f, 10.999f)
            horizontalLineTo(10f)
            curveTo(10.552f, 10.999f, 11f, 11.447f, 11f, 11.999f)
            verticalLineTo(13.999f)
            curveTo(11f, 14.552f, 10.552f, 14.999f, 10f, 14.999f)
            horizontalLineTo(8f)
            curveTo(7.448f, 14.999f, 7f, 14.552f, 7f, 13.999f)
            verticalLineTo(11.999f)
            close()
            // This bar and the next are each 4 by 1, at y 11.5 and 13.5. Both lie inside the
            // trapezoid hole and are filled by the same odd count.
            moveTo(12.5f, 12f)
            curveTo(12.5f, 11.724f, 12.724f, 11.5f, 13f, 11.5f)
            horizontalLineTo(16f)
            curveTo(16.276f, 11.5f, 16.5f, 11.724f, 16.5f, 12f)
            curveTo(16.5f, 12.276f, 16.276f, 12.5f, 16f, 12.5f)
            horizontalLineTo(13f)
            curveTo(12.724f, 12.5f, 12.5f, 12.276f, 12.5f, 12f)
            close()
            moveTo(12.5f, 14f)
            curveTo(12.5f, 13.724f, 12.724f, 13.5f, 13f, 13.5f)
            horizontalLineTo(16f)
            curveTo(16.276f, 13.5f, 16.5f, 13.724f, 16.5f, 14f)
            curveTo(16.5f, 14.276f, 16.276f, 14.5f, 16f, 14.5f)
            horizontalLineTo(13f)
            curveTo(12.724f, 14.5f, 12.5f, 14.276f, 12.5f, 14f)
            close()
        }
    }.build()
    return cachedCashBox!!
}

/*
 * Defines a 24 by 24 vector icon as an extension property on HaloIcons.X24. The first read builds
 * the icon and stores it in a private file-level variable, and every later read returns that same
 * ImageVector. The getter checks the cache first. If it is empty, the getter runs
 * ImageVector.Builder with one even-odd filled path, builds the vector and stores it. That path
 * has several closed subpaths. The outer outline is a rounded body with a narrower tab below it,
 * and the nested subpaths alternate between cut-out and filled regions.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.MobilePrinter: ImageVector
    get() {
        // A non-null cache means an earlier read already built the vector. The !! is needed
        // because a mutable file-level var cannot be smart-cast after a null check.
        if (_MobilePrinter != null) {
            return _MobilePrinter!!
        }
        // The viewport and the default size are both 24, so one path unit maps to 1 dp at the
        // default size.
        _MobilePrinter = Builder(name = "Medium.MobilePrinter", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill paints a point only when it lies inside an odd number of subpaths, so
            // each nesting level below flips between solid and hole.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // The body outline runs from x 3 to 21 and y 1 to 20 with radius 3 corners. Its
                // control points sit 1.657 from the corner ends, about 3 × 0.552, which is the
                // usual cubic approximation of a quarter circle. The tab spans x 7 to 17 and
                // reaches y 23 with radius 1 corners.
                moveTo(3.0f, 4.0f)
                curveTo(3.0f, 2.343f, 4.343f, 1.0f, 6.0f, 1.0f)
                horizontalLineTo(18.0f)
                curveTo(19.657f, 1.0f, 21.0f, 2.343f, 21.0f, 4.0f)
                verticalLineTo(17.0f)
                curveTo(21.0f, 18.657f, 19.657f, 20.0f, 18.0f, 20.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(22.0f)
                curveTo(17.0f, 22.552f, 16.552f, 23.0f, 16.0f, 23.0f)
                horizontalLineTo(8.0f)
                curveTo(7.448f, 23.0f, 7.0f, 22.552f, 7.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(6.0f)
                curveTo(4.343f, 20.0f, 3.0f, 18.657f, 3.0f, 17.0f)
                verticalLineTo(4.0f)
                close()
                // This first hole is the band x 5 to 19, y 9 to 18, minus a notch x 7 to 17 below
                // a rounded bar at y 11 to 13. The notch lies only inside the body, so it stays
                // filled.
                moveTo(18.0f, 18.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(13.0f)
                curveTo(17.552f, 13.0f, 18.0f, 12.552f, 18.0f, 12.0f)
                curveTo(18.0f, 11.448f, 17.552f, 11.0f, 17.0f, 11.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(7.0f)
                curveTo(6.448f, 11.0f, 6.0f, 11.448f, 6.0f, 12.0f)
                curveTo(6.0f, 12.552f, 6.448f, 13.0f, 7.0f, 13.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(6.0f)
                curveTo(5.448f, 18.0f, 5.0f, 17.552f, 5.0f, 17.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(17.0f)
                curveTo(19.0f, 17.552f, 18.552f, 18.0f, 18.0f, 18.0f)
                close()
                // This second hole is the top panel x 5 to 19, y 3 to 7. It leaves a filled 2-unit
                // strip at y 7 to 9 above the first hole.
                moveTo(19.0f, 7.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(4.0f)
                curveTo(5.0f, 3.448f, 5.448f, 3.0f, 6.0f, 3.0f)
                horizontalLineTo(18.0f)
                curveTo(18.552f, 3.0f, 19.0f, 3.448f, 19.0f, 4.0f)
                verticalLineTo(7.0f)
                close()
                // Two radius 1 circles centred at (8, 5) and (11, 5) lie inside the top panel
                // hole, giving a count of three, so they render as filled dots.
                moveTo(8.0f, 6.0f)
                curveTo(8.552f, 6.0f, 9.0f, 5.552f, 9.0f, 5.0f)
                curveTo(9.0f, 4.448f, 8.552f, 4.0f, 8.0f, 4.0f)
                curveTo(7.448f, 4.0f, 7.0f, 4.448f, 7.0f, 5.0f)
                curveTo(7.0f, 5.552f, 7.448f, 6.0f, 8.0f, 6.0f)
                close()
                moveTo(12.0f, 5.0f)
                curveTo(12.0f, 5.552f, 11.552f, 6.0f, 11.0f, 6.0f)
                curveTo(10.448f, 6.0f, 10.0f, 5.552f, 10.0f, 5.0f)
                curveTo(10.0f, 4.448f, 10.448f, 4.0f, 11.0f, 4.0f)
                curveTo(11.552f, 4.0f, 12.0f, 4.448f, 12.0f, 5.0f)
                close()
                // The rectangle x 9 to 15, y 13 to 21 lies inside the body outline and in no hole,
                // giving a count of two, so it is cut out of the notch and tab.
                moveTo(9.0f, 21.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(21.0f)
                close()
            }
        }
                .build()
        // The assignment above guarantees a non-null value here.
        return _MobilePrinter!!
    }

/**
 * This cache is private, so only the getter writes it, and nothing resets it to null.
 */
private var _MobilePrinter: ImageVector? = null

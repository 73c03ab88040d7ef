/*
 * Builds a 16×16 dp icon of three horizontal rounded bars filled with opaque black, and caches it
 * in a private variable. The getter runs the Builder only when the cache is null and returns the
 * stored ImageVector on later reads. Coordinates use a 16-unit viewport, so each unit is one dp at
 * default size.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read, then holds the built icon.
 */
private var _MenuBurger: ImageVector? = null

public val HaloIcons.X16.MenuBurger: ImageVector
    get() {
        if (_MenuBurger != null) {
            return _MenuBurger!!
        }
        _MenuBurger = Builder(name = "Small.MenuBurger", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Only a fill is drawn, because stroke is null and the stroke width is 0. The bars do
            // not overlap, so the EvenOdd rule still fills each bar completely.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Top bar, centred at y 4: it spans x 2.25 to 13.75 and is 1.5 tall. Its ends are
                // curves of radius 0.75 around (3.0, 4.0) and (13.0, 4.0), which give rounded
                // caps.
                moveTo(2.25f, 4.0f)
                curveTo(2.25f, 3.586f, 2.586f, 3.25f, 3.0f, 3.25f)
                horizontalLineTo(13.0f)
                curveTo(13.414f, 3.25f, 13.75f, 3.586f, 13.75f, 4.0f)
                curveTo(13.75f, 4.414f, 13.414f, 4.75f, 13.0f, 4.75f)
                horizontalLineTo(3.0f)
                curveTo(2.586f, 4.75f, 2.25f, 4.414f, 2.25f, 4.0f)
                close()
                // Middle bar, the same shape moved down 4 units to centre at y 8.
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.586f, 2.586f, 7.25f, 3.0f, 7.25f)
                horizontalLineTo(13.0f)
                curveTo(13.414f, 7.25f, 13.75f, 7.586f, 13.75f, 8.0f)
                curveTo(13.75f, 8.414f, 13.414f, 8.75f, 13.0f, 8.75f)
                horizontalLineTo(3.0f)
                curveTo(2.586f, 8.75f, 2.25f, 8.414f, 2.25f, 8.0f)
                close()
                // Bottom bar at y 12 starts at the left end of its top edge instead of its left
                // tip and is traced in the opposite direction. Under EvenOdd, direction does not
                // change the fill.
                moveTo(3.0f, 11.25f)
                curveTo(2.586f, 11.25f, 2.25f, 11.586f, 2.25f, 12.0f)
                curveTo(2.25f, 12.414f, 2.586f, 12.75f, 3.0f, 12.75f)
                horizontalLineTo(13.0f)
                curveTo(13.414f, 12.75f, 13.75f, 12.414f, 13.75f, 12.0f)
                curveTo(13.75f, 11.586f, 13.414f, 11.25f, 13.0f, 11.25f)
                horizontalLineTo(3.0f)
                close()
            }
        }.build()
        // Non-null because it was assigned on the line above.
        return _MenuBurger!!
    }

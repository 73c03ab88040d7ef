/*
 * Draws a 16×16 vector icon from filled black shapes on an even-odd path. The shapes are two
 * rounded bars stacked at the top and a U-shaped tray, open at the top, with two more bars inside
 * it. Like its sibling icons, it is an extension property on HaloIcons.X16. The first read builds
 * the ImageVector into the private _Stock4 field, and later reads return that stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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

/**
 * Returns the cached vector once built; otherwise builds it here on the first read.
 */
public val HaloIcons.X16.Stock4: ImageVector
    get() {
        if (_Stock4 != null) {
            return _Stock4!!
        }
        // The 16×16 viewport equals the 16dp default size, so path coordinates map one-to-one to
        // dp.
        _Stock4 = Builder(name = "Small.Stock4", defaultWidth = 16.dp, defaultHeight =
                16.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Uses a single black even-odd fill. None of the contours here overlap, so each one is
            // drawn as a solid shape.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Top bar spanning x 4 to 12 and y 1 to 3. The radius 1 curves round both ends.
                moveTo(5.0f, 1.0f)
                curveTo(4.448f, 1.0f, 4.0f, 1.448f, 4.0f, 2.0f)
                curveTo(4.0f, 2.552f, 4.448f, 3.0f, 5.0f, 3.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 3.0f, 12.0f, 2.552f, 12.0f, 2.0f)
                curveTo(12.0f, 1.448f, 11.552f, 1.0f, 11.0f, 1.0f)
                horizontalLineTo(5.0f)
                close()
                // Second bar at y 4 to 6, one unit below the first.
                moveTo(4.0f, 5.0f)
                curveTo(4.0f, 4.448f, 4.448f, 4.0f, 5.0f, 4.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 4.0f, 12.0f, 4.448f, 12.0f, 5.0f)
                curveTo(12.0f, 5.552f, 11.552f, 6.0f, 11.0f, 6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 6.0f, 4.0f, 5.552f, 4.0f, 5.0f)
                close()
                // The tray outline is traced as one closed contour. Its walls run from x 1.25 to
                // 2.75 and from 13.25 to 14.75, each capped at y about 4.25 by a half-circle of
                // radius 0.75. Inside, the bottom corners have radius 0.25 at y 13.25; outside,
                // they have radius 1.75 at y 14.75, giving walls and a floor 1.5 units thick.
                moveTo(2.0f, 4.25f)
                curveTo(2.414f, 4.25f, 2.75f, 4.586f, 2.75f, 5.0f)
                verticalLineTo(13.0f)
                curveTo(2.75f, 13.138f, 2.862f, 13.25f, 3.0f, 13.25f)
                lineTo(13.0f, 13.25f)
                curveTo(13.138f, 13.25f, 13.25f, 13.138f, 13.25f, 13.0f)
                verticalLineTo(5.0f)
                curveTo(13.25f, 4.586f, 13.586f, 4.25f, 14.0f, 4.25f)
                curveTo(14.414f, 4.25f, 14.75f, 4.586f, 14.75f, 5.0f)
                verticalLineTo(13.0f)
                curveTo(14.75f, 13.967f, 13.967f, 14.75f, 13.0f, 14.75f)
                lineTo(3.0f, 14.75f)
                curveTo(2.033f, 14.75f, 1.25f, 13.967f, 1.25f, 13.0f)
                verticalLineTo(5.0f)
                curveTo(1.25f, 4.586f, 1.586f, 4.25f, 2.0f, 4.25f)
                close()
                // Lower bar inside the tray at y 10 to 12, which keeps clear of the tray floor at
                // 13.25.
                moveTo(4.0f, 11.0f)
                curveTo(4.0f, 10.448f, 4.448f, 10.0f, 5.0f, 10.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 10.0f, 12.0f, 10.448f, 12.0f, 11.0f)
                curveTo(12.0f, 11.552f, 11.552f, 12.0f, 11.0f, 12.0f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 12.0f, 4.0f, 11.552f, 4.0f, 11.0f)
                close()
                // Bar at y 7 to 9, leaving a 1-unit gap above the lower bar and 1 unit below the
                // second top bar.
                moveTo(5.0f, 7.0f)
                curveTo(4.448f, 7.0f, 4.0f, 7.448f, 4.0f, 8.0f)
                curveTo(4.0f, 8.552f, 4.448f, 9.0f, 5.0f, 9.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 9.0f, 12.0f, 8.552f, 12.0f, 8.0f)
                curveTo(12.0f, 7.448f, 11.552f, 7.0f, 11.0f, 7.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }
        .build()
        // Safe to unwrap because _Stock4 was assigned on the lines just above.
        return _Stock4!!
    }

/**
 * Holds the built vector; it stays null until the getter first runs.
 */
private var _Stock4: ImageVector? = null

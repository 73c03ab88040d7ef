/*
 * Builds a 16 by 16 dp black vector icon on first access and reuses it afterwards, through a
 * getter on HaloIcons.X16 and a private nullable field that holds the built image. The shape is
 * one even-odd path made of five closed subpaths. The first subpath is an outline of linked
 * rounded boxes, the next two cut square holes into it, and the last two are free-standing rounded
 * bars.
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
 * The getter builds the image once, stores it in _Structure, and returns that same instance on
 * every later call. The `!!` is needed because Kotlin will not smart-cast a mutable top-level var
 * after the null check.
 */
val HaloIcons.X16.Structure: ImageVector
    get() {
        if (_Structure != null) {
            return _Structure!!
        }
        // The viewport matches the default size, so one path unit is one dp when the icon is drawn
        // at 16 dp.
        _Structure = Builder(name = "Small.Structure", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Even-odd fill leaves a point unpainted when it lies inside an even number of
            // subpaths. For example, (4.667, 4.667) lies in both the outer outline and the second
            // subpath, so it stays empty. The point (11, 9) lies only in the fourth subpath, so it
            // is painted.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // This is the outer outline. It traces a rounded box spanning 1.917 to 7.417, a
                // 1.5-wide stem at x 3.917 to 5.417 down to a second box spanning 8.583 to 14.083,
                // and a strip along y 1.917 to 3.417 out to x 12.084. The strip drops into a
                // rounded bar at x 8.667 to 14, y 4.667 to 7.333.
                moveTo(10.667f, 1.917f)
                horizontalLineTo(6.667f)
                horizontalLineTo(2.667f)
                curveTo(2.252f, 1.917f, 1.917f, 2.252f, 1.917f, 2.667f)
                verticalLineTo(6.667f)
                curveTo(1.917f, 7.081f, 2.252f, 7.417f, 2.667f, 7.417f)
                horizontalLineTo(3.917f)
                verticalLineTo(8.583f)
                horizontalLineTo(2.667f)
                curveTo(2.252f, 8.583f, 1.917f, 8.919f, 1.917f, 9.333f)
                verticalLineTo(13.333f)
                curveTo(1.917f, 13.748f, 2.252f, 14.083f, 2.667f, 14.083f)
                horizontalLineTo(6.667f)
                curveTo(7.081f, 14.083f, 7.417f, 13.748f, 7.417f, 13.333f)
                verticalLineTo(9.333f)
                curveTo(7.417f, 8.919f, 7.081f, 8.583f, 6.667f, 8.583f)
                horizontalLineTo(5.417f)
                verticalLineTo(7.417f)
                horizontalLineTo(6.667f)
                curveTo(7.081f, 7.417f, 7.417f, 7.081f, 7.417f, 6.667f)
                verticalLineTo(3.417f)
                horizontalLineTo(10.584f)
                verticalLineTo(4.667f)
                horizontalLineTo(9.333f)
                curveTo(8.965f, 4.667f, 8.667f, 4.965f, 8.667f, 5.333f)
                verticalLineTo(6.667f)
                curveTo(8.667f, 7.035f, 8.965f, 7.333f, 9.333f, 7.333f)
                horizontalLineTo(13.333f)
                curveTo(13.701f, 7.333f, 14.0f, 7.035f, 14.0f, 6.667f)
                verticalLineTo(5.333f)
                curveTo(14.0f, 4.965f, 13.701f, 4.667f, 13.333f, 4.667f)
                horizontalLineTo(12.084f)
                verticalLineTo(3.334f)
                curveTo(12.084f, 2.551f, 11.449f, 1.917f, 10.667f, 1.917f)
                close()
                // This subpath is the square 3.417 to 5.917 inside the top-left box, so even-odd
                // fill turns it into a hole.
                moveTo(4.667f, 5.917f)
                horizontalLineTo(5.917f)
                verticalLineTo(3.417f)
                horizontalLineTo(3.417f)
                verticalLineTo(5.917f)
                horizontalLineTo(4.667f)
                close()
                // This subpath cuts the matching square hole, 3.417 to 5.917 wide and y 10.083 to
                // 12.583, into the bottom-left box. Its two tiny curves bend the top edge by only
                // 0.001.
                moveTo(4.642f, 10.083f)
                curveTo(4.65f, 10.083f, 4.658f, 10.084f, 4.667f, 10.084f)
                curveTo(4.675f, 10.084f, 4.683f, 10.083f, 4.692f, 10.083f)
                horizontalLineTo(5.917f)
                verticalLineTo(12.583f)
                horizontalLineTo(3.417f)
                verticalLineTo(10.083f)
                horizontalLineTo(4.642f)
                close()
                // This bar, y 8 to 10.667, lies outside every other subpath, so it is filled
                // solid.
                moveTo(8.667f, 8.667f)
                curveTo(8.667f, 8.298f, 8.965f, 8.0f, 9.333f, 8.0f)
                horizontalLineTo(13.333f)
                curveTo(13.701f, 8.0f, 14.0f, 8.298f, 14.0f, 8.667f)
                verticalLineTo(10.0f)
                curveTo(14.0f, 10.368f, 13.701f, 10.667f, 13.333f, 10.667f)
                horizontalLineTo(9.333f)
                curveTo(8.965f, 10.667f, 8.667f, 10.368f, 8.667f, 10.0f)
                verticalLineTo(8.667f)
                close()
                // This is a second solid bar, y 11.333 to 14, also clear of the outline.
                moveTo(8.667f, 12.0f)
                curveTo(8.667f, 11.632f, 8.965f, 11.333f, 9.333f, 11.333f)
                horizontalLineTo(13.333f)
                curveTo(13.701f, 11.333f, 14.0f, 11.632f, 14.0f, 12.0f)
                verticalLineTo(13.333f)
                curveTo(14.0f, 13.701f, 13.701f, 14.0f, 13.333f, 14.0f)
                horizontalLineTo(9.333f)
                curveTo(8.965f, 14.0f, 8.667f, 13.701f, 8.667f, 13.333f)
                verticalLineTo(12.0f)
                close()
            }
        }
        .build()
        // The value is non-null here because it was assigned just above.
        return _Structure!!
    }

/**
 * The field stays null until the first getter call and is never cleared after that.
 */
private var _Structure: ImageVector? = null

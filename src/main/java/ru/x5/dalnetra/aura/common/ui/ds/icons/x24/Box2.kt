/*
 * Builds a 24 by 24 dp vector icon as an extension property on HaloIcons.X24 and caches it in a
 * private file-level variable. On each read the getter returns the cached ImageVector if one
 * exists. Otherwise it builds one image from a single black path, stores it, and returns it. That
 * path has four closed subpaths filled with the even-odd rule. Every read after the first returns
 * the same instance.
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
 * The getter has no parameters and no side effects beyond filling the cache on first read.
 */
val HaloIcons.X24.Box2: ImageVector
    get() {
        // Once the cache is set, rebuilding is skipped, so the path commands below run at most
        // once per read that finds the field null.
        if (_Box2 != null) {
            return _Box2!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size.
        _Box2 = ImageVector.Builder(name = "Medium.Box2", defaultWidth = 24.dp, defaultHeight =
                24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so only the fill is drawn and the stroke settings have no visible
            // effect. Under EvenOdd a point is filled when the subpaths enclose it an odd number
            // of times, so a subpath nested inside another becomes a hole.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd) {
                // First subpath, the outer outline with rounded corners. Its right edge runs down
                // to y 11, turns back up at x 20 to y 8.7, goes diagonally to (13, 12.588) and
                // then down to (13, 20.578). This leaves the lower right outside the outline.
                // Pairs such as (13.498, 1.403) then (13.5, 1.404) add segments only thousandths
                // of a unit long.
                moveTo(10.502f, 1.403f)
                curveTo(10.958f, 1.14f, 11.474f, 1.002f, 12.0f, 1.002f)
                curveTo(12.526f, 1.002f, 13.042f, 1.14f, 13.498f, 1.403f)
                lineTo(13.5f, 1.404f)
                lineTo(20.496f, 5.402f)
                lineTo(20.5f, 5.404f)
                curveTo(20.956f, 5.667f, 21.334f, 6.045f, 21.597f, 6.501f)
                curveTo(21.861f, 6.956f, 22.0f, 7.473f, 22.0f, 7.999f)
                verticalLineTo(8.0f)
                verticalLineTo(11.0f)
                curveTo(22.0f, 11.552f, 21.552f, 12.0f, 21.0f, 12.0f)
                curveTo(20.448f, 12.0f, 20.0f, 11.552f, 20.0f, 11.0f)
                verticalLineTo(8.7f)
                lineTo(13.0f, 12.588f)
                verticalLineTo(20.578f)
                lineTo(14.254f, 19.862f)
                curveTo(14.733f, 19.588f, 15.344f, 19.754f, 15.618f, 20.234f)
                curveTo(15.892f, 20.713f, 15.726f, 21.324f, 15.246f, 21.598f)
                lineTo(13.5f, 22.596f)
                lineTo(13.498f, 22.597f)
                curveTo(13.042f, 22.86f, 12.526f, 22.998f, 12.0f, 22.998f)
                curveTo(11.474f, 22.998f, 10.958f, 22.86f, 10.502f, 22.597f)
                lineTo(10.5f, 22.596f)
                lineTo(3.504f, 18.598f)
                lineTo(3.5f, 18.596f)
                curveTo(3.044f, 18.333f, 2.666f, 17.955f, 2.403f, 17.499f)
                curveTo(2.139f, 17.044f, 2.001f, 16.527f, 2.0f, 16.001f)
                verticalLineTo(16.0f)
                verticalLineTo(8.0f)
                verticalLineTo(7.999f)
                curveTo(2.001f, 7.473f, 2.139f, 6.956f, 2.403f, 6.501f)
                curveTo(2.666f, 6.045f, 3.044f, 5.667f, 3.5f, 5.404f)
                lineTo(3.504f, 5.402f)
                lineTo(3.504f, 5.402f)
                lineTo(10.502f, 1.403f)
                close()
                // Second subpath spans y 3.136 to 10.856 and lies wholly inside the first. Points
                // there are enclosed twice, an even count, so this region is cut out.
                moveTo(12.504f, 3.138f)
                lineTo(19.104f, 6.910f)
                lineTo(12.0f, 10.856f)
                lineTo(4.896f, 6.910f)
                lineTo(11.496f, 3.138f)
                lineTo(11.496f, 3.138f)
                lineTo(11.5f, 3.136f)
                curveTo(11.652f, 3.048f, 11.825f, 3.002f, 12.0f, 3.002f)
                curveTo(12.175f, 3.002f, 12.348f, 3.048f, 12.5f, 3.136f)
                lineTo(12.5f, 3.136f)
                lineTo(12.504f, 3.138f)
                close()
                // Third subpath spans x 4 to 11 and y 8.7 to 20.578, also inside the first
                // outline, so it is likewise cut out.
                moveTo(4.0f, 16.0f)
                verticalLineTo(8.7f)
                lineTo(11.0f, 12.588f)
                verticalLineTo(20.578f)
                lineTo(4.5f, 16.864f)
                lineTo(4.498f, 16.863f)
                curveTo(4.347f, 16.776f, 4.222f, 16.65f, 4.134f, 16.499f)
                curveTo(4.047f, 16.347f, 4.0f, 16.175f, 4.0f, 16.0f)
                close()
                // Fourth subpath spans x 17 to 23 and y 13 to 22. It lies outside the first
                // outline, so it is enclosed once and drawn solid.
                moveTo(20.0f, 13.0f)
                curveTo(19.473f, 13.0f, 18.956f, 13.139f, 18.5f, 13.402f)
                curveTo(18.044f, 13.665f, 17.665f, 14.044f, 17.402f, 14.5f)
                curveTo(17.126f, 14.978f, 17.29f, 15.59f, 17.768f, 15.866f)
                curveTo(18.246f, 16.142f, 18.858f, 15.978f, 19.134f, 15.5f)
                curveTo(19.222f, 15.348f, 19.348f, 15.222f, 19.5f, 15.134f)
                curveTo(19.652f, 15.046f, 19.824f, 15.0f, 20.0f, 15.0f)
                curveTo(20.176f, 15.0f, 20.348f, 15.046f, 20.5f, 15.134f)
                curveTo(20.652f, 15.222f, 20.778f, 15.348f, 20.866f, 15.5f)
                curveTo(20.954f, 15.652f, 21.0f, 15.825f, 21.0f, 16.0f)
                curveTo(21.0f, 16.176f, 20.954f, 16.348f, 20.866f, 16.5f)
                curveTo(20.778f, 16.652f, 20.652f, 16.778f, 20.5f, 16.866f)
                curveTo(20.348f, 16.954f, 20.176f, 17.0f, 20.0f, 17.0f)
                curveTo(19.606f, 17.0f, 19.216f, 17.078f, 18.852f, 17.228f)
                curveTo(18.488f, 17.379f, 18.157f, 17.6f, 17.879f, 17.879f)
                curveTo(17.6f, 18.157f, 17.379f, 18.488f, 17.228f, 18.852f)
                curveTo(17.078f, 19.216f, 17.0f, 19.606f, 17.0f, 20.0f)
                // From here a rounded bar runs along y 20 to 22 out to x 22, then returns through
                // curves to (20, 19).
                verticalLineTo(21.0f)
                curveTo(17.0f, 21.552f, 17.448f, 22.0f, 18.0f, 22.0f)
                horizontalLineTo(22.0f)
                curveTo(22.552f, 22.0f, 23.0f, 21.552f, 23.0f, 21.0f)
                curveTo(23.0f, 20.448f, 22.552f, 20.0f, 22.0f, 20.0f)
                horizontalLineTo(19.0f)
                curveTo(19.0f, 19.869f, 19.026f, 19.739f, 19.076f, 19.617f)
                curveTo(19.126f, 19.496f, 19.2f, 19.386f, 19.293f, 19.293f)
                curveTo(19.386f, 19.2f, 19.496f, 19.126f, 19.617f, 19.076f)
                curveTo(19.739f, 19.026f, 19.869f, 19.0f, 20.0f, 19.0f)
                curveTo(20.527f, 19.0f, 21.044f, 18.861f, 21.5f, 18.598f)
                curveTo(21.956f, 18.335f, 22.335f, 17.956f, 22.598f, 17.5f)
                curveTo(22.861f, 17.044f, 23.0f, 16.527f, 23.0f, 16.0f)
                curveTo(23.0f, 15.473f, 22.861f, 14.956f, 22.598f, 14.5f)
                curveTo(22.335f, 14.044f, 21.956f, 13.665f, 21.5f, 13.402f)
                curveTo(21.044f, 13.139f, 20.527f, 13.0f, 20.0f, 13.0f)
                close()
            }
        }
        .build()
        // The only assignment stores a built, non-null image, so the field is set when this line
        // is reached.
        return _Box2!!
    }

/**
 * Null until the first read of Box2, then holds the built icon for the rest of the process. It is
 * private, so only this file's getter writes it.
 */
private var _Box2: ImageVector? = null

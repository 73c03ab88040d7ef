/*
 * Supplies a 24-dp calendar icon with a percent sign as a lazily built ImageVector, plus a
 * design-time preview. The getter below builds the vector once and stores it in the private
 * `_calendarPercent` field at the end of the file. Later reads return that stored instance. The
 * whole drawing is a single even-odd path: the calendar body and the percent glyph are carved out
 * of one another instead of being layered as separate shapes.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The extension getter is the only way callers reach the icon. It hides the nullable cache so
 * callers always get a non-null ImageVector.
 */
val UnaIcons.x24.CalendarPercent: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level var, so the value is re-read with `!!`
        // after the null check. When the cache is filled, no builder work runs.
        if (_calendarPercent != null) {
            return _calendarPercent!!
        }
        // The viewport is 24 × 24 units on a 24 × 24 dp default size, so one path unit is one dp
        // at natural size. Every coordinate below lies within 1..22 on both axes.
        _calendarPercent = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CalendarPercent", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // With even-odd filling, each nested subpath toggles between filled and empty. The
            // body outline is filled, the inner panels are holes, and the glyph drawn inside a
            // hole is filled again. The black colour only matters when the vector is drawn
            // untinted; Icon, as used in the preview, applies its tint instead.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath is the outer calendar body: a rounded square from (2,2) to
                // (22,22) with two ring tabs rising to y = 1 at x 7..9 and x 15..17. The control
                // offset 0.55228 is the usual quarter-circle Bézier factor times radius 1. It
                // gives each tab its 1-unit rounded top.
                moveTo(x = 8.0f, y = 1.0f)
                curveTo(
                    x1 = 8.55228f,
                    y1 = 1.0f,
                    x2 = 9.0f,
                    y2 = 1.44772f,
                    x3 = 9.0f,
                    y3 = 2.0f
                )
                lineTo(x = 15.0f, y = 2.0f)
                curveTo(
                    x1 = 15.0f,
                    y1 = 1.44772f,
                    x2 = 15.4477f,
                    y2 = 1.0f,
                    x3 = 16.0f,
                    y3 = 1.0f
                )
                curveTo(
                    x1 = 16.5523f,
                    y1 = 1.0f,
                    x2 = 17.0f,
                    y2 = 1.44772f,
                    x3 = 17.0f,
                    y3 = 2.0f
                )
                horizontalLineTo(x = 19.0f)
                // The corner radius here is 3, so the control point sits 3 × 0.5523 ≈ 1.6569 from
                // the corner. That gives 19 + 1.6569 = 20.6569 and 5 − 1.6569 = 3.34315.
                curveTo(
                    x1 = 20.6569f,
                    y1 = 2.0f,
                    x2 = 22.0f,
                    y2 = 3.34315f,
                    x3 = 22.0f,
                    y3 = 5.0f
                )
                // These two collinear vertical segments trace the same edge a single segment
                // would. The same holds for the paired horizontal segments further on.
                verticalLineTo(y = 12.0f)
                verticalLineTo(y = 19.0f)
                curveTo(
                    x1 = 22.0f,
                    y1 = 20.6569f,
                    x2 = 20.6569f,
                    y2 = 22.0f,
                    x3 = 19.0f,
                    y3 = 22.0f
                )
                horizontalLineTo(x = 12.0f)
                horizontalLineTo(x = 5.00001f)
                curveTo(
                    x1 = 3.34316f,
                    y1 = 22.0f,
                    x2 = 2.00001f,
                    y2 = 20.6569f,
                    x3 = 2.00001f,
                    y3 = 19.0f
                )
                // This detour only reaches 0.00001 units to the left of the edge at y = 8, so it
                // does not visibly change the left side.
                verticalLineTo(y = 8.0055f)
                lineTo(x = 2.0f, y = 8.0f)
                lineTo(x = 2.00001f, y = 7.9945f)
                verticalLineTo(y = 5.0f)
                curveTo(
                    x1 = 2.00001f,
                    y1 = 3.34315f,
                    x2 = 3.34316f,
                    y2 = 2.0f,
                    x3 = 5.00001f,
                    y3 = 2.0f
                )
                lineTo(x = 7.0f, y = 2.0f)
                curveTo(
                    x1 = 7.0f,
                    y1 = 1.44772f,
                    x2 = 7.44772f,
                    y2 = 1.0f,
                    x3 = 8.0f,
                    y3 = 1.0f
                )
                close()
                // The second subpath is the lower panel (4,9)–(20,20) with radius-1 bottom
                // corners. Being nested inside the body, it becomes a hole. That leaves a 2-unit
                // outline and a divider bar between y = 7 and y = 9.
                moveTo(
                    x = 4.00001f, y = 19.0f
                )
                verticalLineTo(y = 9.0f)
                horizontalLineTo(x = 20.0f)
                verticalLineTo(y = 12.0f)
                verticalLineTo(y = 19.0f)
                curveTo(
                    x1 = 20.0f,
                    y1 = 19.5523f,
                    x2 = 19.5523f,
                    y2 = 20.0f,
                    x3 = 19.0f,
                    y3 = 20.0f
                )
                horizontalLineTo(x = 12.0f)
                horizontalLineTo(x = 5.00001f)
                curveTo(
                    x1 = 4.44773f,
                    y1 = 20.0f,
                    x2 = 4.00001f,
                    y2 = 19.5523f,
                    x3 = 4.00001f,
                    y3 = 19.0f
                )
                close()
                // The third subpath is the header panel from y = 4 to y = 7, inside the body
                // outline. Its edge dips down to y = 6 around x 7..9 and 15..17. The lower ends of
                // the tabs therefore stay filled while the rest of the header is cut out.
                moveTo(
                    x = 19.0f, y = 4.0f
                )
                curveTo(
                    x1 = 19.5523f,
                    y1 = 4.0f,
                    x2 = 20.0f,
                    y2 = 4.44772f,
                    x3 = 20.0f,
                    y3 = 5.0f
                )
                verticalLineTo(y = 7.0f)
                horizontalLineTo(x = 4.00001f)
                verticalLineTo(y = 5.0f)
                curveTo(
                    x1 = 4.00001f,
                    y1 = 4.44772f,
                    x2 = 4.44773f,
                    y2 = 4.0f,
                    x3 = 5.00001f,
                    y3 = 4.0f
                )
                horizontalLineTo(x = 7.0f)
                verticalLineTo(y = 5.0f)
                curveTo(
                    x1 = 7.0f,
                    y1 = 5.55228f,
                    x2 = 7.44772f,
                    y2 = 6.0f,
                    x3 = 8.0f,
                    y3 = 6.0f
                )
                curveTo(
                    x1 = 8.55228f,
                    y1 = 6.0f,
                    x2 = 9.0f,
                    y2 = 5.55229f,
                    x3 = 9.0f,
                    y3 = 5.0f
                )
                verticalLineTo(y = 4.0f)
                horizontalLineTo(x = 15.0f)
                verticalLineTo(y = 5.0f)
                curveTo(
                    x1 = 15.0f,
                    y1 = 5.55228f,
                    x2 = 15.4477f,
                    y2 = 6.0f,
                    x3 = 16.0f,
                    y3 = 6.0f
                )
                curveTo(
                    x1 = 16.5523f,
                    y1 = 6.0f,
                    x2 = 17.0f,
                    y2 = 5.55229f,
                    x3 = 17.0f,
                    y3 = 5.0f
                )
                verticalLineTo(y = 4.0f)
                horizontalLineTo(x = 19.0f)
                close()
                // Next comes the percent slash: a 2-unit-wide bar with round caps from about
                // (17,12) to (11,17). It lies inside the lower-panel hole, so even-odd filling
                // makes it solid again.
                moveTo(
                    x = 17.6402f, y = 12.7682f
                )
                curveTo(
                    x1 = 18.0645f,
                    y1 = 12.4147f,
                    x2 = 18.1218f,
                    y2 = 11.7841f,
                    x3 = 17.7682f,
                    y3 = 11.3598f
                )
                curveTo(
                    x1 = 17.4147f,
                    y1 = 10.9355f,
                    x2 = 16.7841f,
                    y2 = 10.8782f,
                    x3 = 16.3598f,
                    y3 = 11.2318f
                )
                lineTo(x = 10.3598f, y = 16.2318f)
                curveTo(
                    x1 = 9.93554f,
                    y1 = 16.5853f,
                    x2 = 9.87821f,
                    y2 = 17.2159f,
                    x3 = 10.2318f,
                    y3 = 17.6402f
                )
                curveTo(
                    x1 = 10.5853f,
                    y1 = 18.0645f,
                    x2 = 11.2159f,
                    y2 = 18.1218f,
                    x3 = 11.6402f,
                    y3 = 17.7682f
                )
                lineTo(x = 17.6402f, y = 12.7682f)
                close()
                // This is a circle of radius 1.5 centred at (11.5,12.5), the upper percent dot.
                // Its control offset is 1.5 × 0.5523 ≈ 0.8284, hence 13.3284 and 11.6716.
                moveTo(
                    x = 13.0f, y = 12.5f
                )
                curveTo(
                    x1 = 13.0f,
                    y1 = 13.3284f,
                    x2 = 12.3284f,
                    y2 = 14.0f,
                    x3 = 11.5f,
                    y3 = 14.0f
                )
                curveTo(
                    x1 = 10.6716f,
                    y1 = 14.0f,
                    x2 = 10.0f,
                    y2 = 13.3284f,
                    x3 = 10.0f,
                    y3 = 12.5f
                )
                curveTo(
                    x1 = 10.0f,
                    y1 = 11.6716f,
                    x2 = 10.6716f,
                    y2 = 11.0f,
                    x3 = 11.5f,
                    y3 = 11.0f
                )
                curveTo(
                    x1 = 12.3284f,
                    y1 = 11.0f,
                    x2 = 13.0f,
                    y2 = 11.6716f,
                    x3 = 13.0f,
                    y3 = 12.5f
                )
                close()
                // This is the lower percent dot, radius 1.5 centred at (16.5,16.5). It is built
                // from four quarter curves like the upper dot.
                moveTo(x = 16.5f, y = 18.0f)
                curveTo(
                    x1 = 17.3284f,
                    y1 = 18.0f,
                    x2 = 18.0f,
                    y2 = 17.3284f,
                    x3 = 18.0f,
                    y3 = 16.5f
                )
                curveTo(
                    x1 = 18.0f,
                    y1 = 15.6716f,
                    x2 = 17.3284f,
                    y2 = 15.0f,
                    x3 = 16.5f,
                    y3 = 15.0f
                )
                curveTo(
                    x1 = 15.6716f,
                    y1 = 15.0f,
                    x2 = 15.0f,
                    y2 = 15.6716f,
                    x3 = 15.0f,
                    y3 = 16.5f
                )
                curveTo(
                    x1 = 15.0f,
                    y1 = 17.3284f,
                    x2 = 15.6716f,
                    y2 = 18.0f,
                    x3 = 16.5f,
                    y3 = 18.0f
                )
                close()
                // This is a radius-1 dot centred at (7,12) in the left part of the lower panel. It
                // is filled for the same even-odd reason as the glyph.
                moveTo(x = 8.0f, y = 12.0f)
                curveTo(
                    x1 = 8.0f,
                    y1 = 12.5523f,
                    x2 = 7.55228f,
                    y2 = 13.0f,
                    x3 = 7.0f,
                    y3 = 13.0f
                )
                curveTo(
                    x1 = 6.44772f,
                    y1 = 13.0f,
                    x2 = 6.0f,
                    y2 = 12.5523f,
                    x3 = 6.0f,
                    y3 = 12.0f
                )
                curveTo(
                    x1 = 6.0f,
                    y1 = 11.4477f,
                    x2 = 6.44772f,
                    y2 = 11.0f,
                    x3 = 7.0f,
                    y3 = 11.0f
                )
                curveTo(
                    x1 = 7.55228f,
                    y1 = 11.0f,
                    x2 = 8.0f,
                    y2 = 11.4477f,
                    x3 = 8.0f,
                    y3 = 12.0f
                )
                close()
                // This is a second radius-1 dot centred at (7,16), directly below the previous
                // one. It closes the last subpath of the single path.
                moveTo(x = 7.0f, y = 17.0f)
                curveTo(
                    x1 = 7.55228f,
                    y1 = 17.0f,
                    x2 = 8.0f,
                    y2 = 16.5523f,
                    x3 = 8.0f,
                    y3 = 16.0f
                )
                curveTo(
                    x1 = 8.0f,
                    y1 = 15.4477f,
                    x2 = 7.55228f,
                    y2 = 15.0f,
                    x3 = 7.0f,
                    y3 = 15.0f
                )
                curveTo(
                    x1 = 6.44772f,
                    y1 = 15.0f,
                    x2 = 6.0f,
                    y2 = 15.4477f,
                    x3 = 6.0f,
                    y3 = 16.0f
                )
                curveTo(
                    x1 = 6.0f,
                    y1 = 16.5523f,
                    x2 = 6.44772f,
                    y2 = 17.0f,
                    x3 = 7.0f,
                    y3 = 17.0f
                )
                close()
            }
        }.build()
        // The cache is non-null here because it was just assigned, but the top-level var still
        // needs `!!` to return a non-null type.
        return _calendarPercent!!
    }

/**
 * This preview only runs in the IDE's Compose preview tooling and is private, so it adds nothing
 * to the public API. It reads the icon through the public getter, so it also exercises the caching
 * path.
 */
@Preview
@Composable
private fun IconPreview() {
    // The theme wrapper supplies the content colour that Icon uses as its default tint. The
    // preview therefore shows the icon in themed colour rather than the path's black fill.
    UnaThemeV2 {
        // rememberVectorPainter turns the cached ImageVector into a Painter. A null
        // contentDescription marks the icon as decorative for accessibility services.
        // Modifier.size(24.dp) matches the vector's default size, so the preview shows it at 1:1.
        Icon(
            painter = rememberVectorPainter(UnaIcons.x24.CalendarPercent),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}

/**
 * This is the cache behind the getter. It is null until the first access and then holds the built
 * vector for the life of the process. It is private to this file, so only the getter assigns it.
 */
private var _calendarPercent: ImageVector? = null

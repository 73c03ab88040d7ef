/*
 * Lazily builds a 24×24 black vector and reuses it: a body with a framed top section and two legs,
 * inner hollows, and a downward arrow hanging between the legs with its tip near the bottom edge.
 * The getter fills the private cache on first access and returns the cached ImageVector on every
 * later call. All four subpaths share one even-odd path, so a region is filled only where an odd
 * number of them overlap.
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

/**
 * Cache for the built vector; starts null and is assigned once by the getter below.
 */
private var _printerArrow3: ImageVector? = null

public val UnaIcons.x24.PrinterArrow3: ImageVector
    get() {
        // Skips rebuilding once a vector has been stored.
        if (_printerArrow3 != null) {
            return _printerArrow3!!
        }
        // A 24-unit viewport drawn at 24dp by default, so coordinates below are in dp.
        _printerArrow3 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterArrow3",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Fill-only path; with no stroke set, the stroke parameters do not change the output.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer subpath: runs x 1..23 and y 1..23, with a top section x 5..19 from y=1 and
                // legs at x 5..7 and 17..19 reaching y=23. Between the legs the bottom edge stops
                // at y=16, leaving an open gap below it.
                moveTo(6.0f, 1.0f)
                curveTo(5.44772f, 1.0f, 5.0f, 1.44772f, 5.0f, 2.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(3.0f)
                curveTo(1.89543f, 9.0f, 1.0f, 9.89543f, 1.0f, 11.0f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.1046f, 1.89543f, 20.0f, 3.0f, 20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(22.0f)
                curveTo(5.0f, 22.5523f, 5.44772f, 23.0f, 6.0f, 23.0f)
                curveTo(6.55228f, 23.0f, 7.0f, 22.5523f, 7.0f, 22.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(19.0f)
                verticalLineTo(22.0f)
                curveTo(17.0f, 22.5523f, 17.4477f, 23.0f, 18.0f, 23.0f)
                curveTo(18.5523f, 23.0f, 19.0f, 22.5523f, 19.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(22.1046f, 20.0f, 23.0f, 19.1046f, 23.0f, 18.0f)
                verticalLineTo(11.0f)
                curveTo(23.0f, 9.89543f, 22.1046f, 9.0f, 21.0f, 9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(2.0f)
                curveTo(19.0f, 1.44772f, 18.5523f, 1.0f, 18.0f, 1.0f)
                horizontalLineTo(6.0f)
                close()
                // Hollow inside the body: y 11..14 across x 3..21 and side strips down to y=18.
                // The rounded bar at y 14..16 lies outside this outline, so it stays filled.
                moveTo(3.0f, 11.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(16.0f)
                curveTo(19.5523f, 16.0f, 20.0f, 15.5523f, 20.0f, 15.0f)
                curveTo(20.0f, 14.4477f, 19.5523f, 14.0f, 19.0f, 14.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 14.0f, 4.0f, 14.4477f, 4.0f, 15.0f)
                curveTo(4.0f, 15.5523f, 4.44772f, 16.0f, 5.0f, 16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(11.0f)
                close()
                // Rectangle x 7..17, y 3..9 inside the top section; even-odd turns it into a
                // hollow, leaving a frame 2 units thick from y=1.
                moveTo(7.0f, 9.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(9.0f)
                close()
                // Arrow subpath: the shaft spans x 11..13 from y=17 to 20.5858, and the tip is
                // near (12, 24). It lies wholly in the gap between the legs, where no other
                // subpath encloses it, so even-odd still fills it. The head corners 8.79289 and
                // 15.2071 are 12 ∓ 3.2071, so the head is symmetric about x=12.
                moveTo(15.2071f, 21.2071f)
                lineTo(12.7071f, 23.7071f)
                curveTo(12.3166f, 24.0976f, 11.6834f, 24.0976f, 11.2929f, 23.7071f)
                lineTo(8.79289f, 21.2071f)
                curveTo(8.40237f, 20.8166f, 8.40237f, 20.1834f, 8.79289f, 19.7929f)
                curveTo(9.18342f, 19.4024f, 9.81658f, 19.4024f, 10.2071f, 19.7929f)
                lineTo(11.0f, 20.5858f)
                verticalLineTo(18.0f)
                curveTo(11.0f, 17.4477f, 11.4477f, 17.0f, 12.0f, 17.0f)
                curveTo(12.5523f, 17.0f, 13.0f, 17.4477f, 13.0f, 18.0f)
                verticalLineTo(20.5858f)
                lineTo(13.7929f, 19.7929f)
                curveTo(14.1834f, 19.4024f, 14.8166f, 19.4024f, 15.2071f, 19.7929f)
                curveTo(15.5976f, 20.1834f, 15.5976f, 20.8166f, 15.2071f, 21.2071f)
                close()
            }
        }
            .build()
        // Every call returns this same stored instance.
        return _printerArrow3!!
    }

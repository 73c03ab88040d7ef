/*
 * Builds a 24-dp black vector icon on first read and caches it in a file-private field, so every
 * later read returns the same ImageVector. The drawing is one even-odd path inside a full-viewport
 * clip group, made of six closed subpaths. From top to bottom they are two nested arcs, a rounded
 * printer body with two legs, an inner cutout that leaves a frame and a bar, and a downward arrow.
 * Even-odd filling is what turns the inner subpath into a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.PrinterAirprintArrow: ImageVector
    get() {
        // Once the field is set, the getter skips the builder entirely and returns the cached
        // instance.
        if (_PrinterAirprintArrow != null) {
            return _PrinterAirprintArrow!!
        }
        // The viewport is 24 by 24 and the default size is 24 dp, so at default size one path unit
        // equals one dp.
        _PrinterAirprintArrow = ImageVector.Builder(
            name = "Medium.PrinterAirprintArrow",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The clip is the whole 0..24 viewport square, so any geometry outside it is cut off
            // when drawn.
            group(
                clipPathData = PathData {
                    moveTo(0f, 0f)
                    horizontalLineToRelative(24f)
                    verticalLineToRelative(24f)
                    horizontalLineToRelative(-24f)
                    close()
                },
            ) {
                // With EvenOdd, a point is filled only when it lies inside an odd number of
                // subpaths. For example, (12,12) is inside both the body (67) and the cutout (89),
                // so it stays empty. (12,15) is inside only the body, so it is filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer arc: a band 2 units thick between y=1 and y=3 at the centre, with
                    // rounded ends of radius about 1 near (5.6..7.1, 5.05).
                    moveTo(12f, 1f)
                    curveTo(10.818f, 1f, 9.648f, 1.233f, 8.556f, 1.685f)
                    curveTo(7.464f, 2.137f, 6.472f, 2.8f, 5.636f, 3.636f)
                    curveTo(5.246f, 4.027f, 5.246f, 4.66f, 5.636f, 5.05f)
                    curveTo(6.027f, 5.441f, 6.66f, 5.441f, 7.05f, 5.05f)
                    curveTo(7.7f, 4.4f, 8.472f, 3.885f, 9.321f, 3.533f)
                    curveTo(10.17f, 3.181f, 11.081f, 3f, 12f, 3f)
                    curveTo(12.919f, 3f, 13.83f, 3.181f, 14.679f, 3.533f)
                    curveTo(15.528f, 3.885f, 16.3f, 4.4f, 16.95f, 5.05f)
                    curveTo(17.34f, 5.441f, 17.973f, 5.441f, 18.364f, 5.05f)
                    curveTo(18.754f, 4.66f, 18.754f, 4.027f, 18.364f, 3.636f)
                    curveTo(17.528f, 2.8f, 16.536f, 2.137f, 15.444f, 1.685f)
                    curveTo(14.352f, 1.233f, 13.182f, 1f, 12f, 1f)
                    close()
                    // Inner arc: the same shape scaled down, spanning y=4..6 at the centre and
                    // leaving a 1-unit gap below the outer arc.
                    moveTo(12f, 4f)
                    curveTo(11.212f, 4f, 10.432f, 4.155f, 9.704f, 4.457f)
                    curveTo(8.976f, 4.758f, 8.315f, 5.2f, 7.757f, 5.757f)
                    curveTo(7.367f, 6.148f, 7.367f, 6.781f, 7.757f, 7.172f)
                    curveTo(8.148f, 7.562f, 8.781f, 7.562f, 9.172f, 7.172f)
                    curveTo(9.543f, 6.8f, 9.984f, 6.505f, 10.469f, 6.304f)
                    curveTo(10.955f, 6.103f, 11.475f, 6f, 12f, 6f)
                    curveTo(12.525f, 6f, 13.045f, 6.103f, 13.531f, 6.304f)
                    curveTo(14.016f, 6.505f, 14.457f, 6.8f, 14.828f, 7.172f)
                    curveTo(15.219f, 7.562f, 15.852f, 7.562f, 16.243f, 7.172f)
                    curveTo(16.633f, 6.781f, 16.633f, 6.148f, 16.243f, 5.757f)
                    curveTo(15.686f, 5.2f, 15.024f, 4.758f, 14.296f, 4.457f)
                    curveTo(13.568f, 4.155f, 12.788f, 4f, 12f, 4f)
                    close()
                    // Body: a rectangle from x=1..23 and y=9..20 with corner radius 2. Legs at
                    // x=5..7 and x=17..19 reach down to y=22 with round ends. Between the legs the
                    // lower edge rises to y=16.
                    moveTo(1f, 11f)
                    curveTo(1f, 9.895f, 1.895f, 9f, 3f, 9f)
                    horizontalLineTo(21f)
                    curveTo(22.105f, 9f, 23f, 9.895f, 23f, 11f)
                    verticalLineTo(18f)
                    curveTo(23f, 19.105f, 22.105f, 20f, 21f, 20f)
                    horizontalLineTo(19f)
                    verticalLineTo(22f)
                    curveTo(19f, 22.552f, 18.552f, 23f, 18f, 23f)
                    curveTo(17.448f, 23f, 17f, 22.552f, 17f, 22f)
                    verticalLineTo(19f)
                    // Both segments run along the same vertical line, so together they act as one
                    // line from y=22 up to y=16.
                    verticalLineTo(16f)
                    horizontalLineTo(7f)
                    verticalLineTo(19f)
                    verticalLineTo(22f)
                    curveTo(7f, 22.552f, 6.552f, 23f, 6f, 23f)
                    curveTo(5.448f, 23f, 5f, 22.552f, 5f, 22f)
                    verticalLineTo(20f)
                    horizontalLineTo(3f)
                    curveTo(1.895f, 20f, 1f, 19.105f, 1f, 18f)
                    verticalLineTo(11f)
                    close()
                    // Cutout inside the body covering x=3..21 and y=11..18. The strip from x=4 to
                    // 20 at y=14..16 is excluded from it and stays filled as a bar. So are the
                    // areas below that bar beside the legs.
                    moveTo(5f, 18f)
                    verticalLineTo(16f)
                    curveTo(4.448f, 16f, 4f, 15.552f, 4f, 15f)
                    curveTo(4f, 14.448f, 4.448f, 14f, 5f, 14f)
                    horizontalLineTo(6f)
                    horizontalLineTo(18f)
                    horizontalLineTo(19f)
                    curveTo(19.552f, 14f, 20f, 14.448f, 20f, 15f)
                    curveTo(20f, 15.552f, 19.552f, 16f, 19f, 16f)
                    verticalLineTo(18f)
                    horizontalLineTo(21f)
                    verticalLineTo(11f)
                    horizontalLineTo(3f)
                    verticalLineTo(18f)
                    horizontalLineTo(5f)
                    close()
                    // Arrow: a 2-wide shaft at x=11..13 with a round top at y=17, and two arms
                    // meeting at the tip near (12, 23.7). It sits below the body's y=16 edge, so
                    // it overlaps no other subpath and is filled.
                    moveTo(15.207f, 21.207f)
                    lineTo(12.707f, 23.707f)
                    // This curve dips to y≈24.1, past the viewport edge, so the clip trims it
                    // slightly.
                    curveTo(12.317f, 24.098f, 11.683f, 24.098f, 11.293f, 23.707f)
                    lineTo(8.793f, 21.207f)
                    curveTo(8.402f, 20.817f, 8.402f, 20.183f, 8.793f, 19.793f)
                    curveTo(9.183f, 19.402f, 9.817f, 19.402f, 10.207f, 19.793f)
                    lineTo(11f, 20.586f)
                    verticalLineTo(18f)
                    curveTo(11f, 17.448f, 11.448f, 17f, 12f, 17f)
                    curveTo(12.552f, 17f, 13f, 17.448f, 13f, 18f)
                    verticalLineTo(20.586f)
                    lineTo(13.793f, 19.793f)
                    curveTo(14.183f, 19.402f, 14.817f, 19.402f, 15.207f, 19.793f)
                    curveTo(15.598f, 20.183f, 15.598f, 20.817f, 15.207f, 21.207f)
                    close()
                }
            }
        }.build()
        return _PrinterAirprintArrow!!
    }

/**
 * Stays null until the first read; only the getter above assigns it.
 */
private var _PrinterAirprintArrow: ImageVector? = null

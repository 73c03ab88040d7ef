/*
 * Builds a 24dp Compose vector icon once and caches it. The icon is a cog in the top-left corner
 * next to a printer outline, all drawn as one black path. The getter on HaloIcons.X24 checks the
 * private backing field first. On the first access it builds the ImageVector and stores it in that
 * field. Every later access returns the same instance. The path has four subpaths: the cog
 * outline, the cog's round hole, the printer outline and the output slot. Because they are filled
 * with the even-odd rule, the nested shapes show as holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * The HaloIcons.X24 receiver is never used inside the getter. It only scopes the property so
 * callers write HaloIcons.X24.PrinterSettings. The suppressions silence the warnings about that
 * unused receiver and about the underscore-named backing property.
 */
@Suppress("UnusedReceiverParameter", "ObjectPropertyNaming")
public val HaloIcons.X24.PrinterSettings: ImageVector
    get() {
        // Once the icon has been built, this returns the cached instance, so the path data below
        // is not rebuilt on each access.
        if (_PrinterSettings != null) {
            return _PrinterSettings!!
        }
        // The default size and the viewport are both 24, so one path unit equals one dp at default
        // size. For example, the printer's right edge at x = 23 lands 1dp in from the icon's right
        // side.
        _PrinterSettings = ImageVector.Builder(
            name = "Medium.PrinterSettings",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth =
                24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Clip the icon to its 24x24 viewport
            group(
                clipPathData = PathData {
                    // This clip is the full 0..24 square. It matters because the cog's curves
                    // overshoot the viewport slightly, reaching y = -0.229 at the top tooth and x
                    // = -0.342 at the left tooth, and the clip trims those edges.
                    moveTo(0.0f, 0.0f)
                    horizontalLineToRelative(24.0f)
                    verticalLineToRelative(24.0f)
                    horizontalLineToRelative(-24.0f)
                    close()
                }
            ) {
                // The fill is opaque black and there is no stroke, so the stroke width, cap, join
                // and miter values have no visible effect. EvenOdd is what turns the cog's centre
                // circle and the output-slot rectangle into holes instead of solid areas.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke =
                        null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap =
                        DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType =
                        PathFillType.EvenOdd
                ) {
                    // This is the cog's outer contour, centred near (5.676, 5.795). Each curveTo
                    // rounds one tooth tip and each lineTo runs down a tooth flank, going
                    // clockwise from the top tooth and returning here before close.
                    moveTo(4.726f, 0.688f)
                    curveTo(x1 = 5.027f, y1 = -0.229f, x2 = 6.325f, y2 = -0.229f,
                        x3 = 6.626f, y3 = 0.688f)
                    lineTo(x = 6.913f, y = 1.564f)
                    curveTo(x1 = 7.09f, y1 = 2.103f, x2 = 7.68f, y2 = 2.387f,
                        x3 = 8.212f, y3 = 2.189f)
                    lineTo(x = 9.076f, y = 1.868f)
                    curveTo(x1 = 9.981f, y1 = 1.531f, x2 = 10.79f, y2 = 2.546f,
                        x3 = 10.261f, y3 = 3.354f)
                    lineTo(x = 9.755f, y = 4.124f)
                    curveTo(x1 = 9.444f, y1 = 4.599f, x2 = 9.59f, y2 = 5.237f,
                        x3 = 10.076f, y3 = 5.53f)
                    lineTo(x = 10.866f, y = 6.005f)
                    curveTo(x1 = 11.693f, y1 = 6.503f, x2 = 11.404f, y2 = 7.768f,
                        x3 = 10.443f, y3 = 7.857f)
                    lineTo(x = 9.525f, y = 7.943f)
                    curveTo(x1 = 8.96f, y1 = 7.996f, x2 = 8.552f, y2 = 8.507f,
                        x3 = 8.627f, y3 = 9.07f)
                    lineTo(x = 8.747f, y = 9.984f)
                    curveTo(x1 = 8.874f, y1 = 10.941f, x2 = 7.705f, y2 = 11.504f,
                        x3 = 7.035f, y3 = 10.808f)
                    lineTo(x = 6.396f, y = 10.144f)
                    curveTo(x1 = 6.003f, y1 = 9.735f, x2 = 5.348f, y2 = 9.735f,
                        x3 = 4.955f, y3 = 10.144f)
                    lineTo(x = 4.316f, y = 10.808f)
                    curveTo(x1 = 3.646f, y1 = 11.504f, x2 = 2.477f, y2 = 10.941f,
                        x3 = 2.604f, y3 = 9.984f)
                    lineTo(x = 2.725f, y = 9.07f)
                    curveTo(x1 = 2.799f, y1 = 8.507f, x2 = 2.391f, y2 = 7.996f,
                        x3 = 1.826f, y3 = 7.943f)
                    lineTo(x = 0.908f, y = 7.857f)
                    curveTo(x1 = -0.053f, y1 = 7.768f, x2 = -0.342f, y2 = 6.503f,
                        x3 = 0.485f, y3 = 6.005f)
                    lineTo(x = 1.275f, y = 5.53f)
                    curveTo(x1 = 1.762f, y1 = 5.237f, x2 = 1.907f, y2 = 4.599f,
                        x3 = 1.596f, y3 = 4.124f)
                    lineTo(x = 1.091f, y = 3.354f)
                    curveTo(x1 = 0.561f, y1 = 2.546f, x2 = 1.37f, y2 = 1.531f,
                        x3 = 2.275f, y3 = 1.868f)
                    lineTo(x = 3.139f, y = 2.189f)
                    curveTo(x1 = 3.671f, y1 = 2.387f, x2 = 4.261f, y2 = 2.103f,
                        x3 = 4.438f, y3 = 1.564f)
                    lineTo(4.726f, 0.688f)
                    close()
                    // This is a circle of radius 2 around the cog centre, made of four quarter
                    // curves from x 3.676 to 7.676. It lies inside the cog outline, so even-odd
                    // filling cuts it out as the cog's hole.
                    moveTo(7.676f, 5.795f)
                    curveTo(x1 = 7.676f, y1 = 6.899f, x2 = 6.78f, y2 = 7.795f,
                        x3 = 5.676f, y3 = 7.795f)
                    curveTo(x1 = 4.571f, y1 = 7.795f, x2 = 3.676f, y2 = 6.899f,
                        x3 = 3.676f, y3 = 5.795f)
                    curveTo(x1 = 3.676f, y1 = 4.69f, x2 = 4.571f, y2 = 3.795f,
                        x3 = 5.676f, y3 = 3.795f)
                    curveTo(x1 = 6.78f, y1 = 3.795f, x2 = 7.676f, y2 = 4.69f,
                        x3 = 7.676f, y3 = 5.795f)
                    close()
                    // This single closed contour draws the printer as a band about 2 units thick.
                    // It starts at the rounded left end of the paper sheet's top edge, goes down
                    // to y 9, then out along the top of the body to x 21.
                    moveTo(13.5f, 1.0f)
                    curveTo(x1 = 12.948f, y1 = 1.0f, x2 = 12.5f, y2 = 1.448f,
                        x3 = 12.5f, y3 = 2.0f)
                    curveTo(x1 = 12.5f, y1 = 2.552f, x2 = 12.948f, y2 = 3.0f,
                        x3 = 13.5f, y3 = 3.0f)
                    // All the line commands from here on use absolute coordinates, so each x or y
                    // value is a position in the viewport, not an offset.
                    horizontalLineTo(x = 17.0f)
                    verticalLineTo(y = 9.0f)
                    horizontalLineTo(x = 12.5f)
                    curveTo(x1 = 11.948f, y1 = 9.0f, x2 = 11.5f, y2 = 9.448f,
                        x3 = 11.5f, y3 = 10.0f)
                    curveTo(x1 = 11.5f, y1 = 10.552f, x2 = 11.948f, y2 = 11.0f,
                        x3 = 12.5f, y3 = 11.0f)
                    horizontalLineTo(x = 18.0f)
                    horizontalLineTo(x = 21.0f)
                    verticalLineTo(y = 18.0f)
                    // This is the right end of the bar at y 14..16 that the output slot hangs
                    // from. The caps at x 19 and x 5 round off the ends of that bar.
                    horizontalLineTo(x = 19.0f)
                    verticalLineTo(y = 16.0f)
                    curveTo(x1 = 19.552f, y1 = 16.0f, x2 = 20.0f, y2 = 15.552f,
                        x3 = 20.0f, y3 = 15.0f)
                    curveTo(x1 = 20.0f, y1 = 14.448f, x2 = 19.552f, y2 = 14.0f,
                        x3 = 19.0f, y3 = 14.0f)
                    horizontalLineTo(x = 18.0f)
                    horizontalLineTo(x = 6.0f)
                    horizontalLineTo(x = 5.0f)
                    curveTo(x1 = 4.448f, y1 = 14.0f, x2 = 4.0f, y2 = 14.448f,
                        x3 = 4.0f, y3 = 15.0f)
                    curveTo(x1 = 4.0f, y1 = 15.552f, x2 = 4.448f, y2 = 16.0f,
                        x3 = 5.0f, y3 = 16.0f)
                    verticalLineTo(y = 18.0f)
                    horizontalLineTo(x = 3.0f)
                    // The left wall stops at y 12.5 with a rounded cap and does not climb to the
                    // top. This leaves the top-left corner open for the cog.
                    verticalLineTo(y = 13.5f)
                    curveTo(x1 = 3.0f, y1 = 12.948f, x2 = 2.552f, y2 = 12.5f,
                        x3 = 2.0f, y3 = 12.5f)
                    curveTo(x1 = 1.448f, y1 = 12.5f, x2 = 1.0f, y2 = 12.948f,
                        x3 = 1.0f, y3 = 13.5f)
                    verticalLineTo(y = 18.0f)
                    // These corners use curves of radius about 1.1, such as (1,18) to (3,20), so
                    // the body's outer corners are rounded, not square.
                    curveTo(x1 = 1.0f, y1 = 19.104f, x2 = 1.895f, y2 = 20.0f,
                        x3 = 3.0f, y3 = 20.0f)
                    horizontalLineTo(x = 5.0f)
                    verticalLineTo(y = 22.0f)
                    curveTo(x1 = 5.0f, y1 = 22.552f, x2 = 5.448f, y2 = 23.0f,
                        x3 = 6.0f, y3 = 23.0f)
                    horizontalLineTo(x = 18.0f)
                    curveTo(x1 = 18.552f, y1 = 23.0f, x2 = 19.0f, y2 = 22.552f,
                        x3 = 19.0f, y3 = 22.0f)
                    verticalLineTo(y = 20.0f)
                    horizontalLineTo(x = 21.0f)
                    curveTo(x1 = 22.105f, y1 = 20.0f, x2 = 23.0f, y2 = 19.104f,
                        x3 = 23.0f, y3 = 18.0f)
                    verticalLineTo(y = 11.0f)
                    curveTo(x1 = 23.0f, y1 = 9.895f, x2 = 22.105f, y2 = 9.0f,
                        x3 = 21.0f, y3 = 9.0f)
                    horizontalLineTo(x = 19.0f)
                    verticalLineTo(y = 2.0f)
                    curveTo(x1 = 19.0f, y1 = 1.448f, x2 = 18.552f, y2 = 1.0f,
                        x3 = 18.0f, y3 = 1.0f)
                    horizontalLineTo(x = 13.5f)
                    close()
                    // This rectangle spans x 7..17 and y 16..21 and sits inside the filled lower
                    // part of the body. Under even-odd filling it becomes a hole, which leaves a
                    // 2-unit frame around the output slot.
                    moveTo(17.0f, 16.0f)
                    verticalLineTo(y = 19.0f)
                    verticalLineTo(y = 21.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(y = 19.0f)
                    verticalLineTo(y = 16.0f)
                    horizontalLineTo(x = 17.0f)
                    close()
                }
            }
        }.build()
        // By this point the field has just been assigned on this path, so the non-null assertion
        // holds.
        return _PrinterSettings!!
    }

/**
 * This is a file-private cache. It stays null until the first access to PrinterSettings and is
 * never reset afterwards.
 */
private var _PrinterSettings: ImageVector? = null

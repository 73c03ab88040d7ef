/*
 * Defines a 24 by 24 printer icon as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x24. The getter builds the vector once from five filled subpaths and stores it in a
 * file-private field, so later reads return that same instance. The subpaths use even-odd filling,
 * so contours drawn inside the outer printer outline become cutouts.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Getter for the icon: it checks the backing field first and builds only when that field is still
 * null, so the path data below is turned into an ImageVector on first access alone.
 */
public val UnaIcons.x24.PrinterAddToWaitlist2: ImageVector
    get() {
        // A non-null field means an earlier call already built the vector, and that instance is
        // returned without rebuilding.
        if (_printerAddToWaitlist2 != null) {
            return _printerAddToWaitlist2!!
        }

        // The viewport is 24 units and the default size is 24dp, so one path unit maps to 1dp at
        // default size; changing either pair without the other rescales every coordinate below.
        _printerAddToWaitlist2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterAddToWaitlist2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Printer
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath: a horizontal bar from x 8 to 16, y 0 to 2, with round ends. The
                // control points offset by 0.44772 from the corners equal 1 minus 0.55228, the
                // usual cubic approximation of a quarter circle of radius 1, so each end cap is a
                // semicircle of radius 1.
                moveTo(x = 9f, y = 0f)
                curveTo(
                    x1 = 8.44772f,
                    y1 = 0f,
                    x2 = 8f,
                    y2 = 0.447716f,
                    x3 = 8f,
                    y3 = 1f
                )
                curveTo(
                    x1 = 8f,
                    y1 = 1.55229f,
                    x2 = 8.44772f,
                    y2 = 2f,
                    x3 = 9f,
                    y3 = 2f
                )
                lineTo(x = 15f, y = 2f)
                curveTo(
                    x1 = 15.5523f,
                    y1 = 2f,
                    x2 = 16f,
                    y2 = 1.55228f,
                    x3 = 16f,
                    y3 = 1f
                )
                curveTo(
                    x1 = 16f,
                    y1 = 0.447715f,
                    x2 = 15.5523f,
                    y2 = 0f,
                    x3 = 15f,
                    y3 = 0f
                )
                horizontalLineTo(x = 9f)
                close()
                // Second subpath: the outer printer outline, traced as one closed contour. It
                // rises from (7, 2) over a radius-1 cap to (5, 2) and drops to the body top at y
                // 9. The body spans x 1 to 23 and y 9 to 20, and its corners use offset 1.10457,
                // which is 2 times 0.55228, giving radius 2. A tray spans x 5 to 19 down to y 23,
                // and a second post runs x 17 to 19 back up to y 2. The gap between x 7 and 17
                // above y 9 stays outside the outline, so the bars drawn later in that gap are
                // filled.
                moveTo(x = 7f, y = 2f)
                curveTo(
                    x1 = 7f,
                    y1 = 1.44772f,
                    x2 = 6.55228f,
                    y2 = 1f,
                    x3 = 6f,
                    y3 = 1f
                )
                curveTo(
                    x1 = 5.44772f,
                    y1 = 1f,
                    x2 = 5f,
                    y2 = 1.44772f,
                    x3 = 5f,
                    y3 = 2f
                )
                verticalLineTo(y = 9f)
                horizontalLineTo(x = 3f)
                curveTo(
                    x1 = 1.89543f,
                    y1 = 9f,
                    x2 = 1f,
                    y2 = 9.89543f,
                    x3 = 1f,
                    y3 = 11f
                )
                verticalLineTo(y = 18f)
                curveTo(
                    x1 = 1f,
                    y1 = 19.1046f,
                    x2 = 1.89543f,
                    y2 = 20f,
                    x3 = 3f,
                    y3 = 20f
                )
                horizontalLineTo(x = 5f)
                verticalLineTo(y = 22f)
                curveTo(
                    x1 = 5f,
                    y1 = 22.5523f,
                    x2 = 5.44772f,
                    y2 = 23f,
                    x3 = 6f,
                    y3 = 23f
                )
                horizontalLineTo(x = 18f)
                curveTo(
                    x1 = 18.5523f,
                    y1 = 23f,
                    x2 = 19f,
                    y2 = 22.5523f,
                    x3 = 19f,
                    y3 = 22f
                )
                verticalLineTo(y = 20f)
                horizontalLineTo(x = 21f)
                curveTo(
                    x1 = 22.1046f,
                    y1 = 20f,
                    x2 = 23f,
                    y2 = 19.1046f,
                    x3 = 23f,
                    y3 = 18f
                )
                verticalLineTo(y = 11f)
                curveTo(
                    x1 = 23f,
                    y1 = 9.89543f,
                    x2 = 22.1046f,
                    y2 = 9f,
                    x3 = 21f,
                    y3 = 9f
                )
                horizontalLineTo(x = 19f)
                verticalLineTo(y = 2f)
                curveTo(
                    x1 = 19f,
                    y1 = 1.44772f,
                    x2 = 18.5523f,
                    y2 = 1f,
                    x3 = 18f,
                    y3 = 1f
                )
                curveTo(
                    x1 = 17.4477f,
                    y1 = 1f,
                    x2 = 17f,
                    y2 = 1.44772f,
                    x3 = 17f,
                    y3 = 2f
                )
                verticalLineTo(y = 9f)
                horizontalLineTo(x = 7f)
                verticalLineTo(y = 2f)
                close()
                // Third subpath: lies inside the outer outline, so even-odd filling cuts it out.
                // It clears y 11 to 14 across x 3 to 21, plus side pockets down to y 18 at x 3 to
                // 5 and 19 to 21. The strip between x 5 and 19 from y 14 to 18 stays filled, and
                // the radius-1 arcs at (5, 15) and (19, 15) round its ends.
                moveTo(x = 3f, y = 11f)
                horizontalLineTo(x = 6f)
                horizontalLineTo(x = 18f)
                horizontalLineTo(x = 21f)
                verticalLineTo(y = 18f)
                horizontalLineTo(x = 19f)
                verticalLineTo(y = 16f)
                curveTo(
                    x1 = 19.5523f,
                    y1 = 16f,
                    x2 = 20f,
                    y2 = 15.5523f,
                    x3 = 20f,
                    y3 = 15f
                )
                curveTo(
                    x1 = 20f,
                    y1 = 14.4477f,
                    x2 = 19.5523f,
                    y2 = 14f,
                    x3 = 19f,
                    y3 = 14f
                )
                horizontalLineTo(x = 18f)
                horizontalLineTo(x = 6f)
                horizontalLineTo(x = 5f)
                curveTo(
                    x1 = 4.44772f,
                    y1 = 14f,
                    x2 = 4f,
                    y2 = 14.4477f,
                    x3 = 4f,
                    y3 = 15f
                )
                curveTo(
                    x1 = 4f,
                    y1 = 15.5523f,
                    x2 = 4.44772f,
                    y2 = 16f,
                    x3 = 5f,
                    y3 = 16f
                )
                verticalLineTo(y = 18f)
                horizontalLineTo(x = 3f)
                verticalLineTo(y = 11f)
                close()
                // Fourth subpath: rectangle x 7 to 17, y 16 to 21. It lies only where the outer
                // outline counts and the third contour does not, so under even-odd it becomes a
                // cutout through the body and tray.
                moveTo(x = 17f, y = 16f)
                verticalLineTo(y = 19f)
                verticalLineTo(y = 21f)
                horizontalLineTo(x = 7f)
                verticalLineTo(y = 19f)
                verticalLineTo(y = 16f)
                horizontalLineTo(x = 17f)
                close()
                // Fifth subpath: a bar x 8 to 16, y 6 to 8, with radius-1 ends. It sits in the gap
                // left open by the outer outline, so no other contour overlaps it and it is
                // filled.
                moveTo(x = 9f, y = 6f)
                curveTo(
                    x1 = 8.44772f,
                    y1 = 6f,
                    x2 = 8f,
                    y2 = 6.44772f,
                    x3 = 8f,
                    y3 = 7f
                )
                curveTo(
                    x1 = 8f,
                    y1 = 7.55229f,
                    x2 = 8.44772f,
                    y2 = 8f,
                    x3 = 9f,
                    y3 = 8f
                )
                horizontalLineTo(x = 15f)
                curveTo(
                    x1 = 15.5523f,
                    y1 = 8f,
                    x2 = 16f,
                    y2 = 7.55229f,
                    x3 = 16f,
                    y3 = 7f
                )
                curveTo(
                    x1 = 16f,
                    y1 = 6.44772f,
                    x2 = 15.5523f,
                    y2 = 6f,
                    x3 = 15f,
                    y3 = 6f
                )
                horizontalLineTo(x = 9f)
                close()
                // Sixth subpath: a bar x 8 to 16, y 3 to 5, built like the one above and filled
                // for the same reason. Together with the first and fifth subpaths it forms three
                // stacked bars above the body.
                moveTo(x = 8f, y = 4f)
                curveTo(
                    x1 = 8f,
                    y1 = 3.44772f,
                    x2 = 8.44772f,
                    y2 = 3f,
                    x3 = 9f,
                    y3 = 3f
                )
                horizontalLineTo(x = 15f)
                curveTo(
                    x1 = 15.5523f,
                    y1 = 3f,
                    x2 = 16f,
                    y2 = 3.44772f,
                    x3 = 16f,
                    y3 = 4f
                )
                curveTo(
                    x1 = 16f,
                    y1 = 4.55229f,
                    x2 = 15.5523f,
                    y2 = 5f,
                    x3 = 15f,
                    y3 = 5f
                )
                horizontalLineTo(x = 9f)
                curveTo(
                    x1 = 8.44772f,
                    y1 = 5f,
                    x2 = 8f,
                    y2 = 4.55229f,
                    x3 = 8f,
                    y3 = 4f
                )
                close()
            }
        }.build()

        // The field was assigned just above from build(), so the non-null assertion cannot fail on
        // this path.
        return _printerAddToWaitlist2!!
    }

/**
 * Backing field for the getter: null until first access and private to this file, so only the
 * getter writes it.
 */
private var _printerAddToWaitlist2: ImageVector? = null

/*
 * Builds a 24×24 dp icon of a printer with a check badge on first read and caches it in a
 * file-private variable for every later read of UnaIcons.x24.PrinterCheck. It is one black path
 * drawn with the even-odd fill rule. The printer outline is cut back at the lower right so that it
 * does not reach the badge. A solid circle centred at (18,18) is drawn next, and a check-mark
 * outline inside it becomes a transparent cutout because it overlaps the circle.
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
 * Null until the getter first builds the vector; after that it holds the reused result.
 */
private var _printerCheck: ImageVector? = null

public val UnaIcons.x24.PrinterCheck: ImageVector get() {
    // Once built, the icon is returned straight from the cache.
    if (_printerCheck != null) return _printerCheck!!
    // The 24-unit viewport equals the 24 dp default size, so the coordinates below are in dp at
    // that size.
    _printerCheck = ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterCheck",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // With even-odd filling, the top-sheet rectangle and the check mark become holes, because
        // they lie inside other filled subpaths.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // The outline runs counter-clockwise from the top sheet. Unlike the plain printer, the
            // bottom tray ends at x 12.5 with a rounded cap, and the right side stops at y 11.5,
            // which leaves the lower-right quadrant open.
            moveTo(6f, 1f)
            curveTo(5.44772f, 1f, 5f, 1.44772f, 5f, 2f)
            verticalLineTo(9f)
            horizontalLineTo(3f)
            curveTo(1.89543f, 9f, 1f, 9.89543f, 1f, 11f)
            verticalLineTo(18f)
            curveTo(1f, 19.1046f, 1.89543f, 20f, 3f, 20f)
            horizontalLineTo(5f)
            verticalLineTo(22f)
            curveTo(5f, 22.5523f, 5.44772f, 23f, 6f, 23f)
            // The half-circle cap has radius 1, centred at (11.5,22), using the 0.5523 control
            // offset.
            horizontalLineTo(11.5f)
            curveTo(12.0523f, 23f, 12.5f, 22.5523f, 12.5f, 22f)
            curveTo(12.5f, 21.4477f, 12.0523f, 21f, 11.5f, 21f)
            horizontalLineTo(7f)
            verticalLineTo(19f)
            verticalLineTo(16f)
            // The inner edge returns along y 14 to 16 only as far as x 10.5 before reaching the
            // left slot end at x 4. The body interior is traced inside this same subpath rather
            // than as a separate hole.
            horizontalLineTo(10.5f)
            curveTo(11.0523f, 16f, 11.5f, 15.5523f, 11.5f, 15f)
            curveTo(11.5f, 14.4477f, 11.0523f, 14f, 10.5f, 14f)
            horizontalLineTo(6f)
            horizontalLineTo(5f)
            curveTo(4.44772f, 14f, 4f, 14.4477f, 4f, 15f)
            curveTo(4f, 15.5523f, 4.44772f, 16f, 5f, 16f)
            verticalLineTo(18f)
            horizontalLineTo(3f)
            verticalLineTo(11f)
            horizontalLineTo(6f)
            horizontalLineTo(18f)
            horizontalLineTo(21f)
            // The right wall drops from y 11 to only y 11.5 and then turns back with a radius 0.5
            // cap, so no right-hand body edge lies under the badge.
            verticalLineTo(11.5f)
            curveTo(21f, 12.0523f, 21.4477f, 12.5f, 22f, 12.5f)
            curveTo(22.5523f, 12.5f, 23f, 12.0523f, 23f, 11.5f)
            verticalLineTo(11f)
            curveTo(23f, 9.89543f, 22.1046f, 9f, 21f, 9f)
            horizontalLineTo(19f)
            verticalLineTo(2f)
            curveTo(19f, 1.44772f, 18.5523f, 1f, 18f, 1f)
            horizontalLineTo(6f)
            close()
            // This hole spans x 7 to 17 and y 3 to 9, hollowing the top sheet as in the plain
            // printer icon.
            moveTo(17f, 9f)
            horizontalLineTo(7f)
            verticalLineTo(3f)
            horizontalLineTo(17f)
            verticalLineTo(9f)
            close()
            // The badge is a full circle of radius 6, spanning x 12 to 24 and y 12 to 24.
            moveTo(24f, 18f)
            // Each quarter uses a control offset of 6 × 0.55228 ≈ 3.3137, which gives the 21.3137
            // and 14.6863 values.
            curveTo(24f, 21.3137f, 21.3137f, 24f, 18f, 24f)
            curveTo(14.6863f, 24f, 12f, 21.3137f, 12f, 18f)
            curveTo(12f, 14.6863f, 14.6863f, 12f, 18f, 12f)
            curveTo(21.3137f, 12f, 24f, 14.6863f, 24f, 18f)
            close()
            // Outline of a check mark about 2 units thick, with rounded ends, drawn clockwise from
            // the upper end of its long arm. Because it lies wholly inside the circle, even-odd
            // filling cuts it out.
            moveTo(20.53f, 15.152f)
            curveTo(20.9983f, 15.4447f, 21.1407f, 16.0617f, 20.848f, 16.53f)
            lineTo(18.348f, 20.53f)
            curveTo(18.1865f, 20.7884f, 17.9159f, 20.9591f, 17.6132f, 20.9936f)
            curveTo(17.3104f, 21.0281f, 17.0084f, 20.9226f, 16.7929f, 20.7071f)
            lineTo(15.2929f, 19.2071f)
            curveTo(14.9024f, 18.8166f, 14.9024f, 18.1834f, 15.2929f, 17.7929f)
            curveTo(15.6834f, 17.4024f, 16.3166f, 17.4024f, 16.7071f, 17.7929f)
            // This is the inner corner of the check, where the short arm, rising from
            // (15.29,19.21), meets the long arm running back up to (19.15,15.47).
            lineTo(17.3182f, 18.404f)
            lineTo(19.152f, 15.47f)
            curveTo(19.4447f, 15.0017f, 20.0617f, 14.8593f, 20.53f, 15.152f)
            close()
        }
    }.build()
    // The value cannot be null here, because the assignment above has just run.
    return _printerCheck!!
}

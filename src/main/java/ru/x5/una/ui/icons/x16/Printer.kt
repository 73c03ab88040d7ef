/*
 * Defines a 16 by 16 dp vector icon as an extension property on UnaIcons.x16, built from one
 * filled path with four subpaths, plus a design-time preview. The getter builds the ImageVector on
 * first read, stores it in the file-private _printer field, and returns that same instance on
 * every later read. The preview draws the icon through Material3 Icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The viewport equals the default size, so one path unit maps to one dp; the shape spans x 0.25 to
 * 15.75 and y 1.25 to 15.75.
 */
public val UnaIcons.x16.Printer: ImageVector
    get() {
        // Once built, the cached vector is returned without running the builder again.
        if (_printer != null) {
            return _printer!!
        }
        _printer =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Printer",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f,
            ).apply {
                // Fill is opaque black and stroke is null, so the stroke arguments have no visible
                // effect, and Material3 Icon replaces the black with its tint. EvenOdd makes each
                // subpath that lies inside another cut a hole rather than add area.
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
                    // Outer contour: a top block from x 3.25 to 12.75 that widens at y 6.25 into a
                    // body from 0.25 to 15.75, with a lower tab from 3.75 to 12.25 reaching down
                    // to 15.75.
                    moveTo(5.0f, 1.25f)
                    // Corner arcs use a 0.9665 control offset on a 1.75 radius, a ratio of 0.5523,
                    // the usual cubic approximation of a quarter circle.
                    curveTo(4.0335f, 1.25f, 3.25f, 2.0335f, 3.25f, 3.0f)
                    verticalLineTo(6.0f)
                    // This short curve rounds the inner step where the top block meets the wider
                    // body at y 6.25.
                    curveTo(3.25f, 6.08488f, 3.25604f, 6.16835f, 3.26772f, 6.25f)
                    horizontalLineTo(2.0f)
                    curveTo(1.0335f, 6.25f, 0.25f, 7.0335f, 0.25f, 8.0f)
                    verticalLineTo(12.0f)
                    curveTo(0.25f, 12.9665f, 1.0335f, 13.75f, 2.0f, 13.75f)
                    horizontalLineTo(3.75f)
                    verticalLineTo(14.0f)
                    curveTo(3.75f, 14.9665f, 4.5335f, 15.75f, 5.5f, 15.75f)
                    horizontalLineTo(10.5f)
                    curveTo(11.4665f, 15.75f, 12.25f, 14.9665f, 12.25f, 14.0f)
                    verticalLineTo(13.75f)
                    horizontalLineTo(14.0f)
                    curveTo(14.9665f, 13.75f, 15.75f, 12.9665f, 15.75f, 12.0f)
                    verticalLineTo(8.0f)
                    curveTo(15.75f, 7.0335f, 14.9665f, 6.25f, 14.0f, 6.25f)
                    horizontalLineTo(12.7323f)
                    curveTo(12.744f, 6.16835f, 12.75f, 6.08488f, 12.75f, 6.0f)
                    verticalLineTo(3.0f)
                    curveTo(12.75f, 2.0335f, 11.9665f, 1.25f, 11.0f, 1.25f)
                    horizontalLineTo(5.0f)
                    close()
                    // Inside the outer contour, this subpath carves a hole in the body from y 7.75
                    // down; its edge runs around the rounded strip from x 2.75 to 13.25 between y
                    // 9.75 and 11.25 and stops at x 3.75 and 12.25, so the strip stays filled.
                    moveTo(3.75f, 11.5f)
                    verticalLineTo(12.25f)
                    horizontalLineTo(2.0f)
                    curveTo(1.86193f, 12.25f, 1.75f, 12.1381f, 1.75f, 12.0f)
                    verticalLineTo(8.0f)
                    curveTo(1.75f, 7.86193f, 1.86193f, 7.75f, 2.0f, 7.75f)
                    // The three successive horizontal moves trace one straight edge; the points at
                    // 5 and 11 add no corners.
                    horizontalLineTo(5.0f)
                    horizontalLineTo(11.0f)
                    horizontalLineTo(14.0f)
                    curveTo(14.1381f, 7.75f, 14.25f, 7.86193f, 14.25f, 8.0f)
                    verticalLineTo(12.0f)
                    curveTo(14.25f, 12.1381f, 14.1381f, 12.25f, 14.0f, 12.25f)
                    horizontalLineTo(12.25f)
                    verticalLineTo(11.5f)
                    curveTo(12.25f, 11.4151f, 12.244f, 11.3317f, 12.2323f, 11.25f)
                    horizontalLineTo(12.5f)
                    curveTo(12.9142f, 11.25f, 13.25f, 10.9142f, 13.25f, 10.5f)
                    curveTo(13.25f, 10.0858f, 12.9142f, 9.75f, 12.5f, 9.75f)
                    horizontalLineTo(10.5f)
                    horizontalLineTo(5.5f)
                    horizontalLineTo(3.5f)
                    curveTo(3.08579f, 9.75f, 2.75f, 10.0858f, 2.75f, 10.5f)
                    curveTo(2.75f, 10.9142f, 3.08579f, 11.25f, 3.5f, 11.25f)
                    horizontalLineTo(3.76772f)
                    curveTo(3.75604f, 11.3317f, 3.75f, 11.4151f, 3.75f, 11.5f)
                    close()
                    // Rectangular hole in the lower tab, x 5.25 to 10.75 and y 11.25 to 14.25,
                    // leaving a 1.5 border at the sides and bottom; its 0.25 corner radius gives
                    // the 0.13807 control offsets.
                    moveTo(5.5f, 11.25f)
                    curveTo(5.36193f, 11.25f, 5.25f, 11.3619f, 5.25f, 11.5f)
                    verticalLineTo(14.0f)
                    curveTo(5.25f, 14.1381f, 5.36193f, 14.25f, 5.5f, 14.25f)
                    horizontalLineTo(10.5f)
                    curveTo(10.6381f, 14.25f, 10.75f, 14.1381f, 10.75f, 14.0f)
                    verticalLineTo(11.5f)
                    curveTo(10.75f, 11.3619f, 10.6381f, 11.25f, 10.5f, 11.25f)
                    horizontalLineTo(5.5f)
                    close()
                    // Hole in the top block, x 4.75 to 11.25 and y 2.75 to 6.25, leaving a 1.5
                    // border at the top and sides; under EvenOdd the direction it is traced in
                    // does not matter.
                    moveTo(11.0f, 6.25f)
                    curveTo(11.1381f, 6.25f, 11.25f, 6.13807f, 11.25f, 6.0f)
                    verticalLineTo(3.0f)
                    curveTo(11.25f, 2.86193f, 11.1381f, 2.75f, 11.0f, 2.75f)
                    horizontalLineTo(5.0f)
                    curveTo(4.86193f, 2.75f, 4.75f, 2.86193f, 4.75f, 3.0f)
                    verticalLineTo(6.0f)
                    curveTo(4.75f, 6.13807f, 4.86193f, 6.25f, 5.0f, 6.25f)
                    horizontalLineTo(11.0f)
                    close()
                }
            }.build()
        // Non-null here because the assignment above has just completed.
        return _printer!!
    }

/**
 * Design-time preview only; contentDescription is null, so the rendered icon has no accessibility
 * label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.Printer, contentDescription = null)
    }
}

/**
 * Holds the built vector; null until Printer is first read, and private to this file, so only that
 * getter writes it.
 */
private var _printer: ImageVector? = null

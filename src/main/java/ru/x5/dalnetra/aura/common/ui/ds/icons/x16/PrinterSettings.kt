/*
 * Builds a black vector icon once and hands back the same ImageVector on every later read of the
 * HaloIcons.X16.PrinterSettings extension property. The drawing is one filled path made of four
 * closed subpaths, all inside a single clip group. The private nullable field acts as a lazy
 * cache. The getter fills that field on its first call and only reads it afterwards.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon. It stays null until the getter first runs, and after that the getter never
 * resets it.
 */
private var _printerSettings: ImageVector? = null

public val HaloIcons.X16.PrinterSettings: ImageVector
    get() {
        // Once the icon exists, each later read returns the cached instance without rebuilding it.
        if (_printerSettings != null) {
            return _printerSettings!!
        }
        // The 16 by 17 dp size matches the 16 by 17 viewport, so one path unit draws as one dp.
        _printerSettings = Builder(
            name = "Small.PrinterSettings", defaultWidth = 16.dp,
            defaultHeight = 17.dp, viewportWidth = 16.0f, viewportHeight = 17.0f
        ).apply {
            // The clip is a 16 by 16 square from y 0.385 to 16.385. Its top edge sits on the
            // highest point of the toothed subpath below. That curve, from (3.15, 0.843) with
            // controls at y 0.232, peaks at (0.843 + 3·0.232 + 3·0.232 + 0.843) / 8 ≈ 0.385. Its
            // left edge at x 0 only trims the toothed subpath, whose leftmost curve reaches about
            // x 0.018 and whose control points dip below zero.
            group(
                clipPathData = PathData {
                    moveTo(0.0f, 0.385f)
                    horizontalLineToRelative(16.0f)
                    verticalLineToRelative(16.0f)
                    horizontalLineToRelative(-16.0f)
                    close()
                }
            ) {
                // Only the fill is drawn, because stroke is null. The stroke width, cap, join and
                // miter settings therefore have no visible effect. The default fill type is
                // nonzero, so each subpath's winding direction decides whether it adds area or
                // cuts a hole.
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, fillAlpha = 1.0f,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                ) {
                    // This first subpath is the large outline. It runs clockwise on screen,
                    // starting at (11, 1.25) and turning down the right side through the curve to
                    // (12.75, 3).
                    moveTo(11.0f, 1.25f)
                    curveTo(11.966f, 1.25f, 12.75f, 2.034f, 12.75f, 3.0f)
                    verticalLineTo(6.0f)
                    curveTo(12.75f, 6.085f, 12.742f, 6.169f, 12.73f, 6.25f)
                    horizontalLineTo(14.0f)
                    curveTo(14.966f, 6.25f, 15.75f, 7.034f, 15.75f, 8.0f)
                    verticalLineTo(12.0f)
                    curveTo(15.75f, 12.967f, 14.966f, 13.75f, 14.0f, 13.75f)
                    horizontalLineTo(12.25f)
                    verticalLineTo(14.0f)
                    curveTo(12.25f, 14.967f, 11.466f, 15.75f, 10.5f, 15.75f)
                    horizontalLineTo(5.5f)
                    curveTo(4.533f, 15.75f, 3.75f, 14.967f, 3.75f, 14.0f)
                    verticalLineTo(13.75f)
                    horizontalLineTo(2.0f)
                    curveTo(1.033f, 13.75f, 0.25f, 12.967f, 0.25f, 12.0f)
                    verticalLineTo(10.0f)
                    // These two quarter curves make a round end of radius 0.75 centred at (1, 10).
                    // The outline reverses there, so its left edge forms a 1.5-unit-wide band.
                    curveTo(0.25f, 9.586f, 0.586f, 9.25f, 1.0f, 9.25f)
                    curveTo(1.414f, 9.25f, 1.75f, 9.586f, 1.75f, 10.0f)
                    verticalLineTo(12.0f)
                    curveTo(1.75f, 12.138f, 1.862f, 12.25f, 2.0f, 12.25f)
                    horizontalLineTo(3.75f)
                    verticalLineTo(11.5f)
                    curveTo(3.75f, 11.415f, 3.758f, 11.332f, 3.769f, 11.25f)
                    horizontalLineTo(3.5f)
                    curveTo(3.086f, 11.25f, 2.75f, 10.914f, 2.75f, 10.5f)
                    curveTo(2.75f, 10.086f, 3.086f, 9.75f, 3.5f, 9.75f)
                    horizontalLineTo(12.5f)
                    curveTo(12.914f, 9.75f, 13.25f, 10.086f, 13.25f, 10.5f)
                    curveTo(13.25f, 10.914f, 12.914f, 11.25f, 12.5f, 11.25f)
                    horizontalLineTo(12.23f)
                    curveTo(12.242f, 11.332f, 12.25f, 11.415f, 12.25f, 11.5f)
                    verticalLineTo(12.25f)
                    horizontalLineTo(14.0f)
                    curveTo(14.138f, 12.25f, 14.25f, 12.138f, 14.25f, 12.0f)
                    verticalLineTo(8.0f)
                    curveTo(14.25f, 7.862f, 14.138f, 7.75f, 14.0f, 7.75f)
                    horizontalLineTo(9.0f)
                    curveTo(8.586f, 7.75f, 8.25f, 7.414f, 8.25f, 7.0f)
                    curveTo(8.25f, 6.586f, 8.586f, 6.25f, 9.0f, 6.25f)
                    horizontalLineTo(11.0f)
                    curveTo(11.138f, 6.25f, 11.25f, 6.138f, 11.25f, 6.0f)
                    verticalLineTo(3.0f)
                    curveTo(11.25f, 2.862f, 11.138f, 2.75f, 11.0f, 2.75f)
                    horizontalLineTo(9.0f)
                    curveTo(8.586f, 2.75f, 8.25f, 2.414f, 8.25f, 2.0f)
                    curveTo(8.25f, 1.586f, 8.586f, 1.25f, 9.0f, 1.25f)
                    horizontalLineTo(11.0f)
                    close()
                    // This is a rectangle from (5.25, 11.25) to (10.75, 14.25) with corners of
                    // radius 0.25. It is traced top-left, bottom-left, bottom-right, top-right,
                    // which is the opposite direction to the first subpath. Under nonzero fill it
                    // is therefore cut out wherever the two overlap.
                    moveTo(5.5f, 11.25f)
                    curveTo(5.362f, 11.25f, 5.25f, 11.362f, 5.25f, 11.5f)
                    verticalLineTo(14.0f)
                    curveTo(5.25f, 14.138f, 5.362f, 14.25f, 5.5f, 14.25f)
                    horizontalLineTo(10.5f)
                    curveTo(10.638f, 14.25f, 10.75f, 14.138f, 10.75f, 14.0f)
                    verticalLineTo(11.5f)
                    curveTo(10.75f, 11.362f, 10.638f, 11.25f, 10.5f, 11.25f)
                    horizontalLineTo(5.5f)
                    close()
                    // This closed outline alternates short straight lines with curves. Each curved
                    // tooth tip spans about 0.6 to 1.3 units, and the whole outline winds
                    // clockwise around a centre near (3.784, 4.2).
                    moveTo(3.15f, 0.843f)
                    curveTo(3.351f, 0.232f, 4.216f, 0.232f, 4.417f, 0.843f)
                    lineTo(4.609f, 1.427f)
                    curveTo(4.727f, 1.786f, 5.12f, 1.976f, 5.474f, 1.844f)
                    lineTo(6.051f, 1.63f)
                    curveTo(6.654f, 1.406f, 7.193f, 2.082f, 6.841f, 2.62f)
                    lineTo(6.504f, 3.134f)
                    curveTo(6.296f, 3.45f, 6.393f, 3.876f, 6.718f, 4.071f)
                    lineTo(7.244f, 4.388f)
                    curveTo(7.795f, 4.72f, 7.603f, 5.564f, 6.962f, 5.623f)
                    lineTo(6.35f, 5.68f)
                    curveTo(5.974f, 5.715f, 5.701f, 6.056f, 5.751f, 6.431f)
                    lineTo(5.832f, 7.04f)
                    curveTo(5.916f, 7.678f, 5.137f, 8.054f, 4.69f, 7.59f)
                    lineTo(4.264f, 7.147f)
                    curveTo(4.002f, 6.874f, 3.566f, 6.874f, 3.304f, 7.147f)
                    lineTo(2.877f, 7.59f)
                    curveTo(2.43f, 8.054f, 1.652f, 7.678f, 1.736f, 7.04f)
                    lineTo(1.816f, 6.431f)
                    curveTo(1.866f, 6.056f, 1.594f, 5.715f, 1.218f, 5.68f)
                    lineTo(0.605f, 5.623f)
                    curveTo(-0.035f, 5.563f, -0.227f, 4.72f, 0.324f, 4.388f)
                    lineTo(0.85f, 4.071f)
                    curveTo(1.175f, 3.876f, 1.272f, 3.45f, 1.064f, 3.134f)
                    lineTo(0.727f, 2.62f)
                    curveTo(0.375f, 2.082f, 0.913f, 1.406f, 1.516f, 1.63f)
                    lineTo(2.093f, 1.844f)
                    curveTo(2.447f, 1.976f, 2.841f, 1.786f, 2.959f, 1.427f)
                    lineTo(3.15f, 0.843f)
                    close()
                    // This is a circle of radius about 1.334 centred at (3.784, 4.248), built from
                    // four curves. It runs top, left, bottom, right, which is against the toothed
                    // outline's direction, so under nonzero fill it leaves a round hole in the
                    // middle.
                    moveTo(3.784f, 2.914f)
                    curveTo(3.048f, 2.914f, 2.45f, 3.512f, 2.45f, 4.248f)
                    curveTo(2.45f, 4.984f, 3.048f, 5.581f, 3.784f, 5.581f)
                    curveTo(4.52f, 5.581f, 5.117f, 4.984f, 5.117f, 4.248f)
                    curveTo(5.117f, 3.512f, 4.52f, 2.914f, 3.784f, 2.914f)
                    close()
                }
            }
        }
            .build()
        // The `!!` here follows an assignment just made from a non-null build() result, so the
        // stored value is returned.
        return _printerSettings!!
    }

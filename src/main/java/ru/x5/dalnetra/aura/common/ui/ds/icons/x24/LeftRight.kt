/*
 * Defines a 24 by 24 vector icon as an extension property and builds it lazily. The first read of
 * the getter assembles the ImageVector with the Compose Builder and stores it in a private
 * file-level variable, and later reads return that stored instance. The image is one filled path
 * with two closed outlines: a left-pointing arrow on the upper band and a right-pointing arrow on
 * the lower band.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.LeftRight: ImageVector
    get() {
        // A non-null cache means the vector was already built, so construction is skipped and the
        // same object is returned.
        if (_LeftRight != null) {
            return _LeftRight!!
        }
        // The viewport matches the default 24 dp size, so one path unit maps to one dp at the
        // default scale.
        _LeftRight = Builder(name = "Medium.LeftRight", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is solid opaque black with no stroke, so the stroke settings have no
            // visible effect while stroke is null.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The upper arrow starts at the bar's right end (x 19, y 8) and rounds the end cap
                // out to x 20. It runs left along y 6 to 7.414, climbs the upper barb to the tip
                // near x 4 at y 7, and returns by the lower barb and the bar's bottom edge.
                moveTo(19.0f, 8.001f)
                curveTo(19.552f, 8.001f, 20.0f, 7.553f, 20.0f, 7.001f)
                curveTo(20.0f, 6.449f, 19.552f, 6.001f, 19.0f, 6.001f)
                lineTo(7.414f, 6.001f)
                lineTo(9.707f, 3.708f)
                curveTo(10.098f, 3.318f, 10.098f, 2.685f, 9.707f, 2.294f)
                curveTo(9.317f, 1.904f, 8.683f, 1.904f, 8.293f, 2.294f)
                lineTo(4.293f, 6.294f)
                curveTo(3.902f, 6.685f, 3.902f, 7.318f, 4.293f, 7.708f)
                lineTo(8.293f, 11.708f)
                curveTo(8.683f, 12.099f, 9.317f, 12.099f, 9.707f, 11.708f)
                curveTo(10.098f, 11.318f, 10.098f, 10.685f, 9.707f, 10.294f)
                lineTo(7.414f, 8.001f)
                lineTo(19.0f, 8.001f)
                close()
                // The lower arrow mirrors the upper one, with a rounded left end at x 4, a bar
                // across y 16 to 18 up to x 16.586, and a head whose tip is near x 20 at y 17.
                moveTo(5.0f, 16.001f)
                curveTo(4.448f, 16.001f, 4.0f, 16.449f, 4.0f, 17.001f)
                curveTo(4.0f, 17.553f, 4.448f, 18.001f, 5.0f, 18.001f)
                horizontalLineTo(16.586f)
                lineTo(14.293f, 20.294f)
                curveTo(13.902f, 20.685f, 13.902f, 21.318f, 14.293f, 21.708f)
                curveTo(14.683f, 22.099f, 15.317f, 22.099f, 15.707f, 21.708f)
                lineTo(19.707f, 17.708f)
                curveTo(20.098f, 17.318f, 20.098f, 16.685f, 19.707f, 16.294f)
                lineTo(15.707f, 12.294f)
                curveTo(15.317f, 11.903f, 14.683f, 11.903f, 14.293f, 12.294f)
                curveTo(13.902f, 12.685f, 13.902f, 13.318f, 14.293f, 13.708f)
                lineTo(16.586f, 16.001f)
                lineTo(5.0f, 16.001f)
                close()
            }
        }
        .build()
        return _LeftRight!!
    }

/**
 * This stays null until the getter's first call stores the built vector here.
 */
private var _LeftRight: ImageVector? = null

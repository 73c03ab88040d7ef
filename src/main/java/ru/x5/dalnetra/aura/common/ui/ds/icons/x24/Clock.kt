/*
 * Supplies a 24 by 24 clock icon as an ImageVector that is built on the first read and then
 * returned from a file-private cache. The getter checks the cache; if it is empty, it builds one
 * filled path with the Compose vector builder, stores the result and returns it, so later reads
 * get that same instance. The path has two closed contours: a thick ring broken near the top-left,
 * and a bent hand inside it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon. It is null until the getter first finishes and is never reset afterwards.
 */
private var clockCache: ImageVector? = null

public val HaloIcons.X24.Clock: ImageVector
    get() {
        // A non-null cache returns at once, so the builder below runs only while the cache is
        // empty.
        clockCache?.let { return it }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size, and every coordinate below lies between 0 and 24.
        val x24Clock = ImageVector.Builder(
            name = "Medium.Clock",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill is opaque black and there is no stroke, so the stroke settings here have no
            // visible effect. The two contours do not overlap, so the even-odd rule fills each one
            // as drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Ring contour: it starts at the top (12, 2.001), drops 2 units to (12, 4.001),
                // then runs clockwise along a radius-8 arc around (12, 12) to (6.343, 6.344),
                // which makes the band 2 units thick.
                moveTo(12.0f, 2.001f)
                curveTo(11.448f, 2.001f, 11.0f, 2.449f, 11.0f, 3.001f)
                curveTo(11.0f, 3.554f, 11.448f, 4.001f, 12.0f, 4.001f)
                curveTo(13.851f, 4.001f, 15.644f, 4.643f, 17.075f, 5.817f)
                curveTo(18.506f, 6.991f, 19.485f, 8.625f, 19.846f, 10.441f)
                curveTo(20.207f, 12.256f, 19.928f, 14.14f, 19.055f, 15.772f)
                curveTo(18.183f, 17.405f, 16.771f, 18.684f, 15.061f, 19.392f)
                curveTo(13.351f, 20.101f, 11.449f, 20.194f, 9.678f, 19.657f)
                curveTo(7.907f, 19.119f, 6.377f, 17.985f, 5.348f, 16.446f)
                curveTo(4.32f, 14.907f, 3.857f, 13.059f, 4.039f, 11.217f)
                curveTo(4.22f, 9.375f, 5.034f, 7.653f, 6.343f, 6.344f)
                // These two curves round off the open end at the top-left. The radius-10 outer arc
                // then runs back anticlockwise to the start, leaving a gap between roughly the
                // 10:30 and 12 o'clock positions.
                curveTo(6.734f, 5.954f, 6.734f, 5.321f, 6.343f, 4.93f)
                curveTo(5.953f, 4.54f, 5.319f, 4.54f, 4.929f, 4.93f)
                curveTo(3.293f, 6.566f, 2.275f, 8.719f, 2.048f, 11.021f)
                curveTo(1.821f, 13.323f, 2.4f, 15.633f, 3.685f, 17.557f)
                curveTo(4.971f, 19.481f, 6.883f, 20.899f, 9.097f, 21.571f)
                curveTo(11.311f, 22.242f, 13.689f, 22.125f, 15.827f, 21.24f)
                curveTo(17.964f, 20.355f, 19.729f, 18.756f, 20.819f, 16.715f)
                curveTo(21.91f, 14.675f, 22.259f, 12.319f, 21.808f, 10.05f)
                curveTo(21.357f, 7.781f, 20.132f, 5.739f, 18.344f, 4.271f)
                curveTo(16.556f, 2.803f, 14.314f, 2.001f, 12.0f, 2.001f)
                close()
                // Hand contour: a chevron about 2 units thick that runs from near (10, 7) down to
                // (11.762, 11.946), bends at its point near (13.8, 12) and ends near (11, 15). It
                // sits in the ring's empty middle, so it fills solid.
                moveTo(10.832f, 6.945f)
                curveTo(10.526f, 6.486f, 9.905f, 6.362f, 9.445f, 6.668f)
                curveTo(8.986f, 6.974f, 8.862f, 7.595f, 9.168f, 8.055f)
                lineTo(11.762f, 11.946f)
                lineTo(10.219f, 13.875f)
                curveTo(9.874f, 14.307f, 9.944f, 14.936f, 10.375f, 15.281f)
                curveTo(10.807f, 15.626f, 11.436f, 15.556f, 11.781f, 15.125f)
                lineTo(13.781f, 12.625f)
                curveTo(14.053f, 12.285f, 14.074f, 11.808f, 13.832f, 11.445f)
                lineTo(10.832f, 6.945f)
                close()
            }
        }.build()

        // Stored before returning, so the next read takes the early return above.
        clockCache = x24Clock
        return x24Clock
    }

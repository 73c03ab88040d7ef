/*
 * Supplies a 24 by 24 dp vector icon as an extension property on HaloIcons.X24, built from one
 * filled path and kept in a file-private variable. The getter checks that variable first, and only
 * when it is null runs the ImageVector builder, stores the result and returns it, so later reads
 * return the same instance. The path has three closed subpaths drawn with the even-odd fill rule,
 * which turns the two inner outlines into transparent cut-outs inside the outer one.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Study: ImageVector
    get() {
        // A non-null value means an earlier read already built the vector, so it is returned
        // without building again.
        if (_Study != null) {
            return _Study!!
        }
        // Viewport and default size are both 24, so at default size each path unit is one dp; for
        // example, the start point (14.462, 3.511) sits 14.462 dp from the left edge.
        _Study = Builder(name = "Medium.Study", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Black solid fill with a null stroke, so the stroke width, cap, join and miter values
            // draw nothing here.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The outer silhouette runs from the top arc to the left point at x 1. It then
                // goes down the band that spans y 10 to 21 and up the right side to a short stem,
                // and returns to the start.
                moveTo(14.462f, 3.511f)
                curveTo(12.896f, 2.807f, 11.104f, 2.807f, 9.538f, 3.511f)
                lineTo(1.59f, 7.088f)
                curveTo(1.231f, 7.25f, 1.0f, 7.607f, 1.0f, 8.0f)
                curveTo(1.0f, 8.394f, 1.231f, 8.75f, 1.59f, 8.912f)
                lineTo(4.0f, 9.997f)
                verticalLineTo(16.5f)
                curveTo(4.0f, 17.999f, 5.166f, 19.151f, 6.603f, 19.869f)
                curveTo(8.086f, 20.611f, 10.028f, 21.0f, 12.0f, 21.0f)
                curveTo(13.972f, 21.0f, 15.913f, 20.611f, 17.397f, 19.869f)
                curveTo(18.834f, 19.151f, 20.0f, 17.999f, 20.0f, 16.5f)
                verticalLineTo(9.997f)
                lineTo(21.532f, 9.307f)
                // The stem leaves the outline at x 21.532 and drops to y 12.681, and the small
                // curves below round its tip, whose lowest points are at y 14.292.
                verticalLineTo(12.681f)
                lineTo(21.22f, 13.104f)
                curveTo(21.089f, 13.28f, 21.089f, 13.521f, 21.22f, 13.698f)
                lineTo(21.481f, 14.052f)
                curveTo(21.515f, 14.098f, 21.556f, 14.137f, 21.603f, 14.169f)
                lineTo(21.784f, 14.292f)
                curveTo(21.954f, 14.406f, 22.175f, 14.406f, 22.345f, 14.292f)
                lineTo(22.526f, 14.169f)
                curveTo(22.573f, 14.137f, 22.614f, 14.098f, 22.648f, 14.052f)
                lineTo(22.909f, 13.698f)
                curveTo(23.04f, 13.521f, 23.04f, 13.28f, 22.909f, 13.104f)
                lineTo(22.597f, 12.681f)
                verticalLineTo(8.803f)
                curveTo(22.847f, 8.616f, 23.0f, 8.32f, 23.0f, 8.0f)
                curveTo(23.0f, 7.607f, 22.769f, 7.25f, 22.41f, 7.088f)
                lineTo(14.462f, 3.511f)
                close()
                // This subpath lies inside the lower band of the outline, spanning x 6 to 18 and y
                // about 10.9 to 19. Even-odd fill makes it a hole and leaves a 2-unit rim on each
                // side (4 to 6 and 18 to 20).
                moveTo(6.0f, 16.5f)
                verticalLineTo(10.897f)
                lineTo(9.538f, 12.489f)
                curveTo(11.104f, 13.193f, 12.896f, 13.193f, 14.462f, 12.489f)
                lineTo(18.0f, 10.897f)
                verticalLineTo(16.5f)
                curveTo(18.0f, 16.858f, 17.691f, 17.486f, 16.503f, 18.08f)
                curveTo(15.361f, 18.652f, 13.741f, 19.0f, 12.0f, 19.0f)
                curveTo(10.259f, 19.0f, 8.64f, 18.652f, 7.497f, 18.08f)
                curveTo(6.309f, 17.486f, 6.0f, 16.858f, 6.0f, 16.5f)
                close()
                // The lens from x 4.437 to 19.563 sits inside the upper part and does not touch
                // the lower hole (at x 6 its lowest edge is near y 8.7, while the hole begins at
                // 10.897), so it is cut out separately.
                moveTo(10.358f, 5.335f)
                curveTo(11.402f, 4.865f, 12.598f, 4.865f, 13.642f, 5.335f)
                lineTo(19.563f, 8.0f)
                lineTo(13.642f, 10.665f)
                curveTo(12.598f, 11.134f, 11.402f, 11.134f, 10.358f, 10.665f)
                lineTo(4.437f, 8.0f)
                lineTo(10.358f, 5.335f)
                close()
            }
        }
        .build()
        // Reached only after the builder result was assigned above, so the value is non-null here.
        return _Study!!
    }

/**
 * Backing cache for the getter, null until the first read; the suppression silences the naming
 * warning raised by the underscore-prefixed name.
 */
@Suppress("ObjectPropertyName")
private var _Study: ImageVector? = null

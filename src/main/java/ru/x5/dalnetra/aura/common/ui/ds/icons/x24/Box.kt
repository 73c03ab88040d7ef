/*
 * Defines a 24 by 24 dp vector icon as an extension property on HaloIcons.X24. The icon is built
 * on first access and kept in a file-private nullable field. The getter checks that field, builds
 * an ImageVector with one black even-odd path when the field is empty, stores it, and returns the
 * stored value, so every later read gets the same instance. The path has four closed contours: an
 * outer six-sided outline with rounded corners, and three shapes inside it that the even-odd rule
 * cuts out as holes.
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

public val HaloIcons.X24.Box: ImageVector
    get() {
        // A non-null field means an earlier read already built the icon, so it is returned without
        // rebuilding the path.
        if (_Box != null) {
            return _Box!!
        }
        // The viewport equals the default size, so one path unit maps to one dp at default size;
        // for example, the point (12, 1.002) sits about 1 dp below the top centre.
        _Box = ImageVector.Builder(
            name = "Medium.Box",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values have no effect and
            // only the fill draws. EvenOdd leaves each inner contour unfilled because it lies
            // inside the outer one.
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
                // The outer contour runs clockwise from the top, spanning x 2 to 22 and y about 1
                // to 23.08. Cubic curves between the straight edges round its corners.
                moveTo(10.502f, 1.403f)
                curveTo(10.958f, 1.14f, 11.474f, 1.002f, 12.0f, 1.002f)
                curveTo(12.526f, 1.002f, 13.042f, 1.14f, 13.498f, 1.403f)
                lineTo(13.5f, 1.404f)
                lineTo(20.496f, 5.402f)
                lineTo(20.5f, 5.404f)
                curveTo(20.869f, 5.617f, 21.188f, 5.906f, 21.435f, 6.251f)
                curveTo(21.497f, 6.311f, 21.551f, 6.381f, 21.596f, 6.459f)
                curveTo(21.635f, 6.527f, 21.666f, 6.597f, 21.687f, 6.669f)
                curveTo(21.892f, 7.081f, 22f, 7.537f, 22f, 7.999f)
                // Near-zero segments such as 7.999 to 8 add no visible area; they only join the
                // curve ends to the straight side.
                verticalLineTo(8f)
                verticalLineTo(16f)
                verticalLineTo(16.001f)
                curveTo(22f, 16.527f, 21.861f, 17.044f, 21.597f, 17.499f)
                curveTo(21.334f, 17.955f, 20.956f, 18.333f, 20.5f, 18.596f)
                lineTo(20.496f, 18.598f)
                lineTo(13.5f, 22.596f)
                lineTo(13.498f, 22.597f)
                curveTo(13.181f, 22.78f, 12.834f, 22.903f, 12.475f, 22.96f)
                curveTo(12.334f, 23.037f, 12.172f, 23.08f, 12f, 23.08f)
                curveTo(11.828f, 23.08f, 11.666f, 23.037f, 11.525f, 22.96f)
                curveTo(11.166f, 22.903f, 10.819f, 22.78f, 10.502f, 22.597f)
                lineTo(10.5f, 22.596f)
                lineTo(3.504f, 18.598f)
                lineTo(3.5f, 18.596f)
                curveTo(3.044f, 18.333f, 2.666f, 17.955f, 2.403f, 17.499f)
                curveTo(2.139f, 17.044f, 2.001f, 16.527f, 2f, 16.001f)
                verticalLineTo(16f)
                verticalLineTo(8f)
                verticalLineTo(7.999f)
                curveTo(2f, 7.535f, 2.109f, 7.078f, 2.315f, 6.663f)
                curveTo(2.337f, 6.594f, 2.367f, 6.525f, 2.405f, 6.459f)
                curveTo(2.449f, 6.383f, 2.502f, 6.314f, 2.562f, 6.254f)
                curveTo(2.81f, 5.908f, 3.129f, 5.618f, 3.5f, 5.404f)
                lineTo(3.504f, 5.402f)
                lineTo(3.504f, 5.402f)
                lineTo(10.502f, 1.403f)
                close()
                // The first hole is the lower right face, from x 13 to 20, bounded above by the
                // slanted edge from (20, 8.538) to (13, 12.587) and below by the edge ending at
                // (13, 20.578).
                moveTo(13f, 20.578f)
                lineTo(19.5f, 16.864f)
                lineTo(19.502f, 16.863f)
                curveTo(19.653f, 16.776f, 19.778f, 16.65f, 19.866f, 16.499f)
                curveTo(19.954f, 16.347f, 20f, 16.174f, 20f, 15.999f)
                verticalLineTo(8.538f)
                lineTo(13f, 12.587f)
                verticalLineTo(20.578f)
                close()
                // The second hole mirrors the first across x = 12 and spans x 4 to 11.
                moveTo(11f, 12.587f)
                verticalLineTo(20.578f)
                lineTo(4.5f, 16.864f)
                lineTo(4.498f, 16.863f)
                curveTo(4.347f, 16.776f, 4.222f, 16.65f, 4.134f, 16.499f)
                curveTo(4.047f, 16.347f, 4f, 16.175f, 4f, 16f)
                verticalLineTo(8.537f)
                lineTo(11f, 12.587f)
                close()
                // The third hole is the top face, with corners near (12, 3), (18.961, 6.828), (12,
                // 10.855) and (5.039, 6.828). The bands between it and the side holes, which start
                // at y 12.587, stay filled.
                moveTo(12.504f, 3.138f)
                lineTo(18.961f, 6.828f)
                lineTo(12f, 10.855f)
                lineTo(5.039f, 6.828f)
                lineTo(11.496f, 3.138f)
                lineTo(11.496f, 3.138f)
                lineTo(11.5f, 3.136f)
                curveTo(11.652f, 3.048f, 11.825f, 3.002f, 12f, 3.002f)
                curveTo(12.175f, 3.002f, 12.348f, 3.048f, 12.5f, 3.136f)
                lineTo(12.5f, 3.136f)
                lineTo(12.504f, 3.138f)
                close()
            }
        }.build()
        // The field was assigned just above, so this assertion cannot fail here.
        return _Box!!
    }

/**
 * This cache is null until the first read of Box, and nothing in this file resets it.
 */
private var _Box: ImageVector? = null

/*
 * Defines a 24 by 24 dp vector icon as an extension property on HaloIcons.X24 and builds it lazily
 * on first read. The getter checks the file-private cache field, builds the ImageVector only while
 * that field is null, stores the result there and returns it. Later reads then get the same
 * instance back without rebuilding it. The image is a single black path filled with the even-odd
 * rule, made of one outer contour and three inner contours.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.BoxOpened: ImageVector
    get() {
        // A non-null cache means an earlier read already built the vector, so it is returned
        // without building again.
        if (_BoxOpened != null) {
            return _BoxOpened!!
        }
        // The viewport matches the default size, so one path unit maps to one dp. A point at (12,
        // 23) therefore sits 12 dp from the left and 23 dp from the top.
        _BoxOpened = Builder(name = "Medium.BoxOpened", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so only the fill is painted and the stroke width, cap, join and
            // miter values have no visible effect. With EvenOdd, any area enclosed by both the
            // outer contour and an inner one is left unfilled, so the three later contours render
            // as holes.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The outer contour spans x 2 to 22 and y 1.002 to 23, using short curves to round
                // each corner.
                moveTo(12.0f, 1.002f)
                curveTo(11.474f, 1.002f, 10.958f, 1.14f, 10.502f, 1.403f)
                lineTo(3.504f, 5.402f)
                lineTo(3.504f, 5.402f)
                lineTo(3.5f, 5.404f)
                curveTo(3.129f, 5.618f, 2.81f, 5.908f, 2.562f, 6.254f)
                curveTo(2.502f, 6.314f, 2.449f, 6.383f, 2.405f, 6.459f)
                curveTo(2.367f, 6.525f, 2.337f, 6.594f, 2.315f, 6.663f)
                curveTo(2.109f, 7.078f, 2.0f, 7.535f, 2.0f, 7.999f)
                verticalLineTo(8.0f)
                verticalLineTo(16.0f)
                verticalLineTo(16.001f)
                curveTo(2.001f, 16.527f, 2.139f, 17.044f, 2.403f, 17.499f)
                curveTo(2.666f, 17.955f, 3.044f, 18.333f, 3.5f, 18.596f)
                lineTo(3.504f, 18.598f)
                lineTo(10.5f, 22.596f)
                lineTo(10.502f, 22.597f)
                curveTo(10.936f, 22.847f, 11.424f, 22.984f, 11.924f, 22.997f)
                curveTo(11.949f, 22.999f, 11.974f, 23.0f, 12.0f, 23.0f)
                curveTo(12.026f, 23.0f, 12.051f, 22.999f, 12.076f, 22.997f)
                curveTo(12.576f, 22.984f, 13.064f, 22.847f, 13.498f, 22.597f)
                lineTo(13.5f, 22.596f)
                lineTo(20.496f, 18.598f)
                lineTo(20.5f, 18.596f)
                curveTo(20.956f, 18.333f, 21.334f, 17.955f, 21.597f, 17.499f)
                curveTo(21.861f, 17.044f, 22.0f, 16.527f, 22.0f, 16.001f)
                verticalLineTo(16.0f)
                verticalLineTo(8.0f)
                verticalLineTo(7.999f)
                curveTo(22.0f, 7.537f, 21.892f, 7.081f, 21.687f, 6.669f)
                curveTo(21.666f, 6.597f, 21.635f, 6.527f, 21.596f, 6.459f)
                curveTo(21.551f, 6.381f, 21.497f, 6.311f, 21.435f, 6.251f)
                curveTo(21.188f, 5.906f, 20.869f, 5.617f, 20.5f, 5.404f)
                lineTo(20.496f, 5.402f)
                lineTo(13.5f, 1.404f)
                lineTo(13.498f, 1.403f)
                curveTo(13.042f, 1.14f, 12.526f, 1.002f, 12.0f, 1.002f)
                close()
                // This is the first inner contour, covering x 13 to 20 and y 8.538 to about
                // 20.578. It cuts a hole on the right side.
                moveTo(19.5f, 16.864f)
                lineTo(13.0f, 20.578f)
                verticalLineTo(12.587f)
                lineTo(20.0f, 8.538f)
                verticalLineTo(15.999f)
                curveTo(20.0f, 16.174f, 19.954f, 16.347f, 19.866f, 16.499f)
                curveTo(19.778f, 16.65f, 19.653f, 16.776f, 19.502f, 16.863f)
                lineTo(19.5f, 16.864f)
                close()
                // This is the mirrored hole on the left side, covering x 4 to 11 with the same top
                // and bottom y values as the right one.
                moveTo(11.0f, 20.578f)
                verticalLineTo(12.587f)
                lineTo(4.0f, 8.537f)
                verticalLineTo(16.0f)
                curveTo(4.0f, 16.175f, 4.047f, 16.347f, 4.134f, 16.499f)
                curveTo(4.222f, 16.65f, 4.347f, 16.776f, 4.498f, 16.863f)
                lineTo(4.5f, 16.864f)
                lineTo(11.0f, 20.578f)
                close()
                // This is the third hole near the top, bounded by the points (5.039, 6.828),
                // (8.57, 8.87) and (15.451, 4.823) and a curve around y 3.
                moveTo(15.451f, 4.823f)
                lineTo(12.504f, 3.138f)
                lineTo(12.5f, 3.136f)
                lineTo(12.5f, 3.136f)
                curveTo(12.348f, 3.048f, 12.175f, 3.002f, 12.0f, 3.002f)
                curveTo(11.825f, 3.002f, 11.652f, 3.048f, 11.5f, 3.136f)
                lineTo(11.496f, 3.138f)
                lineTo(11.496f, 3.138f)
                lineTo(5.039f, 6.828f)
                lineTo(8.57f, 8.87f)
                lineTo(15.451f, 4.823f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds on this path.
        return _BoxOpened!!
    }

/**
 * The cache is file-private and starts as null, so the first read of BoxOpened triggers the build.
 */
private var _BoxOpened: ImageVector? = null

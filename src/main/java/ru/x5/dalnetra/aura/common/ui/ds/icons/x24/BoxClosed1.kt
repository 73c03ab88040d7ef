/*
 * Exposes a 24 by 24 vector icon on HaloIcons.X24 and builds it lazily. On the first read, the
 * getter builds an ImageVector from one opaque black path, stores it in a file-private variable
 * and returns it. Later reads return the stored instance. Under the even-odd rule, the path's
 * outer contour is filled and its four inner contours are left as holes.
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

/**
 * The getter returns the cache when it is set; otherwise it builds the vector, then stores it and
 * returns it.
 */
public val HaloIcons.X24.BoxClosed1: ImageVector
    get() {
        // The non-null assertion is needed because Kotlin cannot smart-cast a mutable top-level
        // property.
        if (boxClosed1 != null) {
            return boxClosed1!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size; for
        // example, x = 12 lies 12 dp from the left edge, which is the horizontal center.
        boxClosed1 = Builder(name = "Medium.BoxClosed1", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so the width, cap, join and miter values draw nothing. With EvenOdd
            // filling, a point inside the outer contour and one inner contour crosses two edges,
            // so it stays unfilled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The outer contour runs from the top through the right edge at x = 22, the bottom
                // near y = 23 and the left edge at x = 2, with curves rounding each vertex.
                moveTo(10.502f, 1.403f)
                curveTo(10.958f, 1.14f, 11.474f, 1.002f, 12.0f, 1.002f)
                curveTo(12.526f, 1.002f, 13.042f, 1.14f, 13.498f, 1.403f)
                lineTo(13.5f, 1.404f)
                lineTo(20.496f, 5.402f)
                lineTo(20.5f, 5.404f)
                curveTo(20.956f, 5.667f, 21.334f, 6.045f, 21.597f, 6.501f)
                curveTo(21.861f, 6.956f, 22.0f, 7.473f, 22.0f, 7.999f)
                verticalLineTo(8.0f)
                verticalLineTo(16.0f)
                verticalLineTo(16.001f)
                curveTo(22.0f, 16.527f, 21.861f, 17.044f, 21.597f, 17.499f)
                curveTo(21.334f, 17.955f, 20.956f, 18.333f, 20.5f, 18.596f)
                lineTo(20.496f, 18.598f)
                lineTo(13.5f, 22.596f)
                lineTo(13.498f, 22.597f)
                curveTo(13.042f, 22.86f, 12.526f, 22.998f, 12.0f, 22.998f)
                curveTo(11.474f, 22.998f, 10.958f, 22.86f, 10.502f, 22.597f)
                lineTo(10.5f, 22.596f)
                lineTo(3.504f, 18.598f)
                lineTo(3.5f, 18.596f)
                curveTo(3.044f, 18.333f, 2.666f, 17.955f, 2.403f, 17.499f)
                curveTo(2.139f, 17.044f, 2.001f, 16.527f, 2.0f, 16.001f)
                verticalLineTo(16.0f)
                verticalLineTo(8.0f)
                verticalLineTo(7.999f)
                curveTo(2.001f, 7.473f, 2.139f, 6.956f, 2.403f, 6.501f)
                curveTo(2.666f, 6.045f, 3.044f, 5.667f, 3.5f, 5.404f)
                lineTo(3.504f, 5.402f)
                lineTo(3.504f, 5.402f)
                lineTo(10.502f, 1.403f)
                close()
                // This is the first hole, near the top center; each later moveTo opens another
                // hole.
                moveTo(12.0f, 3.002f)
                curveTo(11.825f, 3.002f, 11.652f, 3.048f, 11.5f, 3.136f)
                lineTo(11.496f, 3.138f)
                lineTo(11.496f, 3.138f)
                lineTo(4.896f, 6.91f)
                lineTo(7.486f, 8.348f)
                lineTo(14.451f, 4.251f)
                lineTo(12.504f, 3.138f)
                lineTo(12.5f, 3.136f)
                lineTo(12.5f, 3.136f)
                curveTo(12.348f, 3.048f, 12.175f, 3.002f, 12.0f, 3.002f)
                close()
                moveTo(16.452f, 5.394f)
                lineTo(9.514f, 9.475f)
                lineTo(12.0f, 10.856f)
                lineTo(19.104f, 6.91f)
                lineTo(16.452f, 5.394f)
                close()
                // This is the lower-left hole, spanning x 4 to 11 and y 8.7 to 20.578.
                moveTo(6.998f, 10.365f)
                curveTo(7.008f, 10.371f, 7.019f, 10.377f, 7.029f, 10.382f)
                lineTo(11.0f, 12.588f)
                verticalLineTo(20.578f)
                lineTo(4.5f, 16.864f)
                lineTo(4.498f, 16.863f)
                curveTo(4.347f, 16.776f, 4.222f, 16.65f, 4.134f, 16.499f)
                curveTo(4.047f, 16.347f, 4.0f, 16.175f, 4.0f, 16.0f)
                verticalLineTo(8.7f)
                lineTo(6.998f, 10.365f)
                close()
                // This is the lower-right hole, a mirror of the lower-left one about x = 12.
                moveTo(19.5f, 16.864f)
                lineTo(13.0f, 20.578f)
                verticalLineTo(12.588f)
                lineTo(20.0f, 8.7f)
                verticalLineTo(15.999f)
                curveTo(20.0f, 16.174f, 19.954f, 16.347f, 19.866f, 16.499f)
                curveTo(19.778f, 16.65f, 19.653f, 16.776f, 19.502f, 16.863f)
                lineTo(19.5f, 16.864f)
                close()
            }
        }
        .build()
        // The cache was assigned just above, so the assertion holds here.
        return boxClosed1!!
    }

/**
 * The cache is null until the first read and is only ever assigned a built vector.
 */
private var boxClosed1: ImageVector? = null

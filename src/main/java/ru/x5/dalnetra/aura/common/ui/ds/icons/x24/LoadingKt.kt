/*
 * Supplies a 24 by 24 loading icon as an extension property on HaloIcons.X24, built on first read
 * and cached in a private file-level variable. It draws one filled band: a three-quarter ring 2
 * units wide around (12, 12.001), open over the top-left quarter, with round ends.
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

/**
 * Cached icon; it stays null until the first read of Loading.
 */
private var _Loading: ImageVector? = null

val HaloIcons.X24.Loading: ImageVector
    get() {
        if (_Loading != null) {
            return _Loading!!
        }
        _Loading = Builder(
            name = "Medium.Loading",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd,
            ) {
                // Starts at (11, 3.001), the middle of the top end cap, then a radius 1 quarter
                // curve reaches the outer circle at (12, 2.001).
                moveTo(11f, 3.001f)
                curveTo(11f, 2.449f, 11.448f, 2.001f, 12f, 2.001f)
                // Outer edge, radius 10: eight cubic segments of 33.75 degrees each run clockwise
                // from the top through right and bottom to the left point (2, 12.001).
                curveTo(13.978f, 2.001f, 15.911f, 2.588f, 17.556f, 3.687f)
                curveTo(19.2f, 4.785f, 20.482f, 6.347f, 21.239f, 8.174f)
                curveTo(21.996f, 10.002f, 22.194f, 12.012f, 21.808f, 13.952f)
                curveTo(21.422f, 15.892f, 20.47f, 17.674f, 19.071f, 19.072f)
                curveTo(17.673f, 20.471f, 15.891f, 21.423f, 13.951f, 21.809f)
                curveTo(12.011f, 22.195f, 10f, 21.997f, 8.173f, 21.24f)
                curveTo(6.346f, 20.483f, 4.784f, 19.201f, 3.685f, 17.557f)
                curveTo(2.587f, 15.912f, 2f, 13.979f, 2f, 12.001f)
                // Round cap at the left end: two quarter curves of radius 1 centred at (3, 12.001)
                // bring the path onto the inner circle.
                curveTo(2f, 11.449f, 2.448f, 11.001f, 3f, 11.001f)
                curveTo(3.552f, 11.001f, 4f, 11.449f, 4f, 12.001f)
                // Inner edge, radius 8, runs back counterclockwise in eight matching segments to
                // (12, 4.001); the last curve closes the top cap.
                curveTo(4f, 13.583f, 4.469f, 15.13f, 5.348f, 16.446f)
                curveTo(6.227f, 17.761f, 7.477f, 18.787f, 8.939f, 19.392f)
                curveTo(10.4f, 19.998f, 12.009f, 20.156f, 13.561f, 19.847f)
                curveTo(15.113f, 19.539f, 16.538f, 18.777f, 17.657f, 17.658f)
                curveTo(18.776f, 16.539f, 19.538f, 15.114f, 19.846f, 13.562f)
                curveTo(20.155f, 12.01f, 19.997f, 10.402f, 19.391f, 8.94f)
                curveTo(18.786f, 7.478f, 17.76f, 6.229f, 16.445f, 5.349f)
                curveTo(15.129f, 4.47f, 13.582f, 4.001f, 12f, 4.001f)
                curveTo(11.448f, 4.001f, 11f, 3.554f, 11f, 3.001f)
                close()
            }
        }
        .build()
        return _Loading!!
    }

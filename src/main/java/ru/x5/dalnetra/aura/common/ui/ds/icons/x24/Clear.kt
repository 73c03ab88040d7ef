/*
 * Provides another lazily cached 24 by 24 icon on HaloIcons.X24, where the first read builds a
 * black, even-odd filled ImageVector and later reads return the stored instance. Its outer contour
 * is a narrow slanted bar joined to a wider base. A second contour inside the base is left empty
 * by the even-odd rule, so the shape draws as an outline.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Clear: ImageVector
    get() {
        if (_Clear != null) {
            // The !! is needed because a mutable top-level property cannot be smart-cast after the
            // null check.
            return _Clear!!
        }
        _Clear = ImageVector.Builder(
            name = "Medium.Clear",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Stroke is null, so the width, cap, join and miter values have no visible effect and
            // only the fill draws.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour starts at the bar's top right, rounds its top end and runs down
                // its left edge. The edges (14.713, 1.738)→(12.125, 11.397) and (14.057,
                // 11.915)→(16.645, 2.255) share the direction (-2.588, 9.659) and lie 2.0 units
                // apart, so the bar is 2 units wide.
                moveTo(16.645f, 2.255f)
                curveTo(16.788f, 1.722f, 16.471f, 1.173f, 15.938f, 1.031f)
                curveTo(15.404f, 0.888f, 14.856f, 1.204f, 14.713f, 1.738f)
                lineTo(12.125f, 11.397f)
                lineTo(9.227f, 10.621f)
                curveTo(8.825f, 10.513f, 8.397f, 10.666f, 8.155f, 11.005f)
                // From here the contour goes around the base's lower-left corner, along its bottom
                // and up its right side before rejoining the bar at (14.057, 11.915).
                lineTo(3.186f, 17.956f)
                curveTo(2.996f, 18.223f, 2.948f, 18.566f, 3.059f, 18.875f)
                curveTo(3.169f, 19.184f, 3.424f, 19.419f, 3.741f, 19.503f)
                lineTo(6.639f, 20.28f)
                curveTo(7.005f, 20.378f, 7.395f, 20.261f, 7.646f, 19.978f)
                lineTo(8.27f, 19.274f)
                lineTo(8.314f, 20.021f)
                curveTo(8.34f, 20.451f, 8.638f, 20.816f, 9.054f, 20.927f)
                lineTo(17.264f, 23.127f)
                curveTo(17.581f, 23.212f, 17.919f, 23.136f, 18.17f, 22.924f)
                curveTo(18.42f, 22.712f, 18.55f, 22.391f, 18.518f, 22.064f)
                lineTo(17.691f, 13.56f)
                curveTo(17.651f, 13.146f, 17.357f, 12.799f, 16.955f, 12.691f)
                lineTo(14.057f, 11.915f)
                lineTo(16.645f, 2.255f)
                close()
                // Inner contour lies wholly inside the base. Its lower edge rises to two rounded
                // points, near (9, 16) and (14.5, 18.1), so the painted rim is thicker there.
                moveTo(9.379f, 12.732f)
                lineTo(5.653f, 17.945f)
                lineTo(6.56f, 18.188f)
                lineTo(8.375f, 16.141f)
                curveTo(8.643f, 15.838f, 9.067f, 15.727f, 9.45f, 15.859f)
                curveTo(9.832f, 15.991f, 10.097f, 16.341f, 10.121f, 16.745f)
                lineTo(10.268f, 19.182f)
                lineTo(13.302f, 19.995f)
                lineTo(13.443f, 18.942f)
                curveTo(13.516f, 18.395f, 14.019f, 18.01f, 14.567f, 18.083f)
                curveTo(15.114f, 18.157f, 15.498f, 18.66f, 15.425f, 19.207f)
                lineTo(15.25f, 20.517f)
                lineTo(16.388f, 20.822f)
                lineTo(15.767f, 14.444f)
                lineTo(9.379f, 12.732f)
                close()
            }
        }.build()
        return _Clear!!
    }

private var _Clear: ImageVector? = null

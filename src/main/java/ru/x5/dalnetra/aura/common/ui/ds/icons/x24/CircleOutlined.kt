/*
 * Defines a 24 by 24 vector icon as an extension property on HaloIcons.X24. The getter builds it
 * on first read, stores it in a private file-level variable and returns that same instance on
 * later reads. Its single black path holds two concentric circles filled with the even-odd rule,
 * so only the 2-unit band between them is painted.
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

public val HaloIcons.X24.CircleOutlined: ImageVector
    get() {
        if (_CircleOutlined != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level property after
            // a null check.
            return _CircleOutlined!!
        }
        // Viewport and default size are both 24, so one path unit is 1 dp at the default size.
        _CircleOutlined = ImageVector.Builder(
            name = "Medium.CircleOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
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
                // Inner circle, radius 8, centred at (12, 11.997); each quarter arc puts its
                // control points 4.418 = 8 × 0.5523 from its end points, the usual cubic
                // approximation of a circle.
                moveTo(12.0f, 19.997f)
                curveTo(16.418f, 19.997f, 20.0f, 16.415f, 20.0f, 11.997f)
                curveTo(20.0f, 7.578f, 16.418f, 3.996f, 12.0f, 3.996f)
                curveTo(7.582f, 3.996f, 4.0f, 7.578f, 4.0f, 11.997f)
                curveTo(4.0f, 16.415f, 7.582f, 19.997f, 12.0f, 19.997f)
                close()
                // Outer circle, radius 10 (control offset 5.523); under EvenOdd the area inside
                // both circles is crossed twice and stays unpainted.
                moveTo(22.0f, 11.997f)
                curveTo(22.0f, 17.519f, 17.523f, 21.997f, 12.0f, 21.997f)
                curveTo(6.477f, 21.997f, 2.0f, 17.519f, 2.0f, 11.997f)
                curveTo(2.0f, 6.474f, 6.477f, 1.996f, 12.0f, 1.996f)
                curveTo(17.523f, 1.996f, 22.0f, 6.474f, 22.0f, 11.997f)
                close()
            }
        }.build()
        return _CircleOutlined!!
    }

private var _CircleOutlined: ImageVector? = null

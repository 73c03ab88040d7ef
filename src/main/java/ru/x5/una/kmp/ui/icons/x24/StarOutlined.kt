/*
 * Builds the 24×24 outlined star icon as a Compose ImageVector on first read and returns the same
 * instance on every later read. The getter checks the file-private cache. Only when the cache is
 * empty does it run the builder with one even-odd path made of an outer star and a smaller inner
 * star, then it stores the result.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector. It stays null until StarOutlined is first read, and nothing here resets
 * it.
 */
private var _starOutlined: ImageVector? = null

public val UnaIcons.x24.StarOutlined: ImageVector
    get() {
        // On a cache hit the builder is skipped, so all callers share one ImageVector.
        if (_starOutlined != null) return _starOutlined!!
        // The viewport matches the 24dp default size, so one path unit equals one dp at default
        // size.
        _starOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.StarOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // EvenOdd hollows the star. The point (12, 12) lies inside both the outer and the
            // inner subpath, so a ray from it crosses two boundaries and it stays unfilled. A
            // point on the band between the two subpaths crosses only one boundary and is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer contour uses straight edges between the points, and a single cubic
                // curve rounds each point.
                moveTo(10.6379f, 2.56546f)
                curveTo(11.1740f, 1.40315f, 12.8260f, 1.40315f, 13.3621f, 2.56546f)
                lineTo(15.4950f, 7.18955f)
                lineTo(20.5518f, 7.78912f)
                curveTo(21.8229f, 7.93983f, 22.3334f, 9.51091f, 21.3937f, 10.3800f)
                lineTo(17.6550f, 13.8374f)
                lineTo(18.6474f, 18.8320f)
                curveTo(18.8969f, 20.0875f, 17.5604f, 21.0585f, 16.4435f, 20.4333f)
                lineTo(12.0000f, 17.9460f)
                lineTo(7.55647f, 20.4333f)
                curveTo(6.43955f, 21.0585f, 5.10311f, 20.0875f, 5.35257f, 18.8320f)
                lineTo(6.3450f, 13.8374f)
                lineTo(2.60632f, 10.3800f)
                curveTo(1.66657f, 9.51091f, 2.17705f, 7.93983f, 3.44814f, 7.78912f)
                lineTo(8.50501f, 7.18955f)
                lineTo(10.6379f, 2.56546f)
                close()
                // The inner contour starts at the top. Its sharp points sit inside the outer
                // rounded points, and its curved corners sit inside the outer sharp corners, so
                // the band between the contours forms the outline.
                moveTo(12.0000f, 4.38748f)
                lineTo(10.2039f, 8.28139f)
                curveTo(9.9854f, 8.7551f, 9.53647f, 9.08126f, 9.01843f, 9.14269f)
                lineTo(4.76008f, 9.64758f)
                lineTo(7.90838f, 12.5590f)
                curveTo(8.29139f, 12.9132f, 8.46286f, 13.4410f, 8.3612f, 13.9527f)
                lineTo(7.52548f, 18.1586f)
                lineTo(11.2673f, 16.0641f)
                curveTo(11.7225f, 15.8093f, 12.2774f, 15.8093f, 12.7326f, 16.0641f)
                lineTo(16.4745f, 18.1586f)
                lineTo(15.6388f, 13.9527f)
                curveTo(15.5371f, 13.4410f, 15.7086f, 12.9132f, 16.0916f, 12.5590f)
                lineTo(19.2399f, 9.64758f)
                lineTo(14.9815f, 9.14269f)
                curveTo(14.4635f, 9.08126f, 14.0146f, 8.7551f, 13.7961f, 8.28139f)
                lineTo(12.0000f, 4.38748f)
                close()
            }
        }.build()

        return _starOutlined!!
    }

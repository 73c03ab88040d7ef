/*
 * Defines a filled 24-by-24 vector icon on UnaIcons.x24, built on first read and cached in a
 * file-private field. A single black even-odd path holds nine closed subpaths: a disc of radius 5
 * centred at 12,12 and eight bars with rounded ends around it. Four of the bars follow the axes
 * and four follow the diagonals. No subpath overlaps another, so even-odd filling paints each of
 * them solid.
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

public val UnaIcons.x24.SunFilled: ImageVector
  get() {
    // Returns the cached vector, so the builder runs only while _sunFilled is null.
    if (_sunFilled != null) return _sunFilled!!
    _sunFilled = ImageVector.Builder(
      name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SunFilled",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // Opaque black fill with no stroke, so the stroke settings do not change the output.
      path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // Top bar, 2 wide (x 11 to 13) and spanning y 1 to 5. Each rounded end is two cubic
        // quarter curves of radius 1, and the control offset 0.55228 is the usual cubic
        // approximation of a quarter circle.
        moveTo(12f, 1f)
        curveTo(12.5523f, 1f, 13f, 1.44772f, 13f, 2f)
        verticalLineTo(4f)
        curveTo(13f, 4.55228f, 12.5523f, 5f, 12f, 5f)
        curveTo(11.4477f, 5f, 11f, 4.55228f, 11f, 4f)
        verticalLineTo(2f)
        curveTo(11f, 1.44772f, 11.4477f, 1f, 12f, 1f)
        close()
        // Disc drawn as four cubic quarters starting and ending at 17,12. For example, 14.7614 is
        // 12 plus 5 times 0.55228, which is the same quarter-circle ratio scaled to radius 5.
        moveTo(17f, 12f)
        curveTo(17f, 14.7614f, 14.7614f, 17f, 12f, 17f)
        curveTo(9.23858f, 17f, 7f, 14.7614f, 7f, 12f)
        curveTo(7f, 9.23858f, 9.23858f, 7f, 12f, 7f)
        curveTo(14.7614f, 7f, 17f, 9.23858f, 17f, 12f)
        close()
        // Bottom bar, mirroring the top one over y 19 to 23.
        moveTo(13f, 20f)
        curveTo(13f, 19.4477f, 12.5523f, 19f, 12f, 19f)
        curveTo(11.4477f, 19f, 11f, 19.4477f, 11f, 20f)
        verticalLineTo(22f)
        curveTo(11f, 22.5523f, 11.4477f, 23f, 12f, 23f)
        curveTo(12.5523f, 23f, 13f, 22.5523f, 13f, 22f)
        verticalLineTo(20f)
        close()
        // Lower-right diagonal bar. Its straight sides move equally in x and y (for example 18.36
        // to 16.95), which puts them on a 45-degree line, and its ends are rounded.
        moveTo(19.7782f, 19.7782f)
        curveTo(19.3876f, 20.1687f, 18.7545f, 20.1687f, 18.3639f, 19.7782f)
        lineTo(16.9497f, 18.3639f)
        curveTo(16.5592f, 17.9734f, 16.5592f, 17.3402f, 16.9497f, 16.9497f)
        curveTo(17.3402f, 16.5592f, 17.9734f, 16.5592f, 18.3639f, 16.9497f)
        lineTo(19.7782f, 18.3639f)
        curveTo(20.1687f, 18.7545f, 20.1687f, 19.3876f, 19.7782f, 19.7782f)
        close()
        // Upper-left diagonal bar, built the same way.
        moveTo(5.63603f, 7.05025f)
        curveTo(6.02656f, 7.44077f, 6.65972f, 7.44077f, 7.05025f, 7.05025f)
        curveTo(7.44077f, 6.65972f, 7.44077f, 6.02656f, 7.05025f, 5.63603f)
        lineTo(5.63603f, 4.22182f)
        curveTo(5.24551f, 3.8313f, 4.61234f, 3.8313f, 4.22182f, 4.22182f)
        curveTo(3.83129f, 4.61234f, 3.8313f, 5.24551f, 4.22182f, 5.63603f)
        lineTo(5.63603f, 7.05025f)
        close()
        // Right bar spanning x 19 to 23, centred on y 11.9999 rather than 12.
        moveTo(23f, 11.9999f)
        curveTo(23f, 12.5522f, 22.5523f, 12.9999f, 22f, 12.9999f)
        horizontalLineTo(20f)
        curveTo(19.4477f, 12.9999f, 19f, 12.5522f, 19f, 11.9999f)
        curveTo(19f, 11.4476f, 19.4477f, 10.9999f, 20f, 10.9999f)
        horizontalLineTo(22f)
        curveTo(22.5523f, 10.9999f, 23f, 11.4476f, 23f, 11.9999f)
        close()
        // Left bar spanning x 1 to 5, at the same height as the right one.
        moveTo(4f, 12.9999f)
        curveTo(4.55228f, 12.9999f, 5f, 12.5522f, 5f, 11.9999f)
        curveTo(5f, 11.4476f, 4.55228f, 10.9999f, 4f, 10.9999f)
        horizontalLineTo(2f)
        curveTo(1.44772f, 10.9999f, 1f, 11.4476f, 1f, 11.9999f)
        curveTo(1f, 12.5522f, 1.44772f, 12.9999f, 2f, 12.9999f)
        horizontalLineTo(4f)
        close()
        // Upper-right diagonal bar.
        moveTo(19.7782f, 4.22197f)
        curveTo(20.1687f, 4.61249f, 20.1687f, 5.24566f, 19.7782f, 5.63618f)
        lineTo(18.3639f, 7.0504f)
        curveTo(17.9734f, 7.44092f, 17.3402f, 7.44092f, 16.9497f, 7.0504f)
        curveTo(16.5592f, 6.65987f, 16.5592f, 6.02671f, 16.9497f, 5.63618f)
        lineTo(18.3639f, 4.22197f)
        curveTo(18.7545f, 3.83145f, 19.3876f, 3.83145f, 19.7782f, 4.22197f)
        close()
        // Lower-left diagonal bar, whose side lines end at 18.3641 and so sit 0.0002 lower than
        // the other bars' matching points.
        moveTo(7.05025f, 18.3641f)
        curveTo(7.44077f, 17.9736f, 7.44077f, 17.3404f, 7.05025f, 16.9499f)
        curveTo(6.65972f, 16.5594f, 6.02656f, 16.5594f, 5.63603f, 16.9499f)
        lineTo(4.22182f, 18.3641f)
        curveTo(3.8313f, 18.7546f, 3.8313f, 19.3878f, 4.22182f, 19.7783f)
        curveTo(4.61234f, 20.1688f, 5.24551f, 20.1688f, 5.63603f, 19.7783f)
        lineTo(7.05025f, 18.3641f)
        close()
      }
    }.build()
    return _sunFilled!!
  }

/**
 * Cache for the built vector, used only by the getter above.
 */
private var _sunFilled: ImageVector? = null

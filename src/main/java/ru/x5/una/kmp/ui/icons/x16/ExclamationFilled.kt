/*
 * Builds a 16 by 16 dp icon of a filled disk with an exclamation mark cut out of it on the first
 * read of the property. It keeps the result in a private variable, so later reads return the same
 * ImageVector. The viewport equals the default size, so one path unit is one dp.
 */
package ru.x5.una.kmp.ui.icons.x16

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
 * Null until the getter first builds the icon.
 */
private var _exclamationFilled: ImageVector? = null

public val UnaIcons.x16.ExclamationFilled: ImageVector
  get() {
    if (_exclamationFilled != null) {
      return _exclamationFilled!!
    }
    _exclamationFilled = ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ExclamationFilled",
        defaultWidth = 16.0.dp,
        defaultHeight = 16.0.dp,
        viewportWidth = 16.0f,
        viewportHeight = 16.0f,
      ).apply {
        // The path has three closed subpaths under EvenOdd fill. The bar and the dot lie inside
        // the disk, so each is covered twice and left unpainted. Only fill is drawn, because no
        // stroke brush is given.
        path(
          fill = SolidColor(Color(0xFF000000)),
          fillAlpha = 1.0f,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap,
          strokeLineJoin = DefaultStrokeLineJoin,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd,
        ) {
          // Disk of radius 7 about (8, 8), made of four cubic quarter arcs; the control offset
          // 3.866 is 7 × 0.5523, the usual factor for approximating a circle.
          moveTo(8.0f, 15.0f)
          curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
          curveTo(15.0f, 4.13401f, 11.866f, 1.0f, 8.0f, 1.0f)
          curveTo(4.13401f, 1.0f, 1.0f, 4.13401f, 1.0f, 8.0f)
          curveTo(1.0f, 11.866f, 4.13401f, 15.0f, 8.0f, 15.0f)
          close()
          // Bar 2 wide from y 4 to 9, with round ends of radius 1.
          moveTo(8.0f, 4.0f)
          curveTo(8.55228f, 4.0f, 9.0f, 4.44772f, 9.0f, 5.0f)
          verticalLineTo(8.0f)
          curveTo(9.0f, 8.55229f, 8.55228f, 9.0f, 8.0f, 9.0f)
          curveTo(7.44772f, 9.0f, 7.0f, 8.55229f, 7.0f, 8.0f)
          verticalLineTo(5.0f)
          curveTo(7.0f, 4.44772f, 7.44772f, 4.0f, 8.0f, 4.0f)
          close()
          moveTo(7.0f, 11.0f)
          curveTo(7.0f, 10.4477f, 7.44772f, 10.0f, 8.0f, 10.0f)
          curveTo(8.55229f, 10.0f, 9.0f, 10.4477f, 9.0f, 11.0f)
          curveTo(9.0f, 11.5523f, 8.55228f, 12.0f, 8.0f, 12.0f)
          curveTo(7.44771f, 12.0f, 7.0f, 11.5523f, 7.0f, 11.0f)
          close()
        }
      }.build()

    return _exclamationFilled!!
  }

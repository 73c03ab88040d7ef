/*
 * Builds a 16 by 16 dp outlined exclamation icon, a ring with a bar and a dot inside it, on the
 * first read of the property. It caches the result in a private variable, so every later read
 * returns the same ImageVector. Path units match dp one to one.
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
private var _exclamationStroke: ImageVector? = null

public val UnaIcons.x16.ExclamationStroke: ImageVector
  get() {
    if (_exclamationStroke != null) {
      return _exclamationStroke!!
    }
    _exclamationStroke = ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ExclamationStroke",
        defaultWidth = 16.0.dp,
        defaultHeight = 16.0.dp,
        viewportWidth = 16.0f,
        viewportHeight = 16.0f,
      ).apply {
        // There are four closed subpaths under EvenOdd fill. The inner disk lies inside both
        // circles, so it is covered twice and left empty. The bar and the dot lie inside three
        // subpaths each, so they are painted.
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
          // Inner circle of radius 5.5 about (8, 8); together with the outer circle of radius 7 it
          // leaves a ring 1.5 wide.
          moveTo(8.00003f, 13.5f)
          curveTo(11.0376f, 13.5f, 13.5f, 11.0376f, 13.5f, 8.0f)
          curveTo(13.5f, 4.96243f, 11.0376f, 2.5f, 8.00003f, 2.5f)
          curveTo(4.96246f, 2.5f, 2.50003f, 4.96243f, 2.50003f, 8.0f)
          curveTo(2.50003f, 11.0376f, 4.96246f, 13.5f, 8.00003f, 13.5f)
          close()
          moveTo(8.00003f, 15.0f)
          curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
          curveTo(15.0f, 4.13401f, 11.866f, 1.0f, 8.00003f, 1.0f)
          curveTo(4.13404f, 1.0f, 1.00003f, 4.13401f, 1.00003f, 8.0f)
          curveTo(1.00003f, 11.866f, 4.13404f, 15.0f, 8.00003f, 15.0f)
          close()
          // Dot of radius 1 at (8, 11).
          moveTo(7.0f, 11.0f)
          curveTo(7.0f, 10.4477f, 7.44772f, 10.0f, 8.0f, 10.0f)
          curveTo(8.55229f, 10.0f, 9.0f, 10.4477f, 9.0f, 11.0f)
          curveTo(9.0f, 11.5523f, 8.55228f, 12.0f, 8.0f, 12.0f)
          curveTo(7.44771f, 12.0f, 7.0f, 11.5523f, 7.0f, 11.0f)
          close()
          // Bar 1.5 wide from y 5 to 8, with round ends of radius 0.75; it is traced in the
          // opposite direction to the filled icon's bar, which EvenOdd fill does not depend on.
          moveTo(8.75f, 5.0f)
          curveTo(8.75f, 4.58579f, 8.41421f, 4.25f, 8.0f, 4.25f)
          curveTo(7.58579f, 4.25f, 7.25f, 4.58579f, 7.25f, 5.0f)
          verticalLineTo(8.0f)
          curveTo(7.25f, 8.41421f, 7.58579f, 8.75f, 8.0f, 8.75f)
          curveTo(8.41421f, 8.75f, 8.75f, 8.41421f, 8.75f, 8.0f)
          verticalLineTo(5.0f)
          close()
        }
      }.build()

    return _exclamationStroke!!
  }

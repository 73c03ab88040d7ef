/*
 * Lazily builds and caches a 16 by 16 dp filled dot, exposed as UnaIcons.x16.DotL. The first read
 * stores the built vector in the private _dotL, and later reads reuse it.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

private var _dotL: ImageVector? = null

public val UnaIcons.x16.DotL: ImageVector
  get() {
    if (_dotL != null) {
      return _dotL!!
    }
    _dotL = ImageVector.Builder(
      name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DotL",
      defaultWidth = 16.dp,
      defaultHeight = 16.dp,
      viewportWidth = 16.0f,
      viewportHeight = 16.0f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineWidth = 0.0f,
        pathFillType = DefaultFillType,
      ) {
        // Draws a circle of radius 5 centred at (8, 8) as four cubic quarter arcs. Each control
        // point sits 2.76142 units from its arc end, about 0.5523 times the radius, which is the
        // usual cubic approximation of a circle.
        moveTo(3.0f, 8.0f)
        curveTo(3.0f, 5.23858f, 5.23858f, 3.0f, 8.0f, 3.0f)
        curveTo(10.7614f, 3.0f, 13.0f, 5.23858f, 13.0f, 8.0f)
        curveTo(13.0f, 10.7614f, 10.7614f, 13.0f, 8.0f, 13.0f)
        curveTo(5.23858f, 13.0f, 3.0f, 10.7614f, 3.0f, 8.0f)
        close()
      }
    }.build()

    return _dotL!!
  }

/*
 * Builds a 24-by-24 filled disc with a plus sign cut out of it, then caches the result. A private
 * nullable field holds the built icon, and the extension getter fills it on first use.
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

/**
 * If the field is already set, the getter returns it. Otherwise it builds the icon, stores it, and
 * returns the stored value.
 */
val HaloIcons.X24.PlusCircled: ImageVector
    get() {
      if (_PlusCircled != null) {
        return _PlusCircled!!
      }
      _PlusCircled = ImageVector.Builder(
            name = "Medium.PlusCircled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
            ) {
          // This draws a circle of radius 10 centred at (12, 12.001) using four cubic curves. Each
          // curve's control points sit 5.523 units out from its end points, which is about 0.5523
          // times the radius. That ratio is the usual one for approximating a quarter circle with
          // a Bezier curve.
          moveTo(22.0f, 12.001f)
          curveTo(22.0f, 17.524f, 17.523f, 22.001f, 12.0f, 22.001f)
          curveTo(6.477f, 22.001f, 2.0f, 17.524f, 2.0f, 12.001f)
          curveTo(2.0f, 6.478f, 6.477f, 2.001f, 12.0f, 2.001f)
          curveTo(17.523f, 2.001f, 22.0f, 6.478f, 22.0f, 12.001f)
          close()
          // The plus has arms 2 units wide (for example, y from 11 to 13) that run from 6 to 18.
          // Each arm tip is rounded with radius 1. This contour lies inside the circle, so the
          // even-odd rule leaves it unpainted.
          moveTo(12.0f, 6.0f)
          curveTo(12.552f, 6.0f, 13.0f, 6.448f, 13.0f, 7.0f)
          verticalLineTo(11.0f)
          horizontalLineTo(17.0f)
          curveTo(17.552f, 11.0f, 18.0f, 11.448f, 18.0f, 12.0f)
          curveTo(18.0f, 12.552f, 17.552f, 13.0f, 17.0f, 13.0f)
          horizontalLineTo(13.0f)
          verticalLineTo(17.0f)
          curveTo(13.0f, 17.552f, 12.552f, 18.0f, 12.0f, 18.0f)
          curveTo(11.448f, 18.0f, 11.0f, 17.552f, 11.0f, 17.0f)
          verticalLineTo(13.0f)
          horizontalLineTo(7.0f)
          curveTo(6.448f, 13.0f, 6.0f, 12.552f, 6.0f, 12.0f)
          curveTo(6.0f, 11.448f, 6.448f, 11.0f, 7.0f, 11.0f)
          horizontalLineTo(11.0f)
          verticalLineTo(7.0f)
          curveTo(11.0f, 6.448f, 11.448f, 6.0f, 12.0f, 6.0f)
          close()
        }
      }
      .build()

      return _PlusCircled!!
    }

private var _PlusCircled: ImageVector? = null

/*
 * Defines a 24 dp arrow icon as a single vector path, built on the first read of the UnaIcons.x24
 * extension property and then served from a file-private cache. The getter returns the cached
 * ImageVector if one exists; otherwise it runs ImageVector.Builder with a 24 by 24 viewport,
 * stores the result and returns it. At the default size one path unit equals one dp. A preview
 * composable renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the first read of CornerUpRight. After that, every read returns this same instance.
 */
private var _cornerUpRight: ImageVector? = null

public val UnaIcons.x24.CornerUpRight: ImageVector
  get() {
    // Later reads take this branch and skip rebuilding the path.
    if (_cornerUpRight != null) {
      return _cornerUpRight!!
    }
    _cornerUpRight = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerUpRight", defaultWidth =
        24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // The path is filled black with the even-odd rule and has no stroke. Material Icon tints the
      // vector, so this fill decides only the shape.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd) {
        // The outline starts on the upper edge of the arrowhead. The head points right with its
        // tip at (21, 9), and the shaft runs between y 8 and y 10.
        moveTo(14.2929f, 3.29289f)
        curveTo(14.6834f, 2.90237f, 15.3166f, 2.90237f, 15.7071f, 3.29289f)
        lineTo(20.7071f, 8.29289f)
        curveTo(20.8946f, 8.48043f, 21.0f, 8.73478f, 21.0f, 9.0f)
        curveTo(21.0f, 9.26522f, 20.8946f, 9.51957f, 20.7071f, 9.70711f)
        lineTo(15.7071f, 14.7071f)
        curveTo(15.3166f, 15.0976f, 14.6834f, 15.0976f, 14.2929f, 14.7071f)
        curveTo(13.9024f, 14.3166f, 13.9024f, 13.6834f, 14.2929f, 13.2929f)
        // Inner return from the head onto the lower side of the shaft at y 10.
        lineTo(17.5858f, 10.0f)
        horizontalLineTo(8.0f)
        // A rounded corner turns the shaft into a vertical stem between x 3 and x 5, which ends in
        // a round cap at y 21.
        curveTo(6.34315f, 10.0f, 5.0f, 11.3431f, 5.0f, 13.0f)
        lineTo(5.0f, 20.0f)
        curveTo(5.0f, 20.5523f, 4.55229f, 21.0f, 4.0f, 21.0f)
        curveTo(3.44772f, 21.0f, 3.0f, 20.5523f, 3.0f, 20.0f)
        lineTo(3.0f, 13.0f)
        curveTo(3.0f, 10.2386f, 5.23858f, 8.0f, 8.0f, 8.0f)
        horizontalLineTo(17.5858f)
        lineTo(14.2929f, 4.70711f)
        curveTo(13.9024f, 4.31658f, 13.9024f, 3.68342f, 14.2929f, 3.29289f)
        close()
      }
    }
    .build()
    // The assignment above has just run, so the cached value is non-null here.
    return _cornerUpRight!!
  }

/**
 * Design-time preview only. A null contentDescription marks the icon as decorative for
 * accessibility.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.CornerUpRight, contentDescription = null)
    }
}

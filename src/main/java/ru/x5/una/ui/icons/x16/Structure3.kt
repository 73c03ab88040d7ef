/*
 * Supplies a 16 by 16 dp icon of three ring-shaped nodes joined by a connector, as a lazily built
 * ImageVector extension property on UnaIcons.x16. The getter returns the file-private _structure3
 * cache when it is set. Otherwise it builds one black path, stores it and returns it. IconPreview
 * shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x16.Structure3: ImageVector
  get() {
    // Once built, the same vector is returned on every read instead of being rebuilt.
    if (_structure3 != null) {
      return _structure3!!
    }
    _structure3 = ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Structure3",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).apply {
      // EvenOdd turns the three inner circles below into holes. A point at (4, 4) lies inside both
      // the outer outline and the inner circle, so it crosses an even number of boundaries and
      // stays unfilled.
      path(
          fill = SolidColor(Color(0xFF000000)),
          pathFillType = PathFillType.EvenOdd
      ) {
        // Outer outline: a node of radius 2.75 around (4, 4), a vertical stem between x 7.25 and
        // 8.75 down to a node around (4, 12), and a stub between y 7.25 and 8.75 out to a node
        // around (12, 8).
        moveTo(4.0f, 1.25f)
        curveTo(2.48122f, 1.25f, 1.25f, 2.48122f, 1.25f, 4.0f)
        curveTo(1.25f, 5.51878f, 2.48122f, 6.75f, 4.0f, 6.75f)
        curveTo(5.25878f, 6.75f, 6.32002f, 5.90425f, 6.64648f, 4.75f)
        horizontalLineTo(7.25f)
        verticalLineTo(6.0f)
        verticalLineTo(8.0f)
        verticalLineTo(10.0f)
        verticalLineTo(11.25f)
        horizontalLineTo(6.64648f)
        curveTo(6.32002f, 10.0957f, 5.25878f, 9.25f, 4.0f, 9.25f)
        curveTo(2.48122f, 9.25f, 1.25f, 10.4812f, 1.25f, 12.0f)
        curveTo(1.25f, 13.5188f, 2.48122f, 14.75f, 4.0f, 14.75f)
        curveTo(5.25878f, 14.75f, 6.32002f, 13.9043f, 6.64648f, 12.75f)
        horizontalLineTo(8.0f)
        curveTo(8.19891f, 12.75f, 8.38968f, 12.671f, 8.53033f, 12.5303f)
        curveTo(8.67098f, 12.3897f, 8.75f, 12.1989f, 8.75f, 12.0f)
        verticalLineTo(10.0f)
        verticalLineTo(8.75f)
        horizontalLineTo(9.35352f)
        curveTo(9.67998f, 9.90425f, 10.7412f, 10.75f, 12.0f, 10.75f)
        curveTo(13.5188f, 10.75f, 14.75f, 9.51878f, 14.75f, 8.0f)
        curveTo(14.75f, 6.48122f, 13.5188f, 5.25f, 12.0f, 5.25f)
        curveTo(10.7412f, 5.25f, 9.67998f, 6.09575f, 9.35352f, 7.25f)
        horizontalLineTo(8.75f)
        verticalLineTo(6.0f)
        verticalLineTo(4.0f)
        curveTo(8.75f, 3.58579f, 8.41421f, 3.25f, 8.0f, 3.25f)
        horizontalLineTo(6.64648f)
        curveTo(6.32002f, 2.09575f, 5.25878f, 1.25f, 4.0f, 1.25f)
        close()
        // Inner circle of radius 1.25 around (4, 4), drawn as four curves.
        moveTo(5.25f, 4.0f)
        curveTo(5.25f, 3.30964f, 4.69036f, 2.75f, 4.0f, 2.75f)
        curveTo(3.30964f, 2.75f, 2.75f, 3.30964f, 2.75f, 4.0f)
        curveTo(2.75f, 4.69036f, 3.30964f, 5.25f, 4.0f, 5.25f)
        curveTo(4.69036f, 5.25f, 5.25f, 4.69036f, 5.25f, 4.0f)
        close()
        // Inner circle of radius 1.25 around (4, 12).
        moveTo(4.0f, 10.75f)
        curveTo(4.69036f, 10.75f, 5.25f, 11.3096f, 5.25f, 12.0f)
        curveTo(5.25f, 12.6904f, 4.69036f, 13.25f, 4.0f, 13.25f)
        curveTo(3.30964f, 13.25f, 2.75f, 12.6904f, 2.75f, 12.0f)
        curveTo(2.75f, 11.3096f, 3.30964f, 10.75f, 4.0f, 10.75f)
        close()
        // Inner circle around (12, 8). With the outer radius of 2.75, each ring is 2.75 minus
        // 1.25, that is 1.5 wide, matching the stem width of 8.75 minus 7.25.
        moveTo(10.75f, 8.0f)
        curveTo(10.75f, 7.30964f, 11.3096f, 6.75f, 12.0f, 6.75f)
        curveTo(12.6904f, 6.75f, 13.25f, 7.30964f, 13.25f, 8.0f)
        curveTo(13.25f, 8.69036f, 12.6904f, 9.25f, 12.0f, 9.25f)
        curveTo(11.3096f, 9.25f, 10.75f, 8.69036f, 10.75f, 8.0f)
        close()
      }
    }.build()
    // _structure3 was assigned just above, so the assertion cannot fail on this path.
    return _structure3!!
  }
@Preview("Preview")
@Composable
private fun IconPreview() {
  UnaThemeV2 {
    Image(imageVector = UnaIcons.x16.Structure3, contentDescription = null)
  }
}

/**
 * Cache for Structure3; it is null until the getter is first read.
 */
private var _structure3: ImageVector? = null

/*
 * Defines a 24 dp icon made of separate segment-shaped hexagons, all in one even-odd filled vector
 * path. The shape is built on the first read of the UnaIcons.x24 extension property and then
 * served from a file-private cache. The getter returns the cached ImageVector when set; otherwise
 * it builds the path on a 24 by 24 viewport, stores the result and returns it. A preview
 * composable shows the icon inside UnaThemeV2.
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
 * Null until Counter2 is first read. After that, the same built vector is returned each time.
 */
private var _counter2: ImageVector? = null

public val UnaIcons.x24.Counter2: ImageVector
  get() {
    // Cached path: a built icon is never rebuilt.
    if (_counter2 != null) {
      return _counter2!!
    }
    _counter2 = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Counter2", defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // One black, stroke-free path holds every segment as its own closed subpath. Icon tinting
      // replaces the black colour.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd) {
        // Horizontal segments come first. Each is 6 units long and 2 tall with pointed ends. This
        // one spans x 3.5 to 9.5 and y 3 to 5, with its tips at y 4.
        moveTo(8.57693f, 3.0f)
        horizontalLineTo(4.42308f)
        lineTo(3.5f, 4.0f)
        lineTo(4.42308f, 5.0f)
        horizontalLineTo(8.57693f)
        lineTo(9.5f, 4.0f)
        lineTo(8.57693f, 3.0f)
        close()
        // Right-column top segment, spanning x 14.5 to 20.5 at y 3 to 5.
        moveTo(19.5769f, 3.0f)
        horizontalLineTo(15.4231f)
        lineTo(14.5f, 4.0f)
        lineTo(15.4231f, 5.0f)
        horizontalLineTo(19.5769f)
        lineTo(20.5f, 4.0f)
        lineTo(19.5769f, 3.0f)
        close()
        // Middle row at y 11 to 13. This one is traced clockwise from its upper-left corner, and
        // the left-column one follows.
        moveTo(15.4231f, 11.0f)
        horizontalLineTo(19.5769f)
        lineTo(20.5f, 12.0f)
        lineTo(19.5769f, 13.0f)
        horizontalLineTo(15.4231f)
        lineTo(14.5f, 12.0f)
        lineTo(15.4231f, 11.0f)
        close()
        moveTo(8.57693f, 11.0f)
        horizontalLineTo(4.42308f)
        lineTo(3.5f, 12.0f)
        lineTo(4.42308f, 13.0f)
        horizontalLineTo(8.57693f)
        lineTo(9.5f, 12.0f)
        lineTo(8.57693f, 11.0f)
        close()
        // Bottom row at y 19 to 21, right column first and then left.
        moveTo(15.4231f, 19.0f)
        horizontalLineTo(19.5769f)
        lineTo(20.5f, 20.0f)
        lineTo(19.5769f, 21.0f)
        horizontalLineTo(15.4231f)
        lineTo(14.5f, 20.0f)
        lineTo(15.4231f, 19.0f)
        close()
        moveTo(8.57693f, 19.0f)
        horizontalLineTo(4.42308f)
        lineTo(3.5f, 20.0f)
        lineTo(4.42308f, 21.0f)
        horizontalLineTo(8.57693f)
        lineTo(9.5f, 20.0f)
        lineTo(8.57693f, 19.0f)
        close()
        // Vertical segments follow. Each is 2 units wide and 7 tall with pointed ends, and this
        // one spans x 20 to 22 from y 4.5 to 11.5.
        moveTo(22.0f, 5.5f)
        lineTo(22.0f, 10.5f)
        lineTo(21.0f, 11.5f)
        lineTo(20.0f, 10.5f)
        lineTo(20.0f, 5.5f)
        lineTo(21.0f, 4.5f)
        lineTo(22.0f, 5.5f)
        close()
        // Upper segment at x 9 to 11, on the right side of the left column.
        moveTo(11.0f, 10.5f)
        lineTo(11.0f, 5.5f)
        lineTo(10.0f, 4.5f)
        lineTo(9.0f, 5.5f)
        lineTo(9.0f, 10.5f)
        lineTo(10.0f, 11.5f)
        lineTo(11.0f, 10.5f)
        close()
        // Upper segment at x 13 to 15, on the left side of the right column.
        moveTo(15.0f, 5.5f)
        lineTo(15.0f, 10.5f)
        lineTo(14.0f, 11.5f)
        lineTo(13.0f, 10.5f)
        lineTo(13.0f, 5.5f)
        lineTo(14.0f, 4.5f)
        lineTo(15.0f, 5.5f)
        close()
        // Upper segment at x 2 to 4, on the left side of the left column.
        moveTo(4.0f, 10.5f)
        lineTo(4.0f, 5.5f)
        lineTo(3.0f, 4.5f)
        lineTo(2.0f, 5.5f)
        lineTo(2.0f, 10.5f)
        lineTo(3.0f, 11.5f)
        lineTo(4.0f, 10.5f)
        close()
        // Lower segment at x 20 to 22, spanning y 12.5 to 19.5.
        moveTo(22.0f, 13.5f)
        lineTo(22.0f, 18.5f)
        lineTo(21.0f, 19.5f)
        lineTo(20.0f, 18.5f)
        lineTo(20.0f, 13.5f)
        lineTo(21.0f, 12.5f)
        lineTo(22.0f, 13.5f)
        close()
        // Lower segment at x 9 to 11. This is the last subpath in the icon.
        moveTo(11.0f, 18.5f)
        lineTo(11.0f, 13.5f)
        lineTo(10.0f, 12.5f)
        lineTo(9.0f, 13.5f)
        lineTo(9.0f, 18.5f)
        lineTo(10.0f, 19.5f)
        lineTo(11.0f, 18.5f)
        close()
      }
    }
    .build()
    // The assignment above has just run, so the cached value is non-null here.
    return _counter2!!
  }

/**
 * Design-time preview only. A null contentDescription marks the icon as decorative.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Counter2, contentDescription = null)
    }
}

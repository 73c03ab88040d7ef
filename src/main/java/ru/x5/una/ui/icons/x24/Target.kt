/*
 * Provides a 24 by 24 target icon as an ImageVector, built on the getter's first read and kept in
 * a private file-level field for every later read. One even-odd path draws a disk of radius about
 * 8 with four rounded ticks, cuts a radius-6 hole in it and fills a radius-2 centre dot. A preview
 * shows it tinted red inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.Target: ImageVector
  get() {
    // Once built, the cached instance is returned without rebuilding the path.
    if (_target != null) {
      return _target!!
    }
    _target = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Target", defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // EvenOdd works with the three nested subpaths. (12, 12) lies in all three, count 3, filled.
      // (12, 9) lies in the first two, count 2, empty. (12, 5) lies only in the first, count 1,
      // filled.
      path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
        // Outer shape: each tick runs to 1 unit from the viewport edge. The ticks are joined by
        // arcs of radius about 7.94, whose ends sit at 4.06189 and 19.9381.
        moveTo(12.0f, 1.0f)
        curveTo(12.5523f, 1.0f, 13.0f, 1.44772f, 13.0f, 2.0f)
        verticalLineTo(4.06189f)
        curveTo(16.6187f, 4.51314f, 19.4869f, 7.38128f, 19.9381f, 11.0f)
        horizontalLineTo(22.0f)
        curveTo(22.5523f, 11.0f, 23.0f, 11.4477f, 23.0f, 12.0f)
        curveTo(23.0f, 12.5523f, 22.5523f, 13.0f, 22.0f, 13.0f)
        horizontalLineTo(19.9381f)
        curveTo(19.4869f, 16.6187f, 16.6187f, 19.4869f, 13.0f, 19.9381f)
        verticalLineTo(22.0f)
        curveTo(13.0f, 22.5523f, 12.5523f, 23.0f, 12.0f, 23.0f)
        curveTo(11.4477f, 23.0f, 11.0f, 22.5523f, 11.0f, 22.0f)
        verticalLineTo(19.9381f)
        curveTo(7.38128f, 19.4869f, 4.51314f, 16.6187f, 4.06189f, 13.0f)
        horizontalLineTo(2.0f)
        curveTo(1.44772f, 13.0f, 1.0f, 12.5523f, 1.0f, 12.0f)
        curveTo(1.0f, 11.4477f, 1.44772f, 11.0f, 2.0f, 11.0f)
        horizontalLineTo(4.06189f)
        curveTo(4.51314f, 7.38128f, 7.38128f, 4.51314f, 11.0f, 4.06189f)
        verticalLineTo(2.0f)
        curveTo(11.0f, 1.44772f, 11.4477f, 1.0f, 12.0f, 1.0f)
        close()
        // Radius-6 circle that forms the hole inside the ring.
        moveTo(6.0f, 12.0f)
        curveTo(6.0f, 15.3137f, 8.68629f, 18.0f, 12.0f, 18.0f)
        curveTo(15.3137f, 18.0f, 18.0f, 15.3137f, 18.0f, 12.0f)
        curveTo(18.0f, 8.68629f, 15.3137f, 6.0f, 12.0f, 6.0f)
        curveTo(8.68629f, 6.0f, 6.0f, 8.68629f, 6.0f, 12.0f)
        close()
        // Radius-2 circle, filled again as the centre dot.
        moveTo(12.0f, 14.0f)
        curveTo(13.1046f, 14.0f, 14.0f, 13.1046f, 14.0f, 12.0f)
        curveTo(14.0f, 10.8954f, 13.1046f, 10.0f, 12.0f, 10.0f)
        curveTo(10.8954f, 10.0f, 10.0f, 10.8954f, 10.0f, 12.0f)
        curveTo(10.0f, 13.1046f, 10.8954f, 14.0f, 12.0f, 14.0f)
        close()
      }
    }
    .build()
    // The field was assigned just above, so it is not null here.
    return _target!!
  }

/**
 * Stays null until the getter's first read.
 */
private var _target: ImageVector? = null

// Предпросмотр изображения
@Preview(widthDp = 20, heightDp = 20, backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun IconPreview() {
  UnaThemeV2 {
    // The red tint replaces the black fill in the preview.
    Icon(UnaIcons.x24.Target, null, tint = Color.Red)
  }
}

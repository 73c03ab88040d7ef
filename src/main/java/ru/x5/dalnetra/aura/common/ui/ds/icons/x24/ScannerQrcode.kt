/*
 * Lazily builds and caches a 24 by 24 vector icon drawn as one black, even-odd filled path. The
 * path has four rounded corner brackets, three rounded squares with square holes, an L-shaped bar
 * and a small square. The first read of the property builds the image into a private file-level
 * field, and later reads return that same object.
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
 * Null until the getter first runs; after that it holds the built icon so the path commands are
 * not replayed.
 */
private var _scannerQrcode: ImageVector? = null

public val HaloIcons.X24.ScannerQrcode: ImageVector
  get() {
    // This is the fast path on every read after the first.
    if (_scannerQrcode != null) {
      return _scannerQrcode!!
    }
    // The 24f viewport equals the 24dp default size, so one path unit maps to 1dp at default size.
    _scannerQrcode = ImageVector.Builder(name = "Medium.ScannerQrcode", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // There is no stroke, so the stroke arguments draw nothing. EvenOdd is what turns the inner
      // squares into holes, because each one lies wholly inside an outer square.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
          PathFillType.EvenOdd) {
        // This is the top-left bracket, two units thick. An arc of radius 3 runs from (2,5) to
        // (5,2), the top arm reaches x=7 with a round end, and the path comes back along an inner
        // arc of radius 1 and down to y=7.
        moveTo(2.0f, 4.999f)
        curveTo(2.0f, 3.342f, 3.343f, 1.999f, 5.0f, 1.999f)
        horizontalLineTo(7.0f)
        curveTo(7.552f, 1.999f, 8.0f, 2.446f, 8.0f, 2.999f)
        curveTo(8.0f, 3.551f, 7.552f, 3.999f, 7.0f, 3.999f)
        horizontalLineTo(5.0f)
        curveTo(4.448f, 3.999f, 4.0f, 4.446f, 4.0f, 4.999f)
        verticalLineTo(6.999f)
        curveTo(4.0f, 7.551f, 3.552f, 7.999f, 3.0f, 7.999f)
        curveTo(2.448f, 7.999f, 2.0f, 7.551f, 2.0f, 6.999f)
        verticalLineTo(4.999f)
        close()
        // This mirrors the top-left bracket vertically, with arms ending at x=7 and y=17.
        moveTo(2.0f, 18.999f)
        curveTo(2.0f, 20.656f, 3.343f, 21.999f, 5.0f, 21.999f)
        horizontalLineTo(7.0f)
        curveTo(7.552f, 21.999f, 8.0f, 21.551f, 8.0f, 20.999f)
        curveTo(8.0f, 20.447f, 7.552f, 19.999f, 7.0f, 19.999f)
        horizontalLineTo(5.0f)
        curveTo(4.448f, 19.999f, 4.0f, 19.551f, 4.0f, 18.999f)
        verticalLineTo(16.999f)
        curveTo(4.0f, 16.447f, 3.552f, 15.999f, 3.0f, 15.999f)
        curveTo(2.448f, 15.999f, 2.0f, 16.447f, 2.0f, 16.999f)
        verticalLineTo(18.999f)
        close()
        // This mirrors the top-left bracket horizontally, with the outer arc centred near (19,5).
        moveTo(19.0f, 1.999f)
        curveTo(20.657f, 1.999f, 22.0f, 3.342f, 22.0f, 4.999f)
        verticalLineTo(6.999f)
        curveTo(22.0f, 7.551f, 21.552f, 7.999f, 21.0f, 7.999f)
        curveTo(20.448f, 7.999f, 20.0f, 7.551f, 20.0f, 6.999f)
        verticalLineTo(4.999f)
        curveTo(20.0f, 4.446f, 19.552f, 3.999f, 19.0f, 3.999f)
        horizontalLineTo(17.0f)
        curveTo(16.448f, 3.999f, 16.0f, 3.551f, 16.0f, 2.999f)
        curveTo(16.0f, 2.446f, 16.448f, 1.999f, 17.0f, 1.999f)
        horizontalLineTo(19.0f)
        close()
        // This is the bottom-right bracket, with both arms ending at x=17 and y=17.
        moveTo(22.0f, 18.999f)
        curveTo(22.0f, 20.656f, 20.657f, 21.999f, 19.0f, 21.999f)
        horizontalLineTo(17.0f)
        curveTo(16.448f, 21.999f, 16.0f, 21.551f, 16.0f, 20.999f)
        curveTo(16.0f, 20.447f, 16.448f, 19.999f, 17.0f, 19.999f)
        horizontalLineTo(19.0f)
        curveTo(19.552f, 19.999f, 20.0f, 19.551f, 20.0f, 18.999f)
        verticalLineTo(16.999f)
        curveTo(20.0f, 16.447f, 20.448f, 15.999f, 21.0f, 15.999f)
        curveTo(21.552f, 15.999f, 22.0f, 16.447f, 22.0f, 16.999f)
        verticalLineTo(18.999f)
        close()
        // The outer square spans 6 to 11.5 on both axes with corner radius 1. The 0.552 offsets
        // place cubic control points that approximate a quarter circle.
        moveTo(7.0f, 6.0f)
        curveTo(6.448f, 6.0f, 6.0f, 6.448f, 6.0f, 7.0f)
        verticalLineTo(10.5f)
        curveTo(6.0f, 11.052f, 6.448f, 11.5f, 7.0f, 11.5f)
        horizontalLineTo(10.5f)
        curveTo(11.052f, 11.5f, 11.5f, 11.052f, 11.5f, 10.5f)
        verticalLineTo(7.0f)
        curveTo(11.5f, 6.448f, 11.052f, 6.0f, 10.5f, 6.0f)
        horizontalLineTo(7.0f)
        close()
        // The inner 1.5 square spans 8 to 9.5. Even-odd leaves it unfilled, which gives a frame 2
        // units wide on each side (6 to 8 and 9.5 to 11.5).
        moveTo(8.0f, 9.5f)
        verticalLineTo(8.0f)
        horizontalLineTo(9.5f)
        verticalLineTo(9.5f)
        horizontalLineTo(8.0f)
        close()
        // This is the same framed square, shifted to x 12.5 to 18.
        moveTo(13.5f, 6.0f)
        curveTo(12.948f, 6.0f, 12.5f, 6.448f, 12.5f, 7.0f)
        verticalLineTo(10.5f)
        curveTo(12.5f, 11.052f, 12.948f, 11.5f, 13.5f, 11.5f)
        horizontalLineTo(17.0f)
        curveTo(17.552f, 11.5f, 18.0f, 11.052f, 18.0f, 10.5f)
        verticalLineTo(7.0f)
        curveTo(18.0f, 6.448f, 17.552f, 6.0f, 17.0f, 6.0f)
        horizontalLineTo(13.5f)
        close()
        moveTo(14.5f, 9.5f)
        verticalLineTo(8.0f)
        horizontalLineTo(16.0f)
        verticalLineTo(9.5f)
        horizontalLineTo(14.5f)
        close()
        // This is the same framed square, shifted to y 12.5 to 18.
        moveTo(7.0f, 12.5f)
        curveTo(6.448f, 12.5f, 6.0f, 12.948f, 6.0f, 13.5f)
        verticalLineTo(17.0f)
        curveTo(6.0f, 17.552f, 6.448f, 18.0f, 7.0f, 18.0f)
        horizontalLineTo(10.5f)
        curveTo(11.052f, 18.0f, 11.5f, 17.552f, 11.5f, 17.0f)
        verticalLineTo(13.5f)
        curveTo(11.5f, 12.948f, 11.052f, 12.5f, 10.5f, 12.5f)
        horizontalLineTo(7.0f)
        close()
        moveTo(8.0f, 16.0f)
        verticalLineTo(14.5f)
        horizontalLineTo(9.5f)
        verticalLineTo(16.0f)
        horizontalLineTo(8.0f)
        close()
        // The L-shape has a left bar at x 12.5 to 14.5 running down to y=18 and a top bar at y
        // 12.5 to 14.5 running across to x=18, both with rounded ends.
        moveTo(13.5f, 12.5f)
        curveTo(12.948f, 12.5f, 12.5f, 12.948f, 12.5f, 13.5f)
        verticalLineTo(17.0f)
        curveTo(12.5f, 17.552f, 12.948f, 18.0f, 13.5f, 18.0f)
        curveTo(14.052f, 18.0f, 14.5f, 17.552f, 14.5f, 17.0f)
        verticalLineTo(14.5f)
        horizontalLineTo(17.0f)
        curveTo(17.552f, 14.5f, 18.0f, 14.052f, 18.0f, 13.5f)
        curveTo(18.0f, 12.948f, 17.552f, 12.5f, 17.0f, 12.5f)
        horizontalLineTo(13.5f)
        close()
        // This square spans 15.5 to 18 and does not overlap the L-shape, so even-odd fills it
        // rather than cutting it out.
        moveTo(16.5f, 15.5f)
        curveTo(15.948f, 15.5f, 15.5f, 15.948f, 15.5f, 16.5f)
        verticalLineTo(17.0f)
        curveTo(15.5f, 17.552f, 15.948f, 18.0f, 16.5f, 18.0f)
        horizontalLineTo(17.0f)
        curveTo(17.552f, 18.0f, 18.0f, 17.552f, 18.0f, 17.0f)
        verticalLineTo(16.5f)
        curveTo(18.0f, 15.948f, 17.552f, 15.5f, 17.0f, 15.5f)
        horizontalLineTo(16.5f)
        close()
      }
    }
        .build()
    // The non-null assertion holds because the field was assigned just above.
    return _scannerQrcode!!
  }

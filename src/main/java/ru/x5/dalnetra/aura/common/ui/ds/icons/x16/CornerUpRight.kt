/*
 * Builds, on first read, a 16 by 16 dp icon as one filled black path: a stem rises from the lower
 * left, bends into a bar going right, and ends in an arrowhead pointing right. Like its sibling
 * icons, the HaloIcons.X16 extension getter builds the vector once while the private cache is
 * null, stores it, and afterwards returns the cached instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null before the first read, and afterwards the single instance handed out by the getter.
 */
private var _CornerUpRight: ImageVector? = null

public val HaloIcons.X16.CornerUpRight: ImageVector
  get() {
    // A cache hit returns here without rebuilding anything.
    if (_CornerUpRight != null) {
      return _CornerUpRight!!
    }
    // The viewport matches the default size, so at 16 dp one path unit equals one dp.
    _CornerUpRight = Builder(name = "Small.CornerUpRight", defaultWidth = 16.0.dp, defaultHeight =
        16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = DefaultFillType) {
        // The outline starts on the upper-left edge of the arrowhead at (9.014, 3.219); the head's
        // tip is rounded near x 13.0.
        moveTo(9.014f, 3.219f)
        curveTo(9.306f, 2.927f, 9.781f, 2.927f, 10.074f, 3.219f)
        lineTo(12.708f, 5.853f)
        curveTo(13.001f, 6.146f, 13.001f, 6.621f, 12.708f, 6.914f)
        lineTo(10.074f, 9.548f)
        curveTo(9.781f, 9.84f, 9.306f, 9.84f, 9.014f, 9.548f)
        curveTo(8.721f, 9.255f, 8.721f, 8.78f, 9.014f, 8.487f)
        // The bar spans y 5.634 to 7.134, which makes it 1.5 units thick, and the head begins at x
        // 10.367.
        lineTo(10.367f, 7.134f)
        horizontalLineTo(5.857f)
        curveTo(5.108f, 7.134f, 4.5f, 7.742f, 4.5f, 8.491f)
        // The stem's right edge runs down at x 4.5, and the rounded bottom end reaches y 12.927
        // before the path returns up the left edge at x 3.0.
        verticalLineTo(12.177f)
        curveTo(4.5f, 12.592f, 4.164f, 12.927f, 3.75f, 12.927f)
        curveTo(3.336f, 12.927f, 3.0f, 12.592f, 3.0f, 12.177f)
        verticalLineTo(8.491f)
        curveTo(3.0f, 6.913f, 4.28f, 5.634f, 5.857f, 5.634f)
        horizontalLineTo(10.367f)
        lineTo(9.014f, 4.28f)
        curveTo(8.721f, 3.987f, 8.721f, 3.512f, 9.014f, 3.219f)
        close()
      }
    }
    .build()
    // The non-null assertion holds because the assignment above always stores the built vector.
    return _CornerUpRight!!
  }

/*
 * Builds the 16-unit lock icon on first access and then returns the same ImageVector through a
 * file-level cache. One path is filled with the even-odd rule from four closed subpaths: the outer
 * outline of shackle and body, the body's inner outline, the shackle opening and the keyhole. How
 * deeply each subpath is nested decides whether it shows as a hole or as fill.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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
 * Null until the getter first runs; after that it holds the built icon and nothing resets it.
 */
private var lockpadCache: ImageVector? = null

public val HaloIcons.X16.Lockpad: ImageVector get() {
  lockpadCache?.let { return it }
  // Viewport and default size are both 16, so one path unit maps to one dp.
  return ImageVector.Builder(
    name = "Small.Lockpad",
    defaultWidth = 16.dp,
    defaultHeight = 16.dp,
    viewportWidth = 16f,
    viewportHeight = 16f
  ).apply {
    // Even-odd fill: the inner body outline and the shackle opening sit one level inside the outer
    // outline and become holes, while the keyhole sits inside the body hole and is filled again.
    path(
      fill = SolidColor(Color(0xFF000000)),
      stroke = null,
      strokeLineWidth = 0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.EvenOdd
    ) {
      // Внешний контур замка
      moveTo(8f, 0.25f)
      curveTo(7.005f, 0.25f, 6.052f, 0.645f, 5.348f, 1.348f)
      curveTo(4.645f, 2.052f, 4.25f, 3.005f, 4.25f, 4f)
      verticalLineTo(4f)
      verticalLineTo(5.354f)
      // Корпус замка
      curveTo(3.096f, 5.68f, 2.25f, 6.741f, 2.25f, 8f)
      verticalLineTo(13f)
      // Outer corners use radius 2.75 (5 - 2.25), and the inner body outline below uses 1.25 (5 -
      // 3.75), leaving a wall 1.5 units thick.
      curveTo(2.25f, 14.519f, 3.481f, 15.75f, 5f, 15.75f)
      horizontalLineTo(11f)
      curveTo(12.519f, 15.75f, 13.75f, 14.519f, 13.75f, 13f)
      verticalLineTo(8f)
      curveTo(13.75f, 6.741f, 12.904f, 5.68f, 11.75f, 5.354f)
      verticalLineTo(4f)
      curveTo(11.75f, 3.005f, 11.355f, 2.052f, 10.652f, 1.348f)
      curveTo(9.948f, 0.645f, 8.995f, 0.25f, 8f, 0.25f)
      close()

      // Внутренний контур корпуса
      moveTo(5f, 6.75f)
      horizontalLineTo(5.002f)
      horizontalLineTo(10.998f)
      horizontalLineTo(11f)
      curveTo(11.69f, 6.75f, 12.25f, 7.31f, 12.25f, 8f)
      verticalLineTo(13f)
      curveTo(12.25f, 13.69f, 11.69f, 14.25f, 11f, 14.25f)
      horizontalLineTo(5f)
      curveTo(4.31f, 14.25f, 3.75f, 13.69f, 3.75f, 13f)
      verticalLineTo(8f)
      curveTo(3.75f, 7.31f, 4.31f, 6.75f, 5f, 6.75f)
      close()

      // Внутренняя дуга (отверстие дужки)
      moveTo(10.25f, 4f)
      verticalLineTo(5.25f)
      horizontalLineTo(5.75f)
      verticalLineTo(4f)
      verticalLineTo(4f)
      // Half-circle of radius 2.25 around (8, 4), from x 5.75 to 10.25, which forms the top of the
      // shackle opening.
      curveTo(5.75f, 3.403f, 5.987f, 2.831f, 6.409f, 2.409f)
      curveTo(6.831f, 1.987f, 7.403f, 1.75f, 8f, 1.75f)
      curveTo(8.597f, 1.75f, 9.169f, 1.987f, 9.591f, 2.409f)
      curveTo(10.013f, 2.831f, 10.25f, 3.403f, 10.25f, 4f)
      close()

      // Замочная скважина
      moveTo(9f, 11f)
      // Keyhole: a capsule 2 units wide between x 7 and 9, running from y 9 to 12, with round ends
      // of radius 1.
      curveTo(9f, 11.552f, 8.552f, 12f, 8f, 12f)
      curveTo(7.448f, 12f, 7f, 11.552f, 7f, 11f)
      verticalLineTo(10f)
      curveTo(7f, 9.448f, 7.448f, 9f, 8f, 9f)
      curveTo(8.552f, 9f, 9f, 9.448f, 9f, 10f)
      verticalLineTo(11f)
      close()
    }
  }.build().also { lockpadCache = it }
}

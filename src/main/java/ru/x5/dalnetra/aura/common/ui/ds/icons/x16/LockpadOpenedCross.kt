/*
 * Builds the 16-unit open-lock icon with a cross on the body, creating it once and returning the
 * cached ImageVector on later accesses. A single even-odd path holds three closed subpaths: the
 * outer outline, the inner body outline and the cross. The cross lies inside the body hole, so the
 * even-odd rule fills it again.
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
 * Set by the first getter call and reused afterwards; nothing clears it.
 */
private var lockpadOpenedCrossCache: ImageVector? = null

public val HaloIcons.X16.LockpadOpenedCross: ImageVector get() {
  lockpadOpenedCrossCache?.let { return it }
  return ImageVector.Builder(
    name = "Small.LockpadOpenedCross",
    defaultWidth = 16.dp,
    defaultHeight = 16.dp,
    viewportWidth = 16f,
    viewportHeight = 16f
  ).apply {
    path(
      fill = SolidColor(Color(0xFF000000)),
      stroke = null,
      strokeLineWidth = 0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.EvenOdd
    ) {
      moveTo(8f, 0.25f)
      // The shackle runs left from the top and ends in a rounded cap near (6.5, 1.4) instead of
      // reaching the body, so only the right leg joins it.
      curveTo(7.342f, 0.25f, 6.695f, 0.423f, 6.125f, 0.752f)
      curveTo(5.766f, 0.96f, 5.643f, 1.418f, 5.85f, 1.777f)
      curveTo(6.058f, 2.136f, 6.516f, 2.259f, 6.875f, 2.051f)
      curveTo(7.217f, 1.854f, 7.605f, 1.75f, 8f, 1.75f)
      curveTo(8.395f, 1.75f, 8.783f, 1.854f, 9.125f, 2.051f)
      curveTo(9.467f, 2.249f, 9.751f, 2.533f, 9.949f, 2.875f)
      curveTo(10.146f, 3.217f, 10.25f, 3.605f, 10.25f, 4f)
      verticalLineTo(5.25f)
      // With no left leg, the body top is a straight edge at y 5.25 that runs into a rounded
      // corner of radius 2.75.
      horizontalLineTo(5f)
      curveTo(3.481f, 5.25f, 2.25f, 6.481f, 2.25f, 8f)
      verticalLineTo(13f)
      curveTo(2.25f, 14.519f, 3.481f, 15.75f, 5f, 15.75f)
      horizontalLineTo(11f)
      curveTo(12.519f, 15.75f, 13.75f, 14.519f, 13.75f, 13f)
      verticalLineTo(8f)
      // The right leg rises from the body's right shoulder at x 11.75 and arcs back over the top
      // to the start point.
      curveTo(13.75f, 6.741f, 12.904f, 5.68f, 11.75f, 5.354f)
      verticalLineTo(4f)
      curveTo(11.75f, 3.342f, 11.577f, 2.695f, 11.248f, 2.125f)
      curveTo(10.918f, 1.555f, 10.445f, 1.082f, 9.875f, 0.752f)
      curveTo(9.305f, 0.423f, 8.658f, 0.25f, 8f, 0.25f)
      close()
      // Same inner body outline as the closed lock, corner radius 1.25, leaving a wall 1.5 units
      // thick.
      moveTo(5f, 6.75f)
      horizontalLineTo(10.997f)
      horizontalLineTo(11f)
      lineTo(11.002f, 6.75f)
      curveTo(11.692f, 6.751f, 12.25f, 7.31f, 12.25f, 8f)
      verticalLineTo(13f)
      curveTo(12.25f, 13.69f, 11.69f, 14.25f, 11f, 14.25f)
      horizontalLineTo(5f)
      curveTo(4.31f, 14.25f, 3.75f, 13.69f, 3.75f, 13f)
      verticalLineTo(8f)
      curveTo(3.75f, 7.31f, 4.31f, 6.75f, 5f, 6.75f)
      close()
      // Cross: two diagonal bars 1.5 units wide meet at (8, 10.5) and have rounded ends. The notch
      // points at x 6.939 and 9.061 and at y 9.439 and 11.561 each sit 1.061 from the centre,
      // which is the half-width 0.75 times √2, measured along an axis across the diagonal bars.
      moveTo(6.53f, 7.97f)
      curveTo(6.237f, 7.677f, 5.763f, 7.677f, 5.47f, 7.97f)
      curveTo(5.177f, 8.263f, 5.177f, 8.737f, 5.47f, 9.03f)
      lineTo(6.939f, 10.5f)
      lineTo(5.47f, 11.97f)
      curveTo(5.177f, 12.262f, 5.177f, 12.737f, 5.47f, 13.03f)
      curveTo(5.763f, 13.323f, 6.237f, 13.323f, 6.53f, 13.03f)
      lineTo(8f, 11.561f)
      lineTo(9.47f, 13.03f)
      curveTo(9.763f, 13.323f, 10.237f, 13.323f, 10.53f, 13.03f)
      curveTo(10.823f, 12.738f, 10.823f, 12.263f, 10.53f, 11.97f)
      lineTo(9.061f, 10.5f)
      lineTo(10.53f, 9.03f)
      curveTo(10.823f, 8.737f, 10.823f, 8.263f, 10.53f, 7.97f)
      curveTo(10.237f, 7.677f, 9.763f, 7.677f, 9.47f, 7.97f)
      lineTo(8f, 9.439f)
      lineTo(6.53f, 7.97f)
      close()
    }
  }.build().also { lockpadOpenedCrossCache = it }
}

/*
 * Builds a 24 by 24 vector icon made of four separate L-shaped brackets, one in each quadrant.
 * Each bracket's rounded corner points toward the centre and its arms run out to the edges. The
 * extension getter builds the ImageVector on its first read and stores it in the private
 * file-level field, so later reads return that same instance. The preview function only draws the
 * result.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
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
 * Holds the built icon. It is null until the getter first runs, and nothing in this file resets
 * it.
 */
private var _frameDecrease: ImageVector? = null

val UnaIcons.x24.FrameDecrease: ImageVector
  get() {
    // Read into a local once so that the null check and the return use the same value.
    val currentValue = _frameDecrease
    if (currentValue != null) {
      return currentValue
    }

    // The viewport and the default size are both 24, so one path unit maps to one dp when the icon
    // is drawn at its default size.
    return ImageVector.Builder(
      name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FrameDecrease",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // The fill is opaque black and there is no stroke, so the stroke arguments have no visible
      // effect. The four outlines never overlap, so the even-odd rule fills each one solidly.
      path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // Top-left bracket: its corner arc runs from (7, 10) to (10, 7) around the point (10, 10),
        // the corner nearest the centre.
        moveTo(7.0f, 10.0f)
        // The control points lie 1.65685 from the end points. That is 3 × 0.55228, the usual cubic
        // approximation of a quarter circle, so the corner has a radius of 3.
        curveTo(8.65685f, 10.0f, 10.0f, 8.65685f, 10.0f, 7.0f)
        lineTo(10.0f, 3.0f)
        // These two curves round the arm's end into a semicircle of radius 1 (9.55228 − 9 =
        // 0.55228), so the arm is 2 units wide, from x = 8 to x = 10.
        curveTo(10.0f, 2.44772f, 9.55228f, 2.0f, 9.0f, 2.0f)
        curveTo(8.44771f, 2.0f, 8.0f, 2.44772f, 8.0f, 3.0f)
        lineTo(8.0f, 7.0f)
        curveTo(8.0f, 7.55228f, 7.55228f, 8.0f, 7.0f, 8.0f)
        lineTo(3.0f, 8.0f)
        curveTo(2.44772f, 8.0f, 2.0f, 8.44772f, 2.0f, 9.0f)
        curveTo(2.0f, 9.55229f, 2.44772f, 10.0f, 3.0f, 10.0f)
        lineTo(7.0f, 10.0f)
        close()
        // Bottom-right bracket, the top-left one mirrored through (12, 12): its corner arcs from
        // (17, 14) to (14, 17), and its arms end at y = 22 and x = 22.
        moveTo(17.0f, 14.0f)
        curveTo(15.3431f, 14.0f, 14.0f, 15.3431f, 14.0f, 17.0f)
        verticalLineTo(21.0f)
        curveTo(14.0f, 21.5523f, 14.4477f, 22.0f, 15.0f, 22.0f)
        curveTo(15.5523f, 22.0f, 16.0f, 21.5523f, 16.0f, 21.0f)
        verticalLineTo(17.0f)
        curveTo(16.0f, 16.4477f, 16.4477f, 16.0f, 17.0f, 16.0f)
        horizontalLineTo(21.0f)
        curveTo(21.5523f, 16.0f, 22.0f, 15.5523f, 22.0f, 15.0f)
        curveTo(22.0f, 14.4477f, 21.5523f, 14.0f, 21.0f, 14.0f)
        horizontalLineTo(17.0f)
        close()
        // Top-right bracket: its corner arcs from (16.9999, 10) to (13.9999, 7), and its arms end
        // near y = 2 and x = 22.
        moveTo(16.9999f, 10.0f)
        curveTo(15.343f, 10.0f, 13.9999f, 8.65685f, 13.9999f, 7.0f)
        verticalLineTo(3.0f)
        curveTo(13.9999f, 2.44772f, 14.4476f, 2.0f, 14.9999f, 2.0f)
        curveTo(15.5522f, 2.0f, 15.9999f, 2.44772f, 15.9999f, 3.0f)
        verticalLineTo(7.0f)
        curveTo(15.9999f, 7.55228f, 16.4476f, 8.0f, 16.9999f, 8.0f)
        lineTo(20.9999f, 8.0f)
        curveTo(21.5522f, 8.0f, 21.9999f, 8.44771f, 21.9999f, 9.0f)
        curveTo(21.9999f, 9.55228f, 21.5522f, 10.0f, 20.9999f, 10.0f)
        lineTo(16.9999f, 10.0f)
        close()
        // Bottom-left bracket: its corner arcs from (10, 17) to (7, 14), and its arms end at x = 2
        // and y = 22.
        moveTo(10.0f, 17.0f)
        curveTo(10.0f, 15.3431f, 8.65685f, 14.0f, 7.0f, 14.0f)
        horizontalLineTo(3.0f)
        curveTo(2.44772f, 14.0f, 2.0f, 14.4477f, 2.0f, 15.0f)
        curveTo(2.0f, 15.5523f, 2.44772f, 16.0f, 3.0f, 16.0f)
        horizontalLineTo(7.0f)
        curveTo(7.55228f, 16.0f, 8.0f, 16.4477f, 8.0f, 17.0f)
        lineTo(8.0f, 21.0f)
        curveTo(8.0f, 21.5523f, 8.44771f, 22.0f, 9.0f, 22.0f)
        curveTo(9.55228f, 22.0f, 10.0f, 21.5523f, 10.0f, 21.0f)
        lineTo(10.0f, 17.0f)
        close()
      }
    }.build().also { _frameDecrease = it }
  }

@Preview
@Composable
private fun IconPreview() {
  // Draws the icon inside the app theme for the IDE preview. The null content description marks it
  // as decorative for accessibility services.
  UnaThemeV2 {
    Image(imageVector = UnaIcons.x24.FrameDecrease, contentDescription = null)
  }
}

/*
 * Builds a 24 by 24 vector icon made of four separate L-shaped brackets placed at the icon's four
 * corners. Their rounded corners point outward and their arms run inward toward the middle. The
 * extension getter builds the ImageVector on its first read and keeps it in the private file-level
 * field, so later reads return that same instance. The preview function only draws the result.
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
 * Holds the built icon. It is null until the getter first runs, and nothing in this file clears
 * it.
 */
private var _frameFullScreen: ImageVector? = null

val UnaIcons.x24.FrameFullScreen: ImageVector
  get() {
    // Read into a local once so that the null check and the return see the same value.
    val currentValue = _frameFullScreen
    if (currentValue != null) {
      return currentValue
    }

    // The viewport and the default size are both 24, so one path unit equals one dp at the default
    // size.
    return ImageVector.Builder(
      name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FrameFullScreen",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // The fill is opaque black and there is no stroke, so the stroke settings draw nothing. The
      // four outlines are disjoint, so the even-odd rule fills each one solidly.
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
        // Top-left bracket: it starts near (5, 2) and arcs to (2, 5) around the icon's own corner,
        // and its arms reach in to y = 10 and x = 10.
        moveTo(5.0f, 2.00003f)
        // The control points sit 1.65685 from the end points (5 − 3.34315). That is 3 × 0.55228,
        // the standard cubic approximation of a quarter circle, so the corner has a radius of 3.
        curveTo(3.34315f, 2.00003f, 2.0f, 3.34318f, 2.0f, 5.00003f)
        verticalLineTo(9.00003f)
        // This curve and the next close the arm with a radius-1 semicircle (3.55229 − 3 ≈
        // 0.55228), so the arm is 2 units wide, from x = 2 to x = 4.
        curveTo(2.0f, 9.55232f, 2.44772f, 10.0f, 3.0f, 10.0f)
        curveTo(3.55229f, 10.0f, 4.0f, 9.55232f, 4.0f, 9.00003f)
        lineTo(4.0f, 5.00003f)
        curveTo(4.0f, 4.44775f, 4.44772f, 4.00003f, 5.0f, 4.00003f)
        lineTo(9.0f, 4.00003f)
        curveTo(9.55229f, 4.00003f, 10.0f, 3.55232f, 10.0f, 3.00003f)
        curveTo(10.0f, 2.44775f, 9.55228f, 2.00003f, 9.0f, 2.00003f)
        horizontalLineTo(5.0f)
        close()
        // Bottom-right bracket: its corner arcs around (22, 22) from (19, 22) to (22, 19), and its
        // arms reach in to y = 14 and x = 14.
        moveTo(19.0f, 22.0f)
        curveTo(20.6569f, 22.0f, 22.0f, 20.6569f, 22.0f, 19.0f)
        verticalLineTo(15.0f)
        curveTo(22.0f, 14.4477f, 21.5523f, 14.0f, 21.0f, 14.0f)
        curveTo(20.4477f, 14.0f, 20.0f, 14.4477f, 20.0f, 15.0f)
        verticalLineTo(19.0f)
        curveTo(20.0f, 19.5523f, 19.5523f, 20.0f, 19.0f, 20.0f)
        horizontalLineTo(15.0f)
        curveTo(14.4477f, 20.0f, 14.0f, 20.4477f, 14.0f, 21.0f)
        curveTo(14.0f, 21.5523f, 14.4477f, 22.0f, 15.0f, 22.0f)
        horizontalLineTo(19.0f)
        close()
        // Top-right bracket: its corner arcs around the icon's top-right corner, and its arms
        // reach in to about x = 14 and y = 10.
        moveTo(18.9999f, 2.00003f)
        curveTo(20.6567f, 2.00003f, 21.9999f, 3.34318f, 21.9999f, 5.00003f)
        verticalLineTo(9.00003f)
        curveTo(21.9999f, 9.55232f, 21.5522f, 10.0f, 20.9999f, 10.0f)
        curveTo(20.4476f, 10.0f, 19.9999f, 9.55232f, 19.9999f, 9.00003f)
        verticalLineTo(5.00003f)
        curveTo(19.9999f, 4.44775f, 19.5522f, 4.00003f, 18.9999f, 4.00003f)
        lineTo(14.9999f, 4.00003f)
        curveTo(14.4476f, 4.00003f, 13.9999f, 3.55231f, 13.9999f, 3.00003f)
        curveTo(13.9999f, 2.44775f, 14.4476f, 2.00003f, 14.9999f, 2.00003f)
        horizontalLineTo(18.9999f)
        close()
        // Bottom-left bracket: its corner arcs from (2, 19) to (5, 22), and its arms reach in to x
        // = 10 and y = 14.
        moveTo(2.0f, 19.0f)
        curveTo(2.0f, 20.6569f, 3.34315f, 22.0f, 5.0f, 22.0f)
        horizontalLineTo(9.0f)
        curveTo(9.55228f, 22.0f, 10.0f, 21.5523f, 10.0f, 21.0f)
        curveTo(10.0f, 20.4477f, 9.55228f, 20.0f, 9.0f, 20.0f)
        horizontalLineTo(5.0f)
        curveTo(4.44772f, 20.0f, 4.0f, 19.5523f, 4.0f, 19.0f)
        lineTo(4.0f, 15.0f)
        curveTo(4.0f, 14.4477f, 3.55228f, 14.0f, 3.0f, 14.0f)
        curveTo(2.44771f, 14.0f, 2.0f, 14.4477f, 2.0f, 15.0f)
        verticalLineTo(19.0f)
        close()
      }
    }.build().also { _frameFullScreen = it }
  }

@Preview
@Composable
private fun IconPreview() {
  // Shows the icon inside the app theme in the IDE preview. The null content description marks it
  // as decorative.
  UnaThemeV2 {
    Image(imageVector = UnaIcons.x24.FrameFullScreen, contentDescription = null)
  }
}

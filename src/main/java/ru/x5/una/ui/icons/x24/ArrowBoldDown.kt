/*
 * Builds a 24 by 24 bold down-arrow ImageVector on the first read of UnaIcons.x24.ArrowBoldDown
 * and caches it in a private file-level variable. Later reads return the cached instance. The
 * shape is a single closed path: a shaft from x 9 to 15 above a triangular head whose tip sits
 * near (12, 21.3). The preview draws the icon within UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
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

public val UnaIcons.x24.ArrowBoldDown: ImageVector
  get() {
    // Later reads return the cached vector without rebuilding it.
    if (_arrowBoldDown != null) {
      return _arrowBoldDown!!
    }
    _arrowBoldDown = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowBoldDown", defaultWidth
        = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
          PathFillType.EvenOdd) {
        // Starts at the shaft's top-right and runs around the outline, with radius-1 rounded
        // corners at each turn.
        moveTo(15.0f, 4.0f)
        curveTo(15.0f, 3.44772f, 14.5523f, 3.0f, 14.0f, 3.0f)
        horizontalLineTo(9.99997f)
        curveTo(9.44768f, 3.0f, 8.99997f, 3.44772f, 8.99997f, 4.0f)
        verticalLineTo(9.0f)
        curveTo(8.99997f, 9.55229f, 8.55225f, 10.0f, 7.99997f, 10.0f)
        lineTo(5.29462f, 10.0f)
        // The head's wide corners are rounded by curves that leave from (5.29, 10) and return to
        // (18.71, 10), rather than meeting at sharp points.
        curveTo(4.47901f, 10.0f, 4.00644f, 10.9238f, 4.48374f, 11.5852f)
        lineTo(11.1891f, 20.8764f)
        curveTo(11.5882f, 21.4295f, 12.4117f, 21.4295f, 12.8109f, 20.8764f)
        lineTo(19.5162f, 11.5852f)
        curveTo(19.9935f, 10.9238f, 19.5209f, 10.0f, 18.7053f, 10.0f)
        lineTo(16.0f, 10.0f)
        curveTo(15.4477f, 10.0f, 15.0f, 9.55229f, 15.0f, 9.0f)
        verticalLineTo(4.0f)
        close()
      }
    }.build()
    return _arrowBoldDown!!
  }

private var _arrowBoldDown: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowBoldDown, contentDescription = null)
    }
}

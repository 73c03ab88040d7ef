/*
 * Builds a 24 by 24 bold left-arrow ImageVector the first time UnaIcons.x24.ArrowBoldLeft is read
 * and stores it in a private file-level variable. Later reads hand back that stored instance. The
 * single closed path has a shaft on the right, from x 14.15 to 21.15 and y 9.15 to 15.15, and a
 * head whose tip lies near (2.85, 12.15). The preview renders the icon in UnaThemeV2.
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

public val UnaIcons.x24.ArrowBoldLeft: ImageVector
  get() {
    // A non-null value means the vector was already built, so it is returned directly.
    if (_arrowBoldLeft != null) {
      return _arrowBoldLeft!!
    }
    _arrowBoldLeft = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowBoldLeft", defaultWidth
        = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
          PathFillType.EvenOdd) {
        // Every coordinate is offset by 0.1456 from whole numbers, so the arrow's axis runs along
        // y 12.1456 rather than 12.
        moveTo(20.1455f, 15.1456f)
        curveTo(20.6978f, 15.1456f, 21.1455f, 14.6979f, 21.1455f, 14.1456f)
        lineTo(21.1455f, 10.1456f)
        curveTo(21.1455f, 9.59331f, 20.6978f, 9.1456f, 20.1455f, 9.1456f)
        lineTo(15.1455f, 9.1456f)
        curveTo(14.5932f, 9.1456f, 14.1455f, 8.69788f, 14.1455f, 8.1456f)
        lineTo(14.1455f, 5.44025f)
        curveTo(14.1455f, 4.62464f, 13.2217f, 4.15207f, 12.5603f, 4.62937f)
        // The tip is rounded by a curve between (3.27, 11.33) and (3.27, 12.96).
        lineTo(3.2691f, 11.3347f)
        curveTo(2.71604f, 11.7338f, 2.71604f, 12.5573f, 3.2691f, 12.9565f)
        lineTo(12.5603f, 19.6618f)
        curveTo(13.2217f, 20.1391f, 14.1455f, 19.6665f, 14.1455f, 18.8509f)
        lineTo(14.1455f, 16.1456f)
        curveTo(14.1455f, 15.5933f, 14.5932f, 15.1456f, 15.1455f, 15.1456f)
        lineTo(20.1455f, 15.1456f)
        close()
      }
    }.build()
    return _arrowBoldLeft!!
  }

private var _arrowBoldLeft: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowBoldLeft, contentDescription = null)
    }
}

/*
 * Builds a 24 by 24 archive-box icon as a Compose ImageVector the first time UnaIcons.x24.Archive
 * is read. It keeps the result in a private file-level variable and returns that same instance on
 * later reads. The shape is one even-odd path of four closed subpaths, so nested outlines
 * alternate between filled and empty. A preview composable shows the icon inside UnaThemeV2.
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

public val UnaIcons.x24.Archive: ImageVector
  get() {
    // Once built, the vector is reused instead of being rebuilt on every read.
    if (_archive != null) {
      return _archive!!
    }
    _archive = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Archive", defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Even-odd filling punches the body and lid interiors out of the outer shape, leaving only
      // their outlines filled.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
          PathFillType.EvenOdd) {
        moveTo(2.0f, 4.0f)
        // Corners have radius 2, with control points 2 × 0.55228 = 1.10457 in from the corner, so
        // 4 − 1.10457 = 2.89543.
        curveTo(2.0f, 2.89543f, 2.89543f, 2.0f, 4.0f, 2.0f)
        horizontalLineTo(20.0f)
        curveTo(21.1046f, 2.0f, 22.0f, 2.89543f, 22.0f, 4.0f)
        verticalLineTo(9.0f)
        curveTo(22.0f, 9.55228f, 21.5523f, 10.0f, 21.0f, 10.0f)
        verticalLineTo(20.0f)
        curveTo(21.0f, 21.1046f, 20.1046f, 22.0f, 19.0f, 22.0f)
        horizontalLineTo(5.0f)
        curveTo(3.89543f, 22.0f, 3.0f, 21.1046f, 3.0f, 20.0f)
        verticalLineTo(10.0f)
        curveTo(2.44772f, 10.0f, 2.0f, 9.55228f, 2.0f, 9.0f)
        verticalLineTo(4.0f)
        close()
        moveTo(5.0f, 10.0f)
        horizontalLineTo(19.0f)
        verticalLineTo(20.0f)
        horizontalLineTo(5.0f)
        verticalLineTo(10.0f)
        close()
        moveTo(20.0f, 8.0f)
        horizontalLineTo(4.0f)
        verticalLineTo(4.0f)
        horizontalLineTo(20.0f)
        verticalLineTo(8.0f)
        close()
        // This handle slot is a third level of nesting inside the emptied body, so even-odd fills
        // it again.
        moveTo(10.0f, 12.0f)
        curveTo(10.0f, 11.4477f, 9.55228f, 11.0f, 9.0f, 11.0f)
        curveTo(8.44772f, 11.0f, 8.0f, 11.4477f, 8.0f, 12.0f)
        verticalLineTo(13.0f)
        curveTo(8.0f, 13.5523f, 8.44772f, 14.0f, 9.0f, 14.0f)
        horizontalLineTo(15.0f)
        curveTo(15.5523f, 14.0f, 16.0f, 13.5523f, 16.0f, 13.0f)
        verticalLineTo(12.0f)
        curveTo(16.0f, 11.4477f, 15.5523f, 11.0f, 15.0f, 11.0f)
        curveTo(14.4477f, 11.0f, 14.0f, 11.4477f, 14.0f, 12.0f)
        horizontalLineTo(10.0f)
        close()
      }
    }.build()
    return _archive!!
  }

private var _archive: ImageVector? = null

/**
 * Icon tints the black fill with the theme's current content color by default.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Archive, contentDescription = null)
    }
}

/*
 * Defines the 16 dp plus icon as a lazily built `ImageVector`, exposed as an extension property on
 * `UnaIcons.x16`. The first read of the getter builds one filled path into a private file-level
 * cache, and every later read returns that cached instance. A private preview renders the icon
 * inside `UnaThemeV2`.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector; it stays null until the getter first runs and is never reset afterwards.
 */
private var _plus: ImageVector? = null

public val UnaIcons.x16.Plus: ImageVector
  get() {
    // Returns the cached vector, so the path is built only once per process.
    if (_plus != null) {
      return _plus!!
    }
    // The 16×16 viewport matches the 16 dp default size, so one path unit draws as 1 dp at default
    // size.
    _plus = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Plus", defaultWidth = 16.0.dp,
        defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
          EvenOdd) {
        // The contour starts at the top centre and runs clockwise around a cross. Each arm is 1.5
        // units thick (7.25 to 8.75) and spans 2.25 to 13.75. Its tips are rounded by curve pairs
        // of radius 0.75, for example from (8, 2.25) to (8.75, 3).
        moveTo(8.0f, 2.25f)
        curveTo(8.41421f, 2.25f, 8.75f, 2.58579f, 8.75f, 3.0f)
        verticalLineTo(7.25f)
        horizontalLineTo(13.0f)
        curveTo(13.4142f, 7.25f, 13.75f, 7.58579f, 13.75f, 8.0f)
        curveTo(13.75f, 8.41421f, 13.4142f, 8.75f, 13.0f, 8.75f)
        horizontalLineTo(8.75f)
        verticalLineTo(13.0f)
        curveTo(8.75f, 13.4142f, 8.41421f, 13.75f, 8.0f, 13.75f)
        curveTo(7.58579f, 13.75f, 7.25f, 13.4142f, 7.25f, 13.0f)
        verticalLineTo(8.75f)
        horizontalLineTo(3.0f)
        curveTo(2.58579f, 8.75f, 2.25f, 8.41421f, 2.25f, 8.0f)
        curveTo(2.25f, 7.58579f, 2.58579f, 7.25f, 3.0f, 7.25f)
        horizontalLineTo(7.25f)
        verticalLineTo(3.0f)
        curveTo(7.25f, 2.58579f, 7.58579f, 2.25f, 8.0f, 2.25f)
        close()
      }
    }
    .build()
    return _plus!!
  }

/**
 * Shows the icon in black on a plain background, only in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
  UnaThemeV2 {
    Icon(
      imageVector = UnaIcons.x16.Plus,
      contentDescription = "Plus",
      tint = Color.Black
    )
  }
}

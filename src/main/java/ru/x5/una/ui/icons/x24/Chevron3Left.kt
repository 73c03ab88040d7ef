/*
 * Defines a 24 by 24 icon of three left-pointing chevrons as an extension property on
 * UnaIcons.x24, along with a design-time preview. The getter builds the ImageVector on first
 * access and caches it in a private top-level variable, so later reads return that same instance.
 * The shape is one path with three closed subpaths, whose apexes sit at x 3.29, 8.29 and 13.29 on
 * the centre line y = 12. The preview renders the icon through the material3 Icon inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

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

public val UnaIcons.x24.Chevron3Left: ImageVector
  get() {
    // A non-null cache means the vector was already built, so the builder below runs once per
    // process.
    if (_chevron3Left != null) {
      return _chevron3Left!!
    }
    // The viewport matches the 24 dp default size, so one path unit equals one dp at the default
    // size.
    _chevron3Left = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron3Left", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Material3 Icon tints with the current content colour by default, so this black fill shows
      // only when drawn without a tint.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = EvenOdd) {
        // Each curveTo rounds a corner between two straight edges, such as the arm tip here from
        // (9.71, 6.29) to (9.71, 7.71).
        moveTo(9.70711f, 6.29286f)
        curveTo(10.0976f, 6.68339f, 10.0976f, 7.31655f, 9.70711f, 7.70708f)
        lineTo(5.41421f, 12.0f)
        lineTo(9.70711f, 16.2929f)
        curveTo(10.0976f, 16.6834f, 10.0976f, 17.3166f, 9.70711f, 17.7071f)
        curveTo(9.31658f, 18.0976f, 8.68342f, 18.0976f, 8.29289f, 17.7071f)
        lineTo(3.29289f, 12.7071f)
        curveTo(2.90237f, 12.3166f, 2.90237f, 11.6834f, 3.29289f, 11.2929f)
        lineTo(8.29289f, 6.29286f)
        curveTo(8.68342f, 5.90234f, 9.31658f, 5.90234f, 9.70711f, 6.29286f)
        close()
        // The second chevron repeats the first, shifted 5 units right.
        moveTo(14.7071f, 6.29286f)
        curveTo(15.0976f, 6.68339f, 15.0976f, 7.31655f, 14.7071f, 7.70708f)
        lineTo(10.4142f, 12.0f)
        lineTo(14.7071f, 16.2929f)
        curveTo(15.0976f, 16.6834f, 15.0976f, 17.3166f, 14.7071f, 17.7071f)
        curveTo(14.3166f, 18.0976f, 13.6834f, 18.0976f, 13.2929f, 17.7071f)
        lineTo(8.29289f, 12.7071f)
        curveTo(7.90237f, 12.3166f, 7.90237f, 11.6834f, 8.29289f, 11.2929f)
        lineTo(13.2929f, 6.29286f)
        curveTo(13.6834f, 5.90234f, 14.3166f, 5.90234f, 14.7071f, 6.29286f)
        close()
        // This subpath is traced in the opposite direction from the other two; even-odd fill does
        // not depend on winding direction, so it still fills solid.
        moveTo(19.7071f, 7.70708f)
        curveTo(20.0976f, 7.31655f, 20.0976f, 6.68339f, 19.7071f, 6.29286f)
        curveTo(19.3166f, 5.90234f, 18.6834f, 5.90234f, 18.2929f, 6.29286f)
        lineTo(13.2929f, 11.2929f)
        curveTo(12.9024f, 11.6834f, 12.9024f, 12.3166f, 13.2929f, 12.7071f)
        lineTo(18.2929f, 17.7071f)
        curveTo(18.6834f, 18.0976f, 19.3166f, 18.0976f, 19.7071f, 17.7071f)
        curveTo(20.0976f, 17.3166f, 20.0976f, 16.6834f, 19.7071f, 16.2929f)
        lineTo(15.4142f, 12.0f)
        lineTo(19.7071f, 7.70708f)
        close()
      }
    }.build()
    return _chevron3Left!!
  }

/**
 * Holds the vector built by the getter; it is null until the first read.
 */
private var _chevron3Left: ImageVector? = null

/**
 * The null contentDescription is fine in a preview but gives screen readers no label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Chevron3Left, contentDescription = null)
    }
}

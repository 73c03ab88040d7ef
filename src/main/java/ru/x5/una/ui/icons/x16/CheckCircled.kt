/*
 * Builds a 16 by 16 circled check icon as a lazily cached extension property on UnaIcons.x16. It
 * follows the same build-once, store, return-stored pattern as its sibling icons, and adds a
 * themed preview.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

private var _checkCircled: ImageVector? = null
val UnaIcons.x16.CheckCircled: ImageVector
  get() {
    _checkCircled?.let { return it }

    return ImageVector.Builder(
      name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckCircled",
      defaultWidth = 16.dp,
      defaultHeight = 16.dp,
      viewportWidth = 16f,
      viewportHeight = 16f,
    ).apply {
      path(
        fill = SolidColor(Color.Black),
        pathFillType = PathFillType.EvenOdd,
      ) {
        // The first subpath is a circle of radius 7 centred on 8, 8, made of four cubic
        // quarter-arcs. Its control offset of 3.866 is 7 times about 0.552, the usual constant for
        // approximating a quarter circle with a cubic.
        moveTo(8f, 15f)
        curveTo(11.866f, 15f, 15f, 11.866f, 15f, 8f)
        curveTo(15f, 4.13401f, 11.866f, 1f, 8f, 1f)
        curveTo(4.13401f, 1f, 1f, 4.13401f, 1f, 8f)
        curveTo(1f, 11.866f, 4.13401f, 15f, 8f, 15f)
        close()
        // The second subpath is a check mark drawn as a filled outline with rounded ends, with its
        // corner near 6.92, 8.98. It lies inside the circle, so even-odd fill cuts it out as a
        // transparent mark.
        moveTo(11.5278f, 6.53286f)
        curveTo(11.8221f, 6.24137f, 11.8244f, 5.7665f, 11.5329f, 5.47221f)
        curveTo(11.2414f, 5.17792f, 10.7665f, 5.17565f, 10.4722f, 5.46714f)
        lineTo(6.92271f, 8.98284f)
        lineTo(5.48563f, 7.76179f)
        curveTo(5.16997f, 7.49358f, 4.69666f, 7.53205f, 4.42845f, 7.84771f)
        curveTo(4.16025f, 8.16336f, 4.19872f, 8.63668f, 4.51437f, 8.90488f)
        lineTo(6.47591f, 10.5715f)
        curveTo(6.77256f, 10.8236f, 7.21275f, 10.8068f, 7.48933f, 10.5329f)
        lineTo(11.5278f, 6.53286f)
        close()
      }
    }
      .build()
      .also {
        // Caches the built vector so that later reads return this same instance.
        _checkCircled = it
      }
  }

@Preview
@Composable
private fun IconPreview() {
  // The theme provides the content colour that the tint below reads.
  UnaThemeV2 {
    Icon(
      UnaIcons.x16.CheckCircled,
      contentDescription = null,
      tint = LocalContentColor.current,
    )
  }
}

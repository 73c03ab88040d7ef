/*
 * Provides a 24 by 24 dp bubble icon as an extension property on UnaIcons.x24. The getter builds
 * it on first read into a file-private field and returns that field afterwards. One even-odd path
 * draws an outlined bubble with a lower-right tail and two rounded bars inside it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the getter first runs; after that, every read returns this same instance.
 */
private var _messageBubbleLinesV: ImageVector? = null

/**
 * Message bubble with vertical lines inside; built once and cached.
 */
val UnaIcons.x24.MessageBubbleLinesV: ImageVector
  get() {
    _messageBubbleLinesV?.let { return it }
    _messageBubbleLinesV = ImageVector.Builder(
      name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubbleLinesV",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // Even-odd fill keeps points inside both bubble contours unpainted, so only the band between
      // them is drawn.
      path(
        fill = SolidColor(Color(0xFF000000)),
        pathFillType = PathFillType.EvenOdd,
      ) {
        // Inner contour, spanning x 4 to 20 and y 5 to 19, with the tail notch near 18, 19.
        moveTo(18.4014f, 16.1939f)
        curveTo(17.9714f, 16.6951f, 17.8164f, 17.3762f, 17.9873f, 18.014f)
        lineTo(18.2414f, 18.9622f)
        lineTo(16.2369f, 18.4251f)
        curveTo(15.8423f, 18.3193f, 15.4248f, 18.337f, 15.0405f, 18.4756f)
        curveTo(14.1078f, 18.8122f, 13.0823f, 19f, 12f, 19f)
        curveTo(7.3783f, 19f, 4f, 15.673f, 4f, 12f)
        curveTo(4f, 8.32701f, 7.3783f, 5f, 12f, 5f)
        curveTo(16.6217f, 5f, 20f, 8.32701f, 20f, 12f)
        curveTo(20f, 13.5535f, 19.4208f, 15.006f, 18.4014f, 16.1939f)
        close()
        // Outer contour, spanning x 2 to 22 and y 3 to 21, with its tail tip near 20.6, 21.3.
        moveTo(19.9192f, 17.4964f)
        curveTo(21.2238f, 15.976f, 22f, 14.0696f, 22f, 12f)
        curveTo(22f, 7.02944f, 17.5228f, 3f, 12f, 3f)
        curveTo(6.47715f, 3f, 2f, 7.02944f, 2f, 12f)
        curveTo(2f, 16.9706f, 6.47715f, 21f, 12f, 21f)
        curveTo(13.3144f, 21f, 14.5696f, 20.7718f, 15.7193f, 20.3569f)
        lineTo(19.3968f, 21.3423f)
        curveTo(20.1403f, 21.5415f, 20.8208f, 20.8611f, 20.6215f, 20.1175f)
        lineTo(19.9192f, 17.4964f)
        close()
        // Right bar, x 13 to 15 and y 10 to 16; it lies inside the hole, is enclosed once, and so
        // is painted.
        moveTo(14f, 16f)
        curveTo(13.4477f, 16f, 13f, 15.5523f, 13f, 15f)
        verticalLineTo(11f)
        curveTo(13f, 10.4477f, 13.4477f, 10f, 14f, 10f)
        curveTo(14.5523f, 10f, 15f, 10.4477f, 15f, 11f)
        verticalLineTo(15f)
        curveTo(15f, 15.5523f, 14.5523f, 16f, 14f, 16f)
        close()
        // Left bar, x 9 to 11 and y 8 to 16, two units taller than the right bar.
        moveTo(9f, 15f)
        curveTo(9f, 15.5523f, 9.44771f, 16f, 10f, 16f)
        curveTo(10.5523f, 16f, 11f, 15.5523f, 11f, 15f)
        lineTo(11f, 9f)
        curveTo(11f, 8.44772f, 10.5523f, 8f, 10f, 8f)
        curveTo(9.44771f, 8f, 9f, 8.44772f, 9f, 9f)
        lineTo(9f, 15f)
        close()
      }
    }.build()
    // The field was assigned just above, so it is non-null here.
    return _messageBubbleLinesV!!
  }

/*
 * Provides a 24 by 24 dp filled bubble icon with a plus-shaped hole as an extension property on
 * UnaIcons.x24. It is built on first read and cached in a file-private field. One even-odd path
 * draws the solid bubble and then a plus contour inside it, which the fill rule leaves unpainted.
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
 * Null until first read; afterwards it holds the one built instance.
 */
private var _messageBubblePlusFilled: ImageVector? = null

/**
 * Filled message bubble with a plus cut out; built once and cached.
 */
val UnaIcons.x24.MessageBubblePlusFilled: ImageVector
  get() {
    _messageBubblePlusFilled?.let { return it }
    _messageBubblePlusFilled = ImageVector.Builder(
      name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubblePlusFilled",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // Even-odd fill: points inside the plus are enclosed by two contours, so they stay
      // transparent.
      path(
        fill = SolidColor(Color(0xFF000000)),
        pathFillType = PathFillType.EvenOdd,
      ) {
        // Solid bubble outline, x 2 to 22 and y 3 to 21, with its tail at the lower right.
        moveTo(12f, 21f)
        curveTo(6.47715f, 21f, 2f, 16.9706f, 2f, 12f)
        curveTo(2f, 7.02944f, 6.47715f, 3f, 12f, 3f)
        curveTo(17.5228f, 3f, 22f, 7.02944f, 22f, 12f)
        curveTo(22f, 14.0696f, 21.2238f, 15.976f, 19.9192f, 17.4964f)
        lineTo(20.6215f, 20.1175f)
        curveTo(20.8208f, 20.8611f, 20.1403f, 21.5415f, 19.3968f, 21.3423f)
        lineTo(15.7193f, 20.3569f)
        curveTo(14.5696f, 20.7718f, 13.3144f, 21f, 12f, 21f)
        close()
        // Plus with arms two units wide, vertical from y 8 to 16 and horizontal from x 8 to 16,
        // both centred on 12, 12.
        moveTo(12f, 8f)
        curveTo(12.5523f, 8f, 13f, 8.44772f, 13f, 9f)
        verticalLineTo(11f)
        horizontalLineTo(15f)
        curveTo(15.5523f, 11f, 16f, 11.4477f, 16f, 12f)
        curveTo(16f, 12.5523f, 15.5523f, 13f, 15f, 13f)
        horizontalLineTo(13f)
        verticalLineTo(15f)
        curveTo(13f, 15.5523f, 12.5523f, 16f, 12f, 16f)
        curveTo(11.4477f, 16f, 11f, 15.5523f, 11f, 15f)
        verticalLineTo(13f)
        horizontalLineTo(9f)
        curveTo(8.44772f, 13f, 8f, 12.5523f, 8f, 12f)
        curveTo(8f, 11.4477f, 8.44772f, 11f, 9f, 11f)
        horizontalLineTo(11f)
        verticalLineTo(9f)
        curveTo(11f, 8.44772f, 11.4477f, 8f, 12f, 8f)
        close()
      }
    }.build()
    // Assigned just above, so the field is never null at this point.
    return _messageBubblePlusFilled!!
  }

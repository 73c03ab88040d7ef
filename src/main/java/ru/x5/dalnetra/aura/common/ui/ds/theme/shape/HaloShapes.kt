package ru.x5.dalnetra.aura.common.ui.ds.theme.shape

import androidx.compose.foundation.shape.CornerBasedShape

/**
 * There is no square or fully round entry; the previews use RectangleShape and CircleShape.
 */
data class HaloShapes(
  val xSmall: CornerBasedShape,
  val small: CornerBasedShape,
  val medium: CornerBasedShape,
  val large: CornerBasedShape,
  val xLarge: CornerBasedShape,
  val xxLarge: CornerBasedShape
)

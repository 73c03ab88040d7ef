/*
 * Holds the colors for a flat button's enabled and disabled states, as one pair per role.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.ui.graphics.Color

/**
 * The leading and trailing fields color the icons, separately from the label.
 */
data class UnaFlatButtonColors(
  val containerColor: Color,
  val disabledContainerColor: Color,
  val borderColor: Color,
  val disabledBorderColor: Color,
  val contentColor: Color,
  val disabledContentColor: Color,
  val leadingContentColor: Color,
  val disabledLeadingContentColor: Color,
  val trailingContentColor: Color,
  val disabledTrailingContentColor: Color,
)

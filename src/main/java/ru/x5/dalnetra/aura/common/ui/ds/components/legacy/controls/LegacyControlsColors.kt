package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls

import androidx.compose.ui.graphics.Color

/**
 * Container colors of a [LegacyControls].
 *
 * @param containerColor container's color when enabled
 * @param titleColor title's content color when enabled
 * @param subtitleColor subtitle's content color when enabled
 * @param disabledContainerColor container's color when disabled
 * @param disabledTitleColor title's content color when disabled
 * @param disabledSubtitleColor subtitle's content color when disabled
 */
@Deprecated(
 "Import of Una component AS-IS for KMP migration. Use a new Halo component instead."
)
/**
 * Not a data class: equals compares identity, so two instances holding the same colors are
 * unequal.
 */
class LegacyControlsColors(
  val containerColor: Color,
  val disabledContainerColor: Color,
  val titleColor: Color,
  val disabledTitleColor: Color,
  val subtitleColor: Color,
  val disabledSubtitleColor: Color,
) {

  /**
   * Represents the container color for this control, depending on [enabled].
   *
   * @param enabled whether the control is enabled
   */
  internal fun containerColor(enabled: Boolean): Color = if (enabled) {
    // Resolves to the property of the same name, not to this function; Kotlin keeps the two apart,
    // so there is no recursion.
    containerColor
  } else {
    disabledContainerColor
  }

  /**
   * Represents the content color for this control's title, depending on [enabled].
   *
   * @param enabled whether the control is enabled
   */
  internal fun titleColor(enabled: Boolean): Color = if (enabled) titleColor else disabledTitleColor

  /**
   * Represents the content color for this control's body, depending on [enabled].
   *
   * @param enabled whether the control is enabled
   */
  internal fun subtitleColor(enabled: Boolean): Color =
    if (enabled) subtitleColor else disabledSubtitleColor
}

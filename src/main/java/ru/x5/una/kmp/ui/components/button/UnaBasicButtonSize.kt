package ru.x5.una.kmp.ui.components.button

/**
 * Size of UnaBasicPrimaryButton and UnaBasicSecondaryButton.
 */
enum class UnaBasicButtonSize {

  /**
   * Ordinals follow declaration order: LARGE is 0, TINY is 1.
   */
  LARGE,

  TINY,
}

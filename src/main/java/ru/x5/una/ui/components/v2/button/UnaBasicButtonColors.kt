package ru.x5.una.ui.components.v2.button

import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used by an Una button in different states.
 */
public data class UnaBasicButtonColors public constructor(
  /**
   * Represents the container color for this button when enabled.
   */
  public val containerColor: Color,
  /**
   * Represents the container color for this button when not enabled.
   */
  public val disabledContainerColor: Color,
  /**
   * Represents the border color for this button when enabled.
   */
  public val borderColor: Color,
  /**
   * Represents the border color for this button when not enabled.
   */
  public val disabledBorderColor: Color,
  /**
   * Represents the content color for this button when enabled.
   */
  public val contentColor: Color,
  /**
   * Represents the content color for this button when not enabled.
   */
  public val disabledContentColor: Color,
  /**
   * Represents the leading content color for this button when enabled.
   */
  public val leadingContentColor: Color,
  /**
   * Represents the leading content color for this button when not enabled.
   */
  public val disabledLeadingContentColor: Color,
  /**
   * Represents the trailing content color for this button when enabled.
   */
  public val trailingContentColor: Color,
  /**
   * Represents the trailing content color for this button when not enabled.
   */
  public val disabledTrailingContentColor: Color,
)

package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls

/**
 * Only two values, so a when over it needs no else branch.
 */
enum class ControlsPosition {
  /**
   * Controls are displayed at the start of the components, before the title and subtitle.
   */
  START,

  /**
   * Controls are displayed at the end of the components, after the title and subtitle.
   */
  END,
}

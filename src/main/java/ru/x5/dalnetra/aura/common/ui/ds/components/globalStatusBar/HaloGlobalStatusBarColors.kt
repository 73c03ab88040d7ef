/*
 * Pairs a background color with a content color for the status bar.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.globalStatusBar

import androidx.compose.ui.graphics.Color

class HaloGlobalStatusBarColors(
  val background: Color,
  val content: Color,
)

/*
 * Holds one composable lambda, created once in a single object and shared by every caller, that
 * draws the ArrowLeft icon from HaloIcons.X24.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

object ComposableSingletonsPerformanceDetailContentKt {
  /**
   * Takes no parameters, so every use draws the same icon.
   */
  internal val lambda489190213: @Composable () -> Unit = {
      Icon(HaloIcons.X24.ArrowLeft)
  }
}

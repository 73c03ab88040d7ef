/*
 * Holds one composable lambda that draws the 24-size close icon from HaloIcons.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

@Suppress("ktlint")
object `ComposableSingletons$WebPortalComponentContentKt` {
  /**
   * Kept as an object val, so every use shares this single lambda instance.
   */
  internal val `lambda$1402915288`: @Composable () -> Unit = @Composable {
    Icon(HaloIcons.X24.close)
  }
}

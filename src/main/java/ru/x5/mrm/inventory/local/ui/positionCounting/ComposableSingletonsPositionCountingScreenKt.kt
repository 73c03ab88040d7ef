/*
 * Holds a composable lambda that draws the back arrow icon in the primary icon color, kept as one
 * shared instance.
 */
package ru.x5.mrm.inventory.local.ui.positionCounting

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsPositionCountingScreenKt {
  @JvmField
  val backIcon: @Composable () -> Unit = {
    Icon(icon = AppTheme.icons.x24.arrowBack, color = AppTheme.colors.iconPrimary)
  }
}

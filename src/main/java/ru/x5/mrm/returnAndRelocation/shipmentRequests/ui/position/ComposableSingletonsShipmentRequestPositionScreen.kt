/*
 * Holds composable lambdas as single shared values, so each access returns the same instance and
 * it can be passed as a slot without being rebuilt.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

public object `ComposableSingletons$ShipmentRequestPositionScreenKt` {
  // Empty content slot
  internal val `lambda$-1259772390`: @Composable () -> Unit = {
  }

  /**
   * Back-arrow icon from the x24 set, tinted with the theme's primary icon color.
   */
  internal val `lambda$1893201991`: @Composable () -> Unit = {
    Icon(icon = AppTheme.icons.x24.arrowBack, color = AppTheme.colors.iconPrimary)
  }

  /**
   * Trash icon from the same set and color.
   */
  internal val `lambda$668897851`: @Composable () -> Unit = {
    Icon(icon = AppTheme.icons.x24.trash, color = AppTheme.colors.iconPrimary)
  }
}

/*
 * Keeps one composable lambda in an object, so it is built once and shared wherever this screen
 * needs the 24-size cross icon.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsShipmentRequestCreationScreenKt {
  // Cross icon tinted with the primary icon colour.
  internal val crossIcon: @Composable () -> Unit = {
    Icon(
      icon = AppTheme.icons.x24.cross,
      tint = AppTheme.colors.iconPrimary,
    )
  }
}

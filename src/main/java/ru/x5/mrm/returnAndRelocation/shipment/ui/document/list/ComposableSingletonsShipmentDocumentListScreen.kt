/*
 * Holds one shared composable lambda that draws the 24-unit back-arrow icon in the theme's primary
 * icon tint.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.list

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsShipmentDocumentListScreen {

  internal val lambda1528796480: @Composable () -> Unit = @Composable {
    Icon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
  }
}

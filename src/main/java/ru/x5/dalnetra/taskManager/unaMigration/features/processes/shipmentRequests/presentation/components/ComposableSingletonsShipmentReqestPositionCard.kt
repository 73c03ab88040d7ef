/*
 * Holds one shared composable lambda that draws a filled cross icon in the theme's
 * onSurfaceVariant color, for reuse wherever that icon is needed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.cicCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsShipmentReqestPositionCard {
  /**
   * As a val on an object, every caller gets this same lambda instance.
   */
  public val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = LegacyIcons.X24.cicCrossFilled,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
      }
}

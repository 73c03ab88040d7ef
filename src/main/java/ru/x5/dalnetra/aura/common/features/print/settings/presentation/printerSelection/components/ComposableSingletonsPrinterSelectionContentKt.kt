/*
 * Holds a single composable lambda, created once with the object, that draws the X24 Close icon
 * from HaloIcons.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close

internal object ComposableSingletonsPrinterSelectionContentKt {
   // Close icon content of the printer selection screen
   val closeIcon: @Composable () -> Unit = {
      Icon(HaloIcons.X24.Close)
   }
}

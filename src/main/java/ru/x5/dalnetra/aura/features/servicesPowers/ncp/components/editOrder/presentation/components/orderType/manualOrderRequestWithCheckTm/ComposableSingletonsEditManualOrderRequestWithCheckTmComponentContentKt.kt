/*
 * Holds one shared composable lambda that shows the to-cart label with horizontal padding.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequestWithCheckTm

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__to_cart

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsEditManualOrderRequestWithCheckTmComponentContentKt {
  /**
   * The lambda is created once and reused. Its text comes from the string resource, and its
   * padding from the theme spacing m4.
   */
  val lambda: @Composable () -> Unit = {
    Text(stringResource(Res.string.features_services_powers_ncp__to_cart), modifier = Modifier.padding(horizontal = HaloTheme.spacings.m4))
  }
}

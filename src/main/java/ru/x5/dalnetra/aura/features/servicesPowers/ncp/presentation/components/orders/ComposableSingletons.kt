/*
 * Holds three composable lambdas as ready-made singleton values that the orders screen content can
 * reuse instead of building them on each recomposition. The first is an arrow-left icon and the
 * second is a label read from the generated string resources. The third renders
 * OrdersComponentContent against a PreviewOrdersComponent, so it depends on that preview's fixed
 * state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__to_ncp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

object `ComposableSingletons$OrdersComponentContentKt` {
  // Back navigation icon
  internal val `lambda$-1271688855`: @Composable () -> Unit = {
    Icon(HaloIcons.X24.ArrowLeft)
  }

  // "To NCP" button text
  internal val `lambda$2085011231`: @Composable () -> Unit = {
    Text(stringResource(Res.string.features_services_powers_ncp__to_ncp))
  }

  // Preview of the orders screen
  internal val `lambda$1318712075`: @Composable () -> Unit = {
    OrdersComponentContent(PreviewOrdersComponent())
  }
}

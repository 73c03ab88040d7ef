/*
 * Keeps composable lambdas as vals of a single object, so the same instances are reused instead of
 * being created again on each composition. Two lambdas each render a Text from a string resource.
 * The third builds a fixed Content state with three sample stores and draws
 * StoreSelectorComponentContent with a handler that ignores every intent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import evnetra.features.ncp.consumables.components.storeselector.generated.resources.Res
import evnetra.features.ncp.consumables.components.storeselector.generated.resources.features_services_powers_ncp__search
import evnetra.features.ncp.consumables.components.storeselector.generated.resources.features_services_powers_ncp__to_ncp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model.UiStoreOrderStatus
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model.UiStoreWithOrder

object ComposableSingletonsStoreSelectorComponentContentKt {
  internal val lambda1384071214: @Composable () -> Unit = @Composable {
    Text(text = stringResource(Res.string.features_services_powers_ncp__to_ncp))
  }

  internal val lambda409578471: @Composable () -> Unit = @Composable {
    Text(text = stringResource(Res.string.features_services_powers_ncp__search))
  }

  internal val lambda816036095: @Composable () -> Unit = @Composable {
    // The three sample stores use three different statuses and both isOpened values, so one render
    // shows each of these cases side by side.
    val state: StoreSelectorComponent.State = StoreSelectorComponent.State.Content(
      stores = listOf(
        UiStoreWithOrder(
          id = "SAP001",
          name = "Нормативные материалы",
          status = UiStoreOrderStatus.CORRECTION_AVAILABLE,
          isOpened = true
        ),
        UiStoreWithOrder(
          id = "SAP002",
          name = "Материалы по потребности",
          status = UiStoreOrderStatus.CORRECTED,
          isOpened = false
        ),
        UiStoreWithOrder(
          id = "SAP003",
          name = "Форменная одежда",
          status = UiStoreOrderStatus.CORRECTION_UNAVAILABLE,
          isOpened = true
        )
      )
    )
    // remember keeps one no-op lambda across recompositions, so the content gets the same onIntent
    // instance each time, and intents it sends have no effect.
    val onIntent = remember {
      {
        it: StoreSelectorComponent.Intent -> }
    }
    StoreSelectorComponentContent(state = state, onIntent = onIntent)
  }
}

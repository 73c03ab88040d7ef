/*
 * Shows a component's UI state as a fully expanded modal bottom sheet and sends the user's actions
 * back to that component as intents. Each composition reads one state snapshot and draws, in
 * order, the title, a body chosen by the load state of the items, and a fixed apply bar. Selection
 * is never kept locally: a row's tap only posts OnSelectItem, and the highlighted row follows
 * whatever selectedItem the component publishes next.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.txt_apply
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * The select-item sheet: its title, one radio row per named item and the apply button, which is
 * enabled once an item is chosen. Dismissing the sheet posts OnDismiss.
 */
@Composable
fun <T> SelectItemComponent<T>.Content(modifier: Modifier = Modifier) = ScreenMviComponentContent(component = this) {
    // One snapshot feeds the title, the rows and the button, so within one composition they all
    // come from the same state.
    val state = uiState.value
    // With skipPartiallyExpanded the sheet opens straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = { postIntent(SelectItemComponent.Intent.OnDismiss()) },
        modifier = modifier,
    ) {
        Text(
            text = state.title,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            style = HaloTheme.typography.headlineSmall,
        )
        // Success draws the rows, Loading a centred loader, and any other state draws nothing
        // here, while the title and the apply bar still show. The list's weight(1f, fill = false)
        // lets it take at most the space left and scroll inside it, so a long list never pushes
        // the button bar off the sheet, and a short list does not stretch.
        when (val items = state.itemsState) {
            is DataState.Success -> Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // Each entry splits into the value posted on tap and its label; a row is marked
                // when that value equals selectedItem, so two equal values would both show as
                // selected.
                items.data.forEach { (item, name) ->
                    HaloRadioButtonListSelect(
                        onClick = { postIntent(SelectItemComponent.Intent.OnSelectItem(item)) },
                        selected = state.selectedItem == item,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = name, style = HaloTheme.typography.bodyLarge)
                    }
                }
            }

            is DataState.Loading -> Box(
                modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
                contentAlignment = Alignment.Center,
            ) {
                HaloLoader()
            }

            else -> Unit
        }
        // The bar sits under the body in every load state; weight(1f) makes the button span the
        // bar.
        HaloFixedButtonBar(modifier = Modifier.fillMaxWidth()) {
            // Enabling comes only from state.applyEnabled, so a tap can post OnApply only when the
            // component has allowed it.
            HaloPrimaryLargeButton(
                onClick = { postIntent(SelectItemComponent.Intent.OnApply()) },
                modifier = Modifier.weight(1f),
                enabled = state.applyEnabled,
            ) {
                Text(stringResource(Res.string.txt_apply))
            }
        }
    }
}

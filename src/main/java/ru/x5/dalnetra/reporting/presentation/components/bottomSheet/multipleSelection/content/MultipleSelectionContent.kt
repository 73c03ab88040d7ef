/*
 * Renders a checkable list for a bottom sheet, followed by Reset and Apply buttons, and drives it
 * through a MultipleSelectionComponent. The caller's items and selected indices are sent to the
 * component as a SetItems intent. The component's state flow is copied into local Compose state,
 * and the list draws that state rather than the parameters. A tap on a row posts a ToggleItem
 * intent instead of changing the selection here, so the selection changes only inside the
 * component. Reset and Apply just invoke the caller's callbacks and pass no selection.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apply
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.reset
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component.MultipleSelectionComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component.MultipleSelectionIntent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component.MultipleSelectionState
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.model.MultipleSelectionItem
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

/**
 * Until the component handles SetItems, the rows shown can differ from the items parameter.
 * onApply and onReset receive nothing, so a caller must read the chosen indices from the component
 * itself.
 */
@Composable
fun MultipleSelectionContent(
    component: MultipleSelectionComponent,
    items: List<MultipleSelectionItem>,
    selectedIndices: Set<Int>,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    applyText: String = stringResource(Res.string.apply),
    resetText: String = stringResource(Res.string.reset),
    onApply: () -> Unit,
    onReset: () -> Unit,
) {
    // Reading state.value synchronously means the first frame already shows the component's
    // current state instead of waiting for the collector. remember has no key, so if another
    // component is passed in, the old value stays until the new collector emits.
    var localState: MultipleSelectionState by remember { mutableStateOf(component.state.value) }

    // Mirror the component state into local Compose state
    LaunchedEffect(component) {
        // collect suspends until the effect is cancelled, which happens when the component key
        // changes or the composable leaves composition.
        component.state.onEach { localState = it }.collect()
    }

    // The intent is posted only when items or selectedIndices change by equality. A recomposition
    // with equal values posts nothing, so toggles already made in the component are kept.
    LaunchedEffect(items, selectedIndices) {
        component.postIntent(MultipleSelectionIntent.SetItems(items, selectedIndices))
    }

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // No key lambda is given, so rows are identified by position. The same position is sent in
        // ToggleItem. For example, with selection {0, 2}, tapping row 1 posts ToggleItem(1), and
        // that row looks checked only after the component emits a state whose selection contains
        // 1.
        itemsIndexed(
            items = localState.items,
        ) { index, item ->
            val isSelected = index in localState.selectedIndices
            MultipleSelectionItemContent(
                text = item.title,
                isChecked = isSelected,
                widgetType = widgetType,
                index = index,
                onClick = {
                    component.postIntent(MultipleSelectionIntent.ToggleItem(index))
                },
            )
        }
        // The button bar is the last list item, so it scrolls with the rows instead of staying
        // pinned below them.
        item {
            Spacer(Modifier.height(36.dp))
            HaloFixedButtonBar {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Reset is enabled only while the component's selection is non-empty. Apply,
                    // below, is always enabled, so an empty selection can be applied.
                    HaloSecondaryLargeButton(
                        onClick = onReset,
                        enabled = localState.selectedIndices.isNotEmpty(),
                        modifier = Modifier
                            .weight(1f),
                        content = {
                            Text(
                                modifier = Modifier.semantics { contentDescription = "TableFilter_Reset_Button" },
                                text = resetText,
                            )
                        },
                    )
                    HaloPrimaryLargeButton(
                        onClick = onApply,
                        enabled = true,
                        modifier = Modifier
                            .weight(1f),
                        content = {
                            Text(
                                modifier = Modifier.semantics { contentDescription = "TableFilter_Apply_Button" },
                                text = applyText,
                            )
                        },
                    )
                }
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

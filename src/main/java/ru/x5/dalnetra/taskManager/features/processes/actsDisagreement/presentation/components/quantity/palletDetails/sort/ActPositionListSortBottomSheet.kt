/*
 * Shows a modal bottom sheet that lists every PalletDetailsComponent sort type as a radio row,
 * with the one passed in marked as selected. Tapping a row reports that type through onSelect and
 * then calls onDismiss. Any other dismissal of the sheet also calls onDismiss. The sheet keeps no
 * selection of its own: the caller owns selectedType and must pass the new value back for the mark
 * to move.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.sort

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__sorting
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__quantity_sort_type_discrepancy
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__quantity_sort_type_product_unit

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.PalletDetailsComponent

@Composable
fun ActPositionListSortBottomSheet(
    selectedType: PalletDetailsComponent.SortType,
    onSelect: (PalletDetailsComponent.SortType) -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .imePadding()
                .padding(bottom = HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.features_acts_disagreement__sorting),
                modifier = Modifier.padding(start = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8),
                style = HaloTheme.typography.titleLarge,
            )
            LazyColumn(modifier = Modifier) {
                // Rows follow the enum's declaration order, so a new SortType entry adds a row
                // here automatically. The when in sortTypeItem is an exhaustive expression, so it
                // stops compiling until that entry gets a label branch.
                val items = PalletDetailsComponent.SortType.entries.toList()
                items(items) { type ->
                    // Selecting a sort type also closes the sheet
                    sortTypeItem(
                        type = type,
                        onClick = { onSelect(type); onDismiss() },
                        isSelected = type == selectedType,
                    )
                }
            }
        }
    }
}

// A sort type's row: its label, marked when it is the chosen one.
@Composable
private fun sortTypeItem(
    type: PalletDetailsComponent.SortType,
    onClick: () -> Unit,
    isSelected: Boolean,
) {
    // The whole full-width row takes the tap, so clicking the label or the empty space beside it
    // selects the type.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick = null the radio button only shows the mark and takes no clicks of its own,
        // so every tap goes through the row's clickable handler.
        RadioButton(selected = isSelected, onClick = null)
        Text(
            text = when (type) {
                PalletDetailsComponent.SortType.DISCREPANCY -> stringResource(Res.string.features_acts_disagreement__quantity_sort_type_discrepancy)
                PalletDetailsComponent.SortType.PRODUCT_UNIT -> stringResource(Res.string.features_acts_disagreement__quantity_sort_type_product_unit)
            },
        )
    }
}

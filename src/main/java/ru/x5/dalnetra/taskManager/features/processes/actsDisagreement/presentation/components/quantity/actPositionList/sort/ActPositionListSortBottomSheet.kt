/*
 * Shows a fully expanded modal bottom sheet that lists every SortType entry as a row with a radio
 * button, and marks the row equal to selectedType. Tapping a row builds a SortItemClick, which
 * reports that type through onSelect and then calls onDismiss, so each choice closes the sheet.
 * The sheet keeps no selection of its own. The caller supplies selectedType and must update it
 * from onSelect for the mark to move on the next composition.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.sort

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__sorting

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.ActPositionListComponent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ActPositionListSortBottomSheet(
    selectedType: ActPositionListComponent.SortType,
    onSelect: (ActPositionListComponent.SortType) -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop between hidden and expanded.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    HaloModalBottomSheet(
        state,
        true,
        onDismiss,
    ) {
        // imePadding lifts the content above the on-screen keyboard while the keyboard is shown.
        Column(
            modifier = Modifier
                .imePadding()
                .padding(
                    bottom = HaloTheme.spacings.m4,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(
                    Res.string
                        .features_processes_acts_disagreement__sorting,
                ),
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8,
                ),
                style = HaloTheme.typography.titleLarge,
            )

            // Rows follow SortType's declaration order, because entries lists the constants in
            // that order.
            LazyColumn {
                items(
                    ActPositionListComponent
                        .SortType
                        .entries
                        .toList(),
                ) { type ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = SortItemClick(onSelect, type, onDismiss)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick = null gives the button no click handling of its own, so a tap
                        // anywhere on the row, the button included, goes to the Row's clickable.
                        RadioButton(
                            selected = type == selectedType,
                            onClick = null,
                        )
                        // Shows the constant's name exactly as declared in SortType, not a string
                        // resource.
                        Text(text = type.name)
                    }
                }
            }
        }
    }
}

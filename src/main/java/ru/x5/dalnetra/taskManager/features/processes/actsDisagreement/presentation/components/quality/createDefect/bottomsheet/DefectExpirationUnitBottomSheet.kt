/*
 * Shows a fully expanded modal bottom sheet with a title and one clickable row for each
 * DefectExpirationUnitType entry, labelled by that entry's string resource. Tapping a row
 * dismisses the sheet and passes the entry's name to the caller.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__title_expiration_date_unit_list

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.model.DefectExpirationUnitType

/**
 * onDismiss serves both as the sheet's own dismiss request and as the first step of a selection.
 * onSelect is typed nullable, but this sheet only ever passes a non-null enum name.
 */
@Composable
internal fun DefectExpirationUnitBottomSheet(
    onDismiss: () -> Unit,
    onSelect: (String?) -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open at full height instead of
    // stopping halfway.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    HaloModalBottomSheet(
        sheetState = state,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.features_acts_disagreement__title_expiration_date_unit_list),
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m4),
                style = HaloTheme.typography.titleLarge,
            )
            // Rows follow the enum's declaration order, so reordering the enum reorders the list.
            DefectExpirationUnitType.entries.forEach { type ->
                val strRsId = stringResource(type.strRsId)
                // Selecting a unit closes the sheet and reports the unit's enum name
                val onClick = remember(onDismiss, onSelect, type.ordinal) {
                    {
                        // Dismissal runs before the selection callback.
                        onDismiss()
                        onSelect(type.name)
                    }
                }
                // clickable comes before padding, so the touch area includes the vertical padding.
                Text(
                    text = strRsId,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(vertical = HaloTheme.spacings.m4),
                )
            }
        }
    }
}

/*
 * Shows a modal bottom sheet with a title and one tappable row per defect type string. Tapping a
 * row first calls onDismiss and then passes that row's string to onSelect. Closing the sheet any
 * other way only calls onDismiss.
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
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__title_defect_type_list

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun DefectTypesListBottomSheet(
    defectTypes: List<String>,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
) {
    // Setting skipPartiallyExpanded to true makes the sheet open fully expanded, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A swipe down or a tap outside the sheet goes to onDismiss alone, so onSelect is not called.
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.features_acts_disagreement__title_defect_type_list),
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m4),
                style = HaloTheme.typography.titleLarge,
            )

            // An empty list leaves only the title. Duplicate strings give separate rows that each
            // report the same value.
            defectTypes.forEach { type ->
                Text(
                    text = type,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = remember(onDismiss, onSelect, type) {
                                {
                                    // The remember keys (onDismiss, onSelect, type) reuse this
                                    // click lambda across recompositions until one of them
                                    // changes. The sheet's dismissal is requested before the
                                    // selection is delivered.
                                    onDismiss()
                                    onSelect(type)
                                }
                            }
                        )
                        .padding(vertical = HaloTheme.spacings.m4),
                )
            }
        }
    }
}

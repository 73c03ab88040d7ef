/*
 * Shows a modal bottom sheet where the user picks a printer paper type, and connects it to an MVI
 * component. The component's uiState is read at render time, and every user action goes back to it
 * as an Intent. The sheet opens fully on first composition. It shows a title, a radio list built
 * from the PrinterPaper entries, and cancel and apply buttons. The composables keep no selection
 * of their own, so the checked row changes only after the component updates currentPaper in its
 * state.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.paperSelection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__choose_paper
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__no_paper_selected
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__no_paper_selected_description
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__white_paper
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__white_paper_description
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__yellow_paper
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__yellow_paper_description
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * The MviComponentContent block provides uiState. postIntent is bound to this same component, so
 * intents from the UI reach the component whose state is being drawn.
 */
@Composable
fun PaperSelectionsComponent.Content(modifier: Modifier) =
    MviComponentContent(this) {
        PrinterSelectionsComponentContent(
            state = uiState,
            modifier = modifier,
            onIntent = this@Content::postIntent
        )
    }

/**
 * The whole State holder is passed in, and its value is read only where the list is built. Changes
 * to currentPaper therefore reach the radio list when it recomposes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrinterSelectionsComponentContent(
    state: State<PaperSelectionsComponent.State>,
    modifier: Modifier = Modifier,
    onIntent: (PaperSelectionsComponent.Intent) -> Unit
) {
    // With the partially expanded stop skipped, the sheet has only two states, hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // sheetState is remembered, so this key stays the same and the effect runs once when the sheet
    // enters composition. expand is a suspend call, which is why it needs the effect's coroutine.
    LaunchedEffect(sheetState) {
        with(sheetState) {
            expand()
        }
    }

    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = {
            scope.launch {
                // Closing the sheet by swipe or by tapping outside is reported as
                // DismissBottomSheet, which is a separate intent from CancelClick on the cancel
                // button.
                onIntent(PaperSelectionsComponent.Intent.DismissBottomSheet)
            }
        },
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The buttons sit in bottomBar, outside the scrolling column. The inner padding from
        // Scaffold is applied to the column so the list does not run under the bar.
        Scaffold(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            bottomBar = {
                ActionButtons(
                    onAcceptClick = { onIntent(PaperSelectionsComponent.Intent.AcceptClick) },
                    onCancelClick = { onIntent(PaperSelectionsComponent.Intent.CancelClick) }
                )
            },
            containerColor = HaloTheme.colors.surface
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10)
            ) {
                Header()
                SelectionList(currentPaper = state.value.currentPaper) {
                    // SelectClick only carries the tapped paper to the component. The radio mark
                    // moves when the component updates currentPaper in the state.
                    onIntent(PaperSelectionsComponent.Intent.SelectClick(it))
                }
            }
        }
    }
}

@Composable
private fun Header() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(Res.string.features_print_settings__choose_paper),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge
        )
    }
}

/**
 * Builds one radio row for each PrinterPaper entry, in the enum's declaration order. A row is
 * selected when its entry equals currentPaper. For example, with currentPaper = WHITE, only the
 * WHITE row is checked, and the DEFAULT row is still offered as the "no paper selected" choice.
 */
@Composable
fun SelectionList(currentPaper: PrinterPaper, onClick: (PrinterPaper) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
    ) {
        PrinterPaper.entries.forEach { paper ->
            val modifier = Modifier.testTag("PaperSelectionContent_Option_${paper.name}")

            HaloRadioButtonListSelect(
                onClick = { onClick(paper) },
                selected = paper == currentPaper,
                modifier = modifier,
            ) {
                Column {
                    Text(
                        text = getTitle(paper),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium,
                    )
                    Text(
                        text = getDescription(paper),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * The when has no else branch and covers every entry, so adding a PrinterPaper entry will not
 * compile until it is mapped here and in getDescription.
 */
@Composable
private fun getTitle(paper: PrinterPaper): String = when (paper) {
    PrinterPaper.DEFAULT -> stringResource(Res.string.features_print_settings__no_paper_selected)
    PrinterPaper.WHITE -> stringResource(Res.string.features_print_settings__white_paper)
    PrinterPaper.YELLOW -> stringResource(Res.string.features_print_settings__yellow_paper)
}

@Composable
private fun getDescription(paper: PrinterPaper): String = when (paper) {
    PrinterPaper.DEFAULT -> stringResource(Res.string.features_print_settings__no_paper_selected_description)
    PrinterPaper.WHITE -> stringResource(Res.string.features_print_settings__white_paper_description)
    PrinterPaper.YELLOW -> stringResource(Res.string.features_print_settings__yellow_paper_description)
}

/**
 * Each button gets weight(1f), so both split the row width equally after the spacing between them.
 * Cancel is placed on the left and apply on the right.
 */
@Composable
private fun ActionButtons(onAcceptClick: () -> Unit, onCancelClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        HaloSecondaryLargeButton(
            onClick = onCancelClick,
            modifier = Modifier.weight(1f).testTag("PaperSelectionContent_CancelButton"),
        ) { Text("RS.Features_printerConfig__cancel") }
        HaloPrimaryLargeButton(
            onClick = onAcceptClick,
            modifier = Modifier.weight(1f).testTag("PaperSelectionContent_ApplyButton"),
        ) { Text("RS.Features_printerConfig__apply") }
    }
}

@Preview
@Composable
private fun Preview() {
    HaloTheme {

    }
}

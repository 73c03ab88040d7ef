/*
 * Shows a modal bottom sheet in which the user picks one printer from the component's state and
 * then applies or cancels. The component extension runs inside the MVI content host and passes its
 * uiState and postIntent to a stateless content function. That function reads currentPrinterId and
 * printers from the state and turns each user action into an Intent: SelectClick with the tapped
 * printer, AcceptClick, CancelClick or DismissBottomSheet. The composables keep no selection of
 * their own, so the checked radio button changes only when the component publishes a new state.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printerSelection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__printers
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinter
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun PrinterSelectionsComponent.Content(modifier: Modifier) {
    MviComponentContent {
        // Passing postIntent as a function reference keeps the content function free of the
        // component, so it can be driven by any State and callback.
        PrinterSelectionsComponentContent(uiState, modifier, ::postIntent)
    }
}

@Composable
fun PrinterSelectionsComponentContent(
    state: State<PrinterSelectionsComponent.State>,
    modifier: Modifier = Modifier,
    onIntent: (PrinterSelectionsComponent.Intent) -> Unit
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop and moves straight between
    // hidden and fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Keyed on the remembered sheet state, this effect runs once when the sheet enters composition
    // and opens it fully; without it the sheet would be composed but not shown expanded.
    LaunchedEffect(bottomSheetState) {
        bottomSheetState.expand()
    }
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        true,
        onDismiss = { scope.launch { onIntent(PrinterSelectionsComponent.Intent.DismissBottomSheet) } },
        modifier = modifier.fillMaxWidth().testTag("PrinterSelectionContent_Sheet")
    ) {
        // The action buttons sit in the Scaffold bottom bar so they stay visible while the list
        // scrolls, and the content paddings keep the last rows from sliding under that bar.
        Scaffold(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            bottomBar = {
                ActionButtons(
                    onAcceptClick = { onIntent(PrinterSelectionsComponent.Intent.AcceptClick) },
                    onCancelClick = { onIntent(PrinterSelectionsComponent.Intent.CancelClick) },
                )
            },
            containerColor = HaloTheme.colors.surface
        ) { paddings ->
            Column(
                modifier = Modifier.padding(paddings).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
                horizontalAlignment = Alignment.Start
            ) {
                Header()
                // The state is read here, inside the sheet content, so a new printers list or
                // current id recomposes only this part.
                SelectionList(state.value.currentPrinterId, state.value.printers) {
                    onIntent(PrinterSelectionsComponent.Intent.SelectClick(it))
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
            text = stringResource(Res.string.features_print_settings__printers),
            modifier = Modifier.testTag("PrinterSelectionContent_Title"),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface
        )
    }
}

@Composable
fun SelectionList(selected: String?, list: List<UiPrinter>, onClick: (UiPrinter) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach {
            // This key is used only to build a test tag, falling back to the type name when the
            // printer has no id; for example, id "p1" gives the tag
            // "PrinterSelectionContent_Option_p1".
            val id = it.id ?: it.type.name
            HaloRadioButtonListSelect(
                onClick = { onClick(it) },
                selected = it.id == selected,
                titleContent = {
                    Text(
                        text = it.name.getOrDummy(),
                        style = HaloTheme.typography.titleMedium,
                        color = HaloTheme.colors.onSurface
                    )
                },
                modifier = Modifier.testTag("PrinterSelectionContent_Option_$id"),
            )
        }
    }
}

@Composable
private fun ActionButtons(
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons take weight 1, so they split the row width equally after the spacing
        // between them.
        HaloSecondaryLargeButton(
            modifier = Modifier.weight(1f).testTag("PrinterSelectionContent_CancelButton"),
            onClick = onCancelClick
        ) { Text(text = "Отмена") }
        HaloPrimaryLargeButton(
            modifier = Modifier.weight(1f).testTag("PrinterSelectionContent_ApplyButton"),
            onClick = onAcceptClick
        ) { Text(text = "Применить") }
    }
}

@Preview
@Composable
private fun Preview() {
    HaloTheme {
    }
}

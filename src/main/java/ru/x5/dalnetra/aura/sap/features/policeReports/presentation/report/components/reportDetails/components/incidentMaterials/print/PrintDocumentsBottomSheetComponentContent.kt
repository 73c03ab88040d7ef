/*
 * Shows a full-height modal bottom sheet where the user picks documents to print: a title, a
 * scrollable checkbox list and a fixed print button. MviComponentContent supplies the component's
 * uiState and postIntent. The private composable reads only State and turns each user action into
 * an Intent: Dismissed, DocumentToggled with the document id, or PrintClick. A checkbox or the
 * button changes only after the component publishes a new State.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_print_sheet_print_cta
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_print_sheet_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloCheckboxListSelect
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun PrintDocumentsBottomSheetComponent.Content() {
    // uiState.value is read inside this block, so each new value from the component is drawn again
    // with the same postIntent callback.
    MviComponentContent {
        PrintDocumentsBottomSheet(
            state = uiState.value,
            onIntent = ::postIntent,
        )
    }
}

@Composable
private fun PrintDocumentsBottomSheet(
    state: PrintDocumentsBottomSheetComponent.State,
    onIntent: (PrintDocumentsBottomSheetComponent.Intent) -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping half-expanded first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    HaloModalBottomSheet(
        sheetState = sheetState,
        true,
        onDismiss = remember(onIntent) { { onIntent(PrintDocumentsBottomSheetComponent.Intent.Dismissed) } },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
                text = stringResource(
                    Res.string.features_sap_police_reports__materials_print_sheet_title,
                ),
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
            )

            // weight(1f, fill = false) lets a short list take only its own height, while a long
            // list is capped at the remaining space and scrolls, keeping the title and print
            // button on screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                horizontalAlignment = Alignment.Start,
            ) {
                // Every row is composed at once, not lazily. An empty documents list leaves just
                // the title and the button.
                state.documents.forEach { document ->
                    HaloCheckboxListSelect(
                        modifier = Modifier.fillMaxWidth(),
                        onCheckedChange = remember(onIntent, document) {
                            { onIntent(PrintDocumentsBottomSheetComponent.Intent.DocumentToggled(document.id)) }
                        },
                        checked = state.selectedDocumentIds.contains(document.id),
                        icon = HaloIcons.X24.Document,
                    ) {
                        Text(
                            text = document.displayName,
                            style = HaloTheme.typography.bodyLarge,
                            color = HaloTheme.colors.onSurface,
                        )
                    }
                }
            }

            HaloFixedButtonBar(
                modifier = Modifier.fillMaxWidth(),
                containerColor = HaloTheme.colors.surface,
            ) {
                HaloPrimaryLargeButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(onIntent) { { onIntent(PrintDocumentsBottomSheetComponent.Intent.PrintClick) } },
                    enabled = state.isPrintEnabled,
                ) {
                    Text(
                        text = stringResource(Res.string.features_sap_police_reports__materials_print_sheet_print_cta),
                    )
                }
            }
        }
    }
}

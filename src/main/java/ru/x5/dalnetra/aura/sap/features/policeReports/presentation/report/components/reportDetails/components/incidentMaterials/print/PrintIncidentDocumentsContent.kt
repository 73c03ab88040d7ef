/*
 * Renders the print-materials screen from a PrintIncidentDocumentsComponent's state and sends user
 * taps back to that component as Intents. Content passes the component's uiState, postIntent and
 * snackbar into the stateless PrintIncidentDocumentsScreen. That screen lays out a top bar with a
 * back button, a lazy list with a documents section and a printers section, and a bottom print
 * button. The screen only reads state and reports BackClick, PrintClick, DocumentClick and
 * SelectPrinter through onIntent, so selection, loading flags and the in-flight print are all
 * owned by the component. Fixed string keys give the headers, spinners and placeholder row stable
 * identities in the list, and the previews render sample states.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_print
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_print_no_printers
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__print_screen_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__print_section_documents_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__print_section_printers_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListSelectDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Folder
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.ui.MaterialAttachmentRow

/**
 * Print-materials screen.
 *
 * Body — two sections: the incident documents and the available printers
 * (radio list). Each section shows a spinner while it is loading and still
 * empty; an empty printer list shows a placeholder row.
 *
 * Bottom button — full-width primary button. While a print request is in
 * flight the label hides and a spinner replaces it.
 */
@Composable
fun PrintIncidentDocumentsComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The method reference postIntent is handed down as onIntent, so the screen never holds the
    // component itself and stays previewable with a plain lambda.
    BaseScreenComponentContent(this) {
        PrintIncidentDocumentsScreen(
            state = uiState.value,
            onIntent = this@Content::postIntent,
            snackbar = snackbar,
            modifier = modifier,
        )
    }
}

/**
 * Stateless screen. The snackbar slot defaults to an empty composable so the previews can leave it
 * out.
 */
@Composable
private fun PrintIncidentDocumentsScreen(
    state: PrintIncidentDocumentsComponent.State,
    onIntent: (PrintIncidentDocumentsComponent.Intent) -> Unit,
    snackbar: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The back and print click lambdas are remembered with onIntent as the key. The same lambda
    // instance is reused until onIntent changes, which spares HaloIconButton and PrintBottomBar
    // needless recomposition. Whether printing is allowed comes entirely from
    // state.isPrintEnabled; this screen does not check the printer selection itself.
    Scaffold(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_sap_police_reports__print_screen_title),
                navigationIcon = {
                    HaloIconButton(
                        onClick = remember(onIntent) {
                            { onIntent(PrintIncidentDocumentsComponent.Intent.BackClick) }
                        },
                        content = {
                            HaloIcons.X24.ArrowLeft.Icon()
                        },
                    )
                },
                colors = HaloTopBarDefaults.colors(
                    container = HaloTheme.colors.surface,
                ),
            )
        },
        bottomBar = {
            PrintBottomBar(
                isPrintEnabled = state.isPrintEnabled,
                isPrinting = state.isPrinting,
                onPrintClick = remember(onIntent) {
                    { onIntent(PrintIncidentDocumentsComponent.Intent.PrintClick) }
                },
            )
        },
        snackbarHost = snackbar,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentPadding = PaddingValues(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8,
            ),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // Keys must be unique across the whole LazyColumn. These constant keys, document ids
            // and printer ids therefore share one key space and must not collide.
            item(key = SECTION_DOCUMENTS) {
                SectionHeader(text = stringResource(Res.string.features_sap_police_reports__print_section_documents_title))
            }
            // The spinner shows only while loading and the list is still empty. For example,
            // isDocumentsLoading = true with three documents already present shows the three rows
            // and no spinner. There is no empty placeholder here: not loading and empty leaves
            // nothing between the two headers.
            if (state.isDocumentsLoading && state.documents.isEmpty()) {
                item(key = DOCUMENTS_LOADING_KEY) {
                    SectionLoading()
                }
            } else {
                // Each row is keyed by its document id. isOpening is true only for the row whose
                // id equals openingDocumentId, so with unique ids at most one row shows its
                // spinner. A tap posts DocumentClick with that id.
                items(
                    items = state.documents,
                    key = { it.id },
                ) { doc ->
                    DocumentRow(
                        displayName = doc.displayName,
                        isOpening = doc.id == state.openingDocumentId,
                        onClick = {
                            onIntent(PrintIncidentDocumentsComponent.Intent.DocumentClick(doc.id))
                        },
                    )
                }
            }

            // The printers header is always emitted, whatever the printer list holds.
            item(key = SECTION_PRINTERS) {
                SectionHeader(text = stringResource(Res.string.features_sap_police_reports__print_section_printers_title))
            }
            // There are three outcomes. Loading with no printers shows the spinner, as in the
            // PrintersLoading preview. Not loading with no printers shows the placeholder text, as
            // in the NoPrinters preview. Otherwise one radio row is shown per printer.
            if (state.isPrintersLoading && state.printers.isEmpty()) {
                item(key = PRINTERS_LOADING_KEY) {
                    SectionLoading()
                }
            } else if (state.printers.isEmpty()) {
                // The no-printers message reuses SectionHeader, so it appears in the same title
                // style as the section headers.
                item(key = PRINTERS_EMPTY_KEY) {
                    SectionHeader(text = stringResource(Res.string.features_sap_police_reports__materials_print_no_printers))
                }
            } else {
                // A row is selected only when its id equals selectedPrinterId. If no printer
                // matches, as in the ReadyToPrint preview, every radio button is shown unselected.
                // A tap posts SelectPrinter, and the component decides the new selection.
                items(
                    items = state.printers,
                    key = { it.id },
                ) { printer ->
                    PrinterRow(
                        name = printer.name,
                        isSelected = printer.id == state.selectedPrinterId,
                        onClick = {
                            onIntent(PrintIncidentDocumentsComponent.Intent.SelectPrinter(printer.id))
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Vertical padding is appended to the caller's modifier, so any modifier passed in is applied
    // before this padding.
    Text(
        text = text,
        modifier = modifier.padding(vertical = HaloTheme.spacings.m2),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleMedium,
    )
}

@Composable
private fun DocumentRow(
    displayName: String,
    isOpening: Boolean,
    onClick: () -> Unit,
) {
    // The trailing slot stays empty unless this document is opening. The spinner is sized to m8 so
    // it fits the row's trailing area.
    MaterialAttachmentRow(
        title = displayName,
        leading = {
            HaloIcons.X24.Folder.Icon(
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        },
        onClick = onClick,
        trailing = {
            if (isOpening) {
                CircularProgressIndicator(
                    modifier = Modifier.size(HaloTheme.spacings.m8),
                    strokeWidth = HaloTheme.spacings.m1,
                )
            }
        },
    )
}

@Composable
private fun PrinterRow(
    name: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The radio row applies the design-system default radio colors and only overrides the content
    // color with onSurface.
    HaloRadioButtonListSelect(
        onClick = onClick,
        selected = isSelected,
        colors = HaloListSelectDefaults.colors(
            contentColor = HaloTheme.colors.onSurface,
        ),
        radioButtonColors = HaloRadioButtonDefaults.colors(),
    ) {
        // A single line with an ellipsis keeps long printer names from wrapping and changing the
        // row height.
        Text(
            text = name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun SectionLoading() {
    // A full-width Box with m6 vertical padding centers the default-size spinner within the
    // section.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = HaloTheme.spacings.m6),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun PrintBottomBar(
    isPrintEnabled: Boolean,
    isPrinting: Boolean,
    onPrintClick: () -> Unit,
) {
    // The bar spans the full width with the surface color, matching the Scaffold container behind
    // it.
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
    ) {
        // Only isPrintEnabled controls enabled here; isPrinting changes only what the button
        // shows. Any guarding of repeated taps during a print depends on how the component sets
        // isPrintEnabled.
        HaloPrimaryLargeButton(
            onClick = onPrintClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = isPrintEnabled,
        ) {
            // While printing, the icon and label are swapped for an m10 spinner tinted onPrimary
            // so it stays visible on the primary button color.
            if (isPrinting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(HaloTheme.spacings.m10),
                    color = HaloTheme.colors.onPrimary,
                    strokeWidth = HaloTheme.spacings.m1,
                )
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                ) {
                    HaloIcons.X24.Printer.Icon()
                    Text(text = stringResource(Res.string.features_sap_police_reports__materials_print))
                }
            }
        }
    }
}

/**
 * Keys for the list's non-data items. They are strings, like the document and printer ids, so they
 * must differ from every id shown.
 */
private const val SECTION_DOCUMENTS = "section_documents"
private const val SECTION_PRINTERS = "section_printers"
private const val DOCUMENTS_LOADING_KEY = "documents_loading"
private const val PRINTERS_LOADING_KEY = "printers_loading"
private const val PRINTERS_EMPTY_KEY = "printers_empty"

/**
 * Documents and printers are loaded but no printer is selected, so all radio buttons render
 * unselected. The other fields use State's defaults.
 */
@Preview(name = "Active without selected printer", showBackground = true)
@Composable
private fun PrintIncidentDocumentsScreenPreview_ReadyToPrint() {
    HaloTheme {
        PrintIncidentDocumentsScreen(
            state = PrintIncidentDocumentsComponent.State(
                documents = previewDocuments,
                printers = previewPrinters,
                isPrintersLoading = false,
            ),
            onIntent = {},
        )
    }
}

/**
 * An empty printer list with isPrintersLoading = true selects the spinner branch instead of the
 * no-printers placeholder.
 */
@Preview(name = "Active without printer (loading)", showBackground = true)
@Composable
private fun PrintIncidentDocumentsScreenPreview_PrintersLoading() {
    HaloTheme {
        PrintIncidentDocumentsScreen(
            state = PrintIncidentDocumentsComponent.State(
                documents = previewDocuments,
                printers = emptyList(),
                isPrintersLoading = true,
            ),
            onIntent = {},
        )
    }
}

/**
 * A selected printer combined with isPrinting = true replaces the print button's label with the
 * spinner.
 */
@Preview(name = "Printing in flight", showBackground = true)
@Composable
private fun PrintIncidentDocumentsScreenPreview_PrintingInFlight() {
    HaloTheme {
        PrintIncidentDocumentsScreen(
            state = PrintIncidentDocumentsComponent.State(
                documents = previewDocuments,
                printers = previewPrinters,
                // Pre-select one printer with a print request in flight.
                selectedPrinterId = previewPrinters.first().id,
                isPrintersLoading = false,
                isPrinting = true,
            ),
            onIntent = {},
        )
    }
}

/**
 * An empty printer list with isPrintersLoading = false selects the placeholder branch.
 */
@Preview(name = "No printers available", showBackground = true)
@Composable
private fun PrintIncidentDocumentsScreenPreview_NoPrinters() {
    HaloTheme {
        PrintIncidentDocumentsScreen(
            state = PrintIncidentDocumentsComponent.State(
                documents = previewDocuments,
                printers = emptyList(),
                isPrintersLoading = false,
            ),
            onIntent = {},
        )
    }
}

/**
 * Sample documents with distinct ids, so the list keys stay unique.
 */
private val previewDocuments = listOf(
    PrintIncidentDocumentsComponent.UiDocumentItem(id = "utd_0", displayName = "УПД.pdf"),
    PrintIncidentDocumentsComponent.UiDocumentItem(id = "utd_1", displayName = "УПД-2.pdf"),
    PrintIncidentDocumentsComponent.UiDocumentItem(id = "utd_2", displayName = "УПД-3.pdf"),
)

/**
 * Sample printers whose ids differ from the document ids, keeping all LazyColumn keys unique. The
 * first one is used as the selected printer in the printing preview.
 */
private val previewPrinters = listOf(
    PrintIncidentDocumentsComponent.UiPrinterItem(id = "p1", name = "HP LaserJet — касса 1"),
    PrintIncidentDocumentsComponent.UiPrinterItem(id = "p2", name = "Brother — офис"),
    PrintIncidentDocumentsComponent.UiPrinterItem(id = "p3", name = "Canon iX — склад"),
)

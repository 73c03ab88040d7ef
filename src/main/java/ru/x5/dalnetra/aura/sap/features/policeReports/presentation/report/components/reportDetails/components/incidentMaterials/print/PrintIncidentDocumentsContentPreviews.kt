/*
 * Holds small composables for building the print-incident-documents screen, and preview functions
 * that draw that screen with fixed states. The section helpers are extension functions on
 * LazyItemScope, so they can only be called from inside a lazy list item block. The four screen
 * previews build PrintIncidentDocumentsComponent.State from preview document and printer lists.
 * They change only the printer list, the selected serial, isPrinting and isLoadingPrinters, and
 * pass a no-op onUiAction, so they render without reacting to input.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_documents
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__print_no_printers
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__print_printer_section

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.ui.DocumentLeadingIcon

/**
 * The body holds only a comment, so this emits no UI at all.
 */
@Composable
internal fun PrintIncidentDocumentsEmptyPlaceholder() {
    // Пустой плейсхолдер
}

/**
 * Draws the 24-size back arrow with no modifier and no other arguments.
 */
@Composable
internal fun ArrowLeftIcon() {
    Icon(
        imageVector = HaloIcons.X24.arrowLeft,
    )
}

/**
 * Uses SectionHeader's default modifier, so it gets no extra spacing, unlike the printer header
 * below.
 */
@Composable
internal fun LazyItemScope.DocumentsSectionHeader() {
    SectionHeader(
        title = stringResource(Res.string.features_sap_police_reports__materials_documents),
    )
}

/**
 * Both LoadingSection and PrinterSectionLoading call SectionLoading with no arguments, so they
 * render the same thing.
 */
@Composable
internal fun LazyItemScope.LoadingSection() {
    SectionLoading()
}

@Composable
internal fun LazyItemScope.PrinterSectionHeader() {
    // Adds m6 top padding to the header; the documents header does not add it.
    SectionHeader(
        title = stringResource(Res.string.features_sap_police_reports__print_printer_section),
        modifier = Modifier.padding(top = HaloTheme.spacings.m6),
    )
}

@Composable
internal fun LazyItemScope.PrinterSectionLoading() {
    SectionLoading()
}

@Composable
internal fun LazyItemScope.NoPrintersText() {
    // Draws the no-printers string with m4 vertical padding, the onSurfaceVariant colour and the
    // bodyMedium style.
    Text(
        text = stringResource(Res.string.features_sap_police_reports__print_no_printers),
        modifier = Modifier.padding(vertical = HaloTheme.spacings.m4),
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.bodyMedium,
    )
}

@Composable
internal fun DocumentLeadingIconPreview() {
    // Calls DocumentLeadingIcon with no arguments, so it shows that icon's default look.
    DocumentLeadingIcon()
}

@Composable
internal fun ScreenPreview() {
    // Uses full document and printer lists with serial "p1" selected; isPrinting and
    // isLoadingPrinters keep their State defaults.
    PrintIncidentDocumentsScreen(
        state = PrintIncidentDocumentsComponent.State(
            documents = previewDocuments,
            printers = previewPrinters,
            selectedPrinterSerial = "p1",
        ),
        onUiAction = {},
    )
}

@Composable
internal fun ScreenLoadingPreview() {
    // Same as ScreenPreview except isPrinting is true, which renders the printing state.
    PrintIncidentDocumentsScreen(
        state = PrintIncidentDocumentsComponent.State(
            documents = previewDocuments,
            printers = previewPrinters,
            selectedPrinterSerial = "p1",
            isPrinting = true,
        ),
        onUiAction = {},
    )
}

@Composable
internal fun ScreenEmptyPreview() {
    // Has an empty printer list with isLoadingPrinters set to true and no selected serial.
    PrintIncidentDocumentsScreen(
        state = PrintIncidentDocumentsComponent.State(
            documents = previewDocuments,
            printers = emptyList(),
            isLoadingPrinters = true,
        ),
        onUiAction = {},
    )
}

@Composable
internal fun ScreenEmptyAltPreview() {
    // Differs from ScreenEmptyPreview only in leaving isLoadingPrinters at its State default.
    PrintIncidentDocumentsScreen(
        state = PrintIncidentDocumentsComponent.State(
            documents = previewDocuments,
            printers = emptyList(),
        ),
        onUiAction = {},
    )
}

/*
 * Defines the contract for a screen that lists incident documents and printers, lets the user open
 * a document, choose a printer and print. The component takes Intent values, exposes State, emits
 * no effects, and navigates through Route values: Back, optionally carrying snackbar properties,
 * or OpenDocument with a uri and title.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

public interface PrintIncidentDocumentsComponent : BaseScreenComponent<PrintIncidentDocumentsComponent.Intent, PrintIncidentDocumentsComponent.State, NoEffect, PrintIncidentDocumentsComponent.Route> {

    public data class State(
        val documents: List<UiDocumentItem> = emptyList(),
        val isDocumentsLoading: Boolean = false,
        val printers: List<UiPrinterItem> = emptyList(),
        val selectedPrinterId: String? = null,
        val isPrintersLoading: Boolean = false,
        val isPrinting: Boolean = false,
        val openingDocumentId: String? = null,
    ) : UiState {

        /**
         * Printing needs a chosen printer, at least one document, documents not loading and no
         * print in progress; isPrintersLoading is not checked. For example, printer "p1" with two
         * documents but isPrinting true gives false.
         */
        public val isPrintEnabled: Boolean
            get() = selectedPrinterId != null &&
                    documents.isNotEmpty() &&
                    !isDocumentsLoading &&
                    !isPrinting
    }

    public data class UiDocumentItem(
        val id: String,
        val displayName: String,
    )

    public data class UiPrinterItem(
        val id: String,
        val name: String,
    )

    public sealed interface Intent : UiIntent {
        public data object BackClick : Intent
        public data class DocumentClick(val documentId: String) : Intent
        public data class SelectPrinter(val printerId: String) : Intent
        public data object PrintClick : Intent
    }

    public sealed interface Route : UiRoute {
        public data class Back(
            val snackbarProperties: SnackbarProperties? = null
        ) : Route

        public data class OpenDocument(
            val uri: String,
            val title: String,
        ) : Route
    }
}

/*
 * Drives a print-selection bottom sheet as an MVI component whose state holds the offered
 * documents and a set of selected ids. The initial selection comes from defaultSelection. Intents
 * then flip ids in and out of that set. Confirming hands the chosen documents to onPrintConfirmed,
 * and dismissal goes straight to onDismiss, with neither changing the state here.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.PrintDocumentsBottomSheetComponent.DocumentItem
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.PrintDocumentsBottomSheetComponent.Intent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultPrintDocumentsBottomSheetComponent(
    componentContext: ComponentContext,
    documents: List<DocumentItem>,
    private val onPrintConfirmed: (List<DocumentItem>) -> Unit,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<PrintDocumentsBottomSheetComponent.Intent, PrintDocumentsBottomSheetComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = PrintDocumentsBottomSheetComponent.State(
        documents = documents,
        selectedDocumentIds = defaultSelection(documents),
    )
), PrintDocumentsBottomSheetComponent {

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.DocumentToggled -> toggleSelection(intent.documentId)
            Intent.PrintClick -> confirmPrint()
            Intent.Dismissed -> onDismiss()
        }
    }

    /**
     * Flips membership of one id: selected {a, utd} toggled with a gives {utd}, and toggled again
     * gives {a, utd}; the id is not checked against documents.
     */
    private fun toggleSelection(documentId: String) = updateStateBy {
        val selectedIds = if (documentId in it.selectedDocumentIds) {
            it.selectedDocumentIds - documentId
        } else {
            it.selectedDocumentIds + documentId
        }
        it.copy(selectedDocumentIds = selectedIds)
    }

    private fun confirmPrint() {
        val current = state.value
        val selectedIds = current.selectedDocumentIds
        // Filtering the document list rather than mapping ids keeps the list's order and drops any
        // selected id with no matching document.
        val selectedDocuments = current.documents.filter { it.id in selectedIds }
        // With nothing selected the press is ignored and no callback runs.
        if (selectedDocuments.isEmpty()) return

        onPrintConfirmed(selectedDocuments)
    }

    private companion object {
        const val UTD_DOCUMENT_TYPE_CODE = "utd"

        // Preselects the UTD document if present, otherwise all documents.
        fun defaultSelection(documents: List<DocumentItem>): Set<String> {
            // Matches on the id itself, so ids [a, utd] give {utd}, ids [a, b] give {a, b}, and an
            // empty list gives an empty set.
            val utdDocument = documents.firstOrNull { it.id == UTD_DOCUMENT_TYPE_CODE }
            return if (utdDocument != null) {
                setOf(utdDocument.id)
            } else {
                documents.map { it.id }.toSet()
            }
        }
    }
}

/*
 * Declares the print bottom sheet's MVI contract: a list of selectable documents, the set of
 * chosen ids, and intents for toggling, printing and dismissing, with no side effects.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * Компонент нижнего диалога печати документов.
 */
interface PrintDocumentsBottomSheetComponent : MviComponent<PrintDocumentsBottomSheetComponent.Intent, PrintDocumentsBottomSheetComponent.State, NoEffect> {

    /** Состояние нижнего диалога печати. */
    data class State(
        val documents: List<DocumentItem>,
        val selectedDocumentIds: Set<String>
    ) : UiState {
        /**
         * Derived on each read rather than stored, so copy and equals ignore it; an empty
         * selection such as emptySet() gives false.
         */
        val isPrintEnabled: Boolean
            get() = selectedDocumentIds.isNotEmpty()
    }

    /** Намерения пользователя нижнего диалога печати. */
    sealed interface Intent : UiIntent {
        /**
         * Identifies the document by its id, matching DocumentItem.id and the entries of
         * selectedDocumentIds.
         */
        data class DocumentToggled(val documentId: String) : Intent
        data object PrintClick : Intent
        data object Dismissed : Intent
    }

    /** Единица документа для отображения в списке выбора. */
    data class DocumentItem(
        val id: String,
        val displayName: String
    )
}

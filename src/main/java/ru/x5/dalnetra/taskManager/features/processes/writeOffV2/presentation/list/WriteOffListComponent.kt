/*
 * Declares the MVI contract for a write-off document list screen: the intents the UI can send, the
 * routes it can request and the immutable state it renders. A bottom-sheet slot holds at most one
 * child at a time, and the only child kind declared is a document-sorting component. Effect has no
 * subtypes, so the screen declares no one-shot effects.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.sort.SortDocumentComponent

interface WriteOffListComponent : BaseScreenComponent<
    WriteOffListComponent.Intent,
    WriteOffListComponent.State,
    WriteOffListComponent.Effect,
    WriteOffListComponent.Route,
    > {

    /**
     * Decompose ChildSlot is empty when no bottom sheet is shown and otherwise holds a single
     * Child.
     */
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    sealed class Child {
        class SortDocumentChild(val component: SortDocumentComponent) : Child()
    }

    sealed interface Intent : UiIntent {
        data object Scanner : Intent
        data object Search : Intent
        data object SortingClick : Intent
        data object CreateDocument : Intent
        /**
         * Plain classes rather than data classes, so two clicks on the same documentId are
         * compared by identity, not by value.
         */
        class DocumentClick(val documentId: Long) : Intent
        class DocumentCheck(val documentId: Long) : Intent
        /**
         * The message is nullable, so a release notice may arrive without any text.
         */
        data class ShowDocumentReleased(val message: String?) : Intent
        data object ShowDocumentDeleted : Intent
        data object Release : Intent
        data object Reset : Intent
        data object BackClick : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data class Document(val documentId: Long) : Route
        /**
         * documentId is nullable, so a position route can be requested with no document attached.
         */
        data class Position(
            val documentId: Long?,
            val product: WriteOffProduct,
        ) : Route
        data object CreateDocument : Route
        data object Scanner : Route
        data object DocumentSearch : Route
        data object Back : Route
    }

    /**
     * Every field has a default, so State() alone gives the initial screen: no documents, nothing
     * selected, not loading, sorted by creation date ascending.
     */
    data class State(
        val documents: List<UiWriteOffDocument> = emptyList(),
        val canRelease: Boolean = false,
        val sorting: UiDocumentListSorting = UiDocumentListSorting.CREATION_DATE_ASC,
        val totalSum: Double = 0.0,
        val hasSelectedDocuments: Boolean = false,
        val isTotalSumVisible: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState
}

/*
 * Declares the contract for a write-off document search screen on an MVI base component: the UI
 * sends Intent values, renders State, and is navigated through Route values. A bottom-sheet slot
 * can host a position reason child component. The intents cover searching, opening and checking
 * documents, releasing, resetting, and choosing or clearing reasons.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason.PositionReasonComponent

interface WriteOffDocumentSearchComponent :
    BaseScreenComponent<
            WriteOffDocumentSearchComponent.Intent,
            WriteOffDocumentSearchComponent.State,
            WriteOffDocumentSearchComponent.Effect,
            WriteOffDocumentSearchComponent.Route
            > {

    // A Decompose ChildSlot holds at most one active child, so only one bottom sheet is shown at a
    // time; the configuration type is star-projected, so callers only see Child.
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    sealed class Child {
        class PositionReasonChild(val component: PositionReasonComponent) : Child()
    }

    sealed interface Route : UiRoute {
        data class Document(
            val documentId: Long
        ) : Route

        data object Back : Route
    }

    // The defaults describe an empty, idle screen with no documents, a null query, nothing
    // selected and release disabled.
    data class State(
        val documents: List<UiWriteOffDocument> = emptyList(),
        val searchQuery: String? = null,
        val canRelease: Boolean = false,
        val hasSelectedDocuments: Boolean = false,
        val choiceReason: Int = 0,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Reset : Intent
        data object Release : Intent
        class DocumentClick(val documentId: Long) : Intent
        class DocumentCheck(val documentId: Long) : Intent
        /**
         * The query is nullable, matching State.searchQuery.
         */
        data class Search(val searchQuery: String?) : Intent
        data object SearchClose : Intent
        data object ReasonChoice : Intent
        data object ReasonClear : Intent
        /**
         * The reasons arrive as a Set, so each reason appears at most once.
         */
        data class ReasonChanged(val selectedReasons: Set<WriteOffReason>) : Intent
    }

    sealed interface Effect : UiEffect
}

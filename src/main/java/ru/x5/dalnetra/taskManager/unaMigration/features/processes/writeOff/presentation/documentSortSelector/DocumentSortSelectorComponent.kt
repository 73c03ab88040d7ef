/*
 * Declares the contract for the sort selector: its state is a single UiDocumentListSorting, and
 * the sealed Intent set covers dismissing, toggling direction, picking a type and confirming.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.documentSortSelector

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiDocumentListSorting

interface DocumentSortSelectorComponent :
    MviComponent<DocumentSortSelectorComponent.Intent, DocumentSortSelectorComponent.State, Nothing> {
    data class State(
        val documentListSorting: UiDocumentListSorting
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
        data object SortDescChange : Intent
        /**
         * This is a plain class, not a data class, so two instances with the same type compare
         * unequal and their toString omits the field.
         */
        class SortTypeChange(val documentType: UiDocumentListSorting.Type) : Intent
        data object SortChoice : Intent
    }
}

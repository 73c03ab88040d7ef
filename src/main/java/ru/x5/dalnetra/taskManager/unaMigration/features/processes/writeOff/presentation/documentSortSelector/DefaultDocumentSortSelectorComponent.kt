/*
 * Holds the sort a user is editing and reports it upward only on an explicit choice. Each intent
 * either calls one of the two constructor callbacks or builds a new State from the current sorting
 * with one field changed, so toggling direction keeps the type and the reverse.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.documentSortSelector

import com.arkivanov.decompose.ComponentContext

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiDocumentListSorting

class DefaultDocumentSortSelectorComponent(
    componentContext: ComponentContext,
    initState: DocumentSortSelectorComponent.State,
    private val onSortChoice: (sort: UiDocumentListSorting) -> Unit,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<DocumentSortSelectorComponent.Intent, DocumentSortSelectorComponent.State, Nothing>(
    componentContext = componentContext,
    initialState = initState
), DocumentSortSelectorComponent {

    override fun handleIntent(intent: DocumentSortSelectorComponent.Intent) {
        when (intent) {
            DocumentSortSelectorComponent.Intent.Dismissed -> onDismiss()
            DocumentSortSelectorComponent.Intent.SortDescChange -> {
                val sorting = state.value.documentListSorting
                // Flips only the direction; for example, isDescending true becomes false while the
                // type stays as it was.
                val currentSorting = sorting.copy(isDescending = !sorting.isDescending)
                updateState { DocumentSortSelectorComponent.State(currentSorting) }
            }

            is DocumentSortSelectorComponent.Intent.SortTypeChange -> {
                val currentSorting = state.value.documentListSorting
                    .copy(type = intent.documentType)
                updateState { DocumentSortSelectorComponent.State(currentSorting) }
            }

            // Passes whatever sorting the state holds now; Dismissed calls onDismiss with no
            // sorting, so unconfirmed edits are not passed on.
            DocumentSortSelectorComponent.Intent.SortChoice -> onSortChoice(state.value.documentListSorting)
        }
    }
}

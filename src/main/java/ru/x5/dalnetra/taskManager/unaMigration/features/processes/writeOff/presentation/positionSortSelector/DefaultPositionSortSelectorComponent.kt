/*
 * Holds the sort setting being edited in the position sort picker and reports the result to its
 * parent through two callbacks. Intents arrive in handleIntent: a type or direction change
 * replaces the state with a modified copy of the current sorting, SortChoice passes the current
 * sorting to onSortChoice, and Dismissed calls onDismiss. The parent hears nothing about edits
 * until SortChoice, so toggles stay inside this component. No labels are emitted, hence the
 * Nothing type argument.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.positionSortSelector

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiDocumentPositionsSorting
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.positionSortSelector.PositionSortSelectorComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.positionSortSelector.PositionSortSelectorComponent.State

class DefaultPositionSortSelectorComponent(
    componentContext: ComponentContext,
    initState: State,
    private val onSortChoice: (UiDocumentPositionsSorting) -> Unit,
    private val onDismiss: () -> Unit,
) : PositionSortSelectorComponent, DefaultMviComponent<
    PositionSortSelectorComponent.Intent,
    State,
    Nothing
    >(componentContext, initState) {

    override fun handleIntent(intent: Intent) = when (intent) {
        is Intent.Dismissed -> {
            onDismiss.invoke()
        }

        is Intent.SortTypeChange -> {
            handleSortTypeChange(intent.documentType)
        }

        is Intent.SortDescChange -> {
            handleSortDescChange()
        }

        is Intent.SortChoice -> {
            // Sends whatever sorting the state holds at this moment, including every toggle made
            // since the initial state.
            onSortChoice.invoke(
                state.value.positionListSorting
            )
        }
    }

    private fun handleSortDescChange() {
        // Flips only isDescending and keeps the type, so a descending sort becomes ascending, and
        // a second SortDescChange brings back the original.
        val currentSorting = state.value.positionListSorting.let { defaultSorting ->
            defaultSorting.copy(isDescending = !defaultSorting.isDescending)
        }
        updateState { State(positionListSorting = currentSorting) }
    }

    private fun handleSortTypeChange(type: UiDocumentPositionsSorting.Type) {
        // The sort direction is kept when only the type changes
        val currentSorting = state.value.positionListSorting.let { defaultSorting ->
            defaultSorting.copy(type = type)
        }
        updateState { State(positionListSorting = currentSorting) }
    }

}

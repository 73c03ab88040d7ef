/*
 * Backs a bottom sheet for choosing how positions are listed. The state opens on the sorting
 * passed in, and TypeClick only moves the highlighted choice. Nothing is reported to the caller
 * until AcceptClick sends the current choice to onAcceptSort. Cancel and dismiss both call
 * onDismiss, so a choice made but not accepted is dropped.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.sort

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.sort.SortPositionsComponent.Intent
import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiPositionsListSorting

class DefaultSortPositionsComponent(
    componentContext: ComponentContext,
    config: UiPositionsListSorting,
    private val onDismiss: () -> Unit,
    private val onAcceptSort: (UiPositionsListSorting) -> Unit
) : DefaultMviComponent<SortPositionsComponent.Intent, SortPositionsComponent.State, SortPositionsComponent.Effect>(componentContext, SortPositionsComponent.State(config)),
    SortPositionsComponent {

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.AcceptClick -> onAcceptSort(state.value.currentType)

            is Intent.CancelClick -> onDismiss()
            is Intent.DismissBottomSheet -> onDismiss()
            is Intent.TypeClick -> handleTypeClick(intent.type)
        }
    }

    /**
     * Only updates local state and calls no callback, so the list keeps its old order until the
     * choice is accepted.
     */
    private fun handleTypeClick(type: UiPositionsListSorting) {
        updateStateBy { it.copy(currentType = type) }
    }
}

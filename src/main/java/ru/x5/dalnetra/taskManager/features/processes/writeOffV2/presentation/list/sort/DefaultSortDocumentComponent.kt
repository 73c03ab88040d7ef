/*
 * Lets the user pick a document-list sorting in a draft state and reports it through callbacks.
 * Type clicks only replace currentType; nothing reaches the caller until accept passes it to
 * onAcceptSort, while cancel and sheet dismissal both call onDismiss without reporting the pick.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.sort

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.sort.SortDocumentComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.sort.SortDocumentComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.sort.SortDocumentComponent.State

internal class DefaultSortDocumentComponent(
    componentContext: ComponentContext,
    config: UiDocumentListSorting,
    private val onDismiss: () -> Unit,
    private val onAcceptSort: (UiDocumentListSorting) -> Unit,
) : DefaultMviComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State(config)
), SortDocumentComponent {

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.AcceptClick -> onAcceptSort(state.value.currentType)
            Intent.CancelClick -> onDismiss()
            Intent.DismissBottomSheet -> onDismiss()
            is Intent.TypeClick -> handleTypeClick(intent.type)
        }
    }

    private fun handleTypeClick(type: UiDocumentListSorting) {
        updateStateBy { it.copy(currentType = type) }
    }

}

/*
 * Keeps a pending print-queue sort in state while the bottom sheet is open. It starts from the
 * caller's current sort, and each selection replaces it. Only AcceptClick hands the sort to
 * onAccept, while cancel and dismiss call onDismiss and report nothing.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort

import com.arkivanov.decompose.ComponentContext

import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.PrintQueueSort
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort.PrintQueueSortComponent.Effect
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort.PrintQueueSortComponent.Intent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort.PrintQueueSortComponent.State
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateStateBy

/**
 * currentSort only seeds the initial state, and later choices live in state alone.
 */
internal class DefaultPrintQueueSortComponent(
    componentContext: ComponentContext,
    currentSort: PrintQueueSort,
    private val onDismiss: () -> Unit,
    private val onAccept: (PrintQueueSort) -> Unit,
) : PrintQueueSortComponent, DefaultMviComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State(currentSort),
) {

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.SelectClick -> handleClick(intent.sort)
            // State is read when the click is handled, so this is the sort from the latest
            // SelectClick, or the initial one if none came.
            Intent.AcceptClick -> onAccept(state.value.currentSort)
            Intent.CancelClick,
            Intent.DismissBottomSheet -> onDismiss()
        }
    }

    /**
     * Changes only the pending sort, and no callback is made until accept.
     */
    private fun handleClick(sort: PrintQueueSort) {
        updateStateBy {
            it.copy(currentSort = sort)
        }
    }
}

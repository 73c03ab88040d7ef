/*
 * Collects each emitted task into the view model: the task is stored first, then a UI state is
 * built by the state manager and posted.
 */
package ru.x5.mrm.top.ui.main

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.top.domain.model.Task

internal class TopTaskCollector(private val viewModel: TopViewModel) : FlowCollector<Task> {

    override suspend fun emit(value: Task) {

        viewModel.apply {
            task = value
            postUIState(
                stateManager.update(
                    task,
                    filterTaskItems(),
                    filter,
                    getItemsForPrintPriceTags().isNotEmpty(),
                    highlightTaskItemId
                )
            )
            // Cleared after posting, so a pending highlight is applied to only one state update.
            highlightTaskItemId = null
        }
    }
}

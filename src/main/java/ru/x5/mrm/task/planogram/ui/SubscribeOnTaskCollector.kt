/*
 * Takes each emitted Task into the view model and posts a fresh UI state built by the state
 * manager. The segment and shelf selected before are kept by matching their ids in the new task,
 * otherwise the first unchecked ones are chosen. The pending highlight item is used in one update
 * and then cleared.
 */
package ru.x5.mrm.task.planogram.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.task.planogram.domain.model.Task

internal class SubscribeOnTaskCollector(
    private val viewModel: NewPlanogramViewModel
) : FlowCollector<Task> {
    override suspend fun emit(value: Task) {
        viewModel.task = value

        // Пытаемся найти предыдущий выбранный сегмент
        viewModel.selectedSegment = viewModel.task.segments.find {
            it.id == viewModel.selectedSegment?.id
        }

        // Если не нашли, ищем первый не проверенный
        if (viewModel.selectedSegment == null) {
            viewModel.selectedSegment =
                viewModel.task.segments.find { !it.isChecked }
                    ?: viewModel.task.segments[0]
        }

        // Пытаемся найти предыдущий выбранный шелф
        viewModel.selectedShelf =
            viewModel.selectedSegment!!.shelfList.find { sh -> sh.id == viewModel.selectedShelf?.id }
        // Если не нашли, ищем первый не проверенный
        if (viewModel.selectedShelf == null) {
            viewModel.selectedShelf =
                viewModel.findFirstNotCheckedShelf(viewModel.selectedSegment!!)
        }
        // Read and cleared before posting, so the highlight applies to this one update only.
        val localHighlightItem = viewModel.highlightTaskItem
        viewModel.highlightTaskItem = null
        viewModel.postUIState(
            viewModel.stateManager.update(
                task = viewModel.task,
                selectedSegment = viewModel.selectedSegment!!,
                selectedShelf = viewModel.selectedShelf!!,
                highlightTaskItem = localHighlightItem
            )
        )
    }
}

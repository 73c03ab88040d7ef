/*
 * Feeds each planogram task from a flow into the view model: the first one becomes the stored
 * original, and every emission posts a UI state rebuilt from a copy of the latest one.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramTask

private class PlanogramTaskCollector(
    private val model: PlanogramTaskViewModel
) : FlowCollector<PlanogramTask> {
    override suspend fun emit(value: PlanogramTask) {
        // Only the first emission is kept as the original and sets up the selected segment and
        // shelf, so later emissions here never change that selection.
        if (model.originalTask == null) {
            model.originalTask = value
            model.originalTask!!.planogram?.let {
                model.setupSelectedSegmentAndShelf(it.segments)
            }
        }
        model.currentTask = value.copy()
        model.postUiState(
            model.stateManager.update(
                model.currentTask!!,
                model.selectedSegmentId,
                model.selectedShelfId,
                model.getItemsForPrint().isNotEmpty()
            )
        )
    }
}

/*
 * A zero-argument callback fixed to one segment photo string; invoking it only posts
 * SegmentPhotoDeleteClick with that photo to the held view model, leaving any actual removal to
 * whatever handles the event.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIState

private class SegmentPhotoDeleteAction(
    private val viewModel: BaseScreenViewModelInterface<PlanogramTaskUIEvent, PlanogramTaskUIState>,
    private val photo: String
) : () -> Unit {
    override fun invoke() {
        viewModel.postEvent(
            PlanogramTaskUIEvent.SegmentPhotoDeleteClick(
                photo = photo
            )
        )
    }
}

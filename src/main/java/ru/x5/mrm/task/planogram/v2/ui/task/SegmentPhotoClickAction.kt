/*
 * A zero-argument callback fixed to one segment photo string; invoking it posts SegmentPhotoClick
 * with that photo to the held view model, so the event always carries the photo given at
 * construction.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIState

private class SegmentPhotoClickAction(
    private val viewModel: BaseScreenViewModelInterface<PlanogramTaskUIEvent, PlanogramTaskUIState>,
    private val photo: String
) : () -> Unit {
    override fun invoke() {
        viewModel.postEvent(
            PlanogramTaskUIEvent.SegmentPhotoClick(
                photo = photo
            )
        )
    }
}

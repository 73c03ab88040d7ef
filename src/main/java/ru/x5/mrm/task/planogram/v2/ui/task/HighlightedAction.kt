/*
 * A zero-argument callback object that, when invoked, posts PlanogramTaskUIEvent.Highlighted to
 * the held view model, so it fits wherever a () -> Unit handler is expected.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIState

private class HighlightedAction(
    private val viewModel: BaseScreenViewModelInterface<PlanogramTaskUIEvent, PlanogramTaskUIState>
) : () -> Unit {
    override fun invoke() {
        viewModel.postEvent(
            event = PlanogramTaskUIEvent.Highlighted
        )
    }
}

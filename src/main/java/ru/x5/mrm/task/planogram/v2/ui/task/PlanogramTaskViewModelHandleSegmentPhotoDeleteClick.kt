/*
 * Deletes a photo of the selected segment, then moves a new or reopened task into progress, with
 * the loading indicator cleared in finally even when a call throws.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent

internal suspend fun PlanogramTaskViewModel.handleSegmentPhotoDeleteClickCoroutine(click: PlanogramTaskUIEvent.SegmentPhotoDeleteClick) {
    try {
        this.postLoadingState(true)
        interactor.deleteSegmentPhoto(this.taskId, this.selectedSegmentId, click.photo)
        // A null current task matches neither state, so its state is left unchanged.
        if (this.currentTask?.state in arrayOf(TaskState.NEW, TaskState.REOPENED)) {
            interactor.changeTaskState(this.taskId, StateType.PROGRESS)
        }
    } finally {
        this.postLoadingState(false)
    }
}

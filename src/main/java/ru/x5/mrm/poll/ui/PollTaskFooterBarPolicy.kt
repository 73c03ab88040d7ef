/*
 * Decides, from a poll task's UI state, whether the task footer bar is shown and which one action
 * button it offers; the role only matters in that it must be non-null for the footer to show.
 */
package ru.x5.mrm.poll.ui

import ru.x5.mrm.core.model.Role
import ru.x5.mrm.task.common.ui.components.FooterButtonType
import ru.x5.mrm.task.common.ui.components.TaskFooterBarPolicy
import ru.x5.mrm.task.common.ui.model.UiTaskState

class PollTaskFooterBarPolicy: TaskFooterBarPolicy {
    override fun isExistsFooterForTask(taskState: UiTaskState?, userRole: Role?): Boolean {
        // A missing state or role hides the footer; otherwise it shows for every state outside the
        // four below, for example NEW, PAUSE or PROGRESS.
        return if (taskState != null && userRole != null) {
            taskState !in arrayOf(
                UiTaskState.COMPLETED,
                UiTaskState.READY,
                UiTaskState.REVIEW,
                UiTaskState.IMPOSSIBLE
            )
        } else false
    }

    override fun getFooterButtonType(taskState: UiTaskState?, userRole: Role?): FooterButtonType? {
        // Branches are tried in order; a null state matches none of them and yields no button.
        return when {
            taskState in arrayOf(
                UiTaskState.NEW,
                UiTaskState.REOPENED,
                UiTaskState.OVERDUE
            ) -> {
                FooterButtonType.START
            }

            taskState in arrayOf(
                UiTaskState.COMPLETED,
                UiTaskState.READY,
                UiTaskState.IMPOSSIBLE
            ) -> {
                FooterButtonType.BRING_BACK
            }

            taskState == UiTaskState.REVIEW -> {
                FooterButtonType.REVIEW
            }

            taskState == UiTaskState.PAUSE -> {
                FooterButtonType.RESUME
            }

            taskState == UiTaskState.PROGRESS -> {
                FooterButtonType.COMPLETE
            }

            else -> {
                null
            }
        }
    }
}

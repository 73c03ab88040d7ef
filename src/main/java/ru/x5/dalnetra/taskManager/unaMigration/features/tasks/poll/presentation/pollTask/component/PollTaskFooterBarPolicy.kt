/*
 * Decides, from the task state alone, whether a poll task shows a footer bar and which single
 * action button it holds. The role is only null-checked in the footer test and not read when
 * picking the button.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.FooterButtonType
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBarPolicy

class PollTaskFooterBarPolicy : TaskFooterBarPolicy {

    /**
     * COMPLETED, READY, REVIEW and IMPOSSIBLE get no footer here, even though getFooterButtonType
     * still returns BRING_BACK or REVIEW for them.
     */
    override fun isExistsFooterForTask(taskState: UiTaskState?, userRole: Role?): Boolean =
        taskState != null && userRole != null && taskState !in arrayOf(
            UiTaskState.COMPLETED,
            UiTaskState.READY,
            UiTaskState.REVIEW,
            UiTaskState.IMPOSSIBLE
        )

    /**
     * Branches are tried top to bottom. A null state, or any state not listed, such as a missing
     * PAUSE/PROGRESS counterpart, falls through to null.
     */
    override fun getFooterButtonType(taskState: UiTaskState?, userRole: Role?): FooterButtonType? =
        when {
            taskState in arrayOf(UiTaskState.NEW, UiTaskState.REOPENED, UiTaskState.OVERDUE) -> {
                FooterButtonType.START
            }
            taskState in arrayOf(UiTaskState.COMPLETED, UiTaskState.READY, UiTaskState.IMPOSSIBLE) -> {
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
            else -> null
        }
}

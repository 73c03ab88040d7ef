/*
 * Decides, from a task state and the user role, whether the task screen has a footer and which
 * button it holds. The Default companion is the built-in policy, so the interface name itself can
 * be passed where a policy is needed. The two answers are computed separately, so a state can have
 * a footer but no button.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role

@Deprecated("")
interface TaskFooterBarPolicy {

    fun isExistsFooterForTask(taskState: UiTaskState?, userRole: Role?): Boolean

    fun getFooterButtonType(taskState: UiTaskState?, userRole: Role?): FooterButtonType?

    companion object Default : TaskFooterBarPolicy {
        override fun isExistsFooterForTask(
            taskState: UiTaskState?,
            userRole: Role?
        ): Boolean {
            return when {
                // Without both a state and a role there is no footer.
                taskState == null || userRole == null -> false

                // Finished and under-review tasks get a footer only for the directors group.
                taskState in arrayOf(
                    UiTaskState.COMPLETED,
                    UiTaskState.READY,
                    UiTaskState.REVIEW,
                    UiTaskState.IMPOSSIBLE
                ) && !userRole.isDirectorsGroup() -> false

                else -> true
            }
        }

        override fun getFooterButtonType(
            taskState: UiTaskState?, userRole: Role?
        ): FooterButtonType? {
            // A null or unlisted state falls through to null, meaning no button.
            return when (taskState) {
                in arrayOf(
                    UiTaskState.NEW, UiTaskState.REOPENED, UiTaskState.OVERDUE
                ) -> FooterButtonType.START

                in arrayOf(
                    UiTaskState.COMPLETED, UiTaskState.READY, UiTaskState.IMPOSSIBLE
                ) -> if (userRole!!.isDirectorsGroup()) {
                    FooterButtonType.BRING_BACK
                } else null

                // The REVIEW button is returned for any role, although the footer itself is hidden
                // for non-directors.
                UiTaskState.REVIEW -> FooterButtonType.REVIEW

                UiTaskState.PAUSE -> FooterButtonType.RESUME

                UiTaskState.PROGRESS -> FooterButtonType.COMPLETE

                else -> null
            }
        }

    }
}

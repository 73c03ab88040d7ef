/*
 * Chooses the task footer from the task state alone, since the user role is accepted but never
 * read. Only new, reopened or overdue tasks get a START button, and the footer exists exactly when
 * that button does.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.FooterButtonType
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBarPolicy

internal class AuraTaskFooterBarPolicy : TaskFooterBarPolicy {
    override fun getFooterButtonType(
        taskState: UiTaskState?,
        userRole: Role?,
    ): FooterButtonType? =
        when (taskState) {
            UiTaskState.NEW, UiTaskState.REOPENED, UiTaskState.OVERDUE -> FooterButtonType.START
            else -> null
        }

    /**
     * Derived from getFooterButtonType, so the two answers always agree: a null or completed state
     * gives null, hence false.
     */
    override fun isExistsFooterForTask(
        taskState: UiTaskState?,
        userRole: Role?,
    ): Boolean = getFooterButtonType(taskState, userRole) == FooterButtonType.START
}

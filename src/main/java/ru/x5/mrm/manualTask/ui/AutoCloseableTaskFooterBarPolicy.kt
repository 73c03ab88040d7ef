/*
 * Hides the footer for every task state and role, while the button type still comes from the
 * wrapped policy, TaskFooterBarPolicy.Default unless another is passed.
 */
package ru.x5.mrm.manualTask.ui

import ru.x5.mrm.core.model.Role
import ru.x5.mrm.task.common.ui.components.FooterButtonType
import ru.x5.mrm.task.common.ui.components.TaskFooterBarPolicy
import ru.x5.mrm.task.common.ui.model.UiTaskState

/**
 * Для авто-закрываемых задач футер со списком действий не нужен всегда.
 */
class AutoCloseableTaskFooterBarPolicy(
    private val delegatePolicy: TaskFooterBarPolicy = TaskFooterBarPolicy.Default
) : TaskFooterBarPolicy {

    override fun isExistsFooterForTask(
        taskState: UiTaskState?,
        userRole: Role?
    ): Boolean = false

    /**
     * Delegated unchanged, so callers get the wrapped policy's button type.
     */
    override fun getFooterButtonType(
        taskState: UiTaskState?,
        userRole: Role?
    ): FooterButtonType? = delegatePolicy.getFooterButtonType(taskState, userRole)
}

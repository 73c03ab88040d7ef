/*
 * Wraps another footer policy, hiding the footer for every task while passing the button-type
 * question unchanged to the wrapped policy.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.FooterButtonType
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBarPolicy

internal class AutoCloseableTaskFooterBarPolicy(
    private val delegatePolicy: TaskFooterBarPolicy = TaskFooterBarPolicy.Default,
) : TaskFooterBarPolicy {
    /**
     * Для автоматически закрываемых задач футер с кнопками не показывается.
     */
    override fun isExistsFooterForTask(
        taskState: UiTaskState?,
        userRole: Role?,
    ): Boolean = false

    /**
     * The delegate (Default unless one is passed) still answers, so the button type matches that
     * policy even though no footer is shown.
     */
    override fun getFooterButtonType(
        taskState: UiTaskState?,
        userRole: Role?,
    ): FooterButtonType? = delegatePolicy.getFooterButtonType(taskState, userRole)
}

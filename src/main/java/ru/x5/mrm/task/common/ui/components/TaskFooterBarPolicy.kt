package ru.x5.mrm.task.common.ui.components

import ru.x5.mrm.core.model.Role
import ru.x5.mrm.task.common.ui.model.UiTaskState

/**
 * Политика для отображения элементов UI на форме просмотра задачи [TaskFooter]
 */
interface TaskFooterBarPolicy {

    /**
     * Определяет, какой тип кнопки надо показать для выбранного состояния задачи и роли
     * @param taskState выбранное состояние задачи
     * @param userRole текущая роль пользователя
     * @return возвращает тип кнопки из списка-перечисления - [FooterButtonType]
     */
    fun getFooterButtonType(taskState: UiTaskState?, userRole: Role?): FooterButtonType?

    /**
     * Определяет надо ли показывать нижнюю кнопную панель на экране [`TaskView`]
     * @param taskState выбранное состояние задачи
     * @param userRole текущая роль пользователя
     * @return признак отображения нижней панели на экране [`TaskView`]
     */
    fun isExistsFooterForTask(taskState: UiTaskState?, userRole: Role?): Boolean

    /**
     * The companion is the default policy, usable directly as TaskFooterBarPolicy.
     */
    companion object Default : TaskFooterBarPolicy {
        override fun isExistsFooterForTask(taskState: UiTaskState?, userRole: Role?): Boolean {
            // Without a known state and role, the footer is hidden.
            if (taskState == null || userRole == null) return false
            // Finished and under-review tasks show a footer only to the directors group; other
            // states show it to any role.
            return taskState !in arrayOf(
                UiTaskState.COMPLETED,
                UiTaskState.READY,
                UiTaskState.REVIEW,
                UiTaskState.IMPOSSIBLE
            ) || userRole.isDirectorsGroup()
        }

        override fun getFooterButtonType(taskState: UiTaskState?, userRole: Role?): FooterButtonType? {
            return when {
                // START does not depend on the role, so a null role is fine here.
                taskState in arrayOf(UiTaskState.NEW, UiTaskState.REOPENED, UiTaskState.OVERDUE)
                -> FooterButtonType.START

                // A null role throws here for these states; isExistsFooterForTask already returns
                // false when the role is null.
                taskState in arrayOf(UiTaskState.COMPLETED, UiTaskState.READY, UiTaskState.IMPOSSIBLE) &&
                    userRole!!.isDirectorsGroup()
                -> FooterButtonType.BRING_BACK

                // REVIEW is returned for any role, but the footer for this state is shown only to
                // the directors group.
                taskState == UiTaskState.REVIEW -> FooterButtonType.REVIEW
                taskState == UiTaskState.PAUSE -> FooterButtonType.RESUME
                taskState == UiTaskState.PROGRESS -> FooterButtonType.COMPLETE

                else -> null
            }
        }
    }
}

/*
 * Builds the footer buttons for a task from its state, its priority and the user's role.
 * `taskFooterData` first lets the caller configure a `TaskFooterData`, then takes the fixed
 * buttons for the state from the `TaskDataProvider`. Only in PROGRESS does it add the visible
 * additional buttons, placed between COMPLETE and PAUSE. `getWithoutPrimaryButtons` then reports
 * whether the list starts with an additional button that may not be primary.
 */
package ru.x5.mrm.core.task

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.StateType.COMPLETED
import ru.x5.mrm.core.model.StateType.NEW
import ru.x5.mrm.core.model.StateType.OVERDUE
import ru.x5.mrm.core.model.StateType.PAUSE
import ru.x5.mrm.core.model.StateType.PROGRESS
import ru.x5.mrm.core.model.StateType.READY
import ru.x5.mrm.core.model.StateType.REOPENED
import ru.x5.mrm.core.model.StateType.REVIEW
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider

/**
 * Создание данных для подвала задачи в зависимости от ее статуса
 * */
internal fun taskFooterData(
    taskDataProvider: TaskDataProvider,
    taskState: StateType,
    taskPriority: Priority,
    userRole: Role,
    init: (TaskFooterData.() -> Unit)? = null
): FooterData {
    val taskFooterData = TaskFooterData()
    // `init` runs before the role check, so the caller's configuration is applied even when the
    // footer ends up empty.
    init?.invoke(taskFooterData)

    // Users outside the directors group get no buttons for COMPLETED, REVIEW or READY tasks. Only
    // the list is passed here, so `withoutPrimaryButton` keeps its default.
    if (!userRole.isDirectorsGroup() && taskState in arrayOf(COMPLETED, REVIEW, READY)) {
        return FooterData(emptyList())
    }

    val footerButtons = mutableListOf<ButtonData>()
    when {
        // Any state not named in a branch matches nothing and leaves the list empty.
        taskState in arrayOf(REVIEW, COMPLETED, READY) && userRole.isDirectorsGroup() -> {
            footerButtons.add(taskDataProvider.getTaskButton(TaskFooterButtonType.BRING_BACK))
        }
        taskState in arrayOf(NEW, REOPENED, OVERDUE) -> {
            footerButtons.add(taskDataProvider.getTaskButton(TaskFooterButtonType.START))
        }
        taskState == PAUSE -> {
            footerButtons.add(taskDataProvider.getTaskButton(TaskFooterButtonType.RESUME))
        }
        taskState == PROGRESS -> {
            val isCompleteVisible = taskFooterData.isCompleteVisible
            // A null predicate means COMPLETE is shown by default.
            if (isCompleteVisible == null || isCompleteVisible()) {
                val completeButton = taskDataProvider.getTaskButton(TaskFooterButtonType.COMPLETE)
                footerButtons.add(completeButton)
            }

            // The order is COMPLETE, then the additional buttons, then PAUSE. When COMPLETE is
            // hidden, the first visible additional button leads the list.
            addAdditionalButtons(footerButtons, taskFooterData.additionalButtons)

            // CRITICAL and HIGH tasks get no PAUSE. For example, a HIGH task in progress with
            // COMPLETE hidden and no extras gets an empty footer.
            if (taskPriority != Priority.CRITICAL && taskPriority != Priority.HIGH) {
                val pauseButton = taskDataProvider.getTaskButton(TaskFooterButtonType.PAUSE)
                footerButtons.add(pauseButton)
            }
        }
    }

    return FooterData(
        buttons = footerButtons,
        withoutPrimaryButton = getWithoutPrimaryButtons(
            footerButtons,
            taskFooterData.additionalButtons
        )
    )
}

/**
 * Добавить дополнительные кнопки подвала задачи в список кнопок
 * */
private fun addAdditionalButtons(
    buttons: MutableList<ButtonData>,
    additionalButtons: List<TaskFooterData.Button>
) {
    additionalButtons.forEach {
        // A button with no visibility predicate is always added. Its enabled flag is true unless
        // its predicate returns false. `copy` sets this flag on a new ButtonData instead of
        // changing the stored one.
        if (it.isVisible == null || it.isVisible?.invoke() == true) {
            buttons.add(it.data.copy(isEnabled = it.isEnabled?.invoke() != false))
        }
    }
}

/**
 * Проверка необходимости переместить основную кнопку в меню More.
 *
 * @return true, если первая кнопка в списке — дополнительная кнопка, которая не может быть главной
 */
private fun getWithoutPrimaryButtons(
    buttons: List<ButtonData>,
    additionalButtons: List<TaskFooterData.Button>
): Boolean {
    if (buttons.isEmpty()) return false

    // If the first button has a fixed footer id, such as COMPLETE at -4, a standard action takes
    // the primary slot and false is returned.
    val isOnlyStaticButtonsExists = TaskFooterButtonType.values()
        .map { it.id }
        .contains(buttons.first().buttonId)
    if (isOnlyStaticButtonsExists) return false

    val firstButton = buttons.first()
    // The visibility predicates are called again here, so the result relies on them answering as
    // they did in `addAdditionalButtons`.
    val firstVisibleAdditionalButton = additionalButtons.firstOrNull {
        it.isVisible == null || it.isVisible?.invoke() == true
    }
    // For example, if COMPLETE is hidden and the first visible extra has `isMaybePrimary` false,
    // this returns true. With `isMaybePrimary` true, it returns false.
    return firstButton.buttonId == firstVisibleAdditionalButton?.data?.buttonId &&
            !firstVisibleAdditionalButton.isMaybePrimary
}

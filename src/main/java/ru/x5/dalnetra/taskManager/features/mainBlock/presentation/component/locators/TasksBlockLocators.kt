/*
 * Provides locator strings for the tasks block: two fixed ones for the create and all buttons, and
 * two functions that map a WorkerType to a counter or a button locator.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.locators

import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.WorkerType

object TasksBlockLocators {
    const val CREATE_BUTTON = "TasksBlockContent_CreateButton"
    const val ALL_BUTTON = "TasksBlockContent_AllButton"
    /**
     * EMPLOYEE, INFO_CENTER and ADMINISTRATION each get their own string. Any other WorkerType
     * falls to the Undefined locator, so all unlisted types share one string.
     */
    fun tasksCounter(type: WorkerType) = when (type) {
        WorkerType.EMPLOYEE -> "TasksBlockContent_EmployeeTasksCounter"
        WorkerType.INFO_CENTER -> "TasksBlockContent_InfoCenterTasksCounter"
        WorkerType.ADMINISTRATION -> "TasksBlockContent_AdminTasksCounter"
        else -> "TasksBlockContent_UndefinedCounter"
    }
    /**
     * Follows the same mapping as tasksCounter. ADMINISTRATION, for example, yields
     * TasksBlockContent_AdminButton.
     */
    fun adminButton(type: WorkerType) = when (type) {
        WorkerType.EMPLOYEE -> "TasksBlockContent_EmployeeButton"
        WorkerType.INFO_CENTER -> "TasksBlockContent_InfoCenterButton"
        WorkerType.ADMINISTRATION -> "TasksBlockContent_AdminButton"
        else -> "TasksBlockContent_UndefinedButton"
    }
}

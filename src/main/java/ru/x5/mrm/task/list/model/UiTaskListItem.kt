/*
 * One list row. The state manager fills either header or task, never both.
 */
package ru.x5.mrm.task.list.model

import ru.x5.mrm.task.list.ui.model.UiTask

data class UiTaskListItem(
    val header: UiTaskListHeader? = null,
    val task: UiTask? = null
)

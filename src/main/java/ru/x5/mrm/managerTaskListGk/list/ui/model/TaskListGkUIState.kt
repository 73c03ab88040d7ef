/*
 * Screen state with an optional disabled-screen message and display-ready rows, empty by default.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.model

import ru.x5.mrm.managerTaskListGk.list.ui.component.UiTaskGk

data class TaskListGkUIState(
    val disabledScreenMessage: String? = null,
    val uiTaskGkList: List<UiTaskGk> = emptyList()
)

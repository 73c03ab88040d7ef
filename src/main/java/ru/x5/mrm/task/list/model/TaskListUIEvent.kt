/*
 * Screen inputs to the task list: resuming with list settings, paging refresh and append,
 * switching between store and own tasks, and task taps.
 */
package ru.x5.mrm.task.list.model

import ru.x5.mrm.task.common.ui.model.UiTaskType

sealed class TaskListUIEvent {

    class Resume(
        val taskListTypeId: Int,
        val isOpenTasks: Boolean,
        val isStoreTasks: Boolean
    ) : TaskListUIEvent()

    object RefreshTasks : TaskListUIEvent()

    object AppendTasks : TaskListUIEvent()

    class TaskListTypeChange(val isStoreTasks: Boolean) : TaskListUIEvent()

    class TaskClick(val taskId: String, val type: UiTaskType) : TaskListUIEvent()
}

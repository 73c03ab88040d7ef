/*
 * Keeps the task list screen's single UI state and rebuilds it from domain tasks. Both methods
 * copy the current state, change one field, store the copy and return it. Because each works from
 * the stored state, a call to one keeps the field last set by the other. Display strings are read
 * once, at construction, from the resource delegate.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.model

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.managerTaskListGk.list.ui.component.UiTaskGk
import ru.x5.mrm.managerTaskListGk.list.ui.domain.TaskGk
import ru.x5.mrm.managerTaskListGk.list.ui.domain.model.TaskGkType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class TaskListGkStateManager constructor(
    resourcesDelegate: ResourceDelegate
) : BaseStateManager<TaskListGkUIState>() {

    /**
     * Read once here and shown whenever the screen is marked disabled.
     */
    private val disabledArchiveScreenMessage = resourcesDelegate.getString(R.string.archive_is_in_development)
    private val printCIS = resourcesDelegate.getString(R.string.print_CIS)

    override var state: TaskListGkUIState = TaskListGkUIState()

    /**
     * Passing true clears the message to null; passing false sets the archive-in-development text.
     */
    fun setEnabledScreen(isEnable: Boolean): TaskListGkUIState {
        val newState = state.copy(
            disabledScreenMessage = if (isEnable) null else disabledArchiveScreenMessage
        )
        state = newState
        return state
    }

    fun update(
        taskList: List<TaskGk>
    ): TaskListGkUIState {
        val oldState = state

        val uiTaskGkList = taskList.map { task ->
            UiTaskGk(
                id = task.id,
                name = if (task.type == TaskGkType.CHECK_MARKABLE_CIS) {
                    printCIS
                } else {
                    task.name
                },
                isActive = task.isActive,
                creationDateTime = format(task.creationDateTime, DateTimePattern.DD_MM_YY_HH_MM),
                deadline = format(task.deadline, DateTimePattern.DD_MM_YY_HH_MM),
                completionDateTime = task.completionDateTime?.let {
                    format(
                        it,
                        DateTimePattern.DD_MM_YY_HH_MM
                    )
                }
            )
        }

        // Copying oldState keeps any disabledScreenMessage set earlier by setEnabledScreen.
        val newState = oldState.copy(
            uiTaskGkList = uiTaskGkList
        )

        state = newState

        return state
    }
}

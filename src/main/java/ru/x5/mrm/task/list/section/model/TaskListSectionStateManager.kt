/*
 * Keeps the section's UI state, which starts with no filter applied, and replaces it with a fresh
 * copy whenever the filter changes.
 */
package ru.x5.mrm.task.list.section.model

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.task.list.domain.model.TaskFilter

class TaskListSectionStateManager: BaseStateManager<TaskListSectionUIState>() {

    override var state: TaskListSectionUIState = TaskListSectionUIState(
        isFilterApplied = false
    )

    /**
     * Stores the new state and also returns it to the caller.
     */
    fun updateFilter(filter: TaskFilter): TaskListSectionUIState {
        state = state.copy(isFilterApplied = filter.isNotEmpty)
        return state
    }
}

/*
 * Navigation event for a clicked task, carrying its id, kind and display name.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.model

import ru.x5.mrm.managerTaskListGk.list.ui.domain.model.TaskGkType

sealed class TaskListGkRouteEvent {
    class TaskClicked(
        val id: Long,
        val taskGkType: TaskGkType,
        val taskName: String
    ) : TaskListGkRouteEvent()
}

/*
 * Screen events: initialization with an active flag, and item clicks by id.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.model

sealed class TaskListGkUIEvent {
    class Init(val isActive: Boolean) : TaskListGkUIEvent()
    class ItemClicked(val id: Long) : TaskListGkUIEvent()
}

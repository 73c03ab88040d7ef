/*
 * Navigation targets: Back after a back click, and Login on a GK auth error.
 */
package ru.x5.mrm.managerTaskListGk.ui.model

sealed class TaskListGkSectionsRouteEvent {
    object Back: TaskListGkSectionsRouteEvent()
    object Login: TaskListGkSectionsRouteEvent()
}

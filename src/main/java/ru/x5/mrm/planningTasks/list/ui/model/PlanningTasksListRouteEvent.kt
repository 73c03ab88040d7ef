/*
 * Navigation the list screen asks for; OpenTask carries the chosen task's id.
 */
package ru.x5.mrm.planningTasks.list.ui.model

sealed class PlanningTasksListRouteEvent {
    class OpenTask(val taskId: String) : PlanningTasksListRouteEvent()
}

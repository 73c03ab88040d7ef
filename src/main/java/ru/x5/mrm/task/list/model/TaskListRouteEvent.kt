/*
 * Navigation events from the task list; Detail carries a task's id and type.
 */
package ru.x5.mrm.task.list.model

sealed class TaskListRouteEvent {

    class Detail(
        val taskId: String,
        val type: String
    ) : TaskListRouteEvent()
}

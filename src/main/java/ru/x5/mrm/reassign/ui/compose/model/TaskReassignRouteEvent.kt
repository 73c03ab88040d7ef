/*
 * Navigation outcomes of the reassignment screen: a chosen employee id, or going back.
 */
package ru.x5.mrm.reassign.ui.compose.model

sealed class TaskReassignRouteEvent {

    class Result(val employeeId: Int): TaskReassignRouteEvent()
    object Back: TaskReassignRouteEvent()
}

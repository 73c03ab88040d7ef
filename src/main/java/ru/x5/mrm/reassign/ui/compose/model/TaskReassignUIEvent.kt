/*
 * User actions sent to the reassignment screen: loading with task, employee and optional
 * department ids, searching, going back, and assigning by employee id.
 */
package ru.x5.mrm.reassign.ui.compose.model

sealed class TaskReassignUIEvent {

    class Load(
        val taskId: String,
        val employeeId: Int,
        val departmentId: Int?,
    ) : TaskReassignUIEvent()

    class Search(val searchQuery: String?) : TaskReassignUIEvent()

    object BackClick : TaskReassignUIEvent()

    class Assign(val employeeId: Int) : TaskReassignUIEvent()
}

/*
 * Navigation outcomes: close with nothing chosen, or return the chosen employee's id.
 */
package ru.x5.mrm.reassign.ui.bottomSheet.model

sealed class EmployeeReassignRouteEvent {
    object Close : EmployeeReassignRouteEvent()
    class Result(val employeeId: Int) : EmployeeReassignRouteEvent()
}

/*
 * Navigation events for the screen: open the filter, or bind employees to the department with the
 * given id.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model

sealed class DepartmentsDisplayRouteEvent {
    object OpenFilter : DepartmentsDisplayRouteEvent()
    data class EmployeeBinding(val departmentId: Int) : DepartmentsDisplayRouteEvent()
}

/*
 * Screen inputs: Init starts the load, EmployeeSelected carries the id as text, and Search carries
 * a query that may be null.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.model

sealed class EmployeesUIEvent {
    object Init : EmployeesUIEvent()
    data class EmployeeSelected(val employeeId: String) : EmployeesUIEvent()
    data class Search(val searchQuery: String?) : EmployeesUIEvent()
}

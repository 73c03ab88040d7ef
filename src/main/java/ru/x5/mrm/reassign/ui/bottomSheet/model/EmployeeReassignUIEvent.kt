/*
 * User inputs to handle: load data, select an employee, filter by a query, or assign.
 */
package ru.x5.mrm.reassign.ui.bottomSheet.model

sealed class EmployeeReassignUIEvent {
    /**
     * Unlike the two ids before it, departmentId may be null.
     */
    class Load(val taskId: String, val employeeId: Int, val departmentId: Int?): EmployeeReassignUIEvent()
    class Selected(val employeeId: Int): EmployeeReassignUIEvent()
    class Search(val searchQuery: String?): EmployeeReassignUIEvent()
    object Assign: EmployeeReassignUIEvent()
}

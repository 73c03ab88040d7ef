/*
 * UI events of the employee binding screen: load a department, search, save, and check an
 * employee.
 */
package ru.x5.mrm.employeeBinding.ui.model

sealed class EmployeeBindingUIEvent {
    data class Load(val departmentId: Int) : EmployeeBindingUIEvent()
    data class Search(val query: String?) : EmployeeBindingUIEvent()
    object Save : EmployeeBindingUIEvent()
    data class CheckEmployee(val isCheck: Boolean, val employeeId: Int) : EmployeeBindingUIEvent()
}

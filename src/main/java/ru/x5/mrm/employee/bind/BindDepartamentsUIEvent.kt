/*
 * Actions the binding screen can send: load employee by id, toggle department, save.
 */
package ru.x5.mrm.employee.bind

sealed class BindDepartamentsUIEvent {
    class EmployeeData(val employeeId: Int) : BindDepartamentsUIEvent()
    class SelectDepartment(val departmentId: Int, val isChecked: Boolean) : BindDepartamentsUIEvent()
    object Save : BindDepartamentsUIEvent()
}

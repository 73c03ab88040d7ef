/*
 * Employee screen events: a plain Init, and a request to load an employee by an id that may be
 * null.
 */
package ru.x5.mrm.employee.ui.model

sealed class EmployeeUIEvent {

    data object Init : EmployeeUIEvent()

    class LoadEmployee(val employeeId: Int?) : EmployeeUIEvent()
}

/*
 * Navigation and dialog requests from the employee list screen. Events without arguments are
 * singletons; the others are classes carrying an employee id or an EmployeeShift to edit.
 */
package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model

import ru.x5.mrm.base.bottomSheet.editShift.model.EmployeeShift

sealed class EmployeesDisplayRouteEvent {

    object OpenFilter : EmployeesDisplayRouteEvent()

    object ShowConfirmedActivateEmployee : EmployeesDisplayRouteEvent()

    class OpenEmployee(val id:Int): EmployeesDisplayRouteEvent()

    class OpenEditShift(val shift: EmployeeShift): EmployeesDisplayRouteEvent()

    object ShowConfirmedEditEmployeeShift : EmployeesDisplayRouteEvent()
}

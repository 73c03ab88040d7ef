/*
 * Carries the chosen employee back to the caller as the sheet's result.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.model

import ru.x5.mrm.createTask.domain.model.Employee

sealed class EmployeesRouteEvent {
    data class Result(val employee: Employee) : EmployeesRouteEvent()
}

/*
 * Defines the single navigation event, Finish, that an employee screen can send.
 */
package ru.x5.mrm.employee.ui.model

sealed class EmployeeRouteEvent {

    object Finish: EmployeeRouteEvent()
}

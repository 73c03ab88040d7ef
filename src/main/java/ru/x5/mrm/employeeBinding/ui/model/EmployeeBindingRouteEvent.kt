/*
 * Route events that the employee binding screen sends for navigation.
 */
package ru.x5.mrm.employeeBinding.ui.model

sealed class EmployeeBindingRouteEvent {
    object Finish: EmployeeBindingRouteEvent()
}

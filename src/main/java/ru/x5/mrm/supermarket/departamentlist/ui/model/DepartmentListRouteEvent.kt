/*
 * Navigation events for the department list, carrying the department id.
 */
package ru.x5.mrm.supermarket.departamentlist.ui.model

sealed class DepartmentListRouteEvent {
    data class Details(val id : Int): DepartmentListRouteEvent()
}

/*
 * Screen events: load the list, show the screen, or open one department's details.
 */
package ru.x5.mrm.supermarket.departamentlist.ui.model

sealed class DepartmentListUIEvent {
    object LoadDepartmentList : DepartmentListUIEvent()
    object ShowScreen : DepartmentListUIEvent()
    class DetailEvent(val departmentId: Int) : DepartmentListUIEvent()
}

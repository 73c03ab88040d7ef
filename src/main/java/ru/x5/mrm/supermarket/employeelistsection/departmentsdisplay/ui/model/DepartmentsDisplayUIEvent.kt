/*
 * User actions: initial load, a search query change that may be null, selecting a department by
 * id, and tapping the filter.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model

sealed class DepartmentsDisplayUIEvent {

    object Load : DepartmentsDisplayUIEvent()

    class SearchEvent(val query: String?) : DepartmentsDisplayUIEvent()

    class DepartmentEvent(val departmentId: Int) : DepartmentsDisplayUIEvent()

    object FilterEvent : DepartmentsDisplayUIEvent()
}

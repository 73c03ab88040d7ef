/*
 * Navigation requests from the department list: a department by id with an optional product PLU,
 * the scanner, or back.
 */
package ru.x5.mrm.qualityHour.departmentList.ui.model

sealed class DepartmentListRouteEvent {
    class OpenDepartment(val id: Int, val productPlu: String?) : DepartmentListRouteEvent()
    object OpenScan : DepartmentListRouteEvent()
    object Back : DepartmentListRouteEvent()
}

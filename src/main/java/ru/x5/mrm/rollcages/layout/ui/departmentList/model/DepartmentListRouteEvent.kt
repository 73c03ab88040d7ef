/*
 * Closed set of navigation targets the department list can emit: back, scan, or one of two
 * destinations that carry an id and a display name.
 */
package ru.x5.mrm.rollcages.layout.ui.departmentList.model

sealed class DepartmentListRouteEvent {
    object Back : DepartmentListRouteEvent()
    object Scan : DepartmentListRouteEvent()

    class DepartmentRollCages(
        val departmentId: Int,
        val departmentName: String
    ) : DepartmentListRouteEvent()

    class RollCageDetails(
        val rollCageId: String,
        val rollCageNumber: String
    ) : DepartmentListRouteEvent()
}

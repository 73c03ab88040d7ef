/*
 * Route event returning the chosen department ids to the caller.
 */
package ru.x5.mrm.createTask.ui.department.model

sealed class DepartmentSelectionRouteEvent {

    data class Result(val selectedDepartments: List<Int>) : DepartmentSelectionRouteEvent()
}

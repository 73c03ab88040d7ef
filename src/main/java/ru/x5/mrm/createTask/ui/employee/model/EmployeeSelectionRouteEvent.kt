/*
 * Navigation outcomes of the employee selection screen: opening the filter dialog with its items,
 * or returning the selected employee ids.
 */
package ru.x5.mrm.createTask.ui.employee.model

import ru.x5.mrm.filterDialog.domain.model.FilterItem

sealed class EmployeeSelectionRouteEvent {
    class OpenFilter(val filterItems: List<FilterItem>) : EmployeeSelectionRouteEvent()
    data class Result(val selectedEmployees: List<Int>) : EmployeeSelectionRouteEvent()
}

/*
 * Route event that carries the checked item ids out of the employee selector.
 */
package ru.x5.mrm.selectors.employee.ui.model

sealed class EmployeeSelectorRouteEvent {
    class Apply(val checkedItemIds: List<Int>) : EmployeeSelectorRouteEvent()
}

/*
 * Carries the checked item ids out of the department selector when it is applied.
 */
package ru.x5.mrm.selectors.department.ui.model

sealed class DepartmentSelectorRouteEvent {
    class Apply(val checkedItemIds: List<Int>) : DepartmentSelectorRouteEvent()
}

/*
 * Navigation results of the department selector: close with chosen ids, or go back.
 */
package ru.x5.mrm.department.ui.selector.model

sealed class DepartmentSelectorRouteEvent {

    class Close(val selectedDepartmentIds: Set<Int>) : DepartmentSelectorRouteEvent()

    object Back : DepartmentSelectorRouteEvent()

}
